/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter (AndroidPicker
 * 4.1.11, which no registry serves).
 *
 * What it does: gives a time wheel layout the text for an hour, a minute and a second.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TimeFormatter {

    String formatHour(int hour);

    String formatMinute(int minute);

    String formatSecond(int second);
}
