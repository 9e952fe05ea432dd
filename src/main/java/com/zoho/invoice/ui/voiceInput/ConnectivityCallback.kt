package com.zoho.invoice.ui.voiceInput

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Tells [onWifiChanged] when the device gains or loses Wi-Fi, which the model download waits for. */
class ConnectivityCallback(private val onWifiChanged: (Boolean) -> Unit) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        onWifiChanged(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
    }

    override fun onLost(network: Network) {
        onWifiChanged(false)
    }
}
