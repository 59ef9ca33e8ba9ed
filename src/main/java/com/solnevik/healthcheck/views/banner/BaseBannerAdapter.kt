package com.solnevik.healthcheck.views.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of a [BannerViewPager]: one page per data item, inflated from getLayoutId and filled by
 * onBind. A tap on a page goes to the pager's page-click listener.
 */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val dataList = mutableListOf<T>()

    internal var pageClickListener: BannerViewPager.OnPageClickListener? = null

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun onBind(holder: BaseViewHolder<T>?, data: T, position: Int, pageSize: Int)

    fun getData(): List<T>? {
        return dataList
    }

    internal fun setData(list: List<T>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 requires every page to fill it.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.itemView.setOnClickListener {
            pageClickListener?.onPageClick(it, holder.bindingAdapterPosition)
        }
        onBind(holder, dataList[position], position, dataList.size)
    }
}
