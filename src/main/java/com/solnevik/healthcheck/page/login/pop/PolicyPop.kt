/*
 * Shows a centred consent dialog whose body text holds three tappable links that open in-app web
 * pages, and reports whether the user agreed. getBindingRoot inflates the layout and stores the
 * binding, and onCreate then reads that binding, so getBindingRoot must run before onCreate.
 * onCreate logs a "Privacy_IM" event, builds the linked text, and wires two buttons. Each button
 * passes true or false to func, logs "Privacy_CK" with a status, then dismisses.
 */
package com.solnevik.healthcheck.page.login.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.PopPolicyBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup
import com.solnevik.healthcheck.web.WebActivity

/**
 * Privacy Policy Popup
 * User agreement popup
 */
class PolicyPop(context: Context, var func: (agree: Boolean) -> Unit) : BaseCenterPopup(context) {

    /**
     * Set only in getBindingRoot. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopPolicyBinding

    private fun setupPolicyText() {
        // The text is appended piece by piece so that each link span covers only its own
        // substring. The trailing space separates the intro from the first link.
        val ssb = SpannableStringBuilder("我们深知个人信息对您的重要性，我们会根据您使用具体功能的需要收集必要的用户信息。我们会坚决保障您的信息安全。请您在使用前，请仔细阅读").append(" ")

        // All three link URLs share this prefix, and each call below appends its own page name.
        val linkBaseUrl = "https://docs.healthapp.example/healthSearch/"

        // 1. 用户协议
        addClickableSpan(ssb, context.getString(R.string.user_agreement), "${linkBaseUrl}useragreement.html") {
            WebActivity.start(context, it, context.getString(R.string.user_agreement))
        }
        ssb.append("、")
        // 2. 隐私协议
        addClickableSpan(ssb, context.getString(R.string.privacy_policy), "${linkBaseUrl}privacyagreement.html") {
            WebActivity.start(context, it, context.getString(R.string.privacy_policy))
        }
        ssb.append("及")
        // 3. 三方SDK列表
        addClickableSpan(ssb, context.getString(R.string.three_sdk), "${linkBaseUrl}sdk.html") {
            WebActivity.start(context, it, context.getString(R.string.three_sdk))
        }
        ssb.append("，当您选择【同意并继续】则表示您已充分阅读、理解并接受前述所有内容。")

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, so
        // the links would do nothing.
        mBinding.tvAccept.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAccept.text = ssb
    }

    /**
     * 添加一个可点击的文本段落
     */
    private fun addClickableSpan(
        ssb: SpannableStringBuilder,
        text: String,
        url: String,
        onClick: (String) -> Unit
    ) {
        // Both spans run from 0 to the length of a standalone SpannableString. Appending it
        // therefore keeps them aligned to this substring wherever it lands in ssb.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text out of the spans.
        ssb.append(SpannableString(text).also {
            it.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick(url)
                }

                // super applies the default link styling, and only the underline is then turned
                // off. The ForegroundColorSpan below sets the colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置文本颜色
            it.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFA44D")),
                0,
                it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
    }

    override fun getBindingRoot(): View {
        mBinding = PopPolicyBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer, false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at the screen width minus 100.dp2px().
        return ScreenUtils.getScreenWidth() - 100.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsUtils.track("Privacy_IM")
        setupPolicyText()

        // func runs before tracking and dismiss, so the caller receives the choice while the popup
        // is still showing. Status "1" here and "2" below tell the two outcomes apart within the
        // same "Privacy_CK" event.
        mBinding.ivAgreeAndContinue.setDebouncedClickListener {
            func.invoke(true)
            val params = mutableMapOf(
                "status" to "1" // Status 1 for agree
            )
            AnalyticsUtils.track("Privacy_CK", params)
            dismiss()
        }

        mBinding.ivDisagree.setDebouncedClickListener {
            func.invoke(false)
            val params = mutableMapOf(
                "status" to "2" // Status 2 for disagree
            )
            AnalyticsUtils.track("Privacy_CK", params)
            dismiss()
        }
    }
}
