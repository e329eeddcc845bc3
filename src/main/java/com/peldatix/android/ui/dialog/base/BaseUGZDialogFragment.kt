package com.peldatix.android.ui.dialog.base

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base [androidx.fragment.app.DialogFragment] whose [show] commits its transaction allowing state loss.
 */
abstract class BaseUGZDialogFragment : AppCompatDialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
