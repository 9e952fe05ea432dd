package com.zoho.network

import com.zoho.finance.clientapi.core.HttpStackFactory
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.RequestInterceptor
import com.zoho.invoice.util.APIUtil
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP client and the Retrofit instance behind the app's API interfaces. Requests go to the
 * API root that APIUtil builds for the signed-in data centre ("https://[prefix-]billing.<domain>/api/v3/"),
 * with the app's headers, tokens and organization id added by RequestInterceptor.
 */
@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
        (HttpStackFactory.okHttpClient ?: OkHttpClient()).newBuilder()
            .addInterceptor(RequestInterceptor(BaseAppDelegate.getInstance()))
            .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(APIUtil.buildUrl("", null, "", "", "api/v3/", null, null).substringBefore("?"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
