// Stand-in for com.airg.airgutils.subscribeOnUIThread (aiRG utilities, not served here):
// subscribes to an Observable, receiving its items on the Android main thread.
package com.airg.airgutils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

fun <T : Any> Observable<T>.subscribeOnUIThread(onNext: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) }
