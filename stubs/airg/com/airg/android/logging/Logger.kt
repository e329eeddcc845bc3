// Stand-in for com.airg.android.logging.Logger (aiRG Android utilities, not served here):
// hands out loggers bound to a tag.
package com.airg.android.logging

object Logger {
    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)
}
