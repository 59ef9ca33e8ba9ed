/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyang FlowLayout 1.1.2, which no registry
 * serves).
 *
 * What it does: supplies the tags of a TagFlowLayout from a list (getView makes the view for
 * one item) and remembers which positions start out selected (setSelectedList). Changing the
 * selection list after the adapter is attached rebuilds the layout's tags.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> preChecked = new HashSet<>();
    private Runnable onChanged;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Positions shown as selected when the tags are (re)built. */
    public void setSelectedList(int... positions) {
        preChecked.clear();
        if (positions != null) {
            for (int p : positions) {
                preChecked.add(p);
            }
        }
        if (onChanged != null) {
            onChanged.run();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
