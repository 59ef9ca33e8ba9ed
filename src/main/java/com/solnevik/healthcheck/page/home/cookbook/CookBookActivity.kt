/*
 * Shows one cookbook day and fetches day menus on request. initData reads the menu id and loads
 * the first day. After that, each "notice_get_cook_book_day_data" bus event carrying a day label
 * loads that day. A successful answer is posted as a CookBookEvent on
 * "refresh_cook_book_day_data", tagged with the label. A failed one is toasted with the response
 * message. menuId must be read in initData before any load uses it.
 */
package com.solnevik.healthcheck.page.home.cookbook

import com.solnevik.healthcheck.ext.observeLifecycle
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.bean.CookBookEvent
import com.solnevik.healthcheck.databinding.ActivityCookBookBinding
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cookbook plan page: hosts the day's CookBookFragment and feeds it the day menu
 * (menuApi/getWeekMenu) whenever a day asks for its data.
 */
class CookBookActivity : BaseActivity() {

    companion object {
        private const val MENU_ID_KEY = "param_menu_id"
        private const val FIRST_DAY = "第一天"

        /**
         * The menu id travels as an intent extra under MENU_ID_KEY and is read back in initData.
         */
        fun start(context: Context, menuId: String) {
            val intent = Intent(context, CookBookActivity::class.java)
            intent.putExtra(MENU_ID_KEY, menuId)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityCookBookBinding.inflate(layoutInflater) }

    private var menuId = ""

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.vp2Content.adapter = object : FragmentStateAdapter(this) {
            // The pager holds exactly one page, and that page is always the FIRST_DAY fragment.
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment =
                CookBookFragment.newInstance(FIRST_DAY)
        }
    }

    override fun initData() {
        // A missing extra becomes an empty menu id, and that id is still sent with every request.
        menuId = intent.getStringExtra(MENU_ID_KEY) ?: ""
        // The first day is requested with an empty day value, but its event is still tagged with
        // the FIRST_DAY label.
        loadDayData(FIRST_DAY, "")
    }

    @BusUtils.Bus(tag = "notice_get_cook_book_day_data", threadMode = BusUtils.ThreadMode.MAIN)
    fun noticeGetCookBookDayData(dayNum: String) {
        // Here the same label is sent to the server and used to tag the resulting event.
        loadDayData(dayNum, dayNum)
    }

    private fun loadDayData(dayNum: String, requestDayNum: String) {
        // Without a user id nothing is requested and no toast is shown.
        val userId = UserHelper.getUserId() ?: return
        lifecycleScope.launchWhenCreated {
            val response = withContext(Dispatchers.IO) {
                try {
                    ApiStore.apiGateway.getCookBookResponse(userId, menuId, requestDayNum)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown error becomes an error response, so the returnCode check below
                    // toasts its message like any other failure.
                    ApiException.toApiException(e).toResponse()
                }
            }
            val data = response.data
            // Posting needs both SUCCESS and non-null data; SUCCESS with null data still ends in
            // the toast.
            if (response.returnCode == "SUCCESS" && data != null) {
                BusUtils.post("refresh_cook_book_day_data", CookBookEvent(data, dayNum))
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }
}
