/*
 * One click handler that serves three screens, chosen by kind, with target cast to the screen's
 * type. Kind 0 expands or collapses the e-invoice failure reason in a payment's approval header.
 * Kind 1 hides the subscription report's filter sheet. Any other kind validates the edit
 * subscription form and copies every field into editState.resultEditPage. It then takes one of
 * three exits: a compute call, a direct save, or the advance payment sheet. The auto_collect flag
 * set during the copy and the target's intention choose which exit is taken.
 */
package com.zoho.invoice.modules.payment.details

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.reports.subscription.SubscriptionDetailsReportsActivity
import modules.subscription.actions.advPayment.RecordAdvancePaymentBottomSheetFragment
import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.model.Plan
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.ZSCustomer
import modules.subscription.model.ZSPaymentGateway
import util.DateUtils

/**
 * target must be the type its kind expects (PaymentSubDetailsFragment for 0,
 * SubscriptionDetailsReportsActivity for 1, EditSubscriptionFragment otherwise), or the cast
 * throws.
 */
class ApprovalAndContinueClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val ph = (target as PaymentSubDetailsFragment).binding.approvalHeader
                // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and
                // becomes VISIBLE.
                if (ph.einvoiceFailReason.visibility != View.VISIBLE) {
                    ph.einvoiceFailReason.visibility = View.VISIBLE
                    ph.expandIcon.setImageDrawable(ContextCompat.getDrawable(target.mActivity, R.drawable.rotate_down_arrow_single_line))
                } else {
                    ph.einvoiceFailReason.visibility = View.GONE
                    ph.expandIcon.setImageDrawable(ContextCompat.getDrawable(target.mActivity, R.drawable.ic_arrow_drop_down_single_line))
                }
            }
            1 -> {
                (target as SubscriptionDetailsReportsActivity).filterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> {
                // Every kind other than 0 and 1 lands here, including negative values.
                val t = target as EditSubscriptionFragment
                // Plan, amount, quantity and subscription number are required before the custom fields are checked
                val isValid: Boolean
                // The checks run in order and the first failure shows its message and stops the
                // submit, so the user sees only one problem at a time.
                if (t.editState.selectedPlan == null) {
                    DialogUtils.showMessage(t.mActivity, R.string.zsm_android_plan_empty_warning)
                    isValid = false
                } else if (TextUtils.isEmpty(t.binding?.subscriptionsPlanSummaryLayout?.unitPriceField?.text?.toString())) {
                    t.binding?.subscriptionsPlanSummaryLayout?.unitPriceField?.requestFocus()
                    DialogUtils.showMessage(t.mActivity, R.string.amount_validation_text)
                    isValid = false
                } else if (TextUtils.isEmpty(t.binding?.subscriptionsPlanSummaryLayout?.quantityField?.text?.toString())) {
                    t.binding?.subscriptionsPlanSummaryLayout?.quantityField?.requestFocus()
                    DialogUtils.showMessage(t.mActivity, R.string.quantity_error_hint_text)
                    isValid = false
                } else if (!TextUtils.isEmpty(t.binding?.subOptionsLayout?.subNumber?.text.toString())) {
                    // With a subscription number present, the result rests only on the custom
                    // field validation.
                    isValid = t.customFieldsHandler.validateFields()
                } else {
                    t.binding?.subOptionsLayout?.subNumber?.requestFocus()
                    t.binding?.subOptionsLayout?.subNumber?.error = t.getString(R.string.zsm_android_common_enter_subscription_number)
                    isValid = false
                }
                // On failure nothing in resultEditPage has been changed yet.
                if (!isValid) {
                    return
                }
                val presenter = t.editState
                val appVersion = presenter.appVersion
                val result = presenter.resultEditPage
                val existingEditPage = presenter.editPage
                // Starts from the loaded subscription and customer when an edit page exists;
                // otherwise it starts from new empty objects.
                val subscription = existingEditPage?.subscription ?: SubscriptionDetails()
                result.subscription = subscription
                val customer = existingEditPage?.customer ?: ZSCustomer()
                result.customer = customer
                result.subscription?.subscription_id = presenter.entityId
                // The page's rate is used only when the exchange rate row is visible and the
                // loaded page has a non-empty rate; otherwise "1" is sent, for example when the
                // row is hidden.
                val exchangeRate = if (t.binding?.planSelectorLayout?.exchangeRateValue?.visibility == View.VISIBLE && !TextUtils.isEmpty(existingEditPage?.exchangeRate)) {
                    existingEditPage?.exchangeRate
                } else "1"
                result.exchangeRate = exchangeRate
                // The coupon is set to null outright when none is chosen, so a removed coupon does
                // not stay on a loaded subscription.
                if (presenter.coupon != null) {
                    result.subscription?.coupon = presenter.coupon
                } else {
                    result.subscription?.coupon = null
                }
                val plan = presenter.selectedPlan ?: Plan()
                // The validation above has already ensured that the quantity and price fields are
                // not empty.
                plan.quantity = t.binding?.subscriptionsPlanSummaryLayout?.quantityField?.text.toString().toInt()
                plan.price = t.binding?.subscriptionsPlanSummaryLayout?.unitPriceField?.text.toString().toDouble()
                plan.description = t.binding?.subscriptionsPlanSummaryLayout?.descriptionField?.text?.toString()
                // Trial days change only when the row is shown and filled in; otherwise the plan
                // keeps its current value.
                if (t.binding?.subOptionsLayout?.trialDaysLayout?.visibility == View.VISIBLE) {
                    val trialDays = t.binding?.subOptionsLayout?.trialDays?.text.toString()
                    if (!TextUtils.isEmpty(trialDays)) {
                        plan.trial_days = trialDays.toInt()
                    }
                }
                // The tax spinner has leading entries that are not in getTaxes, and how many there
                // are depends on the version and registration. For UK registered orgs, position 0
                // means no tax and position n maps to getTaxes()[n-1].
                if (t.binding?.subscriptionsPlanSummaryLayout != null && t.binding?.subscriptionsPlanSummaryLayout?.taxesLayout?.visibility == View.VISIBLE && t.binding?.subscriptionsPlanSummaryLayout?.taxSpinner?.visibility == View.VISIBLE) {
                    val taxPosition = t.binding?.subscriptionsPlanSummaryLayout?.taxSpinner?.selectedItemPosition
                    if (appVersion == Version.uk && presenter.isTaxRegisteredSetting()) {
                        if (taxPosition == 0) {
                            plan.tax_id = ""
                        } else {
                            plan.tax_id = presenter.getTaxes()[(taxPosition ?: 0) - 1].tax_id
                        }
                    } else if (presenter.isTaxRegisteredSetting() || (appVersion == Version.australia && presenter.isTaxRegistered())) {
                        if ((taxPosition ?: 0) <= 1) {
                            plan.tax_id = ""
                        } else {
                            plan.tax_id = presenter.getTaxes()[(taxPosition ?: 0) - 2].tax_id
                        }
                    } else {
                        // In every other case there is one leading "no tax" entry, as for the UK.
                        if (taxPosition == 0) {
                            plan.tax_id = ""
                        } else {
                            plan.tax_id = presenter.getTaxes()[(taxPosition ?: 0) - 1].tax_id
                        }
                    }
                } else {
                    // The Avalara tax code is read only when the tax spinner is not in use and the
                    // Avalara field is visible.
                    if (t.binding?.subscriptionsPlanSummaryLayout != null && t.binding?.subscriptionsPlanSummaryLayout?.avalaraTaxesField?.visibility == View.VISIBLE) {
                        plan.avatax_tax_code = t.binding?.subscriptionsPlanSummaryLayout?.avalaraTaxesField?.text.toString()
                    }
                }
                if (t.binding?.subscriptionsPlanSummaryLayout != null && t.binding?.subscriptionsPlanSummaryLayout?.setupFeeSummaryLayout?.visibility == View.VISIBLE) {
                    val setupFee = t.binding?.subscriptionsPlanSummaryLayout?.setupFeeField?.text.toString()
                    if (!TextUtils.isEmpty(setupFee)) {
                        // An empty setup fee field is sent as 0.0 rather than left unset.
                        plan.setup_fee = setupFee.toDouble()
                    } else {
                        plan.setup_fee = 0.0
                    }

                    if (t.binding?.subscriptionsPlanSummaryLayout != null && t.binding?.subscriptionsPlanSummaryLayout?.setupFeeTaxesLayout?.visibility == View.VISIBLE) {
                        // The setup fee tax spinner is mapped to getTaxes() with the same
                        // leading-entry offsets as the plan tax spinner above.
                        val setupFeeTaxIndex = t.binding?.subscriptionsPlanSummaryLayout?.setupFeeTaxSpinner?.selectedItemPosition
                        if (appVersion == Version.uk && presenter.isTaxRegisteredSetting()) {
                            if (setupFeeTaxIndex == 0) {
                                plan.setup_fee_tax_id = ""
                            } else {
                                plan.setup_fee_tax_id = presenter.getTaxes()[(setupFeeTaxIndex ?: 0) - 1].tax_id
                            }
                        } else if (presenter.isTaxRegisteredSetting() || (appVersion == Version.australia && presenter.isTaxRegistered())) {
                            if ((setupFeeTaxIndex ?: 0) <= 1) {
                                plan.setup_fee_tax_id = ""
                            } else {
                                plan.setup_fee_tax_id = presenter.getTaxes()[(setupFeeTaxIndex ?: 0) - 2].tax_id
                            }
                        } else {
                            if (setupFeeTaxIndex == 0) {
                                plan.setup_fee_tax_id = ""
                            } else {
                                plan.setup_fee_tax_id = presenter.getTaxes()[(setupFeeTaxIndex ?: 0) - 1].tax_id
                            }
                        }
                    }
                }
                // The exemption codes are kept from the selected plan only while their rows are
                // visible; a hidden row clears the code to an empty string.
                val taxExemptionReason = if (t.binding?.subscriptionsPlanSummaryLayout?.taxExemptLayout?.visibility == View.VISIBLE) {
                    presenter.selectedPlan?.tax_exemption_code
                } else ""
                plan.tax_exemption_code = taxExemptionReason

                val setupFeeExemptionReason = if (t.binding?.subscriptionsPlanSummaryLayout?.setupFeeTaxExemptLayout?.visibility == View.VISIBLE) {
                    presenter.selectedPlan?.setup_fee_tax_exemption_code
                } else ""
                plan.setup_fee_tax_exemption_code = setupFeeExemptionReason

                // The plan and each addon send their item_custom_fields under custom_fields.
                plan.custom_fields = plan.item_custom_fields
                result.subscription?.plan = plan
                for (addon in presenter.lineItemList) {
                    addon.custom_fields = addon.item_custom_fields
                }
                result.subscription?.addons = presenter.lineItemList
                result.customFields = t.customFieldsHandler.collectFieldValues()
                // The start date is converted from the org's date format to yyyy-MM-dd.
                result.subscription?.starts_at = DateUtils.convertDateFormat(t.binding?.subOptionsLayout?.startsOnValue?.text?.toString(), presenter.dateFormat, "yyyy-MM-dd")
                result.subscription?.reference_id = t.binding?.subOptionsLayout?.referenceNumber?.text.toString()
                result.subscription?.subscription_number = t.binding?.subOptionsLayout?.subNumber?.text.toString()
                if (t.binding?.subOptionsLayout?.salespersonsLayout?.visibility == View.VISIBLE) {
                    // Salesperson position 0 means none and is sent as empty strings; position n
                    // maps to getSalesPersons()[n-1]. Nothing is set while the row is hidden.
                    if (t.binding?.subOptionsLayout?.salespersonsSpinner?.selectedItemPosition != 0) {
                        result.subscription?.salesperson_id = presenter.getSalesPersons()[(t.binding?.subOptionsLayout?.salespersonsSpinner?.selectedItemPosition ?: 0) - 1].salesperson_id
                        result.subscription?.salesperson_name = presenter.getSalesPersons()[(t.binding?.subOptionsLayout?.salespersonsSpinner?.selectedItemPosition ?: 0) - 1].salesperson_name
                    } else {
                        result.subscription?.salesperson_id = ""
                        result.subscription?.salesperson_name = ""
                    }
                }
                if (t.binding?.subOptionsLayout?.backdatedInvoiceCheckBox?.visibility == View.VISIBLE) {
                    val isBackdated = t.binding?.subOptionsLayout?.backdatedInvoiceCheckBox?.isChecked == true
                    result.subscription?.create_backdated_invoice = isBackdated
                }
                result.customer?.customer_id = presenter.customerId.toString()
                val paymentOptionsBinding = t.paymentOptionsBinding
                // The manual payment path is taken when the switch is on. Payment terms position 0
                // is sent as "0", and position n maps to getPaymentTerms()[n-1].
                if (paymentOptionsBinding != null && paymentOptionsBinding.paymentModeSwitch.isChecked()) {
                    result.subscription?.payment_terms_label = paymentOptionsBinding.paymentTermsSpinner.selectedItem.toString()
                    if (paymentOptionsBinding.paymentTermsSpinner.selectedItemPosition == 0) {
                        result.subscription?.payment_terms = "0"
                    } else {
                        result.subscription?.payment_terms = presenter.getPaymentTerms()[paymentOptionsBinding.paymentTermsSpinner.selectedItemPosition - 1].payment_terms
                    }
                    if (paymentOptionsBinding.paymentGatewaysLayout.visibility == View.VISIBLE) {
                        val gateways = ArrayList<ZSPaymentGateway>()
                        val parent = t.mActivity.findViewById<View>(R.id.payment_gateways) as LinearLayout
                        val count = paymentOptionsBinding.paymentGateways.childCount
                        // Only gateways that are both checked and enabled are sent. The count
                        // comes from paymentGateways while the children are read from the view
                        // found by R.id.payment_gateways, so both must refer to the same list of
                        // rows.
                        for (i in 0..<count) {
                            val gatewayView = parent.getChildAt(i)
                            val gatewaySwitch = gatewayView.findViewById<SwitchCompat>(R.id.gateway_name)
                            if (gatewaySwitch.isChecked && gatewaySwitch.isEnabled) {
                                val paymentGateway = ZSPaymentGateway()
                                paymentGateway.payment_gateway = gatewayView.getTag().toString()
                                // PayPal rows also send which PayPal type was picked, standard or
                                // adaptive.
                                if (paymentGateway.payment_gateway == "paypal") {
                                    paymentGateway.additional_field1 = if (gatewayView.findViewById<RadioGroup>(R.id.paypal_type).getCheckedRadioButtonId() == R.id.standard) "standard" else "adaptive"
                                }
                                gateways.add(paymentGateway)
                            }
                        }
                        result.subscription?.payment_gateways = gateways
                    }
                    // The manual payment switch (on unless the subscription collects automatically) turns auto_collect off; the unchecked branch below
                    // turns it on. The submit branches further down depend on this flag.
                    result.subscription?.auto_collect = false
                    // Partial payments are sent only when the loaded page says the org allows
                    // them.
                    if (existingEditPage != null && existingEditPage.is_partial_payment_enabled_for_org) {
                        result.is_partial_payment_enabled_for_org = true
                        result.subscription?.allow_partial_payments = paymentOptionsBinding.allowPartialPaymentsCheckBox.isChecked()
                    }
                } else {
                    // This branch also runs when there is no payment options binding, so such
                    // forms always save as auto-collect.
                    result.subscription?.auto_collect = true
                }
                val contactPersonsList = ArrayList<ContactPerson>()
                if (presenter.contactIdList != null) {
                    val contactPersonsIterator = presenter.contactIdList!!.iterator()
                    while (contactPersonsIterator.hasNext()) {
                        val currentContactPerson = contactPersonsIterator.next()
                        val newContactPerson = ContactPerson()
                        newContactPerson.contactperson_id = currentContactPerson.email!!
                        contactPersonsList.add(newContactPerson)
                    }
                }
                result.subscription?.contactpersons = presenter.contactIdList
                if (t.binding?.endOfTermLayout?.visibility == View.VISIBLE) {
                    // end_of_term is true only when that radio button is checked and false for any
                    // other choice; it is left unset while the row is hidden.
                    result.subscription?.end_of_term = t.binding?.endOfTermGroup?.checkedRadioButtonId == R.id.end_of_term
                }
                if (t.binding?.mexicoPaymentDetail?.paymentMethodLayout?.visibility == View.VISIBLE) {
                    // The payment method's code is parsed as a boolean, so a missing method or any
                    // code other than "true" gives false.
                    result.subscription?.allow_partial_payments = presenter.getPaymentMethods()?.getOrNull(t.binding?.mexicoPaymentDetail?.paymentMethodSpinner?.selectedItemPosition ?: 0)?.code.toBoolean()
                }
                if (t.binding?.mexicoPaymentDetail?.paymentFormLayout?.visibility == View.VISIBLE) {
                    // Unless a payment method was selected, forms with a null value or a value
                    // starting with "to_define" are dropped before indexing. The spinner position
                    // is counted in that filtered list, and an index outside it sends "".
                    result.subscription?.payment_form = presenter.getPaymentForms()?.filter {
                        presenter.paymentMethodSelected || it.value != null && !it.value!!.startsWith("to_define")
                    }?.getOrNull(t.binding?.mexicoPaymentDetail?.paymentFormSpinner?.selectedItemPosition ?: 0)?.value ?: ""
                }
                // Intention 4000 sends the form for computing (request 99, raw_json,
                // formatneeded=true) instead of saving it.
                if (t.intention == 4000) {
                    t.mActivity.showAndCloseProgressDialogBox(true)
                    presenter.mView?.updateView(3, null)
                    val mHashMap = HashMap<String, Any?>()
                    val jsonString: String? = result.getJsonStringForComputeCall(presenter.mSharedPreference, presenter.isAddMode)
                    mHashMap["raw_json"] = jsonString
                    ApiRequestHelper.sendPostRequest(presenter.mAPIRequestController, 99, "", "&formatneeded=true", dataHash = mHashMap)
                } else if (t.editState.resultEditPage.subscription?.auto_collect == true) {
                    presenter.mView?.updateView(3, null)
                    val mHashMap = HashMap<String, Any?>()
                    val jsonString: String? = result.getResultJsonString(presenter.mSharedPreference, false, true)
                    mHashMap["json"] = jsonString
                    ApiRequestHelper.sendPostRequest(presenter.mAPIRequestController, 118, result.subscription?.subscription_id ?: "", dataHash = mHashMap)
                } else {
                    // A manual-payment subscription is not posted here; the advance payment sheet
                    // gets the subscription, its json and result code 4002.
                    val advancePaymentOptions = Bundle()
                    advancePaymentOptions.putInt("advPmtOptionResult", 4002)
                    advancePaymentOptions.putSerializable("subscriptions", t.editState.resultEditPage.subscription)
                    advancePaymentOptions.putString("json", t.editState.resultEditPage.getResultJsonString(t.editState.mSharedPreference, false, true))
                    val advPaymentOptionsFragment = RecordAdvancePaymentBottomSheetFragment()
                    advPaymentOptionsFragment.arguments = advancePaymentOptions
                    advPaymentOptionsFragment.show(t.childFragmentManager, "")
                }
            }
        }
    }
}
