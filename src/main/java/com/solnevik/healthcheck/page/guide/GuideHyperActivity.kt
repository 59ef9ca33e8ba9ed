/*
 * Collects a user's answers about high blood pressure, high blood sugar and high blood fat, plus
 * an exclusive uncertain choice, as one step of a guide flow. The answers live in plain Int and
 * Boolean fields, where 0 means a category is picked, 1 means it is not, and -1 marks no
 * sub-level. Every click handler changes those fields and then calls refreshAll, which repaints
 * every selector and recomputes whether Next is enabled. Next and Skip both encode the fields into
 * strings, write them onto the UpdateUserBody taken from the launching Intent, and pass that body
 * on to GuideLabourIntensityActivity. The EXTRA_BACK flag controls both the back arrow and the
 * system back key.
 */
package com.solnevik.healthcheck.page.guide

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.databinding.ActivityGuideHyperBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.utils.AnalyticsUtils

/**
 * 高三高=糖尿病+高血压+高血脂
 */
class GuideHyperActivity : BaseActivity() {
    companion object {
        const val EXTRA_DATA = "param_data"
        const val EXTRA_BACK = "param_back"
        /**
         * Passes the body as an extra; back defaults to true, so a caller must pass false to hide
         * the back arrow and block system back.
         */
        fun start(context: Context, body: UpdateUserBody, back: Boolean = true) {
            val starter = Intent(context, GuideHyperActivity::class.java)
            starter.putExtra(EXTRA_DATA, body)
            starter.putExtra(EXTRA_BACK, back)
            context.startActivity(starter)
        }
    }

    /**
     * Read from the Intent in initView; when it is null, Next and Skip only track analytics and
     * never navigate.
     */
    var userBody: UpdateUserBody? = null

    //高三高
    var uncertain = false
    /**
     * Category flags use 0 for selected and 1 for unselected. The matching level fields hold -1
     * when no sub-option is chosen, otherwise 0 to 2 for pressure and 0 to 3 for sugar and fat.
     */
    var bloodPressure = 1
    var pressureLevel = -1
    var sugarType = 1
    var sugarLevel = -1
    var fatLevel = 1
    var fatChild = -1
    /**
     * Derived state, written only by updateNextButton; the Next handler reads it to ignore taps
     * while the button is disabled.
     */
    var nextEnabled = false
    var backEnabled: Boolean = true

    /**
     * Lazy, so bindingRoot and the refresh calls in initData get the same inflated layout
     * whichever of them runs first.
     */
    private val binding by lazy {
        ActivityGuideHyperBinding.inflate(layoutInflater)
    }

    /**
     * Also switches the status bar to light mode before handing the root view to the base class.
     */
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    /**
     * Preselects the blood sugar category, and nothing in initView resets it, so the screen opens
     * with blood sugar selected and Next enabled.
     */
    override fun initData() {
        sugarType = 0
        refreshAll()
    }

    override fun initView() {
        AnalyticsUtils.trackEvent("guide_sangao_IM")

        userBody = intent?.getParcelableExtra(EXTRA_DATA)
        // Falls back to true when the extra or the Intent is missing.
        backEnabled = intent?.getBooleanExtra(EXTRA_BACK, true) ?: true
        binding.ivBack.setDebouncedClickListener { finish() }
        if (backEnabled) {
            binding.ivBack.setVisible()
        } else {
            binding.ivBack.setInvisible()
        }

        // Uncertain is exclusive. Every category and sub-level is cleared before the toggle, so
        // turning it on leaves only it selected. Turning it off leaves nothing selected, which
        // disables Next.
        binding.llUncertain.setDebouncedClickListener(interval = 100) {
            bloodPressure = 1
            pressureLevel = -1
            sugarType = 1
            sugarLevel = -1
            fatLevel = 1
            fatChild = -1
            uncertain = !uncertain
            refreshAll()
        }
        // Tapping a selected category deselects it and drops its sub-level, so no leftover level
        // is encoded later. Tapping an unselected one selects it and clears uncertain. The sugar
        // and fat handlers below follow the same pattern.
        binding.llBloodPressure.setDebouncedClickListener(interval = 100) {
            if (bloodPressure == 0) {
                pressureLevel = -1  //重置不确定
                bloodPressure = 1
            } else {
                bloodPressure = 0
                uncertain = false
            }
            refreshAll()
        }
        binding.llBloodSugar.setDebouncedClickListener(interval = 100) {
            if (sugarType == 0) {
                sugarLevel = -1  //重置不确定
                sugarType = 1
            } else {
                sugarType = 0
                uncertain = false
            }
            refreshAll()
        }
        binding.llBloodFat.setDebouncedClickListener(interval = 100) {
            if (fatLevel == 0) {
                fatChild = -1   //重置不确定
                fatLevel = 1
            } else {
                fatLevel = 0
                uncertain = false
            }
            refreshAll()
        }

        // Sub-level taps act like radio buttons that can be cleared. Tapping the current level
        // returns it to -1 but keeps the category selected. Tapping another level also selects the
        // category and clears uncertain. The remaining level handlers repeat this with their own
        // indexes.
        binding.tvPressureLv1.setDebouncedClickListener(interval = 100) {
            pressureLevel = if (pressureLevel == 0) {
                -1  //重置不确定
            } else {
                bloodPressure = 0
                uncertain = false
                0
            }
            refreshAll()
        }
        binding.tvPressureLv2.setDebouncedClickListener(interval = 100) {
            pressureLevel = if (pressureLevel == 1) {
                -1  //重置不确定
            } else {
                bloodPressure = 0
                uncertain = false
                1
            }
            refreshAll()
        }
        binding.tvPressureLv3.setDebouncedClickListener(interval = 100) {
            pressureLevel = if (pressureLevel == 2) {
                -1  //重置不确定
            } else {
                bloodPressure = 0
                uncertain = false
                2
            }
            refreshAll()
        }
        binding.tvSugarLv1.setDebouncedClickListener(interval = 100) {
            sugarLevel = if (sugarLevel == 0) {
                -1  //重置不确定
            } else {
                sugarType = 0
                uncertain = false
                0
            }
            refreshAll()
        }
        binding.tvSugarLv2.setDebouncedClickListener(interval = 100) {
            sugarLevel = if (sugarLevel == 1) {
                -1  //重置不确定
            } else {
                sugarType = 0
                uncertain = false
                1
            }
            refreshAll()
        }
        binding.tvSugarPregnant.setDebouncedClickListener(interval = 100) {
            sugarLevel = if (sugarLevel == 2) {
                -1  //重置不确定
            } else {
                sugarType = 0
                uncertain = false
                2
            }
            refreshAll()
        }
        binding.tvSugarSpecial.setDebouncedClickListener(interval = 100) {
            sugarLevel = if (sugarLevel == 3) {
                -1  //重置不确定
            } else {
                sugarType = 0
                uncertain = false
                3
            }
            refreshAll()
        }
        binding.tvFatChild1.setDebouncedClickListener(interval = 100) {
            fatChild = if (fatChild == 0) {
                -1
            } else {
                fatLevel = 0
                uncertain = false
                0
            }
            refreshAll()
        }
        binding.tvFatChild2.setDebouncedClickListener(interval = 100) {
            fatChild = if (fatChild == 1) {
                -1
            } else {
                fatLevel = 0
                uncertain = false
                1
            }
            refreshAll()
        }
        binding.tvFatChild3.setDebouncedClickListener(interval = 100) {
            fatChild = if (fatChild == 2) {
                -1
            } else {
                fatLevel = 0
                uncertain = false
                2
            }
            refreshAll()
        }
        binding.tvFatChild4.setDebouncedClickListener(interval = 100) {
            fatChild = if (fatChild == 3) {
                -1
            } else {
                fatLevel = 0
                uncertain = false
                3
            }
            refreshAll()
        }

        // The tracked event and the body receive the same three strings.
        binding.ivNext.setDebouncedClickListener {
            if (!nextEnabled) return@setDebouncedClickListener
            // Each answer becomes "0:level" when the category is selected with a sub-level,
            // otherwise just the category flag. For example, bloodPressure 0 with pressureLevel 2
            // gives "0:2", bloodPressure 0 with -1 gives "0", and an unselected category gives
            // "1".
            var interest = if (fatLevel == 0 && fatChild != -1) {
                "$fatLevel:$fatChild"
            } else fatLevel.toString()
            //症状
            var pressure = if (bloodPressure == 0 && pressureLevel != -1) {
                "$bloodPressure:$pressureLevel"
            } else bloodPressure.toString()
            //症状
            var sugar = if (sugarType == 0 && sugarLevel != -1) {
                "$sugarType:$sugarLevel"
            } else sugarType.toString()

            AnalyticsUtils.trackEvent(
                "guide_sangao_CK",
                mapOf("type" to "gaoxuetang=$sugar&gaoxueya=$pressure&gaoxuezhi=$interest")
            )
            // The answers overwrite fatReq, pressureReq and sugarReq on the same body object that
            // is then forwarded, so the next guide step receives them.
            userBody?.let {
                it.fatReq = interest
                it.pressureReq = pressure
                it.sugarReq = sugar
                GuideLabourIntensityActivity.start(this@GuideHyperActivity, it)
            }
        }

        // Unlike Next, Skip does not check nextEnabled. It forwards the current selections even
        // when nothing is chosen, in which case all three fields become "1".
        binding.tvSkip.setDebouncedClickListener {
            AnalyticsUtils.trackEvent(
                "guide_skip_CK",
                mapOf("type" to "3")
            )
            var interest = if (fatLevel == 0 && fatChild != -1) {
                "$fatLevel:$fatChild"
            } else fatLevel.toString()
            //症状
            var pressure = if (bloodPressure == 0 && pressureLevel != -1) {
                "$bloodPressure:$pressureLevel"
            } else bloodPressure.toString()
            //症状
            var sugar = if (sugarType == 0 && sugarLevel != -1) {
                "$sugarType:$sugarLevel"
            } else sugarType.toString()
            // Same field writes as Next; only the tracked event differs.
            userBody?.let {
                it.fatReq = "$interest"
                it.pressureReq = "$pressure"
                it.sugarReq = "$sugar"
                GuideLabourIntensityActivity.start(this@GuideHyperActivity, it)
            }
        }

        // Paints the initial state once all listeners are attached.
        refreshAll()
    }


    /**
     * Selected blocks get the highlighted outline background and a visible indicator icon.
     * Unselected ones get the plain background, and the icon is removed from layout. The three
     * category painters below use the same two drawables.
     */
    private fun updateUncertain() {
        if (uncertain) {
            binding.llUncertain.setBackgroundResource(R.drawable.shape_bg_fff8ec_line_ff8374_r10dp)
            binding.ivUncertain.setVisible()
        } else {
            binding.llUncertain.setBackgroundResource(R.drawable.shape_bg_ffffff_line_4dff8374_r10dp)
            binding.ivUncertain.setGone()
        }
    }

    private fun updateBloodPressure() {
        if (bloodPressure == 1) {
            binding.llBloodPressure.setBackgroundResource(R.drawable.shape_bg_ffffff_line_4dff8374_r10dp)
            binding.ivBloodPressure.setGone()
        } else {
            binding.llBloodPressure.setBackgroundResource(R.drawable.shape_bg_fff8ec_line_ff8374_r10dp)
            binding.ivBloodPressure.setVisible()
        }
    }

    private fun updateBloodSugar() {
        if (sugarType == 1) {
            binding.llBloodSugar.setBackgroundResource(R.drawable.shape_bg_ffffff_line_4dff8374_r10dp)
            binding.ivBloodSugar.setGone()
        } else {
            binding.llBloodSugar.setBackgroundResource(R.drawable.shape_bg_fff8ec_line_ff8374_r10dp)
            binding.ivBloodSugar.setVisible()
        }
    }

    private fun updateBloodFat() {
        if (fatLevel == 1) {
            binding.llBloodFat.setBackgroundResource(R.drawable.shape_bg_ffffff_line_4dff8374_r10dp)
            binding.ivBloodFat.setGone()
        } else {
            binding.llBloodFat.setBackgroundResource(R.drawable.shape_bg_fff8ec_line_ff8374_r10dp)
            binding.ivBloodFat.setVisible()
        }
    }

    /**
     * Drives each option's selected state, so at most one fat sub-option shows as selected, and
     * none does when fatChild is -1.
     */
    private fun updateFatChildren() {
        binding.tvFatChild1.isSelected = fatChild == 0
        binding.tvFatChild2.isSelected = fatChild == 1
        binding.tvFatChild3.isSelected = fatChild == 2
        binding.tvFatChild4.isSelected = fatChild == 3

    }

    private fun updatePressureLevels() {
        binding.tvPressureLv1.isSelected = pressureLevel == 0
        binding.tvPressureLv2.isSelected = pressureLevel == 1
        binding.tvPressureLv3.isSelected = pressureLevel == 2

    }

    private fun updateSugarLevels() {
        binding.tvSugarLv1.isSelected = sugarLevel == 0
        binding.tvSugarLv2.isSelected = sugarLevel == 1
        binding.tvSugarPregnant.isSelected = sugarLevel == 2
        binding.tvSugarSpecial.isSelected = sugarLevel == 3

    }

    /**
     * Next turns on when uncertain is set or any category is selected. For example, all three
     * flags at 1 with uncertain false leaves it grey, and taps on it are ignored.
     */
    private fun updateNextButton() {
        nextEnabled = uncertain
                || (fatLevel != 1 || bloodPressure != 1 || sugarType != 1)
        if (nextEnabled) {
            binding.ivNext.setBackgroundResource(R.drawable.shape_bg_ff8374_line_986331_r23dp)
        } else {
            binding.ivNext.setBackgroundResource(R.drawable.shape_round_e3e3e3_23dp)
        }
    }

    /**
     * Every handler relies on this to repaint everything after changing several fields at once.
     * Each painter reads only the selection fields, so their order does not matter, and a new
     * control only needs its painter added here.
     */
    private fun refreshAll() {
        updateUncertain()
        updateBloodPressure()
        updatePressureLevels()
        updateBloodSugar()
        updateSugarLevels()
        updateBloodFat()
        updateFatChildren()
        updateNextButton()
    }

    /**
     * When back is disabled, the system back key is swallowed, matching the hidden back arrow.
     */
    override fun onBackPressed() {
        if (backEnabled) {
            super.onBackPressed()
        }
    }
}
