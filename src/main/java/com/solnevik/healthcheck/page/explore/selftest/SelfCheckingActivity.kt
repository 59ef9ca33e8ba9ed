/*
 * Runs a paged self-test questionnaire. It takes a SelfTest from the intent, fetches its question
 * details from the API gateway and shows one question per banner page. Each page binds its options
 * into a nested ChooseAdapter or JudgeAdapter. Taps are written into that item's selectIndex list,
 * which is the shared state read back when the answers are submitted. Page buttons call back into
 * the activity through BannerActionListener, which checks answers, logs analytics and then either
 * moves the banner or uploads the answers. On a successful upload the activity opens
 * SelfCheckDoneActivity with the returned data.
 */
package com.solnevik.healthcheck.page.explore.selftest

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SelfTest
import com.solnevik.healthcheck.bean.SelfTestDetail
import com.solnevik.healthcheck.bean.SelfTestRequestBody
import com.solnevik.healthcheck.databinding.ActivitySelfCheckingBinding
import com.solnevik.healthcheck.databinding.ItemSelfCheckingBinding
import com.solnevik.healthcheck.databinding.ItemSelfCheckingChildChooseBinding
import com.solnevik.healthcheck.databinding.ItemSelfCheckingChildJudgeBinding
import com.solnevik.healthcheck.ext.joinIntegers
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.banner.BaseBannerAdapter
import com.solnevik.healthcheck.views.banner.BaseViewHolder
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Expects to be opened through start() so that the intent carries a SelfTest under paramKey;
 * without it initData fetches nothing and no questions appear.
 */
class SelfCheckingActivity : BaseActivity() {

    /**
     * Inflated once on first use; bindingRoot and every later access share the same view tree.
     */
    private val binding by lazy {
        ActivitySelfCheckingBinding.inflate(layoutInflater)
    }
    /**
     * Read from the intent in initData; later used for the analytics title, the upload request id
     * and the done screen.
     */
    var selfTest: SelfTest? = null
    /**
     * Assigned only in setupBanner after a successful detail response; uploadSelfTestResult
     * returns early while it is still null.
     */
    var bannerAdapter: TestBannerAdapter? = null

    companion object {
        /**
         * Extra key shared by start and initData; reading it with getParcelableExtra means
         * SelfTest is Parcelable.
         */
        val paramKey = "param.data"

        fun start(context: Context, selfTest: SelfTest) {
            val intent = Intent(context, SelfCheckingActivity::class.java)
            intent.putExtra(paramKey, selfTest)
            context.startActivity(intent)
        }
    }

    override fun bindingRoot(): View {
        // Puts the status bar into light mode each time the root is requested.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // If the extra is missing, nothing is fetched and the title keeps whatever the layout
        // sets.
        selfTest = intent.getParcelableExtra<SelfTest>(paramKey)
        selfTest?.also { data ->
            getSelfTestDetail(data.id)
            binding.tvTitle.setText(data.title)
        }
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

    }


    /**
     * Prepares the loaded questions and hands them to the banner; runs once per successful detail
     * response.
     */
    private fun setupBanner(selfTestList: List<SelfTestDetail>) {

        bannerAdapter = TestBannerAdapter().apply {
            setListener(object : BannerActionListener {
                override fun onDoneClick(data: SelfTestDetail, position: Int) {
                    // Only style 1 questions need a selection before submitting; onDoneClick
                    // checks just the last page, because earlier pages were checked when Next was
                    // pressed.
                    if (data.style == 1) {
                        if (data.selectIndex.isNullOrEmpty()) {
                            showToast("请选择答案再进行提交")
                            return
                        }
                    }



                    AnalyticsUtils.trackEvent(
                        "k_60004",
                        mutableMapOf("status" to (selfTest?.title ?: ""))
                    )

                    uploadSelfTestResult()
                }

                override fun onPrevClick(data: SelfTestDetail, position: Int) {
                    AnalyticsUtils.trackEvent(
                        "k_60008",
                        mutableMapOf("status" to (selfTest?.title ?: ""))
                    )


                    // Moves to the previous page without animation; onBind shows Prev on every
                    // page except the first when there are at least two pages.
                    binding.testBanner.setCurrentItem(position - 1, false)
                }

                override fun onNextClick(data: SelfTestDetail, position: Int) {
                    if (data.style == 1) {
                        if (data.selectIndex.isNullOrEmpty()) {
                            showToast("请选择答案再进行提交")
                            return
                        }
                    }

                    AnalyticsUtils.trackEvent(
                        "k_60007",
                        mutableMapOf("status" to (selfTest?.title ?: ""))
                    )

                    // Next is shown on every page except the last, so position + 1 stays inside
                    // the list.
                    binding.testBanner.setCurrentItem(position + 1, false)
                }
            })
        }
        for (s in selfTestList) {
            // Gives every question a fresh empty selection, so answers start blank and the click
            // handlers can add to the list directly.
            s.selectIndex = mutableListOf()
        }
        // Auto play, looping and swipe input are all off, so pages change only through
        // setCurrentItem in the Prev and Next callbacks.
        binding.testBanner
            .setAutoPlay(false)
            .setCanLoop(false)
            .setIndicatorVisibility(8)
            .setAdapter(bannerAdapter)
            .setUserInputEnabled(false)
            .setOnPageClickListener { view: View, position: Int -> onPageSelected(view, position) }
            .setPageTransformer { view: View, position: Float -> transformPage(view, position) }
            .setData(selfTestList)


    }

    private fun onPageSelected(view: View, position: Int) {

    }

    private fun transformPage(view: View, position: Float) {

    }

    /**
     * Implemented by the anonymous object in setupBanner; each call receives the page's
     * SelfTestDetail and its banner position.
     */
    interface BannerActionListener {
        fun onDoneClick(data: SelfTestDetail, position: Int)
        fun onPrevClick(data: SelfTestDetail, position: Int)
        fun onNextClick(data: SelfTestDetail, position: Int)
    }

    /**
     * Declared inner so that it can create the option adapters and layout managers with the
     * activity as context.
     */
    inner class TestBannerAdapter : BaseBannerAdapter<SelfTestDetail>() {

        var actionListener: BannerActionListener? = null

        fun setListener(ll: BannerActionListener) {
            this.actionListener = ll
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_self_checking
        }

        override fun onBind(
            holder: BaseViewHolder<SelfTestDetail>?,
            data: SelfTestDetail,
            position: Int,
            extra: Int
        ) {
            // A null holder has no view to bind, so the page is skipped.
            if (holder == null) return
            val itemBinding = ItemSelfCheckingBinding.bind(holder.itemView)

            // All three buttons are hidden first, so a reused view does not keep the visibility
            // from an earlier page.
            itemBinding.tvNext.setGone()
            itemBinding.tvPre.setGone()
            itemBinding.tvDone.setGone()

            val layoutParams = itemBinding.tvNext.layoutParams as ConstraintLayout.LayoutParams
            // The last-page case is tested before page 0, so a single-question test shows Prev and
            // Done on page 0. With 5 questions, page 0 centres Next (bias 0.5), pages 1–3 show
            // Prev with Next pushed right (bias 1.0), and page 4 shows Prev and Done.
            when (position) {
                itemCount - 1 -> {
                    itemBinding.tvPre.setVisible()
                    itemBinding.tvDone.setVisible()
                }

                0 -> {
                    itemBinding.tvNext.setVisible()
                    layoutParams.horizontalBias = 0.5f
                }

                else -> {
                    itemBinding.tvNext.setVisible()
                    itemBinding.tvPre.setVisible()
                    layoutParams.horizontalBias = 1.0f
                }
            }
            // The changed params are reassigned so that the new bias triggers a layout pass.
            itemBinding.tvNext.layoutParams = layoutParams
            // Shows a counter such as "3/5" for position 2 of 5.
            itemBinding.tvIndex.setText("${position + 1}/${itemCount}")

            // Both title views are hidden first; style 0 uses the top container title and any
            // other style uses tvJudgeTitle.
            itemBinding.llTopContainer.setGone()
            itemBinding.tvJudgeTitle.setGone()

            if (data.style == 0) {
                itemBinding.llTopContainer.setVisible()
                itemBinding.tvTitle.setText(data.title)
            } else {
                itemBinding.tvJudgeTitle.setVisible()
                itemBinding.tvJudgeTitle.setText(data.title)
            }
            // Options come from the question string split on "&", so "A&B&C" gives three rows; a
            // null or empty question leaves the recycler without a new adapter.
            val optionList = data.question?.takeIf { it.isNotEmpty() }?.split("&")
            if (optionList != null) {
                // Style 0 gets ChooseAdapter; every other style gets JudgeAdapter.
                if (data.style == 0) {
                    // 选择题
                    val chooseAdapter = ChooseAdapter()
                    // Here position is the option index and hides the page position. Selections
                    // are stored in data.selectIndex, so they survive rebinding and are what the
                    // upload reads.
                    chooseAdapter.setOnItemClickListener { adapter, view, position ->
                        chooseAdapter.getItem(position)?.also { item ->
                            if (data.chooseFlag == 0) {
                                // 单选
                                if (data.selectIndex.size > 0) {
                                    // For single choice (chooseFlag 0), tapping the selected
                                    // option clears it and tapping another option replaces it:
                                    // with [1], tapping 1 gives [] and tapping 2 gives [2].
                                    if (data.selectIndex.contains(position)) {
                                        data.selectIndex.clear()
                                    } else {
                                        data.selectIndex.clear()
                                        data.selectIndex.add(position)
                                    }
                                } else {
                                    // When nothing is selected, a new list is assigned before the
                                    // first option is added.
                                    data.selectIndex = mutableListOf()
                                    data.selectIndex.add(position)
                                }

                            } else {
                                // 多选
                                if (data.selectIndex.contains(position)) {
                                    // For multiple choice, taps toggle the value and the list
                                    // keeps tap order: tapping 2 then 0 gives [2, 0], which the
                                    // upload sends as "2,0". remove takes the Int as an element,
                                    // not as an index.
                                    data.selectIndex.remove(position)
                                } else {
                                    data.selectIndex.add(position)
                                }
                            }
                            // Passes the item's own list and redraws every row, so the icons
                            // follow the current selection.
                            chooseAdapter.updateSelection(data.selectIndex)
                        }


                    }
                    // A new layout manager and adapter are created on every bind, so rows always
                    // reflect the current item.
                    itemBinding.recycler.layoutManager = LinearLayoutManager(this@SelfCheckingActivity)
                    itemBinding.recycler.adapter = chooseAdapter
                    chooseAdapter.setList(optionList)


                } else {
                    // 判断题
                    val judgeAdapter = JudgeAdapter()
                    // Judge questions are always single choice and follow the same
                    // toggle-or-replace rule as chooseFlag 0.
                    judgeAdapter.setOnItemClickListener { adapter, view, position ->
                        judgeAdapter.getItem(position)?.also { item ->
                            if (data.selectIndex.size > 0) {
                                if (data.selectIndex.contains(position)) {
                                    data.selectIndex.clear()
                                } else {
                                    data.selectIndex.clear()
                                    data.selectIndex.add(position)
                                }
                            } else {
                                data.selectIndex = mutableListOf()
                                data.selectIndex.add(position)
                            }

                            judgeAdapter.updateSelection(data.selectIndex)
                        }
                    }

                    itemBinding.recycler.layoutManager = LinearLayoutManager(this@SelfCheckingActivity)
                    itemBinding.recycler.adapter = judgeAdapter
                    judgeAdapter.setList(optionList)
                }
            }



            // Listeners are set again on every bind, so each one captures the item and position of
            // the current page.
            itemBinding.tvPre.setDebouncedClickListener {
                actionListener?.onPrevClick(data, position)
            }

            itemBinding.tvNext.setDebouncedClickListener {
                actionListener?.onNextClick(data, position)
            }

            itemBinding.tvDone.setDebouncedClickListener {
                actionListener?.onDoneClick(data, position)
            }

        }

    }


    inner class ChooseAdapter :
        BaseQuickAdapter<String, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_self_checking_child_choose) {
        /**
         * Holds option positions that convert compares with each row's layoutPosition.
         */
        private var selectedIndex: List<Int> = mutableListOf()

        fun setSelectedIndex(list: List<Int>) {
            this.selectedIndex = list
        }

        override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: String) {
            val binding = ItemSelfCheckingChildChooseBinding.bind(holder.itemView)
            binding.tvTitle.text = item
            // A selected row shows the checked image; any other row shows the unchecked one.
            if (selectedIndex.contains(holder.layoutPosition)) {
                binding.ivCk.setImageResource(R.mipmap.ck_self_checking_xz)
            } else {
                binding.ivCk.setImageResource(R.mipmap.ck_self_checking_wxz)
            }
        }

        fun getSelectedIndex(): List<Int> {
            return selectedIndex
        }

        /**
         * Replaces the selection and redraws all rows; the click handlers call this after every
         * change.
         */
        fun updateSelection(index: List<Int>) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    inner class JudgeAdapter :
        BaseQuickAdapter<String, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_self_checking_child_judge) {
        private var selectedIndex: List<Int> = mutableListOf()

        fun setSelectedIndex(list: List<Int>) {
            this.selectedIndex = list
        }

        override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: String) {
            val binding = ItemSelfCheckingChildJudgeBinding.bind(holder.itemView)
            binding.tvTitle.text = item
            // A selected option gets the outlined background; any other option gets the plain one.
            if (selectedIndex.contains(holder.layoutPosition)) {
                binding.tvTitle.setBackgroundResource(R.drawable.shape_bg_fff2d7_line_986331_r23dp)
            } else {
                binding.tvTitle.setBackgroundResource(R.drawable.shape_bg_fff2d7_23dp)
            }
        }

        fun getSelectedIndex(): List<Int> {
            return selectedIndex
        }

        fun updateSelection(index: List<Int>) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    /**
     * Loads the questions for the given test id. The loading HUD stays up during the network call
     * on the IO dispatcher.
     */
    private fun getSelfTestDetail(id: Int) {

        lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                try {
                    ApiStore.apiGateway.getSelfTestDetail(id).apply {
                        when (this.returnCode) {
                            "SUCCESS" -> {
                            }

                            "ERROR" -> {
                            }

                            else -> {
                                // 鉴权失效，取消当前请求
                                Log.e("ApiCaller", "request auth invalid")
                                // The HUD is hidden before cancel(), because the cancelled scope
                                // makes withContext end with a cancellation and the rest of this
                                // coroutine does not run.
                                withContext(Dispatchers.Main) { showHud(false) }
                                cancel()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown error becomes a response through ApiException, so it reaches the
                    // returnCode check below.
                    ApiException.toApiException(e).toResponse()
                }
            }
            showHud(false)

            // Only SUCCESS with non-null data builds the banner; any other result leaves the page
            // empty with no message.
            when (response.returnCode) {
                "SUCCESS" -> {
                    response.data?.also {
                        setupBanner(it)
                    }
                }
            }
        }
    }

    /**
     * Submits all answers for the current test and opens the result screen on success.
     */
    private fun uploadSelfTestResult() {
        lifecycleScope.launchWhenCreated {
            // Returns before showing the HUD if the banner was never set up or holds no data.
            val value = bannerAdapter ?: return@launchWhenCreated
            val listData = value.getData() ?: return@launchWhenCreated
            showHud(true)
            var answer = HashMap<Int, String>()
            // Keys are 1-based question numbers, and unanswered questions are left out: selections
            // [[1], [], [0,2]] give {1:"1", 3:"0,2"}.
            listData.forEachIndexed { index, selfTestDetail ->
                if (selfTestDetail.selectIndex.isNotEmpty()) {
                    answer.put(index + 1, selfTestDetail.selectIndex.joinIntegers(","))
                }
            }
            val response = withContext(Dispatchers.IO) {
                try {
                    ApiStore.apiGateway.uploadSelfTestResult(
                        SelfTestRequestBody(selfTest!!.id, answer)
                    ).apply {
                        when (this.returnCode) {
                            "SUCCESS" -> {
                            }

                            "ERROR" -> {
                            }

                            else -> {
                                // 鉴权失效，取消当前请求
                                Log.e("ApiCaller", "request auth invalid")
                                // Hides the HUD and shows the retry toast before cancelling,
                                // because the code after withContext does not run once the scope
                                // is cancelled.
                                withContext(Dispatchers.Main) {
                                    showHud(false)
                                    ToastUtils.showShort("提交出错，重新提交试试")
                                }
                                cancel()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    ApiException.toApiException(e).toResponse()
                }
            }
            showHud(false)

            // SUCCESS with data opens SelfCheckDoneActivity while this activity stays open;
            // SUCCESS with null data does nothing.
            when (response.returnCode) {
                "SUCCESS" -> {
                    response.data?.also {
                        SelfCheckDoneActivity.start(
                            this@SelfCheckingActivity,
                            selfTest!!,
                            it
                        )
                    }
                }

                else -> {
                    // Any other code, including errors turned into responses, shows the retry
                    // toast, and the answers stay in place for another attempt.
                    ToastUtils.showShort("提交出错，重新提交试试")
                }
            }
        }
    }
}
