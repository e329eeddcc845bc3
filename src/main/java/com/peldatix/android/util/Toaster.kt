/*
 * Shows short toasts from string resources on any thread, posting to a main-looper handler when
 * called off the main thread.
 */
package com.peldatix.android.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
	private val uiHandler = Handler(Looper.getMainLooper())

	fun toast(context: Context, textRes: Int) {
		// The string is resolved before posting, so only the toast itself waits for the main
		// thread.
		val string = context.getString(textRes)
		if (isMainThread()) {
			Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
		} else {
			uiHandler.post {
				Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
			}
		}
	}

	private fun isMainThread() =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Looper.getMainLooper().isCurrentThread
		} else {
			// Below API 23, compares the current thread's looper with the main one.
			Looper.myLooper() == Looper.getMainLooper()
		}
}
