// Stand-in for the Play install referrer client (com.android.installreferrer, not served by the
// registries here). InstallReferrerTracker binds the Play Store's referrer service itself and hands
// the connection (InstallReferrerServiceConnection) to it; this client keeps the state
// (clientState: 0 disconnected, 1 connecting, 2 connected, 3 closed), reads the referrer through
// the service's binder (getInstallReferrer()) and ends the connection (endConnection()).
package com.android.installreferrer.api

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

class InstallReferrerClientImpl(context: Context) {
    @JvmField
    var clientState = 0

    @JvmField
    val mApplicationContext: Context = context.applicationContext

    /** The referrer service's binder while connected. */
    @JvmField
    var service: IBinder? = null

    @JvmField
    var serviceConnection: ServiceConnection? = null

    /** The connection to the referrer service: once bound, the handler reads the referrer (code 0). */
    inner class InstallReferrerServiceConnection(private val handler: InstallReferrerStateListener) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            this@InstallReferrerClientImpl.service = service
            clientState = 2
            handler.onInstallReferrerSetupFinished(0)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            this@InstallReferrerClientImpl.service = null
            clientState = 0
        }
    }

    /** Asks the connected service for this app's referrer. */
    fun getInstallReferrer(): ReferrerDetails {
        val service = this.service
        check(clientState == 2 && service != null) { "Service not connected. Please start a connection before using the service." }
        val request = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            request.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
            request.writeInt(1)
            Bundle().apply { putString("package_name", mApplicationContext.packageName) }.writeToParcel(request, 0)
            service.transact(1, request, reply, 0)
            reply.readException()
            return ReferrerDetails(if (reply.readInt() != 0) Bundle.CREATOR.createFromParcel(reply) else Bundle())
        } finally {
            request.recycle()
            reply.recycle()
        }
    }

    /** Ends the connection; the client can't be used again. */
    fun endConnection() {
        clientState = 3
        serviceConnection?.let {
            try {
                mApplicationContext.unbindService(it)
            } catch (e: IllegalArgumentException) {
                // Never bound.
            }
        }
        serviceConnection = null
        service = null
    }
}
