/*
 * Lists the sort orders with their label and stored-preference string resources, and maps a stored
 * string back to an order.
 */
package com.peldatix.android.model

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import com.peldatix.android.R

enum class SortBy(
    @param:StringRes val summaryRes: Int,
    @param:StringRes val storedValueRes: Int
) {
    AtoZ(R.string.summary_sort_az, R.string.value_sort_ascending),
    ZtoA(R.string.summary_sort_za, R.string.value_sort_descending),
    MostRecent(R.string.summary_sort_recent, R.string.value_sort_recent);

    companion object {
        /**
         * Compares against each order's localized stored value, and null, empty or unmatched input
         * falls back to MostRecent.
         */
        fun methodFor(context: Context, string: String?): SortBy {
            if (!TextUtils.isEmpty(string)) {
                for (method in values()) {
                    if (context.getString(method.storedValueRes) == string) {
                        return method
                    }
                }
            }
            return MostRecent
        }
    }
}
