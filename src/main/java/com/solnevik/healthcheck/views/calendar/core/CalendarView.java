/*
 * A RecyclerView whose every constructor installs a vertical, non-reversed LinearLayoutManager and
 * a fresh CalendarAdapter, so the month grids the adapter supplies stack from top to bottom.
 */
package com.solnevik.healthcheck.views.calendar.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list of month grids, driven by its CalendarAdapter.
 */
public class CalendarView extends RecyclerView {

    public CalendarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(new CalendarAdapter());
    }

    /**
     * The cast holds only while nobody replaces the adapter set in init; any other adapter makes
     * this throw ClassCastException, and the same is true of the layout manager below.
     */
    @NonNull
    @Override
    public CalendarAdapter getAdapter() {
        return (CalendarAdapter) super.getAdapter();
    }

    @NonNull
    @Override
    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) super.getLayoutManager();
    }
}
