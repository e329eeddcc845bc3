// Stand-in for com.airg.android.async.AsyncHelper (aiRG Android utilities, not served here):
// checks that the caller runs on the Android main thread.
package com.airg.android.async

import android.os.Looper

object AsyncHelper {
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not on the main thread" }
    }
}
