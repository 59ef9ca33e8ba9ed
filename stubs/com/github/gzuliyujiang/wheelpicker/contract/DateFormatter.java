/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.contract.DateFormatter (AndroidPicker
 * 4.1.11, which no registry serves).
 *
 * What it does: gives DateWheelLayout the text for a year, a month (1-12) and a day.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {

    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
