// Stand-in for com.airg.android.logging.TaggedLogger (aiRG Android utilities, not served here):
// writes to android.util.Log under its tag; a message with arguments is a String.format pattern.
package com.airg.android.logging

import android.util.Log

class TaggedLogger(val tag: String) {

    fun d(message: String, vararg args: Any?) {
        Log.d(tag, format(message, args))
    }

    fun i(message: String, vararg args: Any?) {
        Log.i(tag, format(message, args))
    }

    fun w(message: String, vararg args: Any?) {
        Log.w(tag, format(message, args))
    }

    fun e(message: String, vararg args: Any?) {
        Log.e(tag, format(message, args))
    }

    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else message.format(*args)
}
