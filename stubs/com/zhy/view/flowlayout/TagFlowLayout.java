/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout (hongyang FlowLayout 1.1.2, which no
 * registry serves).
 *
 * What it does: a FlowLayout whose children come from a TagAdapter. Each tag view is wrapped in
 * a small checkable frame so selectors using state_checked or state_selected show the choice.
 * Tapping a tag toggles it: a selected tag is unselected; otherwise, with a max select count of
 * 1 the previous tag is swapped for the tapped one, with a larger count the tag is added while
 * there is room, with a count below 0 (the default) there is no limit, and with 0 tags cannot
 * be selected and taps go on to the parent. Every change reports the whole set of selected
 * positions to the OnSelectListener. Positions from the adapter's setSelectedList start out
 * selected (as many as the max select count allows).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setOnChanged(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnChanged(new Runnable() {
                @Override
                public void run() {
                    rebuild();
                }
            });
        }
        rebuild();
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /** Below 0: no limit; 0: tags cannot be selected. */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
        updateTapHandling();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            MarginLayoutParams frameLp = new MarginLayoutParams(
                    tagLp != null ? tagLp.width : LayoutParams.WRAP_CONTENT,
                    tagLp != null ? tagLp.height : LayoutParams.WRAP_CONTENT);
            if (tagLp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) tagLp;
                frameLp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame, frameLp);
            boolean roomLeft = maxSelectCount < 0 || selected.size() < maxSelectCount;
            if (pre.contains(i) && roomLeft) {
                selected.add(i);
                frame.setChecked(true);
            }
        }
        updateTapHandling();
    }

    /** Tags listen for taps only while selection is possible, so with 0 taps reach the parent. */
    private void updateTapHandling() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            View child = getChildAt(i);
            if (maxSelectCount == 0) {
                child.setOnClickListener(null);
                child.setClickable(false);
            } else {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTagTapped(position);
                    }
                });
            }
        }
    }

    private void onTagTapped(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            setTagChecked(position, false);
        } else if (maxSelectCount == 0) {
            return;
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            Integer old = selected.iterator().next();
            selected.clear();
            setTagChecked(old, false);
            selected.add(position);
            setTagChecked(position, true);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        } else {
            selected.add(position);
            setTagChecked(position, true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void setTagChecked(int position, boolean checked) {
        View child = getChildAt(position);
        if (child instanceof TagView) {
            ((TagView) child).setChecked(checked);
        }
    }

    /** Checkable wrapper: its checked/selected state is mirrored by the tag view inside. */
    private static final class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
