/*
 * Click listener that dispatches on kind across three unrelated screens: kind 0 opens the progress
 * invoice details dialog for a line item, kind 1 clears a previously picked user on the invite
 * screen and restores the blank entry fields, and any other kind opens a date picker for a payment
 * link. Each branch casts target to the fragment it needs, so the caller must pair kind with the
 * matching fragment. Dialogs are shown through the fragment's child fragment manager or directly,
 * and state changes go through the fragment's presenter and view binding.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.progressiveInvoice.ProgressInvoiceFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.common2.CreatePaymentLinkFragment
import java.util.Calendar

class LineItemDialogClickListener(
    val target: BaseFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AddLineItemFragment
                // Checking for the tag first stops a second details dialog from opening while one
                // is already attached.
                if (fragment.childFragmentManager.findFragmentByTag("item_invoice_details") == null) {
                    val invoiceDetails = fragment.mPresenter.lineItem?.progressInvoiceDetails
                    // The invoiced amount is worked out from the current text of faxInput and the
                    // progress details; when calculateInvoicedAmount returns null the zero string
                    // resource is passed instead.
                    val amountText =
                        fragment.calculateInvoicedAmount(fragment.getLineItemBinding()?.faxInput?.text?.toString(), invoiceDetails) ?: fragment.mActivity.getString(R.string.constant_zero)
                    // Falls back to the zero string when the line item has no progress details or
                    // no original amount.
                    val originalAmount =
                        invoiceDetails?.originalInvoicedAmount ?: fragment.mActivity.getString(R.string.constant_zero)
                    val dialog = ProgressInvoiceFragment()
                    val args = Bundle()
                    args.putSerializable("progress_invoice_details", invoiceDetails)
                    args.putString("invoiced_amount", amountText)
                    args.putString("original_invoiced_amount", originalAmount)
                    dialog.arguments = args
                    dialog.show(fragment.childFragmentManager, "item_invoice_details")
                }
            }

            1 -> {
                val fragment = target as InviteUserFragment
                // Blanks every identifying field of the selected user so the form no longer refers
                // to them; nothing happens when no user is set.
                fragment.mPresenter.user?.let { user ->
                    user.userID = ""
                    user.name = ""
                    user.email = ""
                    user.mobile = ""
                    user.iamContactMobile = ""
                    user.iamContactEmail = ""
                }
                // Hides the read-only phone display and brings back the editable autocomplete,
                // with country picker, phone input type and empty text.
                fragment.getBinding()?.mobileNumLayout?.let { mobileLayout ->
                    mobileLayout.mobileBinding.phoneValue.visibility = View.GONE
                    mobileLayout.mobileBinding.phoneContainer.visibility = View.GONE
                    mobileLayout.mobileBinding.phoneText.isEnabled = true
                    mobileLayout.mobileBinding.mobileAutocompleteContainer.visibility = View.VISIBLE
                    mobileLayout.mobileBinding.autocompleteBinder.root.visibility = View.VISIBLE
                    mobileLayout.mobileBinding.autocompleteBinder.input.inputType = InputType.TYPE_CLASS_PHONE
                    mobileLayout.mobileBinding.countryBinding.root.visibility = View.VISIBLE
                    mobileLayout.mobileBinding.phoneText.setText("")
                    mobileLayout.setMobileAutocompleteText("")
                    mobileLayout.visibility = View.VISIBLE
                }
                // Resets the country code to the one stored in shared preferences rather than the
                // cleared user's.
                fragment.getBinding()?.mobileNumLayout?.setDefaultCountryCode(
                    PreferenceUtil.getCountryCode(fragment.mPresenter.mSharedPreference),
                )
                fragment.setMobileSpinnerVisible(false)
                // Hides the description and help texts that described the chosen user and
                // reapplies the text colours for the empty state.
                fragment.getBinding()?.let { binding ->
                    binding.userNameDescription.visibility = View.GONE
                    fragment.applyTextColors()
                    fragment.getBinding()?.let { helpBinding ->
                        helpBinding.emailHelpText.visibility = View.GONE
                        helpBinding.mobileHelpText.visibility = View.GONE
                    }
                }
                // Hides the selected user card and clears the selection held by the name, email
                // and mobile autocompletes so each can be searched again.
                fragment.selectedUserBinding?.root?.visibility = View.GONE
                for (autocomplete in listOf(
                    fragment.nameAutocomplete,
                    fragment.emailAutocomplete,
                    fragment.mobileAutocomplete,
                )) {
                    autocomplete?.clearSelection()
                }
                AnalyticsTracker.trackEvent("user_selection_cleared", "users")
            }

            else -> {
                val fragment = target as CreatePaymentLinkFragment
                // The picker opens on the fragment's stored year, month and day, and the chosen
                // date is delivered to customerSearchListener.
                val datePicker = DatePickerDialog(
                    fragment.mActivity,
                    fragment.customerSearchListener,
                    fragment.year,
                    fragment.month,
                    fragment.dayOfMonth,
                )
                // Sets the earliest selectable date to the current moment, so past dates cannot be
                // picked.
                datePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
                datePicker.show()
            }
        }
    }
}
