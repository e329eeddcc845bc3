// Stand-in for com.airg.airgutils.ReusableCompositeDisposable and addTo (aiRG utilities, not served here):
// a composite of Rx disposables that, unlike CompositeDisposable, takes new disposables after dispose().
package com.airg.airgutils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ReusableCompositeDisposable {

    private var composite = CompositeDisposable()

    @Synchronized
    fun add(disposable: Disposable): Boolean = composite.add(disposable)

    /** Disposes everything added so far; later additions go into a fresh composite. */
    fun dispose() {
        val old = synchronized(this) {
            composite.also { composite = CompositeDisposable() }
        }
        old.dispose()
    }
}

fun Disposable.addTo(disposables: ReusableCompositeDisposable): Disposable {
    disposables.add(this)
    return this
}
