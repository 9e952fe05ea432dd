/*
 * Handles a fragment result: when the bundle carries a non-blank additional_param, asks the
 * presenter for billable reports of the bundled project_id using that value.
 */
package app.listeners2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class AdditionalParamResultListener(private val fragment: CreateTransactionFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val additionalParam = bundle.getString("additional_param").orEmpty()
        if (additionalParam.isNotBlank()) {
            fragment.presenter.getBillableReportsForProject(arrayOf(bundle.getString("project_id")), additionalParam)
        }
    }
}
