// Stand-in for com.google.firebase.dynamiclinks.DynamicLink and its builders (Firebase Dynamic Links is not
// served here, and its service is Google's). The short link is computed here, with no network: under
// domainUriPrefix, a path made from a hash of the long dynamic link (prefix, link and parameters).
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.math.BigInteger
import java.security.MessageDigest

class DynamicLink private constructor() {

    class Builder internal constructor(private val dynamicLinks: FirebaseDynamicLinks) {

        var link: Uri? = null

        var domainUriPrefix: String? = null

        internal val parameters = LinkedHashMap<String, String>()

        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val link = link ?: return Tasks.forException(IllegalArgumentException("No link set"))
            val prefix = domainUriPrefix
                ?: return Tasks.forException(IllegalArgumentException("No domainUriPrefix set"))

            val longLink = Uri.parse(prefix).buildUpon().appendQueryParameter("link", link.toString())
            parameters.forEach { (key, value) -> longLink.appendQueryParameter(key, value) }

            val digest = MessageDigest.getInstance("SHA-256").digest(longLink.build().toString().toByteArray())
            val shortLink = Uri.parse(prefix).buildUpon()
                .appendPath(BigInteger(1, digest.copyOf(8)).toString(36))
                .build()

            dynamicLinks.remember(shortLink, link)
            return Tasks.forResult(ShortDynamicLink(shortLink))
        }
    }

    class AndroidParameters private constructor() {
        class Builder
    }

    class SocialMetaTagParameters private constructor() {
        class Builder {
            var title: String? = null
            var description: String? = null
            var imageUrl: Uri? = null
        }
    }

    class GoogleAnalyticsParameters private constructor() {
        class Builder {
            var source: String? = null
            var medium: String? = null
            var campaign: String? = null
        }
    }
}
