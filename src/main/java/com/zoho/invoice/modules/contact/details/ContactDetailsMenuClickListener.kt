/*
 * Routes taps on the contact-details toolbar menu to the matching action on the hosting
 * ContactDetailsFragment and its presenter. Each branch reads the current contact from the
 * presenter (contactID, contactDetails, entity, version) and then does one of three things: it
 * navigates to another module or activity, it opens a dialog or bottom sheet in the fragment's
 * child fragment manager, or it sends a status request through the presenter's API controller.
 * Confirmation dialogs hand the real work to listener classes built with the same fragment, so the
 * action runs only when the user confirms. Menu ids not matched directly are looked up among the
 * organization's custom buttons held by the presenter.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator
import app.ui.view.CardCreationBottomSheet
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.Customer
import com.zoho.invoice.model.organization.meta.FunctionDetails
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.Contact
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import custombutton.CustomButtonDialogFragment
import dialog.BundleKeys
import statement.ContactStatementFragment

/**
 * Holds no state of its own beyond the fragment, so every menu decision reflects the presenter's
 * data at the moment of the tap, including a null contactDetails before loading finishes.
 */
@Suppress("NestedBlockDepth")
class ContactDetailsMenuClickListener(private val fragment: ContactDetailsFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // All three edit variants open the same edit screen for the contact's entity module,
            // passing only the id so the form loads the record itself.
            R.id.edit, R.id.edit_resubmit, R.id.edit_approve -> {
                val bundle = Bundle().apply {
                    putString("entity_id", fragment.mContactDetailsPresenter.contactID)
                }
                ModuleNavigator.openModuleWithDefaults(
                    fragment = fragment,
                    moduleName = fragment.mContactDetailsPresenter.entity,
                    arguments = bundle,
                    requestCode = 23
                )
            }

            // The listed creation ids are handed to the fragment unchanged, which decides the
            // target transaction module from the id.
            R.id.create_invoice, R.id.create_customer_payment,
            R.id.create_estimate,
            R.id.create_delivery_challan, R.id.create_credit_note, R.id.create_bill,
            R.id.create_bill_payment -> {
                fragment.startTransactionCreation(item.itemId)
            }

            R.id.create_payment_link -> {
                val bundle = Bundle()
                // The id comes from contactDetails rather than presenter.contactID, so it is null
                // when details are not yet loaded.
                bundle.putString("contact_id", fragment.mContactDetailsPresenter.contactDetails?.contact_id)
                ModuleNavigator.openModuleWithDefaults(
                    fragment = fragment,
                    moduleName = "payment_links",
                    arguments = bundle
                )
                AnalyticsTracker.trackEvent("create_payment_link_from_customer_details", "Payment_Links")
            }

            R.id.email, R.id.request_payment_information -> {
                val intent = Intent(fragment.mActivity, EmailTransactionActivity::class.java)
                // Requesting payment information reuses the email screen but swaps the entity to
                // "request_pmt_method", while entity_id still carries the contact id.
                val entity =
                    if (item.itemId == R.id.request_payment_information) "request_pmt_method" else fragment.mContactDetailsPresenter.entity
                intent.putExtra("entity", entity)
                intent.putExtra("entity_id", fragment.mContactDetailsPresenter.contactDetails?.contact_id)
                intent.putExtra("contact_name", fragment.mContactDetailsPresenter.contactDetails?.contact_name)
                // The email screen's result comes back to the fragment's onActivityResult under
                // request code 34.
                fragment.startActivityForResult(
                    intent,
                    34
                )
            }

            R.id.add_new_card -> {
                val cardBottomSheet =
                    fragment.childFragmentManager.findFragmentByTag("card_bottom_sheet")
                // Checking for an existing visible sheet under the tag stops repeated taps from
                // stacking several card sheets.
                if (cardBottomSheet == null || !cardBottomSheet.isVisible) {
                    val bundle = Bundle()
                    // Without loaded details the sheet still opens, but with an empty bundle and
                    // no entity, module or contact-details flag.
                    if (fragment.mContactDetailsPresenter.contactDetails != null) {
                        bundle.putString("entity_id", fragment.mContactDetailsPresenter.contactID)
                        bundle.putString("module", "contacts")
                        bundle.putBoolean("from_contact_details", true)
                    }
                    val sheet =
                        CardCreationBottomSheet()
                    sheet.arguments = bundle
                    // showNow commits the sheet synchronously, so it is attached before the result
                    // listener below is registered.
                    sheet.showNow(fragment.childFragmentManager, "card_bottom_sheet")
                    // The listener is tied to the fragment's lifecycle and is invoked when the
                    // sheet posts the dismissal result key.
                    fragment.childFragmentManager.setFragmentResultListener(
                        "is_card_creation_bottom_sheet_dismissed",
                        fragment,
                        ContactDetailsResultListener(fragment)
                    )
                }
            }

            R.id.statement -> {
                with(fragment) {
                    // Inside with(fragment) this local shadows the outer fragment, so fragment
                    // here means the found statement dialog, while childFragmentManager and
                    // mContactDetailsPresenter still resolve on the details fragment.
                    val fragment = childFragmentManager.findFragmentByTag(
                        "contact_statement_fragment"
                    )
                    if (fragment == null || !fragment.isVisible) {
                        val bundle = Bundle()
                        // When contactDetails is null the statement still opens, only with an
                        // empty bundle.
                        mContactDetailsPresenter.contactDetails?.apply {
                            bundle.putString("contact_id", contact_id)
                            bundle.putString(BundleKeys.CONTACT_TYPE, contact_type)
                            bundle.putBoolean(
                                "isLinkedWithContact",
                                isLinkedWithContact
                            )
                            bundle.putString(
                                "associatedContactID",
                                associatedContactDetails?.contactID
                            )
                        }

                        val statementFragment =
                            ContactStatementFragment()
                        statementFragment.arguments = bundle
                        statementFragment.show(
                            childFragmentManager,
                            "contact_statement_fragment"
                        )
                    }
                }
            }

            R.id.history -> {
                fragment.showHistory()
            }

            R.id.attachments -> {
                // The keyboard is hidden before the attachments view opens.
                fragment.mActivity.hideKeyboard()
                fragment.showAttachments(true)
            }

            R.id.create_expense -> {
                // Starts empty and is filled only for Kenya; for every other version the
                // customer's tax number stays "" rather than null.
                var taxIdentificationValue: String? = ""
                val customer = Customer()
                customer.id = fragment.mContactDetailsPresenter.contactDetails?.contact_id
                customer.customerName = fragment.mContactDetailsPresenter.contactDetails?.contact_name
                // Kenya reads tax_treatment, other versions read vat_treatment, so the same
                // Customer field holds whichever treatment applies to the version.
                customer.vatTreatment =
                    if (fragment.mContactDetailsPresenter.version == Version.kenya) fragment.mContactDetailsPresenter.contactDetails?.tax_treatment else fragment.mContactDetailsPresenter.contactDetails?.vat_treatment
                if (fragment.mContactDetailsPresenter.version == Version.kenya) {
                    taxIdentificationValue = fragment.mContactDetailsPresenter.contactDetails?.tax_reg_no
                }
                customer.taxRegisteredNumber = taxIdentificationValue
                customer.type = fragment.mContactDetailsPresenter.contactDetails?.contact_type
                // Both open the expense form (ExpenseActivity) with the Contact; the older form that took the
                // full Customer object exists nowhere in this tree.
                val supportedVersion = InvoiceUtil.isSupportedVersion(fragment.mActivity)
                val intent: Intent
                // Both branches open ExpenseActivity with an equivalent Contact, since
                // customer.type was copied from contact_type above; they differ only in the
                // analytics event and the "src" value. Any contact_type other than the customer
                // value, including null, becomes VENDOR.
                if (supportedVersion) {
                    val contact = Contact(
                        customer.id,
                        customer.customerName,
                        if (fragment.mContactDetailsPresenter.contactDetails?.contact_type == Contact.ContactType.CUSTOMER.value)
                            Contact.ContactType.CUSTOMER else Contact.ContactType.VENDOR
                    )
                    AnalyticsTracker.trackEvent(
                        "src_contacts",
                        "expense_creation"
                    )
                    intent = Intent(fragment.mActivity, ExpenseActivity::class.java)
                    // This branch tags the source with the literal "from_contacts", while the
                    // other uses a localized string resource.
                    intent.putExtra("src", "from_contacts")
                    intent.putExtra("contact", contact)
                } else {
                    intent = Intent(fragment.mActivity, ExpenseActivity::class.java)
                    // The expense form reads its contact (extra "contact"), as the branch above hands it.
                    intent.putExtra("contact", Contact(customer.id, customer.customerName,
                        if (customer.type == Contact.ContactType.CUSTOMER.value) Contact.ContactType.CUSTOMER else Contact.ContactType.VENDOR))
                    intent.putExtra(
                        "src", fragment.getString(R.string.ga_label_from_customer)
                    )
                }
                fragment.startActivity(intent)
                // Called right after startActivity so the slide animation applies to this
                // transition.
                fragment.mActivity.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }

            R.id.create_retainer_invoice, R.id.create_sales_order, R.id.create_purchase_order,
            R.id.create_vendor_credits -> {
                fragment.startTransactionCreation(item.itemId)
            }

            // Activation and deactivation send the same request code 442 for the contacts module
            // and differ only in the action and the status value in the body.
            R.id.mark_as_active -> {
                val presenter = fragment.mContactDetailsPresenter
                val map = HashMap<String, Any>()
                map["status"] = "active"
                presenter.mAPIRequestController.sendRequest(
                    442,
                    presenter.contactID,
                    "",
                    action = "active",
                    dataHash = map,
                    module = "contacts"
                )
                // The progress bar is shown after the request is queued, blocking the screen until
                // the response arrives.
                presenter.mView?.showProgressBar(true, true)
            }

            R.id.mark_as_inactive -> {
                val presenter = fragment.mContactDetailsPresenter
                val map = HashMap<String, Any>()
                map["status"] = "inactive"
                presenter.mAPIRequestController.sendRequest(
                    442,
                    presenter.contactID,
                    "",
                    action = "inactive",
                    dataHash = map,
                    module = "contacts"
                )
                presenter.mView?.showProgressBar(true, true)
            }

            R.id.configure_client_portal -> {
                fragment.configureClientPortal()
            }

            R.id.delete -> {
                var warningMessage =
                    fragment.getString(
                        R.string.common_delete_message,
                        fragment.getString(R.string.contact)
                    )
                // A null card list counts as zero; with one or more saved cards the generic delete
                // text is replaced by the auto-bill warning.
                if ((fragment.mContactDetailsPresenter.contactDetails?.cards?.size ?: 0) > 0)
                    warningMessage =
                        fragment.getString(R.string.zb_autobill_contactdeletewarn)
                // Deletion runs only from the confirm listener, never directly from this tap.
                DialogUtils.showAlertDialogWithResIds(
                    activity = fragment.mActivity,
                    title = "",
                    message = warningMessage,
                    positiveMenu = R.string.zohoinvoice_android_common_delete,
                    negativeMenu = R.string.zohoinvoice_android_common_cancel,
                    listener = ContactDetailsConfirmListener(fragment),
                    negativeListener = null
                )
            }

            R.id.view_tasks -> {
                val module =
                    if (fragment.mContactDetailsPresenter.contactDetails?.contact_type == "vendor") "vendor" else "customer"
                val entityId = fragment.mContactDetailsPresenter.contactID
                val entityNumber = fragment.mContactDetailsPresenter.contactDetails?.contact_name.orEmpty()
                // With an empty contact id no task screen opens; the contact name may be empty and
                // is passed as is.
                if (entityId.isNotEmpty()) {
                    fragment.getTaskMenuHelper()?.openTasks(
                        childFragmentManager = fragment.childFragmentManager,
                        taskModule = module,
                        entityId = entityId,
                        entityNumber = entityNumber,
                        relatedTo = entityId,
                        relatedToNumber = entityNumber
                    ) {
                        // Runs after tasks change so the details screen can refresh its task data.
                        fragment.onTasksUpdated()
                    }
                }
            }

            R.id.draft_submit -> {
                // The submit confirmation passes action 0 to the approve listener, which performs
                // the request on confirmation.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    "",
                    fragment.getString(
                        R.string.vendor_approve_or_draft_dialog_message,
                        StringUtils.formatInlineText(
                            fragment.getString(R.string.zohoinvoice_android_timer_submit)
                        )
                    ),
                    R.string.zb_proceed,
                    R.string.zb_cancel,
                    ContactDetailsApproveListener(fragment, action = 0),
                    null
                )
            }

            R.id.approve -> {
                // Unlike the other approval items, plain approve calls the presenter immediately
                // without a confirmation dialog.
                fragment.mContactDetailsPresenter.approveContact(isFirstApprove = false)
            }

            R.id.approve_proceed -> {
                // Proceeding to further approval is confirmed first and then carried out by the
                // cancel listener class.
                DialogUtils.showAlertDialogWithResIds(
                    activity = fragment.mActivity,
                    title = fragment.getString(R.string.vendor_submit_further_approve_dialog_title),
                    message = fragment.getString(R.string.vendor_submit_further_approve_dialog_desc),
                    positiveMenu = R.string.proceed,
                    negativeMenu = R.string.zohoinvoice_android_common_cancel,
                    listener = ContactDetailsCancelListener(fragment),
                    negativeListener = null
                )
            }

            R.id.reject -> {
                // Rejection and requesting more details share one dialog; the flag picks which of
                // the two it shows.
                fragment.openRejectionDialog(isReject = true)
            }

            R.id.request_more_details -> {
                fragment.openRejectionDialog(isReject = false)
            }

            R.id.final_approve -> {
                DialogUtils.showAlertDialogWithResIds(
                    activity = fragment.mActivity,
                    title = "",
                    message = fragment.getString(R.string.vendor_final_approve_desc),
                    positiveMenu = R.string.proceed,
                    negativeMenu = R.string.zohoinvoice_android_common_cancel,
                    listener = ContactDetailsDialogClickListener(fragment),
                    negativeListener = null
                )
            }

            else -> {
                // Remaining menu items belong to the organization's custom buttons; only the first match is handled
                val customButton = fragment.mContactDetailsPresenter.customButtons
                    ?.firstOrNull { it.menuItemID == item.itemId } ?: return false
                // Action types other than "link" and "customfunction" match no branch and do
                // nothing.
                when (customButton.actionType) {
                    "link" -> {
                        // The contact id is appended to the button's entity list before the link
                        // is invoked, so the presenter builds the link for this contact.
                        customButton.entityIDs.add(fragment.mContactDetailsPresenter.contactID)
                        fragment.mContactDetailsPresenter.invokeCustomButtonLink(customButton)
                    }

                    "customfunction" -> {
                        // A fresh FunctionDetails replaces any earlier one each tap, so parameters
                        // are always reloaded from the local database.
                        customButton.functionDetails = FunctionDetails()
                        // Without a custombuttonId the parameter list stays null, which counts as
                        // zero below and leads to the plain confirmation dialog.
                        customButton.functionDetails?.functionParam = customButton.custombuttonId?.let {
                            fragment.mContactDetailsPresenter.mDataBaseAccessor.getList(
                                tableName = "customButtonFunctionParams",
                                custombuttonId = it
                            ) as ArrayList<FunctionParamItem>
                        }
                        // Functions with parameters open a dialog to collect them; a function with
                        // none only asks the user to confirm before running.
                        if ((customButton.functionDetails?.functionParam?.size ?: 0) > 0) {
                            val bundle = bundleOf(
                                "customButton" to customButton,
                                "entity_id" to fragment.mContactDetailsPresenter.contactID
                            )

                            CustomButtonDialogFragment().apply {
                                arguments =
                                    bundle
                            }.show(fragment.childFragmentManager, "")
                        } else {
                            DialogUtils.showAlertDialogWithResIds(
                                activity = fragment.mActivity,
                                title = "",
                                message = fragment.getString(
                                    R.string.zohoinvoice_android_custom_button_confirm_action,
                                    customButton.name
                                ),
                                positiveMenu = R.string.gs_goahead,
                                negativeMenu = R.string.zohoinvoice_android_common_cancel,
                                listener = CustomButtonClickListener(
                                    customButton,
                                    fragment
                                ),
                                negativeListener = null
                            )
                        }
                    }
                }
                // This branch returns false in every case, including after a custom button has
                // been handled, so the toolbar sees those taps as not consumed.
                return false
            }
        }

        // Every directly matched menu id reaches here and is reported as consumed.
        return true
    }
}
