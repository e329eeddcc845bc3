// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links is not served
// here, and its service is Google's): the link an intent carries is its data Uri (a short link made in this
// process answers the link it was made from), taken off the intent once read; no data, no link. Short links
// are made by DynamicLink.Builder.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseDynamicLinks private constructor() {

    private val linksByShortLink = ConcurrentHashMap<Uri, Uri>()

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData> {
        val link = intent?.data?.let { linksByShortLink[it] ?: it }
        intent?.data = null // a link is handed on once; later calls on the same intent find none
        return Tasks.forResult(PendingDynamicLinkData(link))
    }

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder(this)

    internal fun remember(shortLink: Uri, link: Uri) {
        linksByShortLink[shortLink] = link
    }

    companion object {
        private val defaultInstance by lazy { FirebaseDynamicLinks() }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = defaultInstance
    }
}
