/*
 * Routes a click to one of two fragments, chosen by kind. Kind 0 passes it to the tax settings
 * fragment's own handler. Any other kind runs the payment link fragment's GSTIN request: it hides
 * the keyboard, sends the request and shows the progress bar.
 */
package app.base.fragments

import android.view.View
import android.widget.EditText
import com.zoho.invoice.base.BaseFragment
import com.zoho.zsm.R
import app.common2.CreatePaymentLinkFragment
import app.common2.PaymentLinksView

class TaxSettingsOrPaymentLinkClickListener(private val target: BaseFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 expects a TaxSettingsFragment and any other kind expects a CreatePaymentLinkFragment; a
        // mismatched target throws ClassCastException.
        when (this.kind) {
            0 -> (target as TaxSettingsFragment).onViewClicked(view)
            else -> (target as CreatePaymentLinkFragment).run {
                mActivity.hideKeyboard()
                val presenter = mPresenter
                val gstinField = detailsContainer?.findViewById<EditText>(R.id.gstin_value)
                // Request 415 goes out with an empty second argument, and the field's text is
                // appended as the gstin query parameter.
                presenter.mAPIRequestController.sendRequest(
                    415,
                    "",
                    "&gstin=" + gstinField?.text.toString()
                )
                (presenter.mView as PaymentLinksView?)?.showProgressBar(true)
            }
        }
    }
}
