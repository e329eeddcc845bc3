/*
 * Shows a cancelable error alert whose title and message are chosen from the result of
 * Connectivity.online(context), with an OK button that only dismisses it.
 */
package com.peldatix.android.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.airg.airgutils.fromHtml
import com.airg.android.device.Connectivity
import com.peldatix.android.R
import com.peldatix.android.ui.dialog.base.BaseUGZDialogFragment

class VerificationFailedNetworkErrorDialog: BaseUGZDialogFragment() {

    companion object {
        fun show(fm: FragmentManager?) {
            // Requires a non-null manager; !! throws otherwise.
            VerificationFailedNetworkErrorDialog().also { dialog ->
                dialog.show(fm!!, "verification failed")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true

        val offline = Connectivity.online(context)
        // A true result picks the cannot_verify_offline message and verification_error title;
        // false picks internet_connection_offline and you_are_offline.
        val msg = when(offline) {
            true -> R.string.cannot_verify_offline
            false -> R.string.internet_connection_offline
        }

        val titleId = when(offline) {
            true -> R.string.verification_error
            false -> R.string.you_are_offline
        }

        // Only the title goes through fromHtml, so markup in that string renders; the message is
        // set from its resource id unchanged.
        val html = getString(titleId).fromHtml()

        return AlertDialog.Builder(requireContext())
                .setTitle(html)
                .setMessage(msg)
                .setNeutralButton(android.R.string.ok, null)
                .create()
    }
}
