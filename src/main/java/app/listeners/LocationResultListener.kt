/*
 * Serves two roles for the object passed as target. As a fragment result listener, it forwards a
 * picked location to a CreateEWayBillActivity's view model. As a Task continuation, it turns a
 * Bundle response into a token string or an IOException.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import app.listeners.x_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import java.io.IOException
import ewaybill.EWayBillEvent

class LocationResultListener(val target: Any) : Continuation<Any?, Any?>, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val instance = target as CreateEWayBillActivity
        // A missing id or name becomes an empty string, so the event always carries non-null
        // values.
        val detail = result.getString("location_id").orEmpty() to
            result.getString("location_name").orEmpty()
        instance.viewModel.onEvent(EWayBillEvent.LocationSelectedEvent(detail.first, detail.second), true)
    }

    override fun then(task: Task<Any?>): Any {
        target as x_2
        // getResult rethrows an IOException failure of the task unchanged.
        val result = task.getResult(IOException::class.java)
        val token: Bundle = result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // registration_id is checked before unregistered, so a bundle holding both returns
        // registration_id. Without either, the error code RST maps to INSTANCE_ID_RESET, and any
        // other error text becomes the exception message. A bundle with none of these is logged
        // and treated as SERVICE_NOT_AVAILABLE.
        token.getString("registration_id")?.let { return@then it }
        token.getString("unregistered")?.let { return@then it }
        val error: String? = token.getString("error")
        if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
        error?.let { throw IOException(it) }
        Log.w("FirebaseMessaging", "Unexpected response: $token", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
