// Stand-in for com.airg.android.device.Connectivity (aiRG Android utilities, not served here):
// whether the device has a connected network, as the ConnectivityManager reports it.
package com.airg.android.device

import android.content.Context
import android.net.ConnectivityManager

object Connectivity {
    @Suppress("DEPRECATION")
    fun online(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
