/*
 * Shows the user profile screen (avatar, nickname, VIP state and app version) and sends each menu
 * tap to its screen, routing users who are not logged in to the login screen for several entries.
 * One shared fragment instance comes from getInstance, and its view binding is inflated lazily and
 * reused across view recreations unless the inflater's context changes. initData fills the header
 * from UserHelper through updateLoginState, and initView wires the click listeners. The same
 * refresh runs again when a bus event tagged update_user_info arrives on the main thread.
 */
package com.solnevik.healthcheck.page.mine

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.FragmentMine107Binding
import com.solnevik.healthcheck.ext.loadResImage
import com.solnevik.healthcheck.ext.loadUrlImageWithPlaceholder
import com.solnevik.healthcheck.ext.openAppInMarketOrToast
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.mine.person.PersonalProfileActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils

class MineFragment : BaseFragment() {

    companion object {
        /**
         * Created on first access and returned on every later call; Kotlin's default lazy is
         * synchronized, so concurrent first calls still yield one instance.
         */
        private val instanceLazy = lazy {
            MineFragment()
        }

        fun getInstance() = instanceLazy.value
    }


    /**
     * The binding is kept after the view is destroyed, so later views of the same host reuse the
     * same tree.
     */
    private var bindingLazy = lazy {
        FragmentMine107Binding.inflate(layoutInflater)
    }

    /**
     * Reads go through the current lazy, so after bindingRoot replaces bindingLazy every use of
     * binding refers to the new tree.
     */
    private val binding get() = bindingLazy.value

    /**
     * When logged in, the avatar placeholder is chosen by gender: 1 gives the girl selector, and
     * any other value, null included, gives the boy one. isVip of null counts as not VIP. If
     * getUser returns null the run block is skipped, so the avatar, nickname and VIP views keep
     * whatever they showed before.
     */
    private fun updateLoginState() {
        val login = UserHelper.isLogin(false)
        val ivLoginSelectorRes = R.mipmap.gender_boy_selector
        if (login) {
            binding.llNicknameContainer.setVisible()
            binding.ivLogin.setGone()
            val user = UserHelper.getUser(false)
            user?.run {
                binding.ivAvatar.loadUrlImageWithPlaceholder(
                    headPic,
                    when (gender) {
                        1 -> R.mipmap.gender_girl_selector
                        else -> ivLoginSelectorRes
                    }
                )
                binding.tvNickname.text = nickName

                if(user.isVip == true) {
                    binding.ivVip.setVisible()
                    binding.vipNotLl.setGone()
                } else {
                    binding.ivVip.setGone()
                    binding.vipNotLl.setVisible()
                }
            }
        }
        else{
            binding.llNicknameContainer.setGone()
            binding.ivLogin.setVisible()
            binding.vipNotLl.setVisible()
            // Logged-out state always falls back to the default boy avatar and shows the not-VIP
            // row.
            binding.ivAvatar.loadResImage(R.mipmap.gender_boy_selector)
        }
    }

    override fun bindingRoot(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): View {
        // The cached root is returned while the host stays the same; a new host gets a view tree
        // inflated with the given inflater.
        if (bindingLazy.isInitialized() && binding.root.context != inflater.context) {
            // Only a binding already created for another context is replaced; on the first call
            // the original lazy inflates with the fragment's own layoutInflater. Passing false
            // leaves attaching the returned root to the host.
            bindingLazy = lazy { FragmentMine107Binding.inflate(inflater, parent, false) }
        }
        return binding.root
    }

    override fun initData(context: Context?) {
        // The header is refreshed here and on bus events only; onResume does not refresh it.
        updateLoginState()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        lifeCycleOwner.observeLifecycle()

        binding.llInfoContainer.setDebouncedClickListener {
            // Login is checked at tap time rather than when listeners are set, so a later login
            // takes effect without rebinding.
            if(UserHelper.isLogin(false)) {
                val intent = Intent(this.context, AvatarActivity::class.java)
                // The avatar view is passed as the shared element under the ts_name_user_icon
                // transition name, so the opened screen can animate it; the account entry below
                // does the same.
                this.requireContext().startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(
                        this.activity,
                        this@MineFragment.binding.ivAvatar,
                        getString(R.string.ts_name_user_icon)
                    ).toBundle()
                )
            } else {
                LoginActivity.start(requireContext())
            }
        }

        binding.tvPersonalInfo.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("mine_bodyinfo_CK")
            if (UserHelper.isLogin(false)) {
                PersonalProfileActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }

        binding.ivLogin.setDebouncedClickListener {
            LoginActivity.start(requireContext())
        }

        binding.tvAccount.setDebouncedClickListener {
            if(UserHelper.isLogin(false)) {
                val intent = Intent(this.context, AccountActivity::class.java)
                this.requireContext().startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(
                        this.activity,
                        this@MineFragment.binding.ivAvatar,
                        getString(R.string.ts_name_user_icon)
                    ).toBundle()
                )
            } else {
                LoginActivity.start(requireContext())
            }
        }

        // 联系我们
        binding.tvContactUs.setDebouncedClickListener {
            ContactUsActivity.start(requireContext())
        }

        // 关于我们
        binding.tvAbout.setDebouncedClickListener {
            AboutActivity.start(requireContext())
        }

        binding.tvFeedback.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("mine_feedback_CK")
            if (UserHelper.isLogin(false)) {
                FeedbackActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }

        binding.tvScoring.setDebouncedClickListener {
            requireContext().openAppInMarketOrToast()
        }

        // vip详情
        binding.ivVipDetail.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("mine_unlock_CK")
            if (UserHelper.isLogin(false)) {
                // The impression event is sent only for logged-in users, with the status value
                // passed exactly as written, before the purchase screen opens.
                AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("status" to "3"))
                requireContext().let {
                    PurchaseVipActivity.start(
                        it,
                        fromPage = "我的"
                    )
                }
            } else {
                LoginActivity.start(requireContext())
            }
        }

        // 版本号
        binding.tvAppVersion.text = "v" + AppUtils.getAppVersionName()
    }


    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back from any child screen counts as a new impression.
        AnalyticsUtils.trackEvent("mine_IM")
    }

    /**
     * BusUtils calls this on the main thread for the update_user_info tag, which keeps the view
     * changes in updateLoginState on the UI thread; it only fires while the fragment is registered
     * with the bus.
     */
    @BusUtils.Bus(tag = "update_user_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun pushUpdateUserinfo(){
        updateLoginState()
    }

}
