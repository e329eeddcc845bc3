// Stand-in for com.google.firebase.dynamiclinks.ktx (Firebase Dynamic Links KTX is not served here):
// Firebase.dynamicLinks and the builder DSL used to make a short link.
package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink()

fun DynamicLink.Builder.androidParameters(init: DynamicLink.AndroidParameters.Builder.() -> Unit) {
    // This stub builds the Android parameters and then drops them, so they never reach the link.
    // Firebase KTX instead passes the built parameters to setAndroidParameters.
    DynamicLink.AndroidParameters.Builder().init()
}

fun DynamicLink.Builder.socialMetaTagParameters(init: DynamicLink.SocialMetaTagParameters.Builder.() -> Unit) {
    val builder = DynamicLink.SocialMetaTagParameters.Builder().apply(init)
    builder.title?.let { parameters["st"] = it }
    builder.description?.let { parameters["sd"] = it }
    builder.imageUrl?.let { parameters["si"] = it.toString() }
}

fun DynamicLink.Builder.googleAnalyticsParameters(init: DynamicLink.GoogleAnalyticsParameters.Builder.() -> Unit) {
    val builder = DynamicLink.GoogleAnalyticsParameters.Builder().apply(init)
    builder.source?.let { parameters["utm_source"] = it }
    builder.medium?.let { parameters["utm_medium"] = it }
    builder.campaign?.let { parameters["utm_campaign"] = it }
}
