/*
 * Builds one Retrofit client for WoApi on first use of api, with Gson parsing and 10 s connect and
 * 20 s read timeouts. The base URL is read once, so later setting changes are ignored.
 */
package com.ixnovik.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Setting that points the client at another server; WoApi.WW_URL when unset. */
const val API_URL_PROPERTY = "weiwo.api.url"

val api: WoApi by lazy {
    Retrofit.Builder()
        .baseUrl(System.getProperty(API_URL_PROPERTY) ?: WoApi.WW_URL)
        .client(OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WoApi::class.java)
}
