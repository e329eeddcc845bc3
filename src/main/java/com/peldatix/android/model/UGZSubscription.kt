/*
 * Wraps a subscription's optional signed cookies and derives its state from them: present cookies
 * mean subscribed, and valid, unexpired ones mean verified. Equality and hashing depend on the
 * cookies alone.
 */
package com.peldatix.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

class UGZSubscription : Serializable {
    @SerializedName("auth")
    var signedCookies: SignedCookie? = null

    /**
     * Any cookie object, even an incomplete or expired one, yields FREE.
     */
    val method: SubscriptionMethod
        get() = if (!subscribed) {
            SubscriptionMethod.NONE
        } else SubscriptionMethod.FREE

    val subscribed: Boolean
        get() = signedCookies != null

    val verified: Boolean
        get() = signedCookies?.valid == true && signedCookies?.expired == false

    override fun toString(): String {
        return String.format(
            Locale.ENGLISH,
            "UGZ Subscription (Method: %s, verified: %s)",
            method, verified
        )
    }

    /**
     * Zero with no cookies. Once expired, the truncated hour count can drop below zero, e.g. -2
     * for 7200 seconds past expiry.
     */
    val validityHours: Int
        get() = if (signedCookies == null) 0 else signedCookies!!.remainingHours

    fun signedCookies(): SignedCookie? {
        return signedCookies
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is UGZSubscription) return false
        val other = o
        val `this$signedCookies`: Any? = signedCookies()
        val `other$signedCookies`: Any? = other.signedCookies()
        return if (`this$signedCookies` == null) `other$signedCookies` == null
        else `this$signedCookies` == `other$signedCookies`
    }

    override fun hashCode(): Int {
        val PRIME = 59
        var result = 1
        val `$signedCookies`: Any? = signedCookies()
        // With no cookies the hash is 59 + 43 = 102.
        result = result * PRIME + (`$signedCookies`?.hashCode() ?: 43)
        return result
    }
}
