/*
 * Walks the dish library from the home screen: MenuMainActivity's collections and dishes, then one
 * collection's MenuListActivity, then one dish's MenuDetailsActivity. Each is opened with
 * Screens.follow from the screen the previous click started. Each step waits for its list or field
 * to load before asserting, and Screens destroys every screen after the test.
 */
package com.solnevik.healthcheck.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.idle
import com.solnevik.healthcheck.idleUntil
import com.solnevik.healthcheck.page.home.menus.MenuDetailsActivity
import com.solnevik.healthcheck.page.home.menus.MenuListActivity
import com.solnevik.healthcheck.page.home.menus.MenuMainActivity
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.signIn
import com.solnevik.healthcheck.texts
import com.solnevik.healthcheck.views.statistical.CircleStatisticsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dish library: collections → list → dish details. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    @Test
    fun theDishLibraryLeadsFromACollectionToADish() {
        signIn()
        val main = screens.open(MainActivity::class.java)
        main.findViewById<View>(R.id.iv_recipe).performClick()
        idle()
        val library = screens.follow(main, MenuMainActivity::class.java)
        val collections = library.findViewById<RecyclerView>(R.id.recycler_collect)
        idleUntil { collections.count() > 0 }
        assertEquals(3, collections.count())
        // Counted after the collections have loaded: the library screen lists seven dishes.
        assertEquals(7, library.findViewById<RecyclerView>(R.id.recycler_menus).count())

        // Collection row 1 opens a list that shows the collection's name and only its two dishes,
        // in order.
        collections.clickRow(1)
        val list = screens.follow(library, MenuListActivity::class.java)
        val dishes = list.findViewById<RecyclerView>(R.id.recycler_menus)
        idleUntil { dishes.count() > 0 }
        // 低脂荤菜: the two dishes of that type
        assertTrue(list.texts().contains("低脂荤菜"))
        assertEquals(listOf("清蒸三文鱼", "白灼虾"), (0 until dishes.count()).map { dishes.row(it).findViewById<TextView>(R.id.tv_title).text.toString() })

        dishes.clickRow(0)
        val dish = screens.follow(list, MenuDetailsActivity::class.java)
        // Waits on the protein text because the shares are filled in only after the dish loads.
        idleUntil { dish.findViewById<TextView>(R.id.tv_protein).text.isNotEmpty() }
        assertTrue(dish.texts().contains("清蒸三文鱼"))
        // energy shares: protein 17.2 g and fat 7.8 g of 145 kcal
        assertEquals("蛋白质48%", dish.findViewById<TextView>(R.id.tv_protein).text.toString())
        assertEquals("脂肪51%", dish.findViewById<TextView>(R.id.tv_fat).text.toString())
        // The structure chart is visible beside the shares.
        assertTrue(dish.findViewById<CircleStatisticsView>(R.id.csv_structure).shown())
    }
}
