/*
 * Gson maps the JSON keys returncode, errormsg and data onto these fields, and data carries a
 * User.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

import com.solnevik.healthcheck.store.User

import com.google.gson.annotations.SerializedName

@Keep
data class PayNotify(
        @SerializedName("returncode")
        var returnCode: String = "",
        @SerializedName("errormsg")
        var msg: String? = "",
        @SerializedName("data")
        var data: User? = null
)
