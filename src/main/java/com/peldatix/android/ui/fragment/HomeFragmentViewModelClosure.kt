/*
 * Resolves a DashboardViewModel for a fragment through Koin, forwarding the qualifier, owner
 * supplier and parameters captured at construction.
 */
package com.peldatix.android.ui.fragment

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.peldatix.android.ui.activity.DashboardViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentViewModelClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Throws ClassCastException unless the callbacks are a Fragment; the owner supplier, not
        // the fragment itself, picks the ViewModelStore that keeps the instance.
        return (callbacks as Fragment).getViewModel<DashboardViewModel>(qualifier, owner, parameters)
    }
}
