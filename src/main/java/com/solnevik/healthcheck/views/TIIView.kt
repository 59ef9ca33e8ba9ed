/*
 * Shows a text label with a top image and a state image, all set from layout attributes, and
 * switches between two looks. For the checked state value, setState hides the state image and puts
 * the prefix in front of the text. For any other value, the image shows again and the prefix is
 * removed. The checked and default state values live in the companion object, so every instance
 * shares them.
 */
package com.solnevik.healthcheck.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.CustomTvIvLayoutBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible

class TIIView : FrameLayout {

    var text: String? = ""
    var topD = R.mipmap.breakfast_icon
    var leftD = R.mipmap.state_added

    var mBinding: CustomTvIvLayoutBinding? = null

    var prefix = "+"

    /**
     * This constructor skips initAttributes, so no layout is inflated, mBinding stays null and
     * setState does nothing.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initAttributes(attributeSet)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?, style: Int
    ) : super(context, attributeSet, style) {
        initAttributes(attributeSet)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?, style: Int, styleRes: Int
    ) : super(context, attributeSet, style, styleRes) {
        initAttributes(attributeSet)
    }

    companion object {
        /**
         * setState compares against checkedState alone; defaultState is only stored and returned
         * here.
         */
        private var checkedState = 0
        private var defaultState = 1

        fun getDefaultState(): Int {
            return defaultState
        }

        fun getCheckedState(): Int {
            return checkedState
        }

        fun setDefaultState(state: Int) {
            defaultState = state
        }


        fun setCheckedState(state: Int) {
            checkedState = state
        }

    }


    fun initAttributes(attributeSet: AttributeSet?) {
        // Indices 0, 1 and 2 follow the attribute order of the TIIView styleable, and a missing
        // text attribute leaves text null.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.TIIView)
        topD = array.getResourceId(0, R.mipmap.breakfast_icon)
        leftD = array.getResourceId(1, R.mipmap.state_added)
        text = array.getString(2)
        array.recycle()

        // The layout is inflated without attaching and then added, so the child gets its layout
        // params from this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tv_iv_layout, this, false)
        addView(view)
        mBinding = CustomTvIvLayoutBinding.bind(view).apply {
            tvValue.text = text
            ivTop.setImageResource(topD)
            ivState.setImageResource(leftD)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setState(state: Int) {
        // Example with text "5" and prefix "+": the checked state gives "+5", and a repeat call
        // keeps "+5" because of the contains check. Any other state turns it back into "5".
        mBinding?.apply {
            if (state == checkedState) {
                ivState.setGone()
                if (!tvValue.text.contains(prefix)) {
                    tvValue.text =prefix+ tvValue.text
                }
            } else {
                ivState.setVisible()
                if (tvValue.text.contains(prefix)) {
                    tvValue.text =tvValue.text.removePrefix(prefix)
                }
            }
        }
    }


}
