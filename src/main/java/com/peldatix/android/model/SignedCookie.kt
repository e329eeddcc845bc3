/*
 * Holds the three signed cookie values and their expiry, and reports whether they are complete and
 * how long they remain usable.
 */
package com.peldatix.android.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SignedCookie(
    @SerializedName("CloudFront-Key-Pair-Id")
    val keypairId: String?,

    @SerializedName("CloudFront-Policy")
    val policy: String? = null,

    @SerializedName("CloudFront-Signature")
    val signature: String? = null,

    @SerializedName("expiry")
    val expiry: Long = 0L
) : Serializable {
    /**
     * Checks presence only, so an expired but complete cookie is still valid.
     */
    val valid: Boolean
        get() = !TextUtils.isEmpty(keypairId) && !TextUtils.isEmpty(policy) && !TextUtils.isEmpty(signature)

    val expired: Boolean
        get() = remaining <= 0

    /**
     * Treats expiry as epoch seconds, so the default of 0 makes a cookie expired at once.
     */
    private val remaining: Long
        get() = expiry - System.currentTimeMillis() / 1000

    /**
     * Integer division truncates: 7199 seconds left gives 1, and past expiry the result is zero or
     * negative.
     */
    val remainingHours: Int
        get() = (remaining / (3600)).toInt()

    companion object {
        private const val PREFIX_CLOUDFRONT = "CloudFront-"
        private const val KEYPAIR_ID = "Key-Pair-Id"
        const val KEY_PAIR_ID_PREFIXED = PREFIX_CLOUDFRONT + KEYPAIR_ID
        private const val POLICY = "Policy"
        const val POLICY_PREFIXED = PREFIX_CLOUDFRONT + POLICY
        private const val SIGNATURE = "Signature"
        const val SIGNATURE_PREFIXED = PREFIX_CLOUDFRONT + SIGNATURE
    }
}
