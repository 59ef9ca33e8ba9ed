/*
 * Shows the user's weight history as a paged list and lets them select and delete entries.
 * Pull-to-refresh resets pageIndex to 1 and load-more advances it; both go through
 * getWeightHistory, which replaces or appends adapter data. The edit toggle shows the bottom bar,
 * and row taps then add or remove record ids in selectedIds. updateBottomBar and the adapter's
 * convert read those ids to draw the count and the check icons. Deletion asks for confirmation in
 * a popup, sends the selected ids with the user id, and on success removes the matching rows
 * locally instead of reloading.
 */
package com.solnevik.healthcheck.page.record.weight

import com.solnevik.healthcheck.ext.dp2px
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.DelWeightRequest
import com.solnevik.healthcheck.bean.WeightRecord
import com.solnevik.healthcheck.databinding.ActivityWeightRecordBinding
import com.solnevik.healthcheck.databinding.ItemWeightRecordBinding
import com.solnevik.healthcheck.ext.loadUrlCircleImage
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.weight.pop.DeleteWeightPop
import com.solnevik.healthcheck.page.record.weight.pop.ShowBigImagePop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class WeightRecordActivity : BaseActivity() {

    private val binding: ActivityWeightRecordBinding by lazy {
        ActivityWeightRecordBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is an inner class, so convert reads isEditMode and selectedIds directly from
     * this activity.
     */
    private val recordAdapter by lazy { RecordAdapter() }

    // 编辑状态
    var isEditMode = false
    /**
     * Holds record ids rather than positions, so entries stay valid when rows are removed or pages
     * are appended.
     */
    var selectedIds = mutableSetOf<Int>()

    // 当前页码
    private var pageIndex = 1

    /**
     * 刷新编辑模式状态
     */
    @SuppressLint("SetTextI18n")
    private fun refreshEditMode() {
        // Every toggle, in either direction, drops the selection, so edit mode always starts
        // empty.
        selectedIds.clear()
        if (isEditMode) {
            binding.tvEdit.text = "完成"
            binding.tvEdit.setTextColor(Color.parseColor("#FF5A08"))
            binding.llBottomContainer.setVisible()
        } else {
            binding.tvEdit.text = "编辑"
            binding.tvEdit.setTextColor(Color.parseColor("#4D4D4E"))
            binding.llBottomContainer.setGone()
        }
        updateBottomBar()
    }

    /**
     * 删除历史
     */
    @SuppressLint("SetTextI18n")
    private fun delWeightRecord() {
        lifecycleScope.launchWhenCreated {
            // With no stored user id, the coroutine returns before the spinner is shown, so the
            // tap has no visible effect.
            val userId = UserHelper.getUserId()?.toInt() ?: return@launchWhenCreated
            showHud(true)
            val res = withContext(Dispatchers.IO) {
                // A thrown exception is turned into a response with a non-success code, so the
                // code below shows the failure toast.
                val response = try {
                    ApiStore.apiGateway.delWeightRecord(DelWeightRequest(selectedIds.toList(), userId))
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // 既非成功也非普通错误时视为鉴权失效，取消请求作用域
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The spinner is hidden here on the main thread because cancel() ends the
                    // coroutine, so the showHud(false) after withContext does not run on this
                    // path.
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                response
            }
            showHud(false)
            // Only SUCCESS counts. ERROR and converted exceptions both show the toast and keep the
            // selection as it was.
            val isSuccess = res.returnCode == "SUCCESS"
            if (isSuccess) {
                // Each id is looked up in the current data before removal, so positions shifting
                // after every removeAt do not matter. runCatching stops an adapter error from
                // skipping the clear below.
                runCatching {
                    selectedIds.forEach {
                      val index =  recordAdapter.data.indexOfLast { r ->
                          r.id == it
                      }
                        if (index != -1){
                            recordAdapter.removeAt(index)
                        }
                    }
                }
                // Resets the label and rebinds the remaining rows so their check icons turn off.
                // Edit mode itself stays on.
                selectedIds.clear()
                updateBottomBar()
            } else {
                ToastUtils.showShort("删除失败")
            }
        }
    }

    /**
     * 获取历史数据
     */
    private fun getWeightHistory() {
        // The empty view is hidden first and shown again only when page 1 yields nothing or fails.
        binding.llEmptyContainer.setGone()
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId()?.toInt() ?: return@launchWhenCreated
            val res = withContext(Dispatchers.IO) {
                val response = try {
                    ApiStore.apiGateway.getWeightList(userId, pageIndex)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // 既非成功也非普通错误时视为鉴权失效，取消请求作用域
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // For the same reason as in the delete call, both refresh animations are
                    // stopped here, because cancel() skips the finish calls after withContext.
                    withContext(Dispatchers.Main) {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    cancel()
                }
                response
            }
            // Both are finished because the same function serves refresh and load-more.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            showHud(false)
            if (res.returnCode == "SUCCESS") {
                val data = res.data
                // Example: after a load-more, pageIndex is 3 and the server returns an empty list.
                // No-more-data is set and pageIndex drops back to 2. A later pull clears the flag
                // and starts again from 1.
                if (data.isNullOrEmpty()) {
                    if (pageIndex == 1) {
                        binding.llEmptyContainer.setVisible()
                        recordAdapter.setList(mutableListOf())
                    } else {
                        binding.refreshLayout.setNoMoreData(true)
                        pageIndex--
                    }
                } else {
                    if (pageIndex == 1) {
                        // Page 1 replaces all rows, which also drops rows left from before the
                        // refresh.
                        recordAdapter.setList(data)
                    } else {
                        recordAdapter.addData(data)
                        // The previous last row is rebound so its divider shows again.
                        recordAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                // A failed later page keeps the rows already shown and rolls pageIndex back, so
                // the next load-more requests the same page again.
                if (pageIndex == 1) {
                    binding.llEmptyContainer.setVisible()
                    recordAdapter.setList(mutableListOf())
                } else {
                    pageIndex--
                }
            }
        }
    }

    /**
     * 更新底部删除状态
     */
    @SuppressLint("SetTextI18n")
    private fun updateBottomBar() {
        // Example: with 3 rows and all 3 ids selected, the label shows the count and the
        // select-all icon is checked. With 2 of 3, the count shows but the icon stays unchecked.
        // With no rows and no selection, the first branch wins.
        when {
            selectedIds.size <= 0 -> {
                binding.tvDelete.text = "删除"
                binding.ivSelect.setImageResource(R.mipmap.edit_wxz)
            }
            selectedIds.size == recordAdapter.itemCount -> {
                binding.tvDelete.text = "删除(${selectedIds.size})"
                binding.ivSelect.setImageResource(R.mipmap.edit_xz)
            }
            else -> {
                binding.tvDelete.text = "删除(${selectedIds.size})"
                binding.ivSelect.setImageResource(R.mipmap.edit_wxz)
            }
        }
        // Rows are rebound on every call so each row's check icon follows selectedIds.
        recordAdapter.notifyDataSetChanged()
    }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this,true)
        return binding.root
    }

    override fun initData() {
        // autoRefresh fires the refresh listener set in initView, so the first page loads through
        // the same path as a pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.tvEdit.setDebouncedClickListener {
            isEditMode = !isEditMode
            refreshEditMode()
            if (isEditMode) {
                AnalyticsUtils.trackEvent("history_edit_CK")
            }
        }
        binding.tvDelete.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("edit_delete_CK")
            if (selectedIds.size > 0) {
                PopupUtils.showPopupSimple(DeleteWeightPop(this) {
                    delWeightRecord()
                })
            } else {
                ToastUtils.showShort("请选择需要删除的记录")
            }
        }
        // 全选
        binding.ivSelect.setDebouncedClickListener(200) {
            // If every row is already selected, the tap clears the selection. Otherwise it fills
            // the set with the ids of every loaded row, which covers only the pages fetched so
            // far.
            if (selectedIds.size == recordAdapter.itemCount) {
                selectedIds.clear()
            } else {
                selectedIds.clear()
                recordAdapter.data.forEach {
                    selectedIds.add(it.id)
                }
            }
            updateBottomBar()
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            getWeightHistory()
        }
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            // Clearing no-more-data lets load-more work again after a refresh of a list that had
            // reached its end.
            binding.refreshLayout.setNoMoreData(false)
            getWeightHistory()
        }
        recordAdapter.addChildClickViewIds(R.id.iv_image)
        recordAdapter.setOnItemChildClickListener { _, view, position ->
            val item = recordAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Image taps open the enlarged picture only outside edit mode; in edit mode they are
            // ignored.
            if (isEditMode) return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_image -> {
                    item.picUrl?.let {
                        PopupUtils.showPopupSimple(ShowBigImagePop(this, it))
                    }
                }
            }
        }
        recordAdapter.setOnItemClickListener { _, _, position ->
            val item = recordAdapter.getItem(position) ?: return@setOnItemClickListener
            // Row taps toggle selection only in edit mode; outside it they do nothing.
            if (!isEditMode) return@setOnItemClickListener
            if (selectedIds.contains(item.id)) {
                selectedIds.remove(item.id)
            } else {
                selectedIds.add(item.id)
            }
            updateBottomBar()
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = recordAdapter
        // Runs once at setup with isEditMode false. It hides the bottom bar and sets the edit
        // label before any data arrives.
        refreshEditMode()
    }

    /**
     * 适配器
     */
    inner class RecordAdapter :
        BaseQuickAdapter<WeightRecord, BaseViewHolder>(R.layout.item_weight_record) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: WeightRecord) {
            // Binds the existing item view on each call instead of keeping a binding on the
            // holder.
            val vb = ItemWeightRecordBinding.bind(holder.itemView)
            vb.tvTime.text = TimeUtils.millis2String(item.timeStamp, "MM.dd HH:mm")
            vb.tvWeight.text = "${item.weight}"
            vb.ivImage.loadUrlCircleImage(item.picUrl, 2.dp2px())
            // Invisible rather than gone keeps the image's space, so rows without a picture stay
            // aligned with the others.
            if (item.picUrl.isNullOrEmpty()) {
                vb.ivImage.setInvisible()
            } else {
                vb.ivImage.setVisible()
            }
            // The last row hides its divider. Once a page is appended that row is no longer last,
            // which is why getWeightHistory rebinds every row after addData.
            if (holder.layoutPosition == itemCount - 1){
                vb.viewLine.setGone()
            }else{
                vb.viewLine.setVisible()
            }
            if (isEditMode) {
                vb.ivSelect.setVisible()
                if (selectedIds.contains(item.id)) {
                    vb.ivSelect.setImageResource(R.mipmap.edit_xz)
                } else {
                    vb.ivSelect.setImageResource(R.mipmap.edit_wxz)
                }
            } else {
                vb.ivSelect.setGone()
            }
        }
    }

    companion object {
        /**
         * Opens this screen from any Context without passing extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WeightRecordActivity::class.java))
        }
    }
}
