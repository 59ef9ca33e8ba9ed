/*
 * Shows a user's blood pressure records as a list with one date header per day, inside
 * PressureMainActivity. onViewBindingCreated keeps the binding, gets the activity-scoped
 * PressureViewModel and attaches the adapter. initData then observes viewModel.records, and each
 * update flattens the response groups into items and hands them to the adapter. Tapping a row
 * opens RecordBloodPressurePop with that record, while the record button opens it empty for the
 * selected timestamp. A row's delete icon asks for confirmation through DeletePressurePop, calls
 * delPressureRecord off the main thread and posts "refresh_pressure_show" when it succeeds.
 */
package com.solnevik.healthcheck.page.record.pressure.history

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.bean.getPressureRecordResponse
import com.solnevik.healthcheck.databinding.FragmentPressureHistoryBinding
import com.solnevik.healthcheck.databinding.ItemPressureDetail2Binding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.pressure.PressureMainActivity
import com.solnevik.healthcheck.page.record.pressure.PressureViewModel
import com.solnevik.healthcheck.page.record.pressure.pop.DeletePressurePop
import com.solnevik.healthcheck.page.record.pressure.pop.RecordBloodPressurePop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PressureHistoryFragment : BaseVBFragment<FragmentPressureHistoryBinding>() {
    private var viewModel: PressureViewModel? = null

    companion object {
        /**
         * Returns the same lazily created instance on every call, so items, binding and viewModel
         * carry over between hosts.
         */
        fun getInstance(): PressureHistoryFragment = instanceLazy.value
        private val instanceLazy = lazy {
            PressureHistoryFragment()
        }
    }


    var binding: FragmentPressureHistoryBinding? = null
    /**
     * onRecordItemClick reads items[i] using the adapter's position, so this list and the
     * adapter's data must stay in the same order.
     */
    var items: MutableList<PressureBody> = mutableListOf()
    private val adapter by lazy {
        MyPressureAdapter()
    }

    inner class MyPressureAdapter :
        BaseQuickAdapter<PressureBody, BaseViewHolder>(R.layout.item_pressure_detail_2) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: PressureBody) {
            val binding = ItemPressureDetail2Binding.bind(holder.itemView)
            // A row shows the icon and date only when it starts a new day. For rows at 09:00 and
            // 18:00 on one day, the second row's predecessor is the same day, so its header is
            // hidden. This relies on each day's records lying next to each other in the list.
            if (getItemPosition(item) == 0) {
                binding.ivIcon.setVisible()
                binding.tvTime.setVisible()
            } else if (getItemPosition(item) > 0) {

                val pre = data[getItemPosition(item) - 1]
                if (DateTimeUtils.isSameDay(pre.timeStamp, item.timeStamp)) {
                    binding.ivIcon.setGone()
                    binding.tvTime.setGone()
                } else {
                    binding.ivIcon.setVisible()
                    binding.tvTime.setVisible()
                }
            }
            binding.tvTime.text = DateTimeUtils.formatRelativeDayIso(item.timeStamp)
            binding.run {
                value1.setText("${item.highPressure}/${item.lowPressure}")
                value3.setText("${item.heartRate}")
                binding.tvNumTime.text = DateTimeUtils.formatHourMinute(Date(item.timeStamp))

                // Both branches set visibility because a recycled holder keeps whatever visibility
                // the previous row left on it.
                if (item.position.isEmpty()) {
                    binding.tv1.setGone()

                } else {
                    binding.tv1.setVisible()

                    binding.tv1.text = item.position
                }

                binding.ivDelete.setDebouncedClickListener {
                    PopupUtils.showPopupSimple<PressureHistoryFragment, DeletePressurePop>(
                        DeletePressurePop(this@MyPressureAdapter.context, {
                            // If there is no user id or the record has no id, confirming does
                            // nothing.
                            UserHelper.getUserId()?.let { uid ->
                                item.id?.let { id ->
                                    lifecycleScope.launchWhenCreated {
                                        val result = withContext(Dispatchers.IO) {
                                            // A thrown error is turned into a response through
                                            // ApiException, so result always carries a returnCode
                                            // and msg for the checks below.
                                            val res = try {
                                                ApiStore.apiGateway.delPressureRecord(uid, id)
                                            } catch (e: Throwable) {
                                                Log.e("ApiCaller", "request error", e)
                                                return@withContext ApiException.toApiException(e).toResponse()
                                            }
                                            // Any code other than SUCCESS/ERROR means the session is no longer valid
                                            if (res.returnCode != "SUCCESS" && res.returnCode != "ERROR") {
                                                Log.e("ApiCaller", "request auth invalid")
                                                // Cancelling the coroutine makes withContext throw
                                                // CancellationException when it returns, so neither
                                                // the bus post nor the toast runs.
                                                cancel()
                                            }
                                            res
                                        }
                                        if (result.returnCode == "SUCCESS") {
                                            // The adapter is not edited here; the list changes
                                            // only when this event leads to new records reaching
                                            // the observer.
                                            BusUtils.post("refresh_pressure_show")
                                        } else {
                                            ToastUtils.showShort(result.msg)
                                        }
                                    }
                                }
                            }
                        })
                    )
                }

                // sittingPosture follows the same show-or-hide rule as position above.
                if (item.sittingPosture.isEmpty()) {
                    binding.tv2.setGone()

                } else {
                    binding.tv2.setVisible()

                    binding.tv2.text = item.sittingPosture
                }
            }


        }
    }

    private fun updateRecords(
        context: Context,
        list: List<getPressureRecordResponse>?
    ) {
        // The groups are flattened in order. Two groups with 3 and 2 records give 5 rows, the
        // first group's rows first.
        items.clear()
        if (!list.isNullOrEmpty()) {
            for (value in list!!) {
                items.addAll(value.list)
            }
        }

        // binding is null after onDestroyView, so the empty-state views change only while a view
        // exists, but the adapter below is still updated.
        binding?.let {
            if (items.isEmpty()) {
                it.ivRecordBtn.setVisible()
                it.ivRecordEmpty.setVisible()
                it.tvAddRecordGuide.setVisible()

            } else {
                it.ivRecordBtn.setGone()
                it.ivRecordEmpty.setGone()
                it.tvAddRecordGuide.setGone()
            }

        }


        adapter.setList(items)

        // Setting the listener again on every update replaces the earlier one rather than adding
        // another.
        adapter.setOnItemClickListener { adapter, view, i ->
            onRecordItemClick(context, adapter, view, i)

        }
    }


    private fun onRecordItemClick(
        context: Context,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {

        val newRecord = items[i]
        val recordBloodPressurePop =
            RecordBloodPressurePop(
                context,
                pressureBody = newRecord,
                selectTime = null
            )
        PopupUtils.showPopupSimple<PressureHistoryFragment, RecordBloodPressurePop>(
            recordBloodPressurePop
        )


    }

    override fun initData(context: Context) {
        super.initData(context)

        // The observer is tied to the activity's lifecycle, not this fragment's view, so updates
        // can arrive while binding is null. updateRecords handles that case. Nothing is observed
        // if viewModel has not been set yet.
        viewModel?.records?.observe(activity as PressureMainActivity) {

            updateRecords(context, it)

        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The shared instance outlives its host, so it lets go of the host's views here.
        binding = null
    }

    override fun onViewBindingCreated(binding: FragmentPressureHistoryBinding) {
        this.binding = binding
        // The view model is scoped to the activity, so records and timestamp are the same values
        // the host activity works with.
        viewModel =
            ViewModelProvider(requireActivity()).get(PressureViewModel::class.java)

        binding.rl.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PressureHistoryFragment.adapter
        }

        binding.ivRecordBtn.setDebouncedClickListener {


            viewModel?.let {
                val pre = it.timestamp
                // A timestamp later than now means a future day is selected, and no new record is
                // allowed for it.
                if (pre > System.currentTimeMillis()) {
                    ToastUtils.showShort("无法记录未来的日子！")
                    return@setDebouncedClickListener
                }
                // pressureBody is null here to start a new record at the selected time. A row
                // click instead passes the existing record with no time.
                PopupUtils.showPopupSimple<PressureHistoryFragment, RecordBloodPressurePop>(
                    RecordBloodPressurePop(
                        requireContext(),
                        pressureBody = null,
                        selectTime = viewModel?.timestamp
                    )
                )
            }


        }

    }


}
