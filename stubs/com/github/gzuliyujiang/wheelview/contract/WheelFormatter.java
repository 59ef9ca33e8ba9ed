/*
 * Stand-in for com.github.gzuliyujiang.wheelview.contract.WheelFormatter (AndroidPicker 4.1.11,
 * which no registry serves).
 *
 * What it does: turns one wheel item into the text the wheel shows for it.
 */
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {

    String formatItem(Object item);
}
