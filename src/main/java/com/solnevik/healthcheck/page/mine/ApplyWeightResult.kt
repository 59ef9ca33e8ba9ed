/*
 * Applies a weight update response: stores any returned user, posts update_user_info, shows a
 * success toast, then calls pushUpdateUserinfo.
 */
package com.solnevik.healthcheck.page.mine

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper

fun applyWeightResult(
    activity: BasicInfoActivity,
    response: ApiResponse<User>,
) {
    // With null data the stored user stays unchanged, but the later steps still run.
    response.data?.let {
        UserHelper.putUser(it)
    }
    BusUtils.post("update_user_info")
    ToastUtils.showShort(activity.getString(R.string.tips_update_basic_info_success))
    activity.pushUpdateUserinfo()
}
