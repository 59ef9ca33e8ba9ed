/*
 * Lets the user drag to reorder and switch on or off the items of two FucSettingInfo lists taken
 * from the current user via getFucList(0) and getFucList(1). Each list gets its own adapter, whose
 * toggle callback and drag-end listener write straight back into that list and set changed.
 * Leaving the screen via the toolbar or back button then calls saveChanges when changed is set.
 * saveChanges serializes both lists into id:flag strings and sends them with
 * changeRecordPointIndex. On SUCCESS it stores them on the user and closes the screen.
 */
package com.solnevik.healthcheck.page.record.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FucSettingInfo
import com.solnevik.healthcheck.databinding.ActivityFucSettingBinding
import com.solnevik.healthcheck.databinding.ItemFucInfoBinding
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.SharedElementLauncher
import com.solnevik.healthcheck.views.CustomToolBar
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule

/**
 * Settings screen for ordering and enabling the two function lists.
 */
class FucSettingActivity : BaseActivity(){
    /**开关状态标识 / 列表内容是否有改变 */
    private var changed = false

    companion object FucSettingLauncher{
        /**
         * The Intent is built from activity but started through context.
         */
        private fun startWithActivity(context: Context,activity: Activity){
            val intent = Intent(activity,FucSettingActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The activity is started only inside the shared-element launcher's go block, after
         * duration has been set.
         */
        fun startWithTransition(context: Context,activity: Activity,view: View,duration:Int){
            SharedElementLauncher.from(activity,view)
                .setDuration(duration)
                .go { startWithActivity(context,activity) }
        }

        fun start(context: Context){
            val intent = Intent(context,FucSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
    val binding by lazy {
        ActivityFucSettingBinding.inflate(layoutInflater)
    }

    /**
     * Both lists are read once when the activity is constructed and are null when
     * UserHelper.getUser() returns null; toggles and drags mutate these list objects, and
     * saveChanges serializes them.
     */
    private val specialList:  MutableList<FucSettingInfo>? = UserHelper.getUser()?.getFucList(0)
    private val healthList: MutableList<FucSettingInfo>? = UserHelper.getUser()?.getFucList(1)


    /**
     * Writes each item as id:flag joined by commas, where the flag is 0 for enabled and 1 for
     * disabled. For example, items 3 enabled and 7 disabled give "3:0,7:1". A null or empty list
     * gives an empty string, which saveChanges rejects.
     */
    private fun buildStateKey(listPs: List<FucSettingInfo>?) = buildString {
        listPs?.forEach {

            append("${it.id.toString()}:${if (it.enable) 0 else 1}")
            append(",")
        }
    }.removeSuffix(",")

    /**
     * When adapter is null no drag listener or list is set, but the view still gets a layout
     * manager and the null adapter.
     */
    private fun setupRecycler(view: RecyclerView, adapter: FucSettingAdapter?, list: MutableList<FucSettingInfo>?){
        adapter?.let {
            val dam = it.draggableModule
            dam.isDragEnabled = true
            dam.setOnItemDragListener(object:OnItemDragListener{
                override fun onItemDragEnd(
                    viewHolder: RecyclerView.ViewHolder?,
                    pos: Int
                ) {
                    changed = true
                    // Clearing before addAll makes the list mirror the adapter's reordered data
                    // instead of appending to it, so the order saved matches the order on screen.
                    list?.clear()
                    list?.addAll(it.data)
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    fromPos: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {
                }

                override fun onItemDragStart(
                    viewHolder: RecyclerView.ViewHolder?,
                    pos: Int
                ) {
                }

            })
        }
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
        adapter?.setList(list)
    }

    var specialAdapter:FucSettingAdapter? = null
    var healthAdapter:FucSettingAdapter? = null

    override fun bindingRoot(): View = binding.root

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.navBar.setEvenListener(object : CustomToolBar.ToolBarListener {
            override fun onBackClick() {
                // Same rule as onBackPressed: with unsaved changes the screen closes only through
                // a successful save.
                if (changed) saveChanges() else finish()
            }
        })
        specialAdapter = FucSettingAdapter(object : FucSettingChangeListener {
            override fun onToggle(enable: Boolean, position: Int) {
                changed = true
                // position is the row's bindingAdapterPosition at toggle time, and drag end
                // resyncs the list with the adapter's order, so the index points at the row that
                // was switched.
                specialList?.get(position)?.enable = enable
            }

        })
        healthAdapter = FucSettingAdapter(object : FucSettingChangeListener{
            override fun onToggle(enable: Boolean, position: Int) {
                changed = true
                healthList?.get(position)?.enable = enable
            }
        })
        binding.rlSpecial.apply {
            setupRecycler(this,specialAdapter,specialList)
        }
        binding.rlHealth.apply {
            setupRecycler(this,healthAdapter,healthList)
        }
    }

    override fun initData() {

    }

    /**
     * Either key being empty, from a missing user or an empty list, stops here with a toast and
     * sends no request.
     */
    fun saveChanges(){
        val strSp = buildStateKey(specialList)
        val strHt = buildStateKey(healthList)
        if(strSp.isEmpty()){
            ToastUtils.showShort("数据错误，更新失败！")
            return
        }
        if(strHt.isEmpty()) {
            ToastUtils.showShort("数据错误，更新失败！")
            return
        }
        lifecycleScope.launchWhenCreated {
            // Without a user id the coroutine ends quietly, with no toast, and the screen stays
            // open.
            val userId = UserHelper.getUserId()?.toInt() ?: return@launchWhenCreated
            val result = withContext(Dispatchers.IO) {
                // A thrown request error is turned into a response through ApiException, so the
                // check below still gets a returnCode.
                val response = try {
                    ApiStore.apiGateway.changeRecordPointIndex(userId,strSp,strHt)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any code other than SUCCESS or ERROR means the session is no longer valid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // This cancels the withContext scope, so withContext throws
                    // CancellationException and neither branch below runs; the screen stays open
                    // with no toast.
                    cancel()
                }
                response
            }
            // On SUCCESS the first key goes to upRecordPointIndex and the second to
            // downRecordPointIndex, the user is stored again, refresh_sport_show is posted and the
            // screen closes. Any other code, ERROR included, only shows the failure toast and
            // leaves changed set.
            if(result.returnCode == "SUCCESS"){
                UserHelper.getUser()?.upRecordPointIndex = strSp
                UserHelper.getUser()?.downRecordPointIndex = strHt
                UserHelper.getUser()?.let(UserHelper::putUser)
                BusUtils.post("refresh_sport_show")
                finish()
            }else{
                ToastUtils.showShort("数据错误，更新失败！")
            }
        }
    }


    override fun onBackPressed() {
        // saveChanges calls finish only on success, so after a failed save the user stays here.
        if (changed)  saveChanges() else super.onBackPressed()

    }

    /**
     * DraggableModule supplies the draggableModule that setupRecycler enables.
     */
    class FucSettingAdapter(var callback: FucSettingChangeListener): BaseQuickAdapter<FucSettingInfo,BaseViewHolder>(R.layout.item_fuc_info), DraggableModule {
        override fun convert(holder: BaseViewHolder, item: FucSettingInfo) {
            val binding = ItemFucInfoBinding.bind(holder.itemView)
            binding.tvName.text = item.name
            binding.switchSc.apply {
                isChecked = item.enable
                // The position is read when the switch changes, not when the row is bound, so it
                // stays current after rows are dragged.
                setOnCheckedChangeListener { _, isChecked ->
                    callback.onToggle(isChecked,holder.bindingAdapterPosition)
                }
            }
        }

    }
    interface FucSettingChangeListener{
        fun onToggle(enable:Boolean, position: Int)
    }
}
