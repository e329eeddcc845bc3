// Stand-in for com.airg.android.device.ApiLevel (aiRG Android utilities, not served here):
// compares the running Android API level.
package com.airg.android.device

import android.os.Build

object ApiLevel {
    fun atLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level

    fun below(level: Int): Boolean = Build.VERSION.SDK_INT < level
}
