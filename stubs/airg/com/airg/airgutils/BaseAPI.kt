// Stand-in for com.airg.airgutils.BaseAPI (aiRG utilities, not served here): base class of a Retrofit API.
// Subclasses give the context, the base URL and the Gson they want; retrofitBuilder puts them together
// with an OkHttp client.
package com.airg.airgutils

import android.content.Context
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseAPI {

    abstract val appContext: Context

    abstract val baseUrl: String

    abstract val gsonConverter: Gson

    private val httpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    protected val retrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gsonConverter))
            .client(httpClient)
}
