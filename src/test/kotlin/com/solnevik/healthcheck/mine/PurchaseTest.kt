/*
 * Runs the membership purchase pages end to end under Robolectric. Each purchase test opens a
 * purchase page and taps pay, then checks that the cashier WebActivity starts with the order
 * number. It then acts out the return from the cashier by posting the bus event. Membership shows
 * only after StandIn.server marks the order paid and the page reloads the user, and then the page
 * finishes with a success toast. The leave-page test checks the ToStayPop choices: pay again, go
 * to the main screen when opened with endJumpMain, or just close.
 */
package com.solnevik.healthcheck.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.StandIn
import com.solnevik.healthcheck.findView
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.purchase.PurchaseMembersActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.purchase.ToStayPop
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.store.OrderStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Buying membership (the payment itself is the provider's: only the test marks an order paid). */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The purchase page as a caller opens it: PurchaseVipActivity.start(ctx, type, jumpTag, fromPage). */
    private fun openPurchase(type: Int = PurchaseVipActivity.typeSugar, jumpTag: String? = null): PurchaseVipActivity {
        // A bare, set-up activity acts as the caller, so start() builds the intent as callers do;
        // the intent it started is then opened as the page.
        val home = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PurchaseVipActivity.start(home, type, jumpTag, "首页")
        val page = open<PurchaseVipActivity>(home.startedIntent())
        // The pay options load asynchronously, so this waits for at least one row before any test
        // taps pay.
        idleUntil { (page.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0) > 0 }
        return page
    }

    /** The cashier page hands the user back: WebActivity sees the payment-return URL and posts this. */
    private fun returnFromCashier() {
        // Only the reference is kept, because the wait below compares identity with !==. It ends
        // as soon as any new user object is stored, even one that is still not a member.
        val before = UserHelper.getUser()
        BusUtils.post("reload_purchase_members")
        // the page re-reads the user from the server
        idleUntil { UserHelper.getUser() !== before }
    }

    @Test
    fun membershipIsBoughtOnlyOnceTheOrderIsPaid() {
        val user = signIn()
        val page = openPurchase()
        assertEquals(page.getString(R.string.vip_sugar), page.findView<com.solnevik.healthcheck.views.CustomToolBar>()!!.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.tv_true_price).text.isNotEmpty())

        // Clears earlier starts so that hasStarted() can only turn true from the pay tap.
        page.forgetStarted()
        page.findViewById<View>(R.id.tv_pay).performClick()
        idleUntil { page.hasStarted() }
        val cashier = page.startedIntent()!!
        assertEquals(WebActivity::class.java.name, cashier.component!!.className)
        // The order number stored when the order was made must be the one the cashier URL ends
        // with; the same number is marked paid later.
        val orderNo = OrderStore.getMhtOrderNo()
        assertTrue(cashier.getStringExtra("extra_url")!!.endsWith("pay/cashier?mhtOrderNo=$orderNo"))

        // back from the cashier without paying: still no member, the page stays
        returnFromCashier()
        // An unpaid return keeps the page open and leaves the stored user a non-member.
        assertFalse(page.isFinishing)
        assertFalse(UserHelper.getUser()!!.isVip)

        // the payment provider confirms the order
        StandIn.server.markOrderPaid(orderNo)
        returnFromCashier()
        // Finishing, the toast and isVip together show that the paid reload ran; the id check
        // shows the same account was reloaded.
        idleUntil { page.isFinishing }
        assertEquals("购买成功", latestToast())
        assertTrue(UserHelper.getUser()!!.isVip)
        assertEquals(user.id, UserHelper.getUser()!!.id)
    }

    @Test
    fun leavingThePurchasePageOffersToStay() {
        signIn()
        val page = openPurchase(jumpTag = PurchaseVipActivity.endJumpMain)
        // Back does not leave at once: it shows ToStayPop, whose pay button must still reach the
        // cashier.
        page.onBackPressed(); idle()
        page.forgetStarted()
        page.findView<ToStayPop>()!!.mBinding.tvPay.performClick()
        idleUntil { page.hasStarted() }
        assertEquals(WebActivity::class.java.name, page.startedClass())

        // leaving from a page opened with end_jump_main goes to the main screen
        page.onBackPressed(); idle()
        page.findView<ToStayPop>()!!.mBinding.ivClose.performClick()
        assertEquals(MainActivity::class.java.name, page.startedClass())

        // without a jump tag it just closes
        val plain = openPurchase(type = PurchaseVipActivity.typeCommon)
        plain.onBackPressed(); idle()
        plain.findView<ToStayPop>()!!.mBinding.ivClose.performClick()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun theOlderMembershipPageBuysTheSameWay() {
        signIn()
        val page = open<PurchaseMembersActivity>()
        idleUntil { (page.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0) > 0 }
        page.forgetStarted()
        page.findViewById<View>(R.id.iv_pay).performClick()
        idleUntil { page.hasStarted() }
        val cashier = page.startedIntent()!!
        assertEquals(WebActivity::class.java.name, cashier.component!!.className)
        // The older page's order number is read back from the cashier URL: everything after the
        // first "mhtOrderNo=".
        val orderNo = cashier.getStringExtra("extra_url")!!.substringAfter("mhtOrderNo=")

        returnFromCashier()
        assertFalse(page.isFinishing)

        StandIn.server.markOrderPaid(orderNo)
        returnFromCashier()
        idleUntil { page.isFinishing }
        assertEquals("购买成功", latestToast())
        assertTrue(UserHelper.getUser()!!.isVip)
    }
}
