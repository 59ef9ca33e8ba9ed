package com.solnevik.healthcheck.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Splits spacing across the columns so every gap between neighbours equals spacing and the outer
 * edges get none. Grid items are placed by position % spanCount, which assumes one span per item;
 * staggered items are placed by the span index the layout manager gave them.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public int bottomSpacing;

    public GridDecoration(int spacing, int bottomSpacing) {
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This zeroes outRect, so other layout managers end up with no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            int reChildCount = ((GridLayoutManager) mLayoutManager).getSpanCount();

            int childIndex = parent.getChildAdapterPosition(view);
            int itemPosition = childIndex % reChildCount;
            int count = parent.getAdapter().getItemCount();
            // For example, with spacing 30 and 3 columns, left/right are 0/20, 10/10 and 20/0.
            // Each inner gap is 20 + 10 = 30.
            outRect.left = spacing * itemPosition / reChildCount;
            outRect.right = spacing - (itemPosition + 1) * spacing / reChildCount;
            // Rows are compared by integer division. With 7 items in 3 columns, index 6 is alone
            // in row 2 and gets no bottom gap.
            if ((count - 1) / reChildCount != childIndex / reChildCount) {    //not the last row
                outRect.bottom = bottomSpacing;
            } else {
                outRect.bottom = 0;
            }
        } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int reChildCount = ((StaggeredGridLayoutManager) mLayoutManager).getSpanCount();

            int childIndex = parent.getChildAdapterPosition(view);
            int itemPosition = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            int count = parent.getAdapter().getItemCount();
            outRect.left = spacing * itemPosition / reChildCount;
            outRect.right = spacing - (itemPosition + 1) * spacing / reChildCount;
            if ((count - 1) / reChildCount != childIndex / reChildCount) {    //not the last row
                outRect.bottom = bottomSpacing;
            } else {
                outRect.bottom = 0;
            }
        }
    }
}
