/*
 * Holds a lazily built API gateway and a factory for OkHttp clients with a 30-second connect
 * timeout.
 */
package com.solnevik.sweetie.store

import app.config2.BuildConfig
import com.solnevik.healthcheck.net.HealthCheckApi
import com.solnevik.healthcheck.net.NetClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ApiStore {
    val apiGateway: HealthCheckApi by lazy {
        // Built once on first access; throws if getInstance returns null.
        NetClient.getInstance()!!
            .withBaseUrl(BuildConfig.baseUrl)
            .build()
            .create(HealthCheckApi::class.java)
    }

    fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
