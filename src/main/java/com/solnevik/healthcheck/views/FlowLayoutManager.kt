/*
 * Lays out every adapter item left to right in rows, wrapping to a new row when an item would pass
 * the RecyclerView width. All items are measured and placed in one pass of onLayoutChildren, which
 * tracks the current row's right edge, its top and its tallest item.
 */
package com.solnevik.healthcheck.views

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Lets RecyclerView size itself from where this layout places its children.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Detaching first lets each pass rebuild the whole layout, reusing the scrapped views.
        detachAndScrapAttachedViews(recycler)

        var offsetX = 0
        var offsetY = 0
        var maxRowHeight = 0


        val count = itemCount
        if (count > 0) {
            for (i in 0 until count) {
                val view = recycler.getViewForPosition(i)
                val lp = view.layoutParams as RecyclerView.LayoutParams

                //测量
                addView(view)
                measureChildWithMargins(view, 0, 0)

                val childWidth = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                val childHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin

                // offsetX is now the right edge of this item if it stays on the current row.
                offsetX += childWidth
                // Wraps only when the item overflows and is not the row's first, so an item wider
                // than the view still gets a row of its own; e.g. width 300 and items 120, 120,
                // 120 put the third at x 0 on row two.
                if (offsetX > width && offsetX > childWidth) {
                    // A zero-height previous row would not move offsetY, so the item's own height
                    // is used instead.
                    if (maxRowHeight == 0) {
                        maxRowHeight = childHeight
                    }
                    offsetX = childWidth
                    offsetY += maxRowHeight

                    layoutDecorated(
                        view,
                        lp.leftMargin,
                        offsetY + lp.topMargin,
                        offsetX - lp.rightMargin, offsetY + childHeight - lp.bottomMargin
                    )

                    // The new row starts with this item's height as its tallest.
                    maxRowHeight = childHeight
                } else {
                    layoutDecorated(
                        view,
                        offsetX - childWidth + lp.leftMargin,
                        offsetY + lp.topMargin,
                        offsetX - lp.rightMargin,
                        offsetY + childHeight - lp.bottomMargin
                    )

                    maxRowHeight = max(maxRowHeight, childHeight)
                }

            }
        }
    }

}
