package com.solnevik.healthcheck.rec1

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.record.chart.CustomScatter
import com.solnevik.healthcheck.page.record.sugar.SugarMainActivity
import com.solnevik.healthcheck.page.record.sugar.now.RightNowSugarFragment
import com.solnevik.healthcheck.page.record.sugar.pop.RecordBloodSugarPop
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.views.TipPopup
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Blood sugar (D1-D9): SugarMainActivity as the record tab's sugar card starts it. */
@RunWith(RobolectricTestRunner::class)
class SugarTest {
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    private fun openSugar(time: Long = System.currentTimeMillis()): SugarMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SugarMainActivity::class.java)
            .putExtra(SugarMainActivity.TIME_PARAMS, time)
        val page = Robolectric.buildActivity(SugarMainActivity::class.java, intent).also { screens.add(it) }.setup().get()
        idle()
        return page
    }

    private fun nowPage(): View = RightNowSugarFragment.instance.requireView()

    private fun openRecordPop(page: SugarMainActivity): RecordBloodSugarPop {
        nowPage().findViewById<View>(R.id.iv_record_btn).performClick()
        idle()
        return page.findView<RecordBloodSugarPop>()!!
    }

    private fun pickSlot(pop: RecordBloodSugarPop, name: String) {
        val flow = pop.findFirstOf<TagFlowLayout>()
        for (i in 0 until flow.childCount) {
            val tag = flow.getChildAt(i)
            if (tag.textOf() == name && !(tag as Checkable).isChecked) tag.performClick()
        }
    }

    private fun tip(page: Activity): String? = page.findView<TipPopup>()?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()

    private fun records(uid: Int) = runBlocking { ApiStore.apiGateway.getRecordSugar(uid).data!!.flatMap { it.list } }

    private fun addSugar(uid: Int, value: Float, slotId: Int, slot: String, time: Long = System.currentTimeMillis()) = runBlocking {
        ApiStore.apiGateway.uploadSugarBodyV106(SugarBody(uid = uid, remarks = "", timeSlot = slot, timeSlotId = slotId, sugarValue = value, timeStamp = time))
    }

    @Test
    fun aSugarValueIsRecordedFromTheNowPage() {
        val user = signIn()
        val page = openSugar()
        val pop = openRecordPop(page)
        pop.findViewById<EditText>(R.id.et_blood_sugar).setText("6.8")
        pickSlot(pop, "空腹")
        pop.findViewById<EditText>(R.id.et_note).setText("早起")
        pop.findViewById<View>(R.id.iv_save).performClick()
        idleUntil { page.findView<RecordBloodSugarPop>() == null }
        assertEquals("记录成功", lastToast())
        val stored = records(user.id).single()
        assertEquals(6.8f, stored.sugarValue)
        assertEquals(5, stored.timeSlotId)
        assertEquals("早起", stored.remarks)
        // the estimated HbA1c the server computed from the readings is kept on the user
        assertEquals(5.9f, UserHelper.getUser()!!.hemoglobinInfo!!.hemoglobinLastest)
        // the now page shows it with its rating against the slot's range (4.4 - 7.0)
        idleUntil { nowPage().findViewById<TextView>(R.id.tv_value).text.contains("6.8") }
        assertEquals("空腹      6.8", nowPage().findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("正常", nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString())
    }

    @Test
    fun theRecordPopChecksItsFields() {
        signIn()
        val page = openSugar()
        val pop = openRecordPop(page)
        val save = pop.findViewById<View>(R.id.iv_save)
        save.performClick()
        idle()
        assertEquals("请输入血糖数据", tip(page))
        idle(2100)
        pop.findViewById<EditText>(R.id.et_blood_sugar).setText("40")
        pastDebounce()
        save.performClick()
        idle()
        assertEquals("请输入正确的数据", tip(page))
        idle(2100)
        // the watcher keeps one decimal
        val value = pop.findViewById<EditText>(R.id.et_blood_sugar)
        value.setText("")
        value.append("5.55")
        assertEquals("5.5", value.text.toString())
        // no slot chosen
        val flow = pop.findFirstOf<TagFlowLayout>()
        for (i in 0 until flow.childCount) if ((flow.getChildAt(i) as Checkable).isChecked) flow.getChildAt(i).performClick()
        pastDebounce()
        save.performClick()
        idle()
        assertEquals("请选择要记录的时间段", tip(page))
        idle(2100)
        assertTrue(page.findView<RecordBloodSugarPop>() != null)
    }

    @Test
    fun theNowPageShowsTheLatestValueItsRatingAndTodaysCurve() {
        val user = signIn()
        addSugar(user.id, 5.6f, 5, "空腹", System.currentTimeMillis() - 60_000)
        addSugar(user.id, 11.2f, 6, "早餐后")
        val page = openSugar()
        idleUntil { nowPage().findViewById<TextView>(R.id.tv_value).text.contains("11.2") }
        assertEquals("早餐后      11.2", nowPage().findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("偏高", nowPage().findViewById<TextView>(R.id.tv_sugar_status).text.toString())
        val chart = nowPage().findViewById<CustomScatter>(R.id.chart)
        assertEquals(listOf(5.6f, 11.2f), chart.mySourceData.map { it.sugarValue })
    }
}
