/*
 * Handles the PAN result from another fragment: stores pan_number on the presenter's contact, then
 * has the fragment refresh its PAN display even when no contact exists.
 */
package payment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class PanResultListener(
    private val fragment: CreatePaymentFragment,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.mPresenter.contact?.pan_no = result.getString("pan_number")
        fragment.updatePanNumber()
    }
}
