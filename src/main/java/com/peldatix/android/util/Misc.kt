/*
 * Shared helpers for dp and pixel conversion, crash reporting, and the locale used when sorting
 * games.
 */
package com.peldatix.android.util

import android.content.Context
import android.content.res.Resources
import com.airg.android.device.Device
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.math.roundToInt

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun pixelsToDp(value: Int): Int {
    // Converts the other way with 160 dpi as the baseline, so 320 px at 320 dpi gives 160.
    return (value * 160F / Resources.getSystem().displayMetrics.densityDpi).roundToInt()
}

fun firebaseRecordException(ex: Throwable) {
    // Network failures are not reported
    if (ex is UnknownHostException || ex is SocketTimeoutException || ex is ConnectException) {
        return
    }
    try {
        FirebaseCrashlytics.getInstance().recordException(ex)
    } catch (fex: Throwable) {
        // Failures while reporting are ignored
    }
}

fun getLocale(context: Context): Locale {
    // An empty language override falls back to the device locale
    return if ("".isEmpty()) {
        Device.getLocale(context)
    } else {
        Locale("", "")
    }
}
