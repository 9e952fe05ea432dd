/*
 * Reruns the owning settings fragment's service intent with entity code 419 whenever a fragment
 * result arrives, and shows that fragment's progress dialog. The request key and result bundle are
 * ignored.
 */
package app.settings

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ServiceRestartListener(fragment: InvoiceModuleSettingsFragment): FragmentResultListener {

    val fragment: InvoiceModuleSettingsFragment
    init {
        this.fragment = fragment
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The !! throws NullPointerException if the fragment's serviceIntent is still null when a
        // result arrives.
        fragment.serviceIntent!!.putExtra("entity", 419)
        fragment.requireActivity().startService(fragment.serviceIntent)
        fragment.setProgressDialogVisible(true)
    }
}
