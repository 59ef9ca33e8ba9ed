/*
 * Lets the user pick sports with their minutes for one day and save them in one request. Labels
 * load first and the first one is selected; each selection either shows the locally cached recent
 * sports or fetches that label's sports. Tapping a sport in a label list or in search results
 * opens RecordSportPop, whose callback adds an AddRecordSportBody to basket and moves the sport to
 * the front of the recent cache. Done sends the whole basket, posts refresh_sport_show and closes.
 * selectedLabelId is shared by the label adapters' colouring and by loadSports, which drops
 * answers for a label that is no longer selected.
 */
package com.solnevik.healthcheck.page.record.sport

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddRecordSportBody
import com.solnevik.healthcheck.bean.SportDetail
import com.solnevik.healthcheck.bean.SportType
import com.solnevik.healthcheck.databinding.ActivitySportSearchBinding
import com.solnevik.healthcheck.databinding.ItemRecipeCaleandarSportChildBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.record.sport.pop.AddCustomSportPop
import com.solnevik.healthcheck.page.record.sport.pop.RecordSportPop
import com.solnevik.healthcheck.page.record.sport.pop.SelectSportPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Adds exercise to a day: sports are browsed by label (with the recently used ones first) or
 * searched by name, each pick gets its minutes in RecordSportPop and goes into a basket, and done
 * saves the basket.
 */
class SportSearchActivity : BaseActivity() {

    companion object {
        /**
         * Same key string as SportMainActivity's extra.
         */
        private val EXTRA_TIME_KEY = "PARAM.TIME"

        // The label holding the recently used sports
        private const val RECENT_LABEL_ID = -1
        /**
         * Cap on the recent list saved to AppCache.
         */
        private const val RECENT_MAX = 10

        fun start(context: Context, time: Long) {
            val intent = Intent(context, SportSearchActivity::class.java)
            intent.putExtra(EXTRA_TIME_KEY, time)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivitySportSearchBinding.inflate(layoutInflater) }
    private val topLabelAdapter by lazy { LabelAdapter() }
    private val bottomLabelAdapter by lazy { LabelAdapter() }
    private val detailAdapter by lazy { SportAdapter() }
    private val searchAdapter by lazy { SportAdapter() }
    /**
     * Records waiting to be saved; SelectSportPop receives this list, and its removal callback
     * only refreshes the count shown.
     */
    private val basket = mutableListOf<AddRecordSportBody>()
    /**
     * Moment of the day being recorded, replaced from the intent in initData.
     */
    private var selectTime = System.currentTimeMillis()
    /**
     * Null until a label is chosen, and RECENT_LABEL_ID while the recent list is shown.
     */
    private var selectedLabelId: Int? = null

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.sportTypeTopRl.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.sportTypeTopRl.adapter = topLabelAdapter
        binding.sportTypeBottomRl.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.sportTypeBottomRl.adapter = bottomLabelAdapter
        binding.sportDetailRl.layoutManager = LinearLayoutManager(this)
        binding.sportDetailRl.adapter = detailAdapter
        binding.sportSearchRl.layoutManager = LinearLayoutManager(this)
        binding.sportSearchRl.adapter = searchAdapter

        // Both label rows go through selectLabel, so a single selection spans the two lists.
        topLabelAdapter.setOnItemClickListener { _, _, position ->
            topLabelAdapter.getItemOrNull(position)?.let { selectLabel(it) }
        }
        bottomLabelAdapter.setOnItemClickListener { _, _, position ->
            bottomLabelAdapter.getItemOrNull(position)?.let { selectLabel(it) }
        }
        detailAdapter.setOnItemClickListener { _, _, position ->
            detailAdapter.getItemOrNull(position)?.let { showRecordPop(it) }
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            searchAdapter.getItemOrNull(position)?.let { showRecordPop(it) }
        }

        binding.tvSearch.setDebouncedClickListener {
            val keyword = binding.edtSearchKey.text.toString().trim()
            if (keyword.isEmpty()) {
                ToastUtils.showShort("请输入运动名称")
            } else {
                KeyboardUtils.hideSoftInput(this)
                searchSport(keyword)
            }
        }
        // Clearing the search box goes back to the label lists.
        binding.edtSearchKey.doAfterTextChanged {
            if (it.isNullOrEmpty()) {
                binding.llSearchResult.setGone()
                binding.llSportList.setVisible()
            }
        }
        binding.llAddCustom.setDebouncedClickListener {
            PopupUtils.showPopupSimple(AddCustomSportPop(context) {
                // After a custom sport is added, a selected server label is fetched again; with
                // the recent label or no selection the list stays as it is.
                selectedLabelId?.takeIf { it != RECENT_LABEL_ID }?.let { id -> loadSports(id) }
            })
        }
        binding.ivSport.setDebouncedClickListener {
            if (basket.isEmpty()) {
                ToastUtils.showShort("请先添加运动")
            } else {
                // The basket popup is anchored at the done bar.
                PopupUtils.showPopupAt(binding.llDoneContainer, SelectSportPop(context, basket,
                    object : SelectSportPop.SportRemovedCallback {
                        override fun onSportRemoved() {
                            updateBasketCount()
                        }
                    }))
            }
        }
        binding.tvDone.setDebouncedClickListener {
            if (basket.isEmpty()) {
                ToastUtils.showShort("请先添加运动")
            } else {
                addSportRecords()
            }
        }
        // Shows 0 before anything is added.
        updateBasketCount()
    }

    override fun initData() {
        // Without the extra, or without an intent, the day defaults to now.
        selectTime = intent?.getLongExtra(EXTRA_TIME_KEY, System.currentTimeMillis()) ?: System.currentTimeMillis()
        loadLabels()
    }

    @SuppressLint("SetTextI18n")
    private fun updateBasketCount() {
        binding.tvSportNum.text = "${basket.size}"
    }

    private fun showRecordPop(sport: SportDetail) {
        // The popup returns id, name, minutes and calories; labelId, unitCalory and unit come from
        // the tapped SportDetail itself.
        PopupUtils.showPopupSimple(RecordSportPop(context, sport) { id, name, sportTime, calory ->
            val userId = UserHelper.getUserId() ?: return@RecordSportPop
            // A day other than today is recorded on the chosen day, today at the current time.
            val timeStamp = if (TimeUtils.isToday(selectTime)) System.currentTimeMillis() else selectTime
            // Added to the basket only; nothing reaches the server until done is tapped.
            basket.add(
                AddRecordSportBody(
                    uid = userId, sportId = id, sportName = name, sportTime = sportTime,
                    calory = calory, timeStamp = timeStamp, labelId = sport.labelId,
                    unitCalory = sport.unitCalory, unit = sport.unit
                )
            )
            updateBasketCount()
            // The picked sport goes to the front of the recent list, once.
            val recent = AppCache.loadRecentSports().filter { it.id != sport.id }
            // Recent [B, A, C] with A picked becomes [A, B, C]; a new sport prepended to ten
            // entries pushes the tenth out.
            AppCache.saveSportUseRecently((listOf(sport) + recent).take(RECENT_MAX))
        })
    }

    private fun selectLabel(label: SportType) {
        selectedLabelId = label.id
        // Both adapters are redrawn so the highlight colour moves to the new label in whichever
        // row holds it.
        topLabelAdapter.notifyDataSetChanged()
        bottomLabelAdapter.notifyDataSetChanged()
        if (label.id == RECENT_LABEL_ID) {
            // The recent list is read from AppCache without any request.
            showSports(AppCache.loadRecentSports())
        } else {
            loadSports(label.id)
        }
    }

    private fun showSports(list: List<SportDetail>) {
        detailAdapter.setList(list)
        // An empty list swaps the recycler for the empty text.
        if (list.isEmpty()) {
            binding.tvSportDetailEmpty.setVisible()
            binding.sportDetailRl.setGone()
        } else {
            binding.tvSportDetailEmpty.setGone()
            binding.sportDetailRl.setVisible()
        }
    }

    /**
     * Runs a request the way every screen does: a thrown error becomes an error response, and a
     * status other than SUCCESS or ERROR cancels the caller.
     */
    private suspend fun <T> request(block: suspend () -> ApiResponse<T>): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            val result = try {
                block()
            } catch (e: Throwable) {
                Log.e("ApiCaller", "request error", e)
                return@withContext ApiException.toApiException(e).toResponse()
            }
            if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                Log.e("ApiCaller", "request auth invalid")
                // The HUD is hidden on the main thread first, since callers hide it only after
                // request returns, which does not happen once cancelled.
                withContext(Dispatchers.Main) { showHud(false) }
                // cancel() makes withContext end with a CancellationException, so the rest of the
                // caller's launched block does not run.
                cancel()
            }
            result
        }

    private fun loadLabels() {
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = request { ApiStore.apiGateway.getSportLabels() }
            showHud(false)
            val labels = response.data
            if (response.returnCode == "SUCCESS" && labels != null) {
                val recent = AppCache.loadRecentSports()
                // The recent pseudo-label goes first only when the cache has sports; two server
                // labels and a non-empty cache give three top labels.
                val top = if (recent.isEmpty()) labels.upSports
                else listOf(SportType(RECENT_LABEL_ID, "最近")) + labels.upSports
                topLabelAdapter.setList(top)
                // The first label overall is selected, a bottom one only when the top row is
                // empty; with no labels nothing is selected.
                bottomLabelAdapter.setList(labels.downSports)
                (top + labels.downSports).firstOrNull()?.let { selectLabel(it) }
            } else {
                ToastUtils.showShort(response.msg ?: "加载失败")
            }
        }
    }

    private fun loadSports(labelId: Int) {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            // The request carries labelId captured at launch, which is checked against
            // selectedLabelId when the answer arrives.
            val response = request { ApiStore.apiGateway.getBySportId(labelId, userId.toInt()) }
            showHud(false)
            // A late answer for a label that is no longer selected is dropped.
            if (response.returnCode == "SUCCESS" && labelId == selectedLabelId) {
                showSports(response.data ?: emptyList())
            }
        }
    }

    private fun searchSport(keyword: String) {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            val response = request { ApiStore.apiGateway.searchSport(userId.toInt(), keyword) }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                // Results replace the label lists only on success; clearing the search box
                // switches back.
                binding.llSportList.setGone()
                binding.llSearchResult.setVisible()
                searchAdapter.setList(response.data ?: emptyList())
                // An empty result still switches to the result list, left empty, and adds a toast.
                if (response.data.isNullOrEmpty()) {
                    ToastUtils.showShort("没有找到相关运动")
                }
            } else {
                ToastUtils.showShort(response.msg ?: "搜索失败")
            }
        }
    }

    private fun addSportRecords() {
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // The whole basket goes in one request; on failure it stays as it is, so done can be
            // tapped again.
            val response = request { ApiStore.apiGateway.addSportRecord(basket) }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                ToastUtils.showShort("记录成功")
                // Posted before finish so SportMainActivity's refreshSportShow reloads its rows
                // and marks.
                BusUtils.post("refresh_sport_show")
                finish()
            } else {
                ToastUtils.showShort(response.msg ?: "记录失败")
            }
        }
    }

    inner class LabelAdapter : BaseQuickAdapter<SportType, BaseViewHolder>(R.layout.tv_layout) {
        override fun convert(holder: BaseViewHolder, item: SportType) {
            val tv = holder.itemView as TextView
            tv.text = item.labelName
            // Only the label whose id equals selectedLabelId gets the highlight colour.
            tv.setTextColor(Color.parseColor(if (item.id == selectedLabelId) "#FF8374" else "#333333"))
        }
    }

    /**
     * Needs no activity state, so it is a nested rather than an inner class, shared by the label
     * and search lists.
     */
    class SportAdapter : BaseQuickAdapter<SportDetail, BaseViewHolder>(R.layout.item_recipe_caleandar_sport_child) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: SportDetail) {
            val binding = ItemRecipeCaleandarSportChildBinding.bind(holder.itemView)
            binding.tvName.text = item.sportName
            // Calorie number and unit are joined with no space between them.
            binding.tvCount.text = "${item.unitCalory}${item.unit}"
        }
    }
}
