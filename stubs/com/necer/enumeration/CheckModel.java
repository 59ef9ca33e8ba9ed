/*
 * Stand-in for com.necer.enumeration.CheckModel (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: how a calendar selects days. SINGLE_DEFAULT_CHECKED always keeps one day
 * selected (today at first, and a day of the new page after paging); SINGLE_DEFAULT_UNCHECKED
 * starts with nothing selected and only selects what is tapped or toToday().
 */
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}
