/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter (AndroidPicker
 * 4.1.11, which no registry serves).
 *
 * What it does: labels date wheels in Chinese: 1990 -> "1990年", 3 -> "03月", 7 -> "07日".
 */
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class BirthdayFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return (month < 10 ? "0" : "") + month + "月";
    }

    @Override
    public String formatDay(int day) {
        return (day < 10 ? "0" : "") + day + "日";
    }
}
