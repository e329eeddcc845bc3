/*
 * Wraps view-binding inflation as a stateless singleton function, so callers can pass it wherever
 * a LayoutInflater-to-ActivityGameplayBinding function is expected.
 */
package com.peldatix.android.ui.activity

import android.view.LayoutInflater

import com.peldatix.android.databinding.ActivityGameplayBinding

internal object GameplayActivityBindingInflaterClosure : (LayoutInflater) -> ActivityGameplayBinding {
    override fun invoke(inflater: LayoutInflater): ActivityGameplayBinding {
        // The one-argument inflate attaches the inflated layout to no parent view.
        return ActivityGameplayBinding.inflate(inflater)
    }
}
