/*
 * Jumps the week calendar to today, sets the selected date to now, reloads that day's menu, then
 * updates the jump-to-today control.
 */
package com.solnevik.healthcheck.page.recipe

import android.view.View
import com.solnevik.healthcheck.databinding.ActivityRecipeCalendarBinding

class ToTodayClickListener(
    private val binding: ActivityRecipeCalendarBinding,
    private val activity: RecipeCalendarActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.weekCalendar.toToday()
        activity.selectedDate = System.currentTimeMillis()
        activity.getMenuByTime()
        activity.updateJumpTodayVisibility()
    }
}
