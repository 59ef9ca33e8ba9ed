/*
 * Orders MPAndroidChart entries by ascending x, comparing their float x values directly.
 */
package com.solnevik.healthcheck.page.record.pressure.analysis

import com.github.mikephil.charting.data.Entry

class EntryXComparator : java.util.Comparator<Entry> {
    override fun compare(p0: Entry, p1: Entry): Int {
        return p0.x.compareTo(p1.x)
    }
}
