/*
 * Runs the login screen: the user must accept the agreement, then the WeChat profile is fetched
 * through UMShareAPI, sent to the login endpoint, stored, and the user is routed to the first
 * unfinished guide step or to the main screen. Control passes from initView's click handlers to
 * startWeChatAuth, then to the share listener's onComplete, then to submitLogin and finally to
 * onLoginSuccess. The agreed flag gates the auth step. A progress HUD is shown in startWeChatAuth,
 * and each failure or finishing path that is reached later hides it again.
 */
package com.solnevik.healthcheck.page.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.DeviceUtils
import com.meituan.android.walle.WalleChannelReader
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.LoginBackBody
import com.solnevik.healthcheck.bean.ModelInfoBody
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.databinding.ActivityLoginBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.guide.GuideBirthdayActivity
import com.solnevik.healthcheck.page.guide.GuideGenderActivity
import com.solnevik.healthcheck.page.guide.GuideHyperActivity
import com.solnevik.healthcheck.page.login.pop.PolicyTipsPop
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UmengHelper
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DeviceIdHelper
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 微信登录入口。
 *
 * 采用 [ActivityLoginBinding] 视图绑定。
 *
 * 流程: 微信授权 → 取 uid/昵称/头像 → 登录 → 根据用户资料跳转引导页或首页。
 */
class LoginActivity : BaseActivity() {

    /**
     * Lazy, so bindingRoot and initView share the one instance; the first access, in bindingRoot,
     * inflates the layout.
     */
    private val binding: ActivityLoginBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Consent flag; it starts false on every creation, and the shown code never saves it, so the
     * icon starts unselected.
     */
    var agreed = false
    /**
     * Reassigned on every auth attempt rather than created once.
     */
    var shareApi: UMShareAPI? = null

    companion object {
        /**
         * NEW_TASK plus CLEAR_TASK wipes the current task, so login becomes the only activity and
         * back cannot return to earlier screens; NEW_TASK also allows a non-activity context.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    override fun bindingRoot(): View {
        // Dark status bar icons are set before the content view is returned.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        // Tracked each time initView runs, i.e. once per activity creation.
        AnalyticsUtils.trackEvent("login_IM")

        binding.ivBack.setDebouncedClickListener { finish() }

        setupAgreementText()

        if (agreed) binding.ivAccept.setImageResource(R.mipmap.login_xz) else binding.ivAccept.setImageResource(R.mipmap.login_wxz)
        // Plain, undebounced toggle; the icon is redrawn from the new value.
        binding.ivAccept.setOnClickListener {
            agreed = !agreed
            if (agreed) binding.ivAccept.setImageResource(R.mipmap.login_xz) else binding.ivAccept.setImageResource(R.mipmap.login_wxz)
        }

        // Debounced; without consent, the popup's callback grants consent, updates the icon and
        // starts auth in one step.
        binding.ivLoginWechat.setDebouncedClickListener {
            if (agreed) {
                startWeChatAuth()
            } else {
                PopupUtils.showPopupSimple(
                    PolicyTipsPop(this) {
                        agreed = true
                        // agreed was just set to true, so only the selected icon is applied here.
                        if (agreed) binding.ivAccept.setImageResource(R.mipmap.login_xz) else binding.ivAccept.setImageResource(R.mipmap.login_wxz)

                        startWeChatAuth()
                    }
                )
            }
        }
    }

    override fun initData() {}

    // ── 协议文本 ──────────────────────────────────

    private fun setupAgreementText() {
        // Builds "prefix agreement and privacy", where both policy names are clickable spans and
        // the connective is plain text.
        val prefix = getString(R.string.i_agree)
        val full = SpannableStringBuilder("$prefix ")

        // 用户协议
        val agreement = SpannableString(getString(R.string.user_agreement))
        // Tapping opens the agreement page in WebActivity, titled with the same string that is
        // shown.
        agreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "https://docs.app.example/healthSearch/useragreement.html", context.getString(R.string.user_agreement))
            }

            // Keeps the default link styling but removes the underline; the colour comes from the
            // span below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colour span over the whole name, from 0 to its length, so the entire label is tinted.
        agreement.setSpan(ForegroundColorSpan(Color.parseColor("#FFA44D")), 0, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        full.append(agreement)

        full.append(getString(R.string.and))

        // 隐私政策
        val privacy = SpannableString(getString(R.string.privacy_policy))
        // Same pattern as the agreement span, pointing at the privacy page and titled with its own
        // string.
        privacy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "https://docs.app.example/healthSearch/privacyagreement.html", context.getString(R.string.privacy_policy))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.setSpan(ForegroundColorSpan(Color.parseColor("#FFA44D")), 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        full.append(privacy)

        // LinkMovementMethod is what delivers taps to ClickableSpan.onClick; without it the spans
        // render but do nothing.
        binding.acceptTv.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        binding.acceptTv.text = full
    }

    // ── 微信授权 ──────────────────────────────────

    private fun startWeChatAuth() {
        shareApi = UMShareAPI.get(this)
        val api = shareApi ?: return

        // Stops before any HUD appears if WeChat is missing, so there is nothing to hide.
        if (!api.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort("请安装最新版微信")
            return
        }
        // Asks for authorisation on every profile fetch instead of reusing an earlier grant.
        api.setShareConfig(UMShareConfig().isNeedAuthOnGetUserInfo(true))

        // Runs once the lifecycle is at least CREATED; the HUD shown here stays up through
        // submitLogin on success.
        lifecycleScope.launchWhenCreated {
            showHud(true)

            api.getPlatformInfo(this@LoginActivity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(media: SHARE_MEDIA?) {}

                override fun onComplete(
                    media: SHARE_MEDIA?,
                    action: Int,
                    data: Map<String, String>?
                ) {
                    if (data == null) return
                    // The profile's uid becomes openId; name and iconurl may be null and are
                    // passed on as they are.
                    val openid = data["uid"]
                    val nickname = data["name"]
                    val iconurl = data["iconurl"]

                    // An empty uid counts as a failed login: the HUD is hidden and status "0" is
                    // tracked, as in onError and onCancel.
                    if (openid.isNullOrEmpty()){
                        showHud(false)
                        AnalyticsUtils.trackEvent("login_WeChat_CK", mutableMapOf("status" to "0"))
                        return
                    }

                    // model joins the ROM name and the device model with a space, e.g. "abc" and
                    // "X1" give "abc X1"; a null channel becomes "".
                    val body = LoginBackBody(
                        openId = openid,
                        nickName = nickname,
                        headPic = iconurl,
                        modelInfo = ModelInfoBody(
                            uniqueCode = DeviceIdHelper.getDeviceId2(context),
                            installVersion = AppCache.getOpenTimeVersion(),
                            currentVersion = "1.1.0",
                            installChannel = WalleChannelReader.getChannel(context, UmengHelper.channel) ?: "",
                            model = RomUtils.getRomInfo().getName() + " " + DeviceUtils.getModel()
                        )
                    )
                    // The HUD is not hidden here; submitLogin hides it after the request.
                    submitLogin(body)
                }

                // Failure paths mirror the empty-uid case: hide the HUD and track status "0".
                override fun onError(media: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    showHud(false)
                    AnalyticsUtils.trackEvent("login_WeChat_CK", mutableMapOf("status" to "0"))
                }

                override fun onCancel(media: SHARE_MEDIA?, action: Int) {
                    showHud(false)
                    AnalyticsUtils.trackEvent("login_WeChat_CK", mutableMapOf("status" to "0"))
                }
            })
        }
    }

    // ── 提交登录 ──────────────────────────────────

    private fun submitLogin(body: LoginBackBody) {
        lifecycleScope.launchWhenCreated {
            // The request runs on the IO dispatcher, and the outer block resumes on Main for UI
            // work.
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.login(body)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown error is turned into a response object instead of being rethrown,
                    // so it takes the same returnCode checks below.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // 既非成功也非普通错误，视为登录态失效
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The HUD must be hidden here because the cancel below skips the outer
                    // showHud(false).
                    withContext(Dispatchers.Main) { showHud(false) }
                    // cancel() cancels this withContext block, so withContext throws
                    // CancellationException and nothing after it in the outer launch runs: no
                    // toast, no tracking.
                    cancel()
                }
                result
            }
            // Reached for every response not cancelled above, including converted exceptions.
            showHud(false)

            // Success needs both "SUCCESS" and non-null data; every other case shows the same
            // toast and tracks status "0".
            if (response.returnCode == "SUCCESS") {
                val user = response.data
                if (user != null) {

                    AnalyticsUtils.trackEvent("login_WeChat_CK", mutableMapOf("status" to "1"))
                    // 登录成功 → 保存用户信息 → 跳转后续
                    UserHelper.putUser(user)
                    // A separate coroutine, so user and ad sync do not hold up navigation; a null
                    // user id skips only the per-user sync, and syncAds still runs.
                    lifecycleScope.launchWhenCreated {
                        UserHelper.getUserId()?.toInt()?.also{
                            AnalyticsUtils.loginUser(it)
                            ConfigStore.syncUser(it)
                        }
                        ConfigStore.syncAds()
                    }

                    // Notifies bus subscribers that user data changed before navigating away.
                    BusUtils.post("update_user_info")
                    onLoginSuccess()
                } else {
                    ToastUtils.showShort("登录出错")
                    AnalyticsUtils.trackEvent("login_WeChat_CK", mutableMapOf("status" to "0"))
                }
            } else {
                ToastUtils.showShort("登录出错")
                AnalyticsUtils.trackEvent("login_WeChat_CK", mutableMapOf("status" to "0"))
            }
        }
    }

    /**
     * 登录成功后判断后续流程。
     *
     * 规则:
     *  - 未设置性别或 gender == 2 → 性别引导页
     *  - 生日、身高或体重缺失 → 生日引导页
     *  - 血压/血糖/血脂标记或劳动强度缺失 → 引导页
     *  - 字段全完整 → 直接进首页
     */
    private fun onLoginSuccess() {
        // Reads back the stored user instead of the response; if null, the screen simply stays on
        // login.
        val user = UserHelper.getUser()
        if (user == null) {
            return
        }

        // 未设置性别或 gender == 2 → 性别引导
        if (user.gender == null || user.gender == 2) {
            // Gender is missing or equals 2, so the flow starts at the gender guide.
            GuideGenderActivity.start(this)
            return
        }

        // 出生日期为空 → 生日引导
        if (user.birthday.isNullOrEmpty()) {
            // gender is non-null here, because the previous check returned on null.
            val body = UpdateUserBody(gender = user.gender!!)
            GuideBirthdayActivity.start(this,body)
            return
        }

        // "0.0" counts as missing; e.g. height "0.0" opens the birthday guide and carries "0.0"
        // plus the weight, or "" when null.
        if (user.height.isNullOrEmpty() || user.height == "0.0"){
            val body = UpdateUserBody(gender = user.gender!!, height = user.height ?: "", weight = user.weight ?: "")
            GuideBirthdayActivity.start(this,body)
            return
        }

        if (user.weight.isNullOrEmpty() || user.weight == "0.0"){
            // height is non-empty and not "0.0" by now, so height!! holds.
            val body = UpdateUserBody(gender = user.gender!!, height = user.height!!, weight = user.weight ?: "")
            GuideBirthdayActivity.start(this,body)
            return
        }

        // 检测相关选项为空 → 从头填写检测选项
        if (user.pressureFlag.isNullOrEmpty()
            || user.sugarFlag.isNullOrEmpty()
            || user.fatFlag.isNullOrEmpty()
        ) {
            // If any one of the three flags is empty, the hyper guide restarts without carrying
            // any flag.
            val body = UpdateUserBody(
                gender = user.gender!!,
                height = user.height!!,
                weight = user.weight!!
            )
            GuideHyperActivity.start(this@LoginActivity, body)
            return
        }

        // 劳动强度未设置 → 带上已有检测选项继续引导
        if (user.labourIntensity == null || user.labourIntensity == -1) {
            // All flags are known non-empty here; labourIntensity null or -1 reopens the hyper
            // guide with the existing flags prefilled.
            val body = UpdateUserBody(
                gender = user.gender!!,
                height = user.height!!,
                weight = user.weight!!,
                pressureReq = user.pressureFlag!!,
                sugarReq = user.sugarFlag!!,
                fatReq = user.fatFlag!!
            )
            GuideHyperActivity.start(this@LoginActivity, body)
            return
        }

        // 全部完整 → 主页
        finish()
        // Only a user with every field complete reaches the main screen; login finishes first, so
        // it is not left behind.
        MainActivity.start(context)
    }


}
