package modules.gettingstarted

import android.view.View
import app.address3.AddressFragment
import app.help.ScheduleDemoRequestSheet
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import modules.subscription.actions.associatecard.AssociateCardActivity

/**
 * Dispatches one click to one of several actions; kind picks both the action and the type target
 * is cast to, so a mismatched pair throws ClassCastException on click.
 */
class MultiActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                // Kind 0 expects the getting-started fragment and opens the demo request sheet in
                // its child fragment manager, with an empty tag.
                val frag = target as GettingStartedFragment
                val sheet = ScheduleDemoRequestSheet()
                sheet.show(frag.childFragmentManager, "")
            }
            1 -> {
                // Kind 1 expects the card activity and opens the email screen with the customer id
                // and name read from its data.
                val activity = target as AssociateCardActivity
                val intent = android.content.Intent(activity, EmailTransactionActivity::class.java)
                intent.putExtra("entity", "request_pmt_method")
                intent.putExtra("entity_id", activity.mPstr.detailsObj?.subscription?.customer_id)
                intent.putExtra("contact_name", activity.mPstr.detailsObj?.subscription?.customer_name)
                activity.startActivity(intent)
            }
            2 -> {
                // Kind 2 expects the address fragment. Every binding access is null-safe, so a
                // missing binding skips that field without failing.
                val fragment = target as AddressFragment
                // Fill the shipping fields either from the stored address or from the billing form
                if (fragment.mPresenter.addressType == "only_shipping_address") {
                    fragment.getShippingBinding()?.emailEdit?.setText(fragment.mPresenter.address?.attention)
                    fragment.getShippingBinding()?.zipEdit?.setText(fragment.mPresenter.address?.streetOne)
                    fragment.getShippingBinding()?.addressEdit?.setText(fragment.mPresenter.address?.streetTwo)
                    fragment.getShippingBinding()?.phoneEdit?.setText(fragment.mPresenter.address?.city)
                    fragment.getShippingBinding()?.countryAutocomplete?.setText(fragment.mPresenter.address?.state)
                    fragment.getShippingBinding()?.faxEdit?.setText(fragment.mPresenter.address?.zip)
                    fragment.getShippingBinding()?.companyAutocomplete?.setText(fragment.mPresenter.address?.country)
                    fragment.getShippingBinding()?.stateEdit?.setText(fragment.mPresenter.address?.fax)
                    fragment.getShippingBinding()?.mobileNumberLayout?.setPhoneWithCountryCode(fragment.mPresenter.address?.phone)
                    fragment.getShippingBinding()?.nameEdit?.setText(fragment.mPresenter.address?.additionalNumber)
                    fragment.getShippingBinding()?.cityEdit?.setText(fragment.mPresenter.address?.district)
                } else {
                    // Otherwise each shipping field is copied from the billing form's current
                    // text.
                    fragment.getShippingBinding()?.emailEdit?.setText(fragment.getBillingBinding()?.emailEdit?.text?.toString())
                    fragment.getShippingBinding()?.zipEdit?.setText(fragment.getBillingBinding()?.zipEdit?.text?.toString())
                    fragment.getShippingBinding()?.addressEdit?.setText(fragment.getBillingBinding()?.faxEdit?.text?.toString())
                    fragment.getShippingBinding()?.phoneEdit?.setText(fragment.getBillingBinding()?.phoneEdit?.text?.toString())
                    fragment.getShippingBinding()?.countryAutocomplete?.setText(fragment.getBillingBinding()?.shippingCountryAutocomplete?.text?.toString())
                    fragment.getShippingBinding()?.faxEdit?.setText(
                        fragment.getBillingBinding()?.websiteEdit?.text?.toString()
                    )
                    fragment.getShippingBinding()?.companyAutocomplete?.setText(fragment.getBillingBinding()?.countryAutocomplete?.text?.toString())
                    fragment.getShippingBinding()?.stateEdit?.setText(fragment.getBillingBinding()?.stateEdit?.text?.toString())
                    // The phone value and country code are copied separately here, while the other
                    // branch sets both in one call.
                    fragment.getShippingBinding()?.mobileNumberLayout?.setPhoneValue(
                        fragment.getBillingBinding()?.mobileNumberLayout?.getPhoneValue()
                    )
                    fragment.getShippingBinding()?.mobileNumberLayout?.setCountryCode(
                        fragment.getBillingBinding()?.mobileNumberLayout?.getCountryCode()
                    )
                    fragment.getShippingBinding()?.nameEdit?.setText(fragment.getBillingBinding()?.nameEdit?.text?.toString())
                    fragment.getShippingBinding()?.cityEdit?.setText(fragment.getBillingBinding()?.cityEdit?.text?.toString())
                }
            }
            else -> {
                // Any other kind expects a three-argument callback. The cast is unchecked, so a
                // wrong lambda shape fails only when invoked.
                val onTrackingDetailsClick = target as Function3<String, Boolean, Any?, Unit>
                onTrackingDetailsClick.invoke("storages", false, null)
            }
        }
    }
}
