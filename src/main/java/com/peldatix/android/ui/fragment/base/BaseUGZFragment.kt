/*
 * Base fragment that builds its view from a view binding supplied by the subclass through
 * bindingInflater and keeps that binding only while the view exists. Koin injects shared
 * preferences and analytics. Subscriptions added to disposables are disposed together with the
 * view in onDestroyView.
 */
package com.peldatix.android.ui.fragment.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.airg.airgutils.ReusableCompositeDisposable
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import org.koin.android.ext.android.inject

abstract class BaseUGZFragment<VB : ViewBinding> : Fragment() {
    private var _binding: ViewBinding? = null

    protected val preferences: UGZPreferences by inject()
    protected val analytics: Analytics by inject()

    protected val disposables = ReusableCompositeDisposable()
    /**
     * Casting the null backing field to the non-null VB throws, so reading binding before
     * onCreateView or after onDestroyView fails.
     */
    val binding: VB @Suppress("UNCHECKED_CAST") get() {return _binding as VB }
    abstract val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB
    val activityLauncher: ActivityResultLauncher<Intent>
        /**
         * The host activity must be a BaseUGZActivity, because any other host makes this cast
         * throw.
         */
        get () = (requireActivity() as BaseUGZActivity<*>).activityLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val binding = bindingInflater.invoke(inflater, container, false)
        _binding = binding
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        disposables.dispose()
    }
}
