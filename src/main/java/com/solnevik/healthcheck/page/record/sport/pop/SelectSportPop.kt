/*
 * Drop-down list of the sports picked so far, with their total minutes and calories above it.
 * onCreate sums list into the two labels and shows each entry through SportAdapter. Tapping a
 * row's delete icon removes that entry from list, redraws the rows and totals, then calls
 * callback. list is the same MutableList object the caller passed in, so removals change the
 * caller's data too.
 */
package com.solnevik.healthcheck.page.record.sport.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddRecordSportBody
import com.solnevik.healthcheck.databinding.ItemPopSelectSportBinding
import com.solnevik.healthcheck.databinding.PopSelectSportBinding
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.views.BasePartShadowPopup

class SelectSportPop
    (
     context: Context,
     var list: MutableList<AddRecordSportBody>,
     var callback: SportRemovedCallback
) : BasePartShadowPopup(context) {

    //删除运动
    interface SportRemovedCallback {

        /**
         * Called after each removal, once rows and totals are updated. It takes no arguments, so
         * list already lacks the removed entry when it runs.
         */
        fun onSportRemoved()
    }

    private val adapter: SportAdapter by lazy {
        SportAdapter()
    }

    lateinit var mBinding: PopSelectSportBinding

    override fun getBindingRoot(): View {
        return PopSelectSportBinding.inflate(
            LayoutInflater.from(context), attachPopupContainer, false
        ).also {
            mBinding = it
        }.root
    }

    override fun onCreate() {
        super.onCreate()
        var sportTime = 0
        var calory = 0
        mBinding.run {
            // For example, entries of 30 min/150 kcal and 20 min/100 kcal give 50分钟 and 250千卡, and
            // an empty list shows 0 for both.
            for (item in list) {
                sportTime += item.sportTime
                calory += item.calory
            }
            tvTime.text = "${sportTime}分钟"
            tvCalory.text = "${calory}千卡"

            recycler.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                recycler.adapter = adapter
            }
            adapter.setList(list)
            adapter.addChildClickViewIds(R.id.iv_arrow)
            adapter.setOnItemChildClickListener { _, view, i ->
                if (view.id == R.id.iv_arrow) {
                    // i is the clicked row's position and is used directly as an index into list.
                    // This holds only while the adapter shows list in the same order with no extra
                    // rows.
                    list.removeAt(i)

                    adapter.setList(list)
                    //更新运动时间
                    var sportTime = 0
                    var calory = 0
                    for (item in list) {
                        sportTime += item.sportTime
                        calory += item.calory
                    }
                    tvTime.text = "${sportTime}分钟"
                    tvCalory.text = "${calory}千卡"

                    callback.onSportRemoved()
                }
            }
        }
    }

    class SportAdapter :
        BaseQuickAdapter<AddRecordSportBody, BaseViewHolder>(R.layout.item_pop_select_meal) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: AddRecordSportBody) {
            ItemPopSelectSportBinding.bind(holder.itemView).run {
                // Each row's icon is replaced with the delete icon, which is the view the child
                // click handler listens for.
                ivArrow.setImageResource(R.mipmap.del_sport_icon)
                tvTitle.setVisible()
                tvValue.setVisible()
                tvTitle.text = item.sportName
                tvValue.text = "${item.sportTime}分钟 ${item.calory}千卡"
            }
        }

    }
}
