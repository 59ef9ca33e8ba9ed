/*
 * Generic response envelope that Gson maps from the returncode, errormsg and data JSON keys, with
 * data typed per call.
 */
package com.solnevik.healthcheck.net

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(@SerializedName("returncode") var returnCode: String = "",
                          @SerializedName("errormsg") var msg: String? = "",
                          @SerializedName("data") var data: T? = null
)
