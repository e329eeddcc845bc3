// Stand-in for com.airg.android.device.Device (aiRG Android utilities, not served here):
// the locale and layout direction of the context's configuration.
package com.airg.android.device

import android.content.Context
import android.os.Build
import java.util.Locale

object Device {
    @Suppress("DEPRECATION")
    fun getLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (ApiLevel.atLeast(Build.VERSION_CODES.N)) configuration.locales[0] else configuration.locale
    }

    fun getLayoutDirection(context: Context): Int = context.resources.configuration.layoutDirection
}
