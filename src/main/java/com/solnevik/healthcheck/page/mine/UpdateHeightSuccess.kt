/*
 * Completes a successful height change: the returned user is cached, the user-info refresh event
 * goes out, a success toast shows, and the activity is told last.
 */
package com.solnevik.healthcheck.page.mine

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper

class UpdateHeightSuccess(
    private val response: ApiResponse<User>,
    private val activity: BasicInfoActivity
) {

    fun update() {
        // With null data nothing is cached, yet the event, toast and callback still fire.
        response.data?.let { UserHelper.putUser(it) }
        BusUtils.post("update_user_info")
        ToastUtils.showShort(activity.getString(R.string.tips_update_basic_info_success))

        activity.pushUpdateUserinfo()
    }

}
