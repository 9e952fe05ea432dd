/*
 * Routes a click to one of four actions picked by kind, casting the untyped target to the type
 * that branch expects. Kind 0 opens a demo request sheet and 1 starts an email screen from an
 * associate card activity. Kind 2 fills an address fragment's shipping form, and any other value
 * calls target as a callback. All state comes from the target; the listener keeps nothing between
 * clicks.
 */
package modules.gettingstarted

import android.view.View
import app.address3.AddressFragment
import app.help.ScheduleDemoRequestSheet
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import modules.subscription.actions.associatecard.AssociateCardActivity

class MultiActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // A target of the wrong type for its kind throws ClassCastException at the cast, so
        // callers must pair each kind with the matching target.
        when (kind) {
            0 -> {
                val frag = target as GettingStartedFragment
                val sheet = ScheduleDemoRequestSheet()
                // The sheet is shown through the fragment's child fragment manager, which ties it
                // to that fragment, and it gets an empty tag.
                sheet.show(frag.childFragmentManager, "")
            }
            1 -> {
                val activity = target as AssociateCardActivity
                val intent = android.content.Intent(activity, EmailTransactionActivity::class.java)
                intent.putExtra("entity", "request_pmt_method")
                // Customer id and name are read through nullable details, so if details or
                // subscription is null these extras hold null.
                intent.putExtra("entity_id", activity.mPstr.detailsObj?.subscription?.customer_id)
                intent.putExtra("contact_name", activity.mPstr.detailsObj?.subscription?.customer_name)
                activity.startActivity(intent)
            }
            2 -> {
                val fragment = target as AddressFragment
                // Fill the shipping fields either from the stored address or from the billing form
                if (fragment.mPresenter.addressType == "only_shipping_address") {
                    fragment.shippingBinding?.emailEdit?.setText(fragment.mPresenter.getCurrentAddress()?.attention)
                    fragment.shippingBinding?.zipEdit?.setText(fragment.mPresenter.getCurrentAddress()?.streetOne)
                    fragment.shippingBinding?.addressEdit?.setText(fragment.mPresenter.getCurrentAddress()?.streetTwo)
                    fragment.shippingBinding?.phoneEdit?.setText(fragment.mPresenter.getCurrentAddress()?.city)
                    fragment.shippingBinding?.countryAutocomplete?.setText(fragment.mPresenter.getCurrentAddress()?.state)
                    fragment.shippingBinding?.faxEdit?.setText(fragment.mPresenter.getCurrentAddress()?.zip)
                    fragment.shippingBinding?.companyAutocomplete?.setText(fragment.mPresenter.getCurrentAddress()?.country)
                    fragment.shippingBinding?.stateEdit?.setText(fragment.mPresenter.getCurrentAddress()?.fax)
                    // The phone and country code are set together in one call here, while the
                    // billing branch below copies phone value and country code in two separate
                    // calls.
                    fragment.shippingBinding?.mobileNumberLayout?.setPhoneWithCountryCode(fragment.mPresenter.getCurrentAddress()?.phone)
                    fragment.shippingBinding?.nameEdit?.setText(fragment.mPresenter.getCurrentAddress()?.additionalNumber)
                    fragment.shippingBinding?.cityEdit?.setText(fragment.mPresenter.getCurrentAddress()?.district)
                } else {
                    // Copies the billing form's current text as strings, and a billing form that
                    // is not bound leaves each shipping field receiving null.
                    fragment.shippingBinding?.emailEdit?.setText(fragment.billingBinding?.emailEdit?.text?.toString())
                    fragment.shippingBinding?.zipEdit?.setText(fragment.billingBinding?.zipEdit?.text?.toString())
                    fragment.shippingBinding?.addressEdit?.setText(fragment.billingBinding?.faxEdit?.text?.toString())
                    fragment.shippingBinding?.phoneEdit?.setText(fragment.billingBinding?.phoneEdit?.text?.toString())
                    fragment.shippingBinding?.countryAutocomplete?.setText(fragment.billingBinding?.shippingCountryAutocomplete?.text?.toString())
                    fragment.shippingBinding?.faxEdit?.setText(
                        fragment.billingBinding?.websiteEdit?.text?.toString()
                    )
                    fragment.shippingBinding?.companyAutocomplete?.setText(fragment.billingBinding?.countryAutocomplete?.text?.toString())
                    fragment.shippingBinding?.stateEdit?.setText(fragment.billingBinding?.stateEdit?.text?.toString())
                    fragment.shippingBinding?.mobileNumberLayout?.setPhoneValue(
                        fragment.billingBinding?.mobileNumberLayout?.getPhoneValue()
                    )
                    fragment.shippingBinding?.mobileNumberLayout?.setCountryCode(
                        fragment.billingBinding?.mobileNumberLayout?.getCountryCode()
                    )
                    fragment.shippingBinding?.nameEdit?.setText(fragment.billingBinding?.nameEdit?.text?.toString())
                    fragment.shippingBinding?.cityEdit?.setText(fragment.billingBinding?.cityEdit?.text?.toString())
                }
            }
            else -> {
                // Only the Function3 interface is checked at runtime and the generic arguments are
                // not, so a target with other parameter types fails only when invoked.
                val onTrackingDetailsClick = target as Function3<String, Boolean, Any?, Unit>
                onTrackingDetailsClick.invoke("storages", false, null)
            }
        }
    }
}
