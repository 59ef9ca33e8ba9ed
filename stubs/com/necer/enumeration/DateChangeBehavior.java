/*
 * Stand-in for com.necer.enumeration.DateChangeBehavior (NCalendar 5.0.2, which no registry
 * serves).
 *
 * What it does: why OnCalendarChangedListener was called. INITIALIZE: the first report once
 * the calendar is attached and has a listener. CLICK: a day of the current page was tapped.
 * CLICK_PAGE: a day of the previous or next month was tapped, which also turned the page. PAGE:
 * the page changed by swipe, toLastPager/toNextPager or toToday.
 */
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE,
    CLICK,
    CLICK_PAGE,
    PAGE
}
