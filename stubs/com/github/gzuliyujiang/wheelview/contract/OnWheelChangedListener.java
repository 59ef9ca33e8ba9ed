/*
 * Stand-in for com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener (AndroidPicker
 * 4.1.11, which no registry serves).
 *
 * What it does: the callbacks a WheelView sends while it moves. State values are 0 (at rest)
 * and 1 (being dragged). The stand-in wheels never loop, so onWheelLoopFinished is not called.
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {

    /** Called while dragging with the current drag offset in pixels. */
    void onWheelScrolled(WheelView view, int offset);

    /** Called when the selected position changes. */
    void onWheelSelected(WheelView view, int position);

    /** Called when the wheel starts (1) or stops (0) being dragged. */
    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
