/*
 * Drives MainActivity under Robolectric. Each test signs a user in or out, builds the screen with
 * openMain and clicks a bottom navigation item or a Home icon. It then runs the main looper and
 * checks the ViewPager2 position and which fragments the fragment manager holds. The positions
 * used here are 0 for Home, 1 for Record, 2 for Explore and 3 for Mine. openMain keeps each
 * controller so closeScreens can pause, stop and destroy that screen after the test.
 */
package com.solnevik.healthcheck

import com.solnevik.healthcheck.databinding.ActivityMainBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.page.explore.ExploreFragment
import com.solnevik.healthcheck.page.home.HomeFragment
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.mine.MineFragment
import com.solnevik.healthcheck.page.record.RecordFragment
import com.solnevik.healthcheck.store.UserHelper
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen: its four tabs, the start-up loads, and Home's experience icon. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * Finds the first ViewPager2 under the window; the !! fails the test if there is none.
     */
    private fun pager(main: MainActivity) = main.findView<ViewPager2>()!!

    // the tab fragments are process-wide singletons: each test's main screen is destroyed after it
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()

    @org.junit.After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    @Test
    fun theMainScreenOpensOnHomeAndSwitchesTabs() {
        signIn()
        val main = openMain()
        // The start-up loads answer on other threads, so the looper runs until the drinking types
        // are cached, or until the default five-second timeout.
        idleUntil { AppCache.loadDrinkingTypes().isNotEmpty() }
        assertEquals(0, pager(main).currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
        // the start-up loads stored what the tabs read
        assertTrue(AppCache.loadDrinkingTypes().isNotEmpty())
        main.findViewById<android.view.View>(R.id.navigation_record).performClick()
        idle()
        assertEquals(1, pager(main).currentItem)
        main.findViewById<android.view.View>(R.id.navigation_mine).performClick()
        idle()
        assertEquals(3, pager(main).currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is MineFragment })
    }

    @Test
    fun theRecordTabAsksASignedOutUserToSignIn() {
        StandIn.reset()
        // With no user signed in, the Record tab must refuse to switch.
        UserHelper.logout()
        val main = openMain()
        main.findViewById<android.view.View>(R.id.navigation_record).performClick()
        idle()
        assertEquals(0, pager(main).currentItem)
        // nextStartedActivity removes the intent the main screen fired, and that intent must
        // target the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theExperienceIconOnHomeOpensTheExploreTab() {
        signIn()
        val main = openMain()
        idle()
        // The icon is in Home's layout, but the activity can find it because the fragment's views
        // sit in the activity's view tree.
        main.findViewById<android.view.View>(R.id.iv_experience).performClick()
        idle()
        assertEquals(2, pager(main).currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is ExploreFragment })
    }
}
