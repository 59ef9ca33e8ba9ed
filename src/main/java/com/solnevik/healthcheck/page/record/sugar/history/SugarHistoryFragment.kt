/*
 * Shows sugar records grouped by day, driven by the activity-scoped SugarViewModel's allRecords
 * LiveData. onViewBindingCreated must run first: it fetches the view model, stores the binding,
 * attaches the outer adapter and only then starts observing. Each day row builds a nested
 * ItemSugarAdapter for that day's entries. Tapping an entry opens an edit popup, and its icon
 * opens a delete popup. A confirmed delete calls the gateway on the IO dispatcher. On success it
 * updates UserHelper and posts bus events; otherwise it shows the response message.
 */
package com.solnevik.healthcheck.page.record.sugar.history

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.HealthConfig
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.enums.PopupAnimation
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.getSugarRecordResponse
import com.solnevik.healthcheck.databinding.FragmentSugarHistoryBinding
import com.solnevik.healthcheck.databinding.ItemSugarDetail2Binding
import com.solnevik.healthcheck.databinding.ItemSugarTime1Binding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.pressure.pop.DeletePressurePop
import com.solnevik.healthcheck.page.record.sugar.SugarViewModel
import com.solnevik.healthcheck.page.record.sugar.pop.RecordBloodSugarPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.GradientDrawableUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SugarHistoryFragment : BaseVBFragment<FragmentSugarHistoryBinding>() {

    companion object {
        /**
         * Every caller of instance gets one lazily created fragment, so its fields and adapter
         * keep their state across attachments.
         */
        val instance: SugarHistoryFragment by lazy {
            SugarHistoryFragment()
        }
    }

    /**
     * Null until onViewBindingCreated; every use goes through a safe call, so actions before then
     * do nothing.
     */
    private var viewModel: SugarViewModel? = null

    /**
     * Set in onViewBindingCreated and cleared in onDestroyView, so showEmptyState quietly skips
     * when no view exists.
     */
    var binding: FragmentSugarHistoryBinding? = null


    /**
     * Created once per fragment instance and reattached to each new RecyclerView.
     */
    private val adapter: MySugarAdapter by lazy {
        MySugarAdapter()
    }

    private fun observeData() {
        viewModel?.let {
            // The view is the lifecycle owner here, so updates arrive only while this view
            // exists.
            it.allRecords?.observe(viewLifecycleOwner) {list->
                updateList(list)
            }
        }
    }

    private fun updateList(list: List<getSugarRecordResponse>?) {
        adapter.setList(list)
        // A null list counts as empty, so the placeholder shows for both null and zero records.
        showEmptyState((list ?: emptyList()).isEmpty())
    }

    private fun showEmptyState(empty: Boolean) {
        if (empty) {
            binding?.apply {
                rl.setGone()
                llEmpty.setVisible()
            }
        }else {
            binding?.apply {
                rl.setVisible()
                llEmpty.setGone()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared instance outlives its host, so it lets go of the host's views here.
        binding = null
    }

    override fun onViewBindingCreated(binding: FragmentSugarHistoryBinding) {
        // Scoped to the activity, so this fragment shares the same SugarViewModel, including its
        // time and records, with the activity's other screens.
        viewModel = ViewModelProvider(requireActivity()).get(SugarViewModel::class.java)
        this.binding = binding
        binding.rl.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SugarHistoryFragment.adapter
        }

        binding.ivAdd.setDebouncedClickListener {
            viewModel?.let {
                // The selected viewModel.time is compared with the current clock; a moment later
                // than now only shows a toast and opens no popup.
                if (it.time > System.currentTimeMillis()) {
                    ToastUtils.showLong("无法记录未来的日子！")
                }else {
                    // A null record plus the selected time opens the popup for a new entry; the
                    // row click below passes the record and a null time instead.
                    PopupUtils.showPopupWithAnimation(
                        RecordBloodSugarPop(requireContext(), null, viewModel?.time),
                        PopupAnimation.ScrollAlphaFromBottom
                    )
                }
            }
        }

        observeData()
    }


    /**
     * Outer list with one row per getSugarRecordResponse, each holding a day label and a nested
     * list of that day's SugarBody entries.
     */
    inner class MySugarAdapter : BaseQuickAdapter<getSugarRecordResponse, BaseViewHolder>(R.layout.item_sugar_time_1) {
        override fun convert(holder: BaseViewHolder, item: getSugarRecordResponse) {
            val binding = ItemSugarTime1Binding.bind(holder.itemView)

            // item.time is multiplied by HealthConfig.dayMillis before formatting, so the stored
            // value counts those units rather than milliseconds; a time of 3 becomes 3 ×
            // dayMillis.
            binding.tvTime.setText(DateTimeUtils.formatRelativeDayIso(item.time * HealthConfig.dayMillis))

            binding.rlSugarItem.run {
                // A fresh inner adapter and layout manager are built on every bind, so a recycled
                // row never keeps the previous day's entries.
                val adapter = ItemSugarAdapter()
                // The nested list does not scroll on its own; the outer list scrolls instead
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                this.adapter = adapter

                adapter.setList(item.list)
            }
        }



    }

    inner class ItemSugarAdapter
        : BaseQuickAdapter<SugarBody, BaseViewHolder>(R.layout.item_sugar_detail_2){

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: SugarBody) {
            val binding = ItemSugarDetail2Binding.bind(holder.itemView)

            binding.tvSugarValue.text = item.sugarValue.toString()
            binding.tvSugarSlot.text = item.timeSlot
            // The level lookup decides both the badge colours and whether the badge shows;
            // Color.parseColor throws on malformed text, so textBgColor must always hold a valid
            // colour string.
            val levelInfo = RecordChartHelper.getLevelByBody(item)
            binding.tvSugarLevel.setBackgroundDrawable(
                GradientDrawableUtils.createCircleDrawable(
                    9.dp2px(),
                    Color.parseColor(levelInfo.textBgColor)
                )
            )

            // A missing or empty level name hides the badge, and the text colour is parsed only
            // when a name is shown.
            if (levelInfo.name.isNullOrEmpty()) {
                binding.tvSugarLevel.setInvisible()
            }else {
                binding.tvSugarLevel.setVisible()
                binding.tvSugarLevel.text = levelInfo.name
                binding.tvSugarLevel.setTextColor(Color.parseColor(levelInfo.textColor))
            }

            holder.itemView.setDebouncedClickListener {
                PopupUtils.showPopupSimple(RecordBloodSugarPop(context, item, null))
            }
            binding.ivIcon.setDebouncedClickListener {
                PopupUtils.showPopupSimple(DeletePressurePop(context) {
                    // A missing user or record id ends the callback silently with no request; both
                    // ids pass through toInt() for the call.
                    val userId = UserHelper.getUserId() ?: return@DeletePressurePop
                    val recordId = item.id ?: return@DeletePressurePop
                    // Runs in the fragment's lifecycleScope, so the request is tied to the
                    // fragment, not to the row view.
                    lifecycleScope.launchWhenCreated {
                        val response = withContext(Dispatchers.IO) {
                            // A thrown error is logged and turned into a response by ApiException,
                            // which then goes through the same SUCCESS check below instead of
                            // crashing.
                            val result = try {
                                ApiStore.apiGateway.delSugarRecordV106(
                                    userId.toInt(),
                                    recordId.toInt()
                                )
                            } catch (e: Throwable) {
                                Log.e("ApiCaller", "request error", e)
                                return@withContext ApiException.toApiException(e).toResponse()
                            }
                            // Any status other than SUCCESS or ERROR means the login is no longer valid
                            if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                                Log.e("ApiCaller", "request auth invalid")
                                // Cancelling the withContext scope makes withContext throw
                                // CancellationException, so the outer coroutine stops and neither
                                // the success handling nor the toast runs.
                                cancel()
                            }
                            result
                        }
                        if (response.returnCode == "SUCCESS") {
                            // response.data is stored through UserHelper first, then two bus
                            // events are posted. This adapter never removes the deleted row
                            // itself; the list changes only when allRecords emits again.
                            UserHelper.setHemoglobinCurrent(response.data)
                            BusUtils.post("refresh_sugar_show")
                            BusUtils.post("update_user_info")
                        }else {
                            ToastUtils.showShort(response.msg)
                        }
                    }
                })
            }
        }
    }

}
