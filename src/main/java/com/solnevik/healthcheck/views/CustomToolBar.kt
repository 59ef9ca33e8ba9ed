/*
 * Builds a title bar by inflating ToolBarLayoutBinding into this FrameLayout and applying the
 * CustomToolBar attributes: title, colors, a right-side text and a back icon. Every constructor
 * runs initView, so mBinding is set once construction ends; the setters do nothing while it is
 * null and otherwise update the inflated views directly. A back tap goes to mListener when one is
 * set, otherwise to the hosting Activity.
 */
package com.solnevik.healthcheck.views

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ToolBarLayoutBinding
import com.solnevik.healthcheck.ext.setCompoundDrawableRes
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible

class CustomToolBar : FrameLayout {
    var mBinding: ToolBarLayoutBinding? = null
    var mListener: ToolBarListener? = null
    private var title: String? = ""
    private var titleColor: Int = Color.BLACK
    private var bgColor: Int = Color.WHITE
    private var showBackIcon: Boolean = true
    private var rightTitle: String? = ""
    private var backIconRes: Int? = null
    private var rightTitleColor: Int = Color.BLACK

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(attrs)
    }

    fun getRightTitle(): TextView? {
        return mBinding?.tvRight
    }

    fun getLeftIcon(): ImageView? {
        return mBinding?.ivBack
    }

    private fun initView(attrs: AttributeSet?) {
        // Without attributes the defaults above stay and backIconRes stays null, so the layout's
        // own back image is kept.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar)
            showBackIcon = attributes.getBoolean(4, true)
            title = attributes.getString(5)
            titleColor = attributes.getColor(6, Color.BLACK)
            bgColor = attributes.getColor(0, Color.WHITE)
            rightTitle = attributes.getString(2)
            // Attributes are read by index in the styleable array; a missing icon falls back to
            // R.mipmap.back.
            backIconRes = attributes.getResourceId(
                1,
                R.mipmap.back
            )
            rightTitleColor =
                attributes.getColor(3, Color.BLACK)
            attributes.recycle()
        }
        // The binding is inflated without a parent and then added with addView, so the root's own
        // layout attributes are dropped and FrameLayout's default params apply.
        val bind = ToolBarLayoutBinding.inflate(LayoutInflater.from(context))
        bind.run {
            // Inside the binding scope, title names the TextView, so the string field needs
            // this@CustomToolBar.
            title.text = this@CustomToolBar.title
            title.setTextColor(titleColor)
            llTopContainer.setBackgroundColor(bgColor)
            tvRight.text = rightTitle
            tvRight.setTextColor(rightTitleColor)
            // Layout previews skip the icon, the click handling and the visibility setting.
            if (!isInEditMode) {
                backIconRes?.let {
                    ivBack.setImageResource(it)
                }
                ivBack.setDebouncedClickListener {
                    // onBackClick returns Unit, which is non-null, so the Activity fallback runs
                    // only when no listener is set; the listener fully replaces onBackPressed.
                    mListener?.onBackClick() ?: run {
                        if (context is Activity) {
                            (context as Activity).onBackPressed()
                        }
                    }
                }
                if (showBackIcon) {
                    ivBack.setVisible()
                } else {
                    ivBack.setInvisible()
                }

            }
        }
        mBinding = bind
        addView(bind.root)
    }


    /**
     * This has the same effect as assigning mListener; the back click looks it up at tap time, so
     * it can be set after construction.
     */
    fun setEvenListener(ll: ToolBarListener) {
        this.mListener = ll
    }

    fun setLeftIcon(res: Int) {
        mBinding?.run {
            ivBack.setImageResource(res)
        }
    }

    fun setRightTitle(str: String) {
        mBinding?.run {
            tvRight.text = str
        }
    }

    fun setTitle(titleStr: String) {
        mBinding?.run {
            title.text = titleStr
        }
    }

    /**
     * Color.parseColor throws on a string it cannot parse.
     */
    fun setRightTitleColor(textColor: String) {
        mBinding?.run {
            tvRight.setTextColor(Color.parseColor(textColor))
        }
    }

    fun setRightTitleStart(res: Int) {
        mBinding?.run {
            tvRight.setCompoundDrawableRes(res)

        }
    }

    /**
     * TextView.textSize takes a value in sp.
     */
    fun setRightTitleSize(float: Float) {
        mBinding?.run {
            tvRight.textSize = float
        }
    }

    fun setRightbg(resId: Int) {
        mBinding?.run {
            tvRight.setBackgroundResource(resId)
        }
    }

    interface ToolBarListener {

        fun onBackClick()
    }
}
