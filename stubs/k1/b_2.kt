// Stand-in for the Play install referrer client (com.android.installreferrer, not served by the
// registries here), under the short name the app's callers use. InstallReferrerTracker binds the
// Play Store's referrer service itself and hands the connection (a_2) to it; this client keeps the
// state (a: 0 disconnected, 1 connecting, 2 connected, 3 closed), reads the referrer through the
// service's binder (b()) and ends the connection (a()).
package k1

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

class b_2(context: Context) {
    @JvmField
    var a = 0

    @JvmField
    val b: Context = context.applicationContext

    /** The referrer service's binder while connected. */
    @JvmField
    var c: IBinder? = null

    @JvmField
    var d: ServiceConnection? = null

    /** The referrer details: [a] is the service's answer (install_referrer, click and install times ...). */
    class Details(@JvmField val a: Bundle)

    /** Told the connection's answer code (0: connected). */
    fun interface StateListener {
        fun handleResponseCode(status: Int)
    }

    /** The connection to the referrer service: once bound, the handler reads the referrer (code 0). */
    inner class a_2(private val handler: StateListener) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            c = service
            a = 2
            handler.handleResponseCode(0)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            c = null
            a = 0
        }
    }

    /** Asks the connected service for this app's referrer. */
    fun b(): Details {
        val service = c
        check(a == 2 && service != null) { "Service not connected. Please start a connection before using the service." }
        val request = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            request.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
            request.writeInt(1)
            Bundle().apply { putString("package_name", b.packageName) }.writeToParcel(request, 0)
            service.transact(1, request, reply, 0)
            reply.readException()
            return Details(if (reply.readInt() != 0) Bundle.CREATOR.createFromParcel(reply) else Bundle())
        } finally {
            request.recycle()
            reply.recycle()
        }
    }

    /** Ends the connection; the client can't be used again. */
    fun a() {
        a = 3
        d?.let {
            try {
                b.unbindService(it)
            } catch (e: IllegalArgumentException) {
                // Never bound.
            }
        }
        d = null
        c = null
    }
}
