/*
 * App-wide constants plus helpers that build action strings, policy page URIs and intents for the
 * social pages. Nothing here keeps state, so every call builds a fresh value.
 */
package com.peldatix.android

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object UGZConfig {

    const val MIXPANEL_TOKEN = "peldatix-games-mixpanel-token"

    const val ID_NOTIFICATION_NEW_GAMES = 1

    private const val SITE_URL = "https://games-site.example/"
    private const val FACEBOOK_URL = "https://www.facebook.com/peldatix"
    private const val INSTAGRAM_URL = "https://www.instagram.com/peldatix"

    /**
     * Example: action("refresh") gives the application id followed by ".action.refresh", which
     * keeps action names unique to this app.
     */
    fun action(name: String) = "${BuildConfig.APPLICATION_ID}.action.$name"

    fun termsAndConditionsUri(): Uri = Uri.parse("${SITE_URL}terms")

    fun privacyPolicyUri(): Uri = Uri.parse("${SITE_URL}privacy")

    /** The Facebook page, in the Facebook app when it is installed. */
    fun getFacebookIntent(context: Context): Intent {
        val uri = try {
            // getPackageInfo throws NameNotFoundException when that package is absent, so the
            // catch falls back to the plain web URL.
            context.packageManager.getPackageInfo("com.facebook.katana", 0)
            Uri.parse("fb://facewebmodal/f?href=$FACEBOOK_URL")
        } catch (e: PackageManager.NameNotFoundException) {
            Uri.parse(FACEBOOK_URL)
        }
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * A getter, so every access builds a new Intent.
     */
    val instagramIntent: Intent
        get() = Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_URL))
}
