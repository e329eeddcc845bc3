/*
 * Reports connectivity both as a one-off check and as a stream of online states.
 */
package com.peldatix.android.util

import io.reactivex.Observable

interface OnlineConnectivity {
    fun isOnline(): Boolean

    val observeOnline: Observable<Boolean>
}
