/*
 * Edits each tab of the personal profile through its picker pops and checks what the save leaves
 * on the server, in UserHelper and in ConfigStore. openProfile and tab give the page time to load
 * before a tab's fragment view is looked up by type. The pops are found in the activity's view
 * tree, adjusted through their bindings and confirmed; values show in the tab at once, but reach
 * the server only when save taps tvSave. save waits for the page to finish, which these tests take
 * as the end of the save.
 */
package com.solnevik.healthcheck.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.mine.MineFragment
import com.solnevik.healthcheck.page.mine.person.BasicInfoFragment
import com.solnevik.healthcheck.page.mine.person.PersonalProfileActivity
import com.solnevik.healthcheck.page.mine.person.SugarMonitorPlanFragment
import com.solnevik.healthcheck.page.mine.person.SugarRangesFragment
import com.solnevik.healthcheck.page.mine.person.WeightTargetFragment
import com.solnevik.healthcheck.page.mine.person.pop.PersonalChangePop
import com.solnevik.healthcheck.page.mine.person.pop.RangesTimeSelectPop
import com.solnevik.healthcheck.page.mine.pop.GenderPickerPop
import com.solnevik.healthcheck.page.mine.pop.HeightPickerPop
import com.solnevik.healthcheck.page.mine.pop.HyperPickerV104Pop
import com.solnevik.healthcheck.page.mine.pop.LaborIntensityPickerPop
import com.solnevik.healthcheck.page.mine.pop.WeightPickerPop
import com.solnevik.healthcheck.page.record.sugar.pop.RangesSelectPop
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.views.CustomToolBar
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The personal profile's four tabs, each saved through changeUserRecord. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** The profile as Mine's "personal info" entry opens it. */
    private fun openProfile(): PersonalProfileActivity {
        val p = open<PersonalProfileActivity>()
        // 300 ms of looper time lets the page load its tabs.
        idle(300)
        return p
    }

    /**
     * Selects the tab by index, waits, then takes the first fragment of type F; first throws if
     * that fragment is not there yet.
     */
    private inline fun <reified F : Fragment> PersonalProfileActivity.tab(index: Int): View {
        binding.tabLayout.getTabAt(index)!!.select()
        idle(300)
        return supportFragmentManager.fragments.first { it is F }.requireView()
    }

    /**
     * The server's copy of the user, read fresh after a save.
     */
    private fun serverUser(user: User) = runBlocking { ApiStore.apiGateway.getUser(user.uniqueCode).data!! }

    private fun PersonalProfileActivity.save() {
        binding.tvSave.performClick()
        idleUntil { isFinishing }
    }

    @Test
    fun basicInfoEditedWithThePickersIsSavedAndTheCaloriesFollow() {
        val user = signIn()
        val profile = openProfile()
        val basic = profile.tab<BasicInfoFragment>(0)

        basic.findViewById<View>(R.id.tv_gender).performClick(); idle()
        // Position 1 of the gender picker is saved as gender 1.
        profile.findView<GenderPickerPop>()!!.mBinding.run { pickerBodyVertical.setDefaultPosition(1); ivSave.performClick() }
        basic.findViewById<View>(R.id.tv_height).performClick(); idle()
        // 180f on the height rule is shown and saved as "180".
        profile.findView<HeightPickerPop>()!!.mBinding.run { slidingRuleView.setCurrentValue(180f); ivSave.performClick() }
        basic.findViewById<View>(R.id.tv_weight).performClick(); idle()
        // 81f on the weight rule is saved as "81".
        profile.findView<WeightPickerPop>()!!.mBinding.run { slidingRuleView.setCurrentValue(81f); ivSave.performClick() }
        basic.findViewById<View>(R.id.ll_hyper_container).performClick(); idle()
        // The level-3 pressure choice is saved as "0:2", where level 2 in the guide gave "0:1".
        profile.findView<HyperPickerV104Pop>()!!.mBinding.run { tvPressureLv3.performClick(); ivSave.performClick() }
        basic.findViewById<View>(R.id.ll_labour_Intensity).performClick(); idle()
        // lv4 is saved as labourIntensity 3, again one below the suffix.
        profile.findView<LaborIntensityPickerPop>()!!.mBinding.run { llLabourIntensityLv4.performClick(); ivSave.performClick() }
        idle()
        assertTrue(basic.findViewById<TextView>(R.id.tv_height).text.contains("180"))
        assertTrue(basic.findViewById<TextView>(R.id.tv_pressure_value).text.isNotEmpty())

        profile.save()
        val saved = serverUser(user)
        assertEquals(1, saved.gender)
        assertEquals("180", saved.height)
        assertEquals("81", saved.weight)
        assertEquals("0:2", saved.pressureFlag)
        assertEquals(3, saved.labourIntensity)
        // The server's BMI is 81 / 1.8² = 81 / 3.24 = 25.0.
        assertEquals(25.0f, saved.bmi!!, 0.05f)
        // The calorie need is recomputed from the new values, and the local user gets the same
        // figure.
        assertNotEquals(user.standardCalory, saved.standardCalory)
        assertEquals(saved.standardCalory, UserHelper.getUser()!!.standardCalory)
    }

    @Test
    fun leavingWithUnsavedChangesAsksAndCanDiscardThem() {
        val user = signIn()
        val profile = openProfile()
        val basic = profile.tab<BasicInfoFragment>(0)
        basic.findViewById<View>(R.id.tv_height).performClick(); idle()
        profile.findView<HeightPickerPop>()!!.mBinding.run { slidingRuleView.setCurrentValue(150f); ivSave.performClick() }

        // The toolbar's left icon leaves the page and, with an unsaved change, brings up
        // PersonalChangePop.
        profile.findView<CustomToolBar>()!!.getLeftIcon()!!.performClick(); idle()
        val ask = profile.findView<PersonalChangePop>()!!
        // Rejecting discards the change: the page finishes and the server keeps the height from
        // before the edit, 170.
        ask.mBinding.ivReject.performClick()
        idle()
        assertTrue(profile.isFinishing)
        assertEquals("170", serverUser(user).height)
    }

    @Test
    fun sugarTargetsAreSavedAndABoundPastTheOtherIsRefused() {
        val user = signIn()
        val profile = openProfile()
        val ranges = profile.tab<SugarRangesFragment>(1)
        val list = ranges.findViewById<RecyclerView>(R.id.rl)
        // Without a layout pass the RecyclerView has no child views for getChildAt to return.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)

        // the first range's upper bound, 7.0 → 6.1
        list.getChildAt(0).findViewById<View>(R.id.tv_1_end).performClick(); idle()
        // numBig gives the whole part and numSmall the tenths: positions 6 and 1 make 6.1.
        profile.findView<RangesSelectPop>()!!.mBinding.run { numBig.setDefaultPosition(6); numSmall.setDefaultPosition(1); tvConfirm.performClick() }
        idle()
        // its lower bound may not pass the upper one
        list.getChildAt(0).findViewById<View>(R.id.tv_1_start).performClick(); idle()
        val start = profile.findView<RangesSelectPop>()!!
        // Position 8 makes a lower bound above the new upper bound of 6.1, so it is refused with a
        // toast.
        start.mBinding.run { numBig.setDefaultPosition(8); tvConfirm.performClick() }
        assertEquals("不能大于当前最大值：6.1 ", latestToast())
        // Closes the picker left after the refusal; the first range keeps its lower bound.
        start.dismiss(); idle()

        // the glycated haemoglobin before control
        ranges.findViewById<View>(R.id.tv_gh).performClick(); idle()
        // Positions 7 and 2 give the 7.2 checked on the server.
        profile.findView<RangesSelectPop>()!!.mBinding.run { numBig.setDefaultPosition(7); numSmall.setDefaultPosition(2); tvConfirm.performClick() }

        profile.save()
        // The first meal range is saved as 4.4 to 6.1: the new upper bound and the unchanged lower
        // one.
        val first = ConfigStore.getConfigList("meal_range")!!.first()
        assertEquals(6.1f, first.endPoint, 0.001f)
        assertEquals(4.4f, first.startPoint, 0.001f)
        assertEquals(7.2f, serverUser(user).hemoglobinInfo!!.hemoglobinBefore!!, 0.001f)
    }

    @Test
    fun theWeightLossTargetIsSaved() {
        val user = signIn()
        val profile = openProfile()
        val weight = profile.tab<WeightTargetFragment>(2)
        weight.findViewById<View>(R.id.ll_target_container).performClick(); idle()
        profile.findView<WeightPickerPop>()!!.mBinding.run { slidingRuleView.setCurrentValue(58f); ivSave.performClick() }
        // The weight target shows one decimal, "58.0", where the basic tab's height showed "180".
        assertEquals("58.0", weight.findViewById<TextView>(R.id.tv_target_weight).text.toString())

        profile.save()
        assertEquals(58f, serverUser(user).hemoglobinInfo!!.weightTarget!!, 0.001f)
        // The target is kept locally as well as on the server.
        assertEquals(58f, UserHelper.getWeightTarget()!!, 0.001f)
        // a new user's only target is the weight: Home shows the weight card
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Home now shows the weight card's title.
        assertEquals("体重公斤", main.get().findViewById<TextView>(R.id.tv_gh_target_title_val).text.toString())
        main.pause().stop().destroy()
    }

    @Test
    fun theProfileOpenedFromTheReportKeepsItsStartButtonsWhenRotated() {
        signIn()
        val report = Intent(RuntimeEnvironment.getApplication(), PersonalProfileActivity::class.java)
            .putExtra(PersonalProfileActivity.extraKey, PersonalProfileActivity.reportSource)
        // The controller is kept because recreate needs it.
        val screen = Robolectric.buildActivity(PersonalProfileActivity::class.java, report).setup()
        idle(300)
        // recreate runs the activity through a configuration change such as a rotation.
        screen.recreate()
        idle(300)
        // isShown is true only if the view and all its ancestors are visible, so the start buttons
        // survived the recreation.
        assertTrue(screen.get().tab<WeightTargetFragment>(2).findViewById<View>(R.id.ll_start_container).isShown)
        screen.pause().stop().destroy()
    }

    @Test
    fun theMonitoringPlanIsSaved() {
        val user = signIn()
        val profile = openProfile()
        val plan = profile.tab<SugarMonitorPlanFragment>(3)
        // The list is filled asynchronously; seven rows, one per weekday, mark it loaded.
        idleUntil { plan.findViewById<RecyclerView>(R.id.rl_plans).adapter!!.itemCount == 7 }
        val weeks = plan.findViewById<RecyclerView>(R.id.rl_plans)
        weeks.measure(0, 0); weeks.layout(0, 0, 1080, 4000)

        // Tuesday (no slots planned) gets its second slot
        val tuesday = weeks.getChildAt(1).findViewById<RecyclerView>(R.id.rl_item)
        tuesday.measure(0, 0); tuesday.layout(0, 0, 1080, 200)
        tuesday.getChildAt(1).performClick(); idle()
        // the first reminder time moves to 06:30
        val times = plan.findViewById<RecyclerView>(R.id.rl_times)
        times.measure(0, 0); times.layout(0, 0, 1080, 200)
        times.getChildAt(0).performClick(); idle()
        // Hour position 6 and minute position 1 give "06:30".
        profile.findView<RangesTimeSelectPop>()!!.mBinding.run { numBig.setDefaultPosition(6); numSmall.setDefaultPosition(1); tvConfirm.performClick() }

        profile.save()
        val saved = runBlocking { ApiStore.apiGateway.getSugarMonitor(user.id).data!! }
        // Only Tuesday's second entry becomes non-zero; its other seven stay 0.
        assertEquals(listOf(0, 5, 0, 0, 0, 0, 0, 0), saved.weekList!![1].idList)
        assertEquals("06:30", saved.timeList!![0].timeSlot)
    }
}
