/*
 * Supplies a Koin ViewModelOwner built from the given component callbacks each time it is invoked.
 */
package com.peldatix.android.ui.activity

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class GameDetailActivityViewModelOwnerClosure(
    private val componentCallbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // Throws ClassCastException unless the callbacks are a ViewModelStoreOwner, while a
        // missing saved-state owner simply becomes null.
        return ViewModelOwner.from(
            componentCallbacks as ViewModelStoreOwner,
            (componentCallbacks as? SavedStateRegistryOwner)
        )
    }
}
