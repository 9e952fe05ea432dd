/*
 * Sends one view click to one of several screen-specific behaviors, chosen by the action code
 * given at construction: expanding a help panel, building an ITC eligibility bottom sheet, opening
 * the tax exemption module, returning an exchange rate, or moving through a three-step
 * subscription creation flow. The subscription branch reads the activity's stepNumber and checks
 * the fragment for that step. Only when that check passes does it move stepNumber forward, put the
 * next fragment in place and store the built edit page on the activity's mPstr. Step 3 ends by
 * sending request code 99 through the presenter's request controller.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper as ApiRequestSender
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ItcEligibilityClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.ItcEligibilityHandler
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import app.exchangerate.ExchangeRateFragment
import modules.subscription.create.AddSubscriptionActivity
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionEditpage
import app.navigation.ModuleNavigator
import app.subscription.ui.SelectCustomerFragment
import app.subscription.ui.SelectPlanFragment
import app.subscription.ui.SubscriptionTermFragment
import app.base.fragments.TaxSettingsOverviewFragment

/**
 * One click listener shared by several screens; action selects which target type is expected, and
 * target is cast unchecked, so a mismatched pair throws ClassCastException on click. Any action
 * not 1 to 5 is treated as AddSubscriptionActivity.
 */
class SwitchClickListener(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The view parameter is used only by action 1, where it is forced non-null, so a null view
     * throws there; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (action) {
            1 -> (target as ContactCreateFragment).handleViewClick(view!!)
            2 -> (target as ItemOtherDetailsFragment).let {
                // Toggles the reporting method help panel and its expand icon; the binding calls
                // are null-safe, so a fragment whose binding is gone passes nulls to toggleExpand.
                FabAnimationUtil.toggleExpand(
                    it.binding?.reportingMethodHelpIcon?.detailsLayout,
                    it.binding?.reportingMethodHelpIcon?.expandIcon,
                    it.mActivity,
                )
            }
            3 -> (target as AddLineItemFragment).let { itemLineAddFragment ->
                val hsnOrSacAmountHint = itemLineAddFragment.binding?.amountHint?.text?.toString()
                val itcEligibilityHandler = ItcEligibilityHandler(
                    itemLineAddFragment.mActivity,
                    hsnOrSacAmountHint,
                )
                // The same handler object is later given to the Done button's listener, so the
                // fragment must be set as its listener before the sheet can be confirmed.
                itcEligibilityHandler.listener = itemLineAddFragment

                val themeRes = getBottomSheetThemeRes(itemLineAddFragment.mActivity)
                // The sheet is themed for this activity, and its show listener gets both the
                // dialog and the activity.
                val bottomSheetDialogView = BottomSheetDialog(itemLineAddFragment.mActivity, themeRes)
                bottomSheetDialogView.setOnShowListener(
                    BottomSheetShowListener(
                        bottomSheetDialogView,
                        itemLineAddFragment.mActivity,
                    ),
                )

                // Inflated with no parent, so the root view's layout params from the XML are not
                // applied until setContentView attaches it.
                val bottomSheetView = LayoutInflater.from(itemLineAddFragment.mActivity)
                    .inflate(R.layout.itc_eligibility_layout, null)
                // The shared eligibility layout has its title and save button relabelled for this
                // use, with ITC and Done strings.
                bottomSheetView?.findViewById<TextView>(R.id.title)?.text =
                    itemLineAddFragment.mActivity.getString(R.string.zohoinvoice_android_common_itc)
                bottomSheetView?.findViewById<TextView>(R.id.save)?.text =
                    itemLineAddFragment.mActivity.getString(R.string.zohoinvoice_android_common_done)

                val itcEligibleRadioButton: RadioButton? = bottomSheetView?.findViewById(R.id.itc_eligible)
                val ineligibeOthersRadioButton: RadioButton? = bottomSheetView?.findViewById(R.id.ineligibe_others)
                val ineligibleAsPerSection17RadioButton =
                    bottomSheetView?.findViewById<RadioButton>(R.id.ineligible_as_per_section_17)
                val organizationVersion = PreferenceUtil.getOrganizationVersion(itemLineAddFragment.mActivity)
                // Only India organizations get the section 17 option made visible and the "others"
                // option relabelled with zb_ineligible. Other versions keep the layout as
                // inflated.
                if (organizationVersion == Version.india) {
                    ineligibeOthersRadioButton?.text =
                        itemLineAddFragment.mActivity.getString(R.string.zb_ineligible)
                    ineligibleAsPerSection17RadioButton?.visibility = View.VISIBLE
                }
                // Pre-checks the radio whose localized label equals the current hint; e.g. a hint
                // equal to getString(R.string.eligible_for_itc) checks itc_eligible. A null or
                // unmatched hint leaves every radio unchecked.
                when (hsnOrSacAmountHint) {
                    itemLineAddFragment.mActivity.getString(R.string.eligible_for_itc) -> {
                        itcEligibleRadioButton?.isChecked = true
                    }
                    itemLineAddFragment.mActivity.getString(R.string.ineligible_as_per_section_17) -> {
                        ineligibleAsPerSection17RadioButton?.isChecked = true
                    }
                    // Both labels map to the same button because India relabels that button with
                    // zb_ineligible, so the hint may hold either text.
                    itemLineAddFragment.mActivity.getString(R.string.ineligible_others),
                    itemLineAddFragment.mActivity.getString(R.string.zb_ineligible),
                    -> {
                        ineligibeOthersRadioButton?.isChecked = true
                    }
                }

                // The Done button gets every radio, the handler, the organization version and the
                // dialog, so it can read the choice and close the sheet; any radio missing from
                // the layout is passed as null.
                bottomSheetView?.findViewById<TextView>(R.id.save)
                    ?.setOnClickListener(
                        ItcEligibilityClickListener(
                            itcEligibleRadioButton,
                            itcEligibilityHandler,
                            ineligibleAsPerSection17RadioButton,
                            ineligibeOthersRadioButton,
                            organizationVersion,
                            bottomSheetDialogView,
                        ),
                    )

                // The content is set only after every view is configured, and then the sheet is
                // shown.
                bottomSheetDialogView.setContentView(bottomSheetView)
                bottomSheetDialogView.show()
            }
            4 -> (target as TaxSettingsOverviewFragment).let {
                // The bundle's "entity" value and the module key passed to openModuleInPane are
                // the same "tax_exemption" string, with this fragment as the host.
                val bundle = Bundle()
                bundle.putString("entity", "tax_exemption")
                ModuleNavigator.openModuleInPane(
                    bundle,
                    "tax_exemption",
                    it,
                )
            }
            5 -> (target as ExchangeRateFragment).let {
                // The rate is published on the activity's fragment manager under request key
                // "exchangeRateEditor", result key "exchangeRate", before dismiss(). Any result
                // listener registered on that activity manager receives it.
                it.mActivity.supportFragmentManager.setFragmentResult(
                    "exchangeRateEditor",
                    bundleOf("exchangeRate" to it.exchangeRate),
                )
                it.dismiss()
            }
            else -> (target as AddSubscriptionActivity).let { addSubscriptionActivity ->
                val UNSET_VALUE = AddSubscriptionActivity.UNSET_VALUE
                // Inside apply, stepNumber, fragment, mPstr, supportFragmentManager and
                // showPlanStep all refer to the activity. Steps other than 1 to 3 fall to the
                // empty else and the click does nothing.
                addSubscriptionActivity.apply {
                    when (stepNumber) {
                        // Step 1 passes only when a customer is selected. If contact checkboxes
                        // exist, at least one must also be checked. If none exist, the email
                        // dialog opens instead and the step stays at 1.
                        1 -> (fragment as SelectCustomerFragment).let { selectCustomerFragment ->
                            val validationCustomer: Boolean =
                                when {
                                    selectCustomerFragment.presenter.isCustomerSelected -> {
                                        val contactPersontylayout =
                                            selectCustomerFragment.mActivity
                                                .findViewById<LinearLayout>(R.id.email_contacts_layout)
                                        // Example: with three contact checkboxes all unchecked,
                                        // the loop ends with flag false, the error dialog shows
                                        // and validation fails; if the second is checked, the loop
                                        // breaks early with flag true.
                                        if (contactPersontylayout.childCount > 0) {
                                            val childCount = contactPersontylayout.childCount
                                            var flag = false

                                            for (i in 0 until childCount) {
                                                // Every child of email_contacts_layout is cast to
                                                // CheckBox; this code relies on that layout holding
                                                // only checkboxes.
                                                val checkBox = contactPersontylayout.getChildAt(i) as CheckBox
                                                if (checkBox.isChecked) {
                                                    flag = true
                                                    break
                                                }
                                            }

                                            if (!flag) {
                                                DialogUtils.showMessageDialog(
                                                    selectCustomerFragment.mActivity,
                                                    selectCustomerFragment
                                                        .getString(R.string.zsm_android_select_email_error_message),
                                                )
                                                false
                                            } else {
                                                true
                                            }
                                        } else {
                                            // Having no contact rows is treated as missing contact
                                            // emails: the email dialog is offered and the result
                                            // is false, so the user must click again afterwards.
                                            selectCustomerFragment.showEmailDialog()
                                            false
                                        }
                                    }
                                    else -> {
                                        DialogUtils.showMessageDialog(
                                            selectCustomerFragment.mActivity,
                                            selectCustomerFragment
                                                .getString(R.string.zohoinvoice_android_invoice_errormsg_customer),
                                        )
                                        false
                                    }
                                }

                            if (validationCustomer) {
                                // The step number is raised before the edit page is filled, so the
                                // next click is handled as step 2.
                                stepNumber = 2
                                val contactPersontylayout =
                                    selectCustomerFragment.mActivity
                                        .findViewById<LinearLayout>(R.id.email_contacts_layout)
                                // A new list is built on each successful click, so clicking again
                                // never adds the same contact twice.
                                selectCustomerFragment.presenter.contactIdList = ArrayList()

                                val childCount = contactPersontylayout.childCount
                                for (i in 0 until childCount) {
                                    val facilityEditText = contactPersontylayout.getChildAt(i) as CheckBox
                                    if (facilityEditText.isChecked) {
                                        val contactPerson = ContactPerson()
                                        // Each checked box's tag is taken as the contact person
                                        // id; unchecked boxes are skipped.
                                        contactPerson.setContactperson_id(facilityEditText.tag.toString())
                                        selectCustomerFragment.presenter.contactIdList?.add(contactPerson)
                                    }
                                }

                                // A missing subscription is created so contactpersons can be
                                // assigned; if editPage itself is null, both safe calls do
                                // nothing.
                                if (selectCustomerFragment.presenter.editPage?.subscription == null) {
                                    selectCustomerFragment.presenter.editPage?.subscription = SubscriptionDetails()
                                }

                                selectCustomerFragment.presenter.editPage?.subscription?.contactpersons =
                                    selectCustomerFragment.presenter.contactIdList
                                // The presenter's edit page, now holding the chosen contacts, is
                                // copied to the activity's presenter before the plan step is
                                // shown.
                                mPstr.subscriptionEditpage =
                                    selectCustomerFragment.presenter.editPage as SubscriptionEditpage
                                showPlanStep(false)
                            }
                        }
                        // Step 2 checks in order: plan selected, quantity filled, unit price
                        // filled. Only the first failure shows its message.
                        2 -> (fragment as SelectPlanFragment).let { selectPlanFragment ->
                            val validation: Boolean =
                                if (selectPlanFragment.mPstr.isPlanSelected) {
                                    val quantityValue = selectPlanFragment.contentBinding?.quantityField?.text
                                    // Concatenating with "" turns the text into a String; a null
                                    // text becomes "null", which is not empty, so this check
                                    // passes.
                                    if (TextUtils.isEmpty("" + quantityValue)) {
                                        DialogUtils.showMessageDialog(
                                            selectPlanFragment.mActivity,
                                            selectPlanFragment.getString(R.string.quantity_error_hint_text),
                                        )
                                        false
                                    } else {
                                        val priceValue = selectPlanFragment.contentBinding?.unitPriceField?.text
                                        if (TextUtils.isEmpty("" + priceValue)) {
                                            DialogUtils.showMessageDialog(
                                                selectPlanFragment.mActivity,
                                                selectPlanFragment.getString(R.string.zsm_plans_price_empty),
                                            )
                                            false
                                        } else {
                                            true
                                        }
                                    }
                                } else {
                                    DialogUtils.showMessageDialog(
                                        selectPlanFragment.mActivity,
                                        selectPlanFragment.getString(R.string.zsm_android_plan_empty_warning),
                                    )
                                    false
                                }

                            if (validation) {
                                // On success the edit page is rebuilt from the plan screen and
                                // stored first; the !! below expects buildSubscriptionEditpage to
                                // return non-null.
                                stepNumber = 3
                                mPstr.subscriptionEditpage = selectPlanFragment.buildSubscriptionEditpage()
                                val editpage = mPstr.subscriptionEditpage!!
                                val subscriptionTermFragment = SubscriptionTermFragment()
                                val bundle = Bundle()
                                // The term fragment gets the edit page as a Serializable argument
                                // under "editpage".
                                bundle.putSerializable("editpage", editpage)
                                subscriptionTermFragment.arguments = bundle
                                // fragment is updated before the transaction, so the next click's
                                // step 3 cast finds a SubscriptionTermFragment.
                                fragment = subscriptionTermFragment
                                supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                                    .replace(R.id.container, fragment, "subscriptionTermFragment")
                                    .commit()
                            }
                        }
                        // Step 3 runs its checks as a chain: each later check is skipped and
                        // counts as false once an earlier one fails, so only the first problem is
                        // reported.
                        3 -> (fragment as SubscriptionTermFragment).let { termFragment ->
                            val partialPaymentBinding = termFragment.paymentOptionsBinding
                            // With no payment options binding, this check passes. Example: if
                            // receivePayment is off and isLoading is false, the switch is forced
                            // back on, a message shows and the result is false. If isLoading is
                            // true, it passes unchanged.
                            val selectTermSwitchAttachedValidation = partialPaymentBinding?.let {
                                if (!it.receivePayment.isChecked && !termFragment.mPstr.isLoading) {
                                    termFragment.paymentOptionsBinding?.receivePayment?.isChecked = true
                                    DialogUtils.showMessageDialog(
                                        termFragment.mActivity,
                                        termFragment.getString(R.string.zsm_android_subscription_common_no_update_payment_info),
                                    )
                                    false
                                } else {
                                    true
                                }
                            } ?: true

                            // The remaining checks only run once the payment switch check has passed
                            val hsValidation =
                                if (!selectTermSwitchAttachedValidation) {
                                    false
                                } else if (!TextUtils.isEmpty("" + termFragment.binding?.subNumber?.text)) {
                                    true
                                } else {
                                    termFragment.binding?.subNumber?.requestFocus()
                                    termFragment.binding?.subNumber?.error =
                                        termFragment.getString(R.string.zsm_android_common_enter_subscription_number)
                                    false
                                }

                            // This just combines the two earlier results; it adds no separate
                            // check of an amount.
                            val amountPaidValidation = selectTermSwitchAttachedValidation && hsValidation

                            // Rejects only when the partial payment switch row and the metered
                            // billing card are both visible and both switches are on. Example: if
                            // metered billing is on but partial payment is off, it passes. A null
                            // payment binding also passes.
                            val meteredBillingValidation =
                                if (amountPaidValidation) {
                                    val partialPaymentPlanBinding = termFragment.paymentOptionsBinding
                                    val basicsBinding = termFragment.binding

                                    partialPaymentPlanBinding?.let { partialPaymentPlanBindingResult ->
                                        if (partialPaymentPlanBindingResult.partialPaymentSwitchLayout.visibility == View.VISIBLE &&
                                            basicsBinding?.meteredBillingCardview?.visibility == View.VISIBLE &&
                                            partialPaymentPlanBindingResult.allowPartialPayment.isChecked &&
                                            basicsBinding?.meteredBillingSwitch?.isChecked == true
                                        ) {
                                            DialogUtils.showMessageDialog(
                                                termFragment.mActivity,
                                                termFragment.getString(
                                                    R.string.zsm_subscription_partial_payment_metered_billing_error_txt,
                                                ),
                                            )
                                            false
                                        } else {
                                            true
                                        }
                                    } ?: true
                                } else {
                                    false
                                }

                            val customFieldsValidation =
                                if (amountPaidValidation && meteredBillingValidation) {
                                    // Mandatory custom fields are checked only after every earlier
                                    // check passes, so their errors never show together with an
                                    // earlier message.
                                    termFragment.mCustomFieldHelper.validateMandatoryFields()
                                } else {
                                    false
                                }

                            val finalValidation =
                                amountPaidValidation && meteredBillingValidation && customFieldsValidation

                            if (finalValidation) {
                                // The edit page is rebuilt from the term screen's views and stored
                                // on the presenter before it is turned into JSON.
                                mPstr.subscriptionEditpage = termFragment.buildEditPageFromViews()
                                val presenter = mPstr
                                // The private "ServicePrefs" preferences are passed to the JSON
                                // builder with the flag true.
                                val sharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                                // Progress is shown before the request is sent.
                                presenter.mView?.showProgress()
                                val map = HashMap<String, Any>()
                                map["raw_json"] = presenter.subscriptionEditpage!!
                                    .getJsonStringForComputeCall(sharedPreferences, true)
                                // The JSON travels as the "raw_json" entry of the parameter map,
                                // with request code 99 and the query suffix "&formatneeded=true";
                                // every other argument is empty or null.
                                ApiRequestSender.sendRequest(
                                    presenter.mAPIRequestController,
                                    99,
                                    "",
                                    "&formatneeded=true",
                                    null,
                                    null,
                                    null,
                                    map,
                                    null,
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
