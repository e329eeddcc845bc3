/*
 * Function object that defers a Koin view-model lookup: each invoke resolves a GameDetailViewModel
 * from the stored callbacks, qualifier, owner supplier and parameters.
 */
package com.peldatix.android.ui.activity

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GameDetailActivityViewModelClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> GameDetailViewModel {
    override fun invoke(): GameDetailViewModel {
        // Hard cast: throws ClassCastException if the callbacks are not a ComponentActivity.
        return (componentCallbacks as ComponentActivity).getViewModel(
            qualifier,
            owner,
            parameters
        )
    }
}
