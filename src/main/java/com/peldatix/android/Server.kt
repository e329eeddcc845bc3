package com.peldatix.android

import okhttp3.HttpUrl

/** The games server that BuildConfig.SERVER names: its API root and the media base under it. */
class Server(baseUrl: String) {
    val apiUrl: HttpUrl = HttpUrl.get(baseUrl)
    val mediaBase: HttpUrl = apiUrl.resolve("media/")!!

    fun resolveMediaUrlStr(path: String): String = mediaBase.resolve(path).toString()

    fun resolveMediaUrlStrs(vararg paths: String): Array<String> = paths.map { resolveMediaUrlStr(it) }.toTypedArray()
}
