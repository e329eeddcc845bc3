// Stand-in for com.airg.airgutils.fromHtml and toJson (aiRG utilities, not served here):
// HTML text to a styled Spanned, and any object to its JSON form with Gson.
package com.airg.airgutils

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.Gson

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun Any.toJson(): String = Gson().toJson(this)
