/*
 * Main-looper Handler holding its activity weakly, whose activity() returns null once that
 * activity is collected.
 */
package com.peldatix.android.ui.activity.base

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

open class ProperActivityHandler<ACTIVITY: Activity>(activity: ACTIVITY) : Handler(Looper.getMainLooper()) {
    private val activityRef = WeakReference(activity)
    protected fun activity() = activityRef.get()
}
