/*
 * Shows a numeric key grid and forwards each key press to a KeyboardEvent set through
 * setOnKeyboardEvent. Digit and point keys send their shown text, while dismiss, delete and save
 * call their own callbacks; with no listener set, presses do nothing. A repeated save press within
 * a second is dropped.
 */
package com.solnevik.healthcheck.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.forEach

import com.solnevik.healthcheck.R

class NumKeyboard(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet),
    View.OnClickListener {


    var mEvent:KeyboardEvent? = null

    init {
        initKeys()
    }

    var lastClickTime = 0L
    var lastClickId: Int = -1

    private fun initKeys() {
        val gridLayout = LayoutInflater.from(context)
            .inflate(R.layout.num_key_board, this, false) as GridLayout

        addView(gridLayout)

        // Only the grid's direct children get this listener, and each routes back into onClick.
        gridLayout.forEach {
            it.setOnClickListener(this)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.dismiss -> {
                mEvent?.dismiss()
            }
            R.id.delete -> {
            mEvent?.onDelete()
        }
            R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.point, R.id.zero -> {
                // Keys that are not AppCompatTextView send nothing.
                if (v is AppCompatTextView) {
                    var digit = v.text.toString();
                    mEvent?.onDigit(digit);
                }

            }
            R.id.save -> {
                // A save counts as repeated only when the last recorded click was also save; e.g.
                // save at 0 ms and again at 600 ms drops the second, which returns before the
                // timestamps below and so does not extend the window.
                if (v.id == lastClickId) {
                    if (lastClickTime > 0) {
                        //保存按钮连按
                        if (System.currentTimeMillis() - lastClickTime < 1000) {
                            return
                        }
                    }
                }
                mEvent?.onSave()
            }
        }

        // Every click that reaches here, on any key, updates the record, so pressing another key
        // between saves lets the next save through.
        lastClickId = v.id;
        lastClickTime = System.currentTimeMillis();
    }

    fun setOnKeyboardEvent(event: KeyboardEvent) {
        this.mEvent = event
    }

    interface KeyboardEvent {
        fun onSave()
        fun onDigit(digit:String)
        fun onDelete()
        fun dismiss()
    }
}
