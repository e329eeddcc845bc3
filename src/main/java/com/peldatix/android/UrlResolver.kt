package com.peldatix.android

import android.net.Uri
import android.webkit.WebResourceResponse

object UrlResolver {

    /** The game's page: its `html` suffix under the server's media base. */
    fun resolveGameUrl(suffix: String): String = BuildConfig.SERVER.resolveMediaUrlStr(suffix)

    /** Game pages load from the network as they are: nothing is intercepted. */
    fun shouldInterceptRequest(uri: Uri): WebResourceResponse? = null
}
