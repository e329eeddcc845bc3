/*
 * Reports whether the device is online, both as a one-off check and as an Observable stream of
 * Boolean. On API 21 and up, subscribing registers a network callback for cellular and Wi-Fi and
 * tracks the currently available networks. Below API 21 it registers a broadcast receiver for
 * connectivity changes instead. Subscribing stores the emitter in a shared field, registers the
 * listener and then emits the current state, and disposing unregisters the same listener.
 */
package com.peldatix.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.airg.android.device.Connectivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class OnlineConnectivityImpl(
    private val context: Context
) : OnlineConnectivity {
    private var emitter: ObservableEmitter<Boolean>? = null
    private val networks = mutableSetOf<Network>()
    /**
     * Null below Lollipop, so the non-null assertion at registration is only reached inside the
     * same version check.
     */
    private val networkRequest: NetworkRequest? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
        } else null
    }
    private val connectivityCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                networks.add(network)
                emitter?.onNext(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                networks.remove(network)
                // Reports whether any tracked network remains, so losing Wi-Fi while cellular is
                // still available emits true rather than false.
                emitter?.onNext(networks.isNotEmpty())
            }
        }
    }
    // Fallback for platforms without network callbacks: only emits on actual state changes
    private val connectivityMonitor = object: BroadcastReceiver() {
        // Starts false, so a first broadcast that reports offline emits nothing.
        private var connected = false

        override fun onReceive(context: Context, intent: Intent) {
            val online = Connectivity.online(context)
            if (connected == online) {
                return
            }

            emitter?.onNext(online)
            connected = online
        }
    }
    override val observeOnline: Observable<Boolean> = Observable.create<Boolean> {
        emitter = it
        // Register listener and emit current
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(networkRequest!!, connectivityCallback)
        } else {
            context.registerReceiver(
                connectivityMonitor, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

        // Emits once after registering, so a new subscriber gets the current state without waiting
        // for a change.
        emitter?.onNext(Connectivity.online(context))
    }.doOnDispose {
        // Unregister listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(connectivityCallback)
        } else {
            context.unregisterReceiver(connectivityMonitor)
        }
    }

    override fun isOnline() = Connectivity.online(context)
}
