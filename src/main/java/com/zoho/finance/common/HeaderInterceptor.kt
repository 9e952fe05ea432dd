package com.zoho.finance.common

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers the app builds for the given context (source, version, organization, tokens). */
class HeaderInterceptor(private val appDelegate: BaseAppDelegate, private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        appDelegate.buildHeaders(context).forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
