/*
 * Wraps FragmentHomeBinding.inflate in a singleton three-argument function, so code expecting an
 * (inflater, container, attach) factory can build the home screen binding.
 */
package com.peldatix.android.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.peldatix.android.databinding.FragmentHomeBinding

internal object HomeFragmentBindingInflaterClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeBinding {
        // The flag decides whether the inflated root is attached to container right away.
        return FragmentHomeBinding.inflate(inflater, container, attachToParent)
    }
}
