/*
 * Shows a secondary centred tip dialog that links to the user agreement and privacy policy pages,
 * building those links the same way PolicyPop does. getBindingRoot creates the binding, which
 * onCreate reads, so that order is required. Only the agree button calls func, which takes no
 * argument. The disagree button only dismisses, so a caller learns of a refusal only because func
 * never runs. No analytics events are logged here.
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
import com.solnevik.healthcheck.databinding.PopPolicyTipsBinding
import com.solnevik.healthcheck.views.BaseCenterPopup
import com.solnevik.healthcheck.web.WebActivity

/**
 * Privacy Policy Tips Popup
 */
class PolicyTipsPop(context: Context, var func: () -> Unit) : BaseCenterPopup(context) {

    lateinit var mBinding: PopPolicyTipsBinding

    private fun setupTipsText() {
        // The same piecewise build as PolicyPop, but with two links. The URLs are written out in
        // full rather than built from a shared prefix.
        val ssb = SpannableStringBuilder("你可以阅读完整版").append(" ")
        addClickableSpan(ssb, context.getString(R.string.user_agreement),
            "https://docs.healthapp.example/healthSearch/useragreement.html"
        ) { url ->
            WebActivity.start(context, url, context.getString(R.string.user_agreement))
        }
        ssb.append("和")
        addClickableSpan(ssb, context.getString(R.string.privacy_policy),
            "https://docs.healthapp.example/healthSearch/privacyagreement.html"
        ) { url ->
            WebActivity.start(context, url, context.getString(R.string.privacy_policy))
        }
        ssb.append("，来了解详细信息。")

        // Needed so that taps reach the ClickableSpans. Without it the links are inert.
        mBinding.tvAccept.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAccept.text = ssb
    }

    private fun addClickableSpan(
        ssb: SpannableStringBuilder,
        text: String,
        url: String,
        onClick: (String) -> Unit
    ) {
        // Spans are set on a standalone string so they stay bound to this substring after it is
        // appended to ssb.
        ssb.append(SpannableString(text).also {
            it.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick(url)
                }

                // Keeps the default link styling except for the underline. The colour comes from
                // the ForegroundColorSpan below.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFA44D")),
                0,
                it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
    }

    override fun getBindingRoot(): View {
        mBinding = PopPolicyTipsBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer, false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 100.dp2px()

    override fun onCreate() {
        super.onCreate()
        setupTipsText()

        // The callback fires before dismiss.
        mBinding.ivAgreeAndContinue.setDebouncedClickListener {
            func.invoke()
            dismiss()
        }

        // Closes without calling func, so the caller gets no signal.
        mBinding.ivDisagree.setDebouncedClickListener {
            dismiss()
        }
    }
}
