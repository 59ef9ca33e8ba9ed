/*
 * Turns failures from network calls into ApiException, which carries a numeric code and a
 * user-facing message and can become a failed ApiResponse. toApiException tests the throwable
 * against HTTP, host, timeout, I/O and parsing types in order, and anything unmatched gets the
 * generic server code.
 */
package com.solnevik.healthcheck.net

import com.google.gson.JsonParseException
import org.json.JSONException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 类描述：自定义异常处理类，用于处理请求失败或服务器逻辑错误
 */
class ApiException(val code: Int, override val message: String?, override val cause: Throwable? = null) : RuntimeException(message, cause) {

    /**
     * Builds a failure response with this exception's message and null data; T is unconstrained,
     * so it fits whatever response type the caller expects.
     */
    fun <T> toResponse(): ApiResponse<T> {
        return ApiResponse("FAILl",message,null)
    }

    companion object {
        const val CODE_NET_ERROR = 4000        // 网络连接异常
        const val CODE_TIMEOUT = 4080          // 网络请求超时
        const val CODE_JSON_PARSE_ERROR = 4010 // 数据解析错误
        const val CODE_AUTH_INVALID = 401      // 授权过期
        const val CODE_SERVER_ERROR = 5000     // 其它异常

        /**
         * 服务端返回的错误异常统一转换
         */
        fun toApiException(e: Throwable): ApiException {
            // Order matters: UnknownHostException and both timeout types are IOException
            // subclasses, so they must be tested before the generic IOException branch or they
            // would all get "Network exception".
            return when (e) {
                is retrofit2.HttpException -> {
                    // Only status 401 maps to the auth code; any other HTTP status, such as 404 or
                    // 500, becomes CODE_SERVER_ERROR.
                    if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        ApiException(CODE_AUTH_INVALID, "Authorization expired, please log in again", e)
                    } else {
                        ApiException(CODE_SERVER_ERROR, "Server error, please try again later", e)
                    }
                }

                is UnknownHostException -> {
                    // From here on the original throwable is not passed as the cause, unlike the
                    // HTTP branch.
                    ApiException(CODE_NET_ERROR, "Network connection failed, please check and try again")
                }

                is org.apache.http.conn.ConnectTimeoutException -> {
                    ApiException(CODE_TIMEOUT, "Network exception request timeout, please try again later")
                }

                is SocketTimeoutException -> {
                    ApiException(CODE_TIMEOUT, "Network exception request timeout, please try again later")
                }

                is IOException -> {
                    ApiException(CODE_NET_ERROR, "Network exception")
                }

                is JsonParseException,
                is JSONException -> {
                    ApiException(CODE_JSON_PARSE_ERROR, "Data parsing error, please try again later")
                }

                else -> {
                    ApiException(CODE_SERVER_ERROR, "System error")
                }
            }
        }
    }
}
