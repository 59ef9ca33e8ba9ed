/*
 * Shows pages from a BaseBannerAdapter in a ViewPager2, with a page indicator overlaid at the
 * bottom centre. Each page selection is forwarded to the indicator, and setData resizes it and
 * resyncs it to the current page. Auto-play is a Runnable posted on this view every interval that
 * reposts itself after each advance. It is restarted by setData and on attach, and removed on
 * detach or when auto-play is turned off. The click listener is kept here and copied into the
 * adapter, so setAdapter and setOnPageClickListener work in either order.
 */
package com.solnevik.healthcheck.views.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.healthcheck.views.banner.indicator.DrawableIndicator
import com.zhpan.indicator.base.BaseIndicatorView

/**
 * The app's banner: a ViewPager2 whose pages come from a [BaseBannerAdapter], with a page
 * indicator at the bottom and optional auto-play. Set it up with the fluent setters, then pass
 * the pages to setData.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    val viewPager: ViewPager2 = ViewPager2(context)

    /**
     * Added after the pager, so it is drawn over the pages.
     */
    private val indicatorView: BaseIndicatorView = DrawableIndicator(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var pageClickListener: OnPageClickListener? = null
    private var autoPlay = true
    private var canLoop = true
    /**
     * Delay between auto-play steps, in milliseconds.
     */
    private val interval = 3000L

    private val autoPlayTask = object : Runnable {
        override fun run() {
            val count = bannerAdapter?.itemCount ?: 0
            // With three pages the task goes 0, 1, 2, then jumps back to 0 without animation. When
            // canLoop is false, or there is at most one page, it stops without reposting.
            if (count > 1) {
                val next = viewPager.currentItem + 1
                if (next < count) {
                    viewPager.setCurrentItem(next, true)
                    postDelayed(this, interval)
                } else if (canLoop) {
                    viewPager.setCurrentItem(0, false)
                    postDelayed(this, interval)
                }
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(
            indicatorView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
        )
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicatorView.onPageSelected(position)
            }
        })
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> {
        this.autoPlay = autoPlay
        // Turning auto-play on does not post the task; it starts at the next setData or attach.
        if (!autoPlay) {
            removeCallbacks(autoPlayTask)
        }
        return this
    }

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> {
        this.canLoop = canLoop
        return this
    }

    fun setIndicatorVisibility(visibility: Int): BannerViewPager<T> {
        indicatorView.visibility = visibility
        return this
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>?): BannerViewPager<T> {
        bannerAdapter = adapter
        // Passes on any listener already set, so page clicks work whatever the call order.
        adapter?.pageClickListener = pageClickListener
        viewPager.adapter = adapter
        return this
    }

    fun setUserInputEnabled(enabled: Boolean): BannerViewPager<T> {
        viewPager.isUserInputEnabled = enabled
        return this
    }

    fun setOnPageClickListener(listener: OnPageClickListener?): BannerViewPager<T> {
        pageClickListener = listener
        bannerAdapter?.pageClickListener = listener
        return this
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer?): BannerViewPager<T> {
        viewPager.setPageTransformer(transformer)
        return this
    }

    fun setData(list: List<T>?) {
        // With no adapter set, only the indicator changes.
        bannerAdapter?.setData(list)
        indicatorView.setPageSize(list?.size ?: 0)
        indicatorView.notifyDataChanged()
        indicatorView.onPageSelected(viewPager.currentItem)
        // Removing the task first keeps a second chain of posts from running in parallel.
        removeCallbacks(autoPlayTask)
        if (autoPlay) {
            postDelayed(autoPlayTask, interval)
        }
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(autoPlayTask)
        if (autoPlay) {
            postDelayed(autoPlayTask, interval)
        }
    }

    override fun onDetachedFromWindow() {
        // Removes the pending task so it does not post on a detached view.
        removeCallbacks(autoPlayTask)
        super.onDetachedFromWindow()
    }
}
