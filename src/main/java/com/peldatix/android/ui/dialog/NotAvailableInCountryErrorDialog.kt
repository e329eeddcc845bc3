/*
 * Shows a cancelable alert built from the not-available-in-country title and message strings, with
 * a single OK button.
 */
package com.peldatix.android.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.peldatix.android.R
import com.peldatix.android.ui.dialog.base.BaseUGZDialogFragment

class NotAvailableInCountryErrorDialog : BaseUGZDialogFragment() {

    companion object {
        /**
         * The manager must be non-null, since !! throws otherwise; the tag names this dialog
         * within that manager.
         */
        fun show(fm: FragmentManager?) {
            NotAvailableInCountryErrorDialog().also { dialog ->
                dialog.show(fm!!, "not available in this country")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true

        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.not_avail_in_country_title)
                .setMessage(R.string.not_avail_in_country_message)
                .setNeutralButton(android.R.string.ok, null)
                .create()
    }
}
