/*
 * Renders a transaction's details screen whenever the observed value changes, by filling the views
 * that OtherDetailsFragment exposes through its bindings. The incoming value is stored on the
 * fragment's presenter, and every later step reads it back from fragment.mPresenter.details. The
 * steps run in a fixed order: the portal accept/reject bar, the address cards, a totals block
 * built by appending label/value rows to bottomLayout, the VAT or reverse-charge summary,
 * approvers, custom fields and the edited-after-sign warning. It ends by handing off to the
 * fragment's what's-next, e-invoice, tax-summary and line-item setup. Because rows are appended,
 * their order on screen follows the order of the calls here.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.tax.TDSSummaryDetails
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import customfields.CustomFieldsHelper
import permissions.PermissionChecker
import app.tax.TaxRegistrationUtils

/**
 * Holds no state of its own; all reads and writes go through the fragment it was built with, so it
 * must be observed while that fragment's bindings and presenter exist.
 */
class DetailsChangeObserver(val fragment: OtherDetailsFragment): Observer<Any?> {
	/**
	 * The parameter is typed Any? so one observer can accept whatever the source emits; only a
	 * Details instance leads to any rendering.
	 */
	override fun onChanged(it: Any?) {
		// The safe cast turns any non-Details value into null. Details is then cleared on the
		// presenter, the run block below is skipped, and views filled by an earlier pass stay as
		// they were.
		fragment.mPresenter.details = it as? Details
		fragment.mPresenter.details?.run {
			fragment.binding?.details = fragment.mPresenter.details
			// The accept/reject bar is shown only when the Details object itself reports it can be
			// shown for this activity; otherwise the layout's visibility is left unchanged.
			if (fragment.mPresenter.details?.canShowAcceptTransactionLayout(fragment.getMActivity()) == true){
				fragment.binding?.acceptBinding?.let { acceptBinding ->
					val actionsLayout = acceptBinding.actionsLayout
					val acceptButton = acceptBinding.acceptButton
					val rejectButton = acceptBinding.whatsNextSecondaryAction
					val acceptLayout = acceptBinding.root
					acceptLayout.visibility = View.VISIBLE
					// The same entity type name fills both placeholders of the portal description
					// string.
					val entityTypeName = InvoiceUtil.getEntityTypeName(fragment.getMActivity(), fragment.mPresenter.details?.mModule)
					acceptBinding.descriptionText.text = fragment.getString(R.string.zb_transaction_added_from_portal_desc, entityTypeName, entityTypeName)
					rejectButton.visibility = View.VISIBLE
					acceptButton.text = fragment.getString(R.string.zb_common_accept)
					rejectButton.text = fragment.getString(R.string.zohoinvoice_android_reject_transaction)
					// Both buttons get listeners built with 0 and the same fragment, so the
					// fragment handles the accept and the reject action.
					acceptButton.setOnClickListener(AcceptOrSaveAddressClickListener(0, fragment))
					rejectButton.setOnClickListener(RejectEInvoiceOrPermissionListener(0, fragment))
					// A view can have only one parent, so each button is detached from
					// actionsLayout before it is added to the new row; adding it while still
					// attached would throw IllegalStateException.
					actionsLayout.removeView(acceptButton)
					actionsLayout.removeView(rejectButton)
					val newlayout = LinearLayout(fragment.requireContext())
					newlayout.addView(acceptButton)
					newlayout.addView(rejectButton)
					val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT)
					// The dp12 dimension is already in pixels, and toInt() truncates any fraction
					// before it is used as the top margin of the new horizontal row.
					params.setMargins(0, fragment.resources.getDimension(R.dimen.dp12).toInt(), 0, 0)
					newlayout.layoutParams = params
					newlayout.orientation = LinearLayout.HORIZONTAL
					(acceptButton.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
					acceptBinding.actionContainer.addView(newlayout)
				}
			}

			// Only these three modules show the address card. Every other module takes the else
			// branch instead.
			when(fragment.mPresenter.details?.mModule){
				"delivery_challan", "purchase_order", "retainer_invoices" -> {
					// The module picks both the address and its label. For example,
					// "purchase_order" falls through to delivery_address with the deliver-to
					// label, while "retainer_invoices" uses billing_address with the bill-to
					// label.
					val details = when (fragment.mPresenter.details?.mModule) {
						"delivery_challan" -> Pair(fragment.mPresenter.details?.shipping_address, fragment.getString(R.string.zb_po_deliveryto))
						"retainer_invoices" -> Pair(fragment.mPresenter.details?.billing_address, fragment.getString(R.string.zohoinvoice_android_pymreceived_billto))
						else -> Pair(fragment.mPresenter.details?.delivery_address, fragment.getString(R.string.zb_po_deliveryto))
					}
					val address = details.first
					val labelText = details.second
					val addressText = AddressFormatter.formatAddressWithPhone(address)
					// An address that formats to an empty string hides the whole container, so no
					// empty card with only a label is shown.
					if (TextUtils.isEmpty(addressText)) {
						fragment.binding?.addressBinding?.container?.visibility = View.GONE
					} else {
						fragment.binding?.addressBinding?.container?.visibility = View.VISIBLE
						fragment.binding?.addressBinding?.addressText?.text = addressText
						fragment.binding?.addressBinding?.labelText?.text = labelText
					}
				}
				else -> fragment.showLoadingIndicator()
			}

			// set the Dispatch Address
			if(setOf("estimates", "invoices", "credit_notes", "recurring_invoices").contains(fragment.mPresenter.details?.mModule)){
				// For the four modules above, the dispatch-from address fills a card. An empty
				// result hides the card; otherwise the card's content becomes clickable through
				// DetailsViewClickListener.
				val addressText = AddressFormatter.formatAddressWithPhone(fragment.mPresenter.details?.dispatchFromAddress)
				if(addressText.isEmpty()){
					fragment.sectionBinding?.cardView?.visibility = View.GONE
				}else{
					fragment.sectionBinding?.cardView?.visibility = View.VISIBLE
					fragment.sectionBinding?.titleText?.text = addressText
					fragment.sectionBinding?.contentLayout?.setOnClickListener(DetailsViewClickListener(0, fragment))
				}
			}

			// The totals block is skipped only for sales orders whose restriction flag is not
			// false. For example, mModule "salesorder" with is_warehouse_restriction_applied null
			// fails both tests, so no totals rows are added.
			if (fragment.mPresenter.details?.mModule != "salesorder" || fragment.mPresenter.details?.is_warehouse_restriction_applied == false) {
				fragment.mPresenter.details?.let { details ->
					if (details.is_inclusive_tax && !TextUtils.isEmpty(details.sub_total_inclusive_of_tax_formatted)) {
						val description = when (fragment.mPresenter.version) {
							Version.uk, Version.eu -> fragment.getString(R.string.zb_enclosed_within_braces, fragment.getString(R.string.itemization_expense_vat_inclusive_label))
							else -> fragment.getString(R.string.zb_enclosed_within_braces, fragment.getString(R.string.tax_inclusive))
						}
						fragment.rowBinding?.bottomLayout?.addView(
							OtherDetailsFragment.addLabelValueRow(
								fragment,
								fragment.getString(R.string.zohoinvoice_android_total_subtotal),
								details.sub_total_inclusive_of_tax_formatted,
								description, 8
							)
						)
					} else {
						fragment.rowBinding?.bottomLayout?.addView(
							OtherDetailsFragment.addLabelValueRow(
								fragment,
								fragment.getString(R.string.zohoinvoice_android_total_subtotal),
								details.sub_total_formatted,
								null, 12
							)
						)
					}
					// The three row groups are appended in call order. When discount is applied
					// before tax, discount rows sit above the tax and TDS rows; otherwise they
					// come after. A null flag takes the else branch.
					if(details.is_discount_before_tax == true){
						fragment.addDiscountRows()
						fragment.addTaxRows()
						fragment.addTdsSummaryRows()
					}
					else {
						fragment.addTaxRows()
						fragment.addTdsSummaryRows()
						fragment.addDiscountRows()
					}
					// A null or exactly 0.0 shipping charge adds no row.
					if (details.shipping_charge != null && details.shipping_charge != 0.0) {
						fragment.mPresenter.details?.let { details ->
							var shippingChargeTaxName = ""
							var sacCode = ""
							// The tax suffix and SAC text are built only when a shipping tax id
							// exists; without one, both stay empty strings.
							if (StringUtils.hasValue(details.shipping_charge_tax_id)) {
								val builder = StringBuilder("(")
								builder.append(details.shipping_charge_tax_name)
								// For example, with tax name "VAT", the inclusive flag set and
								// version uk, the suffix becomes "(VAT - " plus the VAT-inclusive
								// label plus ")". Versions other than uk and eu use the generic
								// tax-inclusive label.
								if (details.is_inclusive_tax) {
									builder.append(" - ")
									if (fragment.mPresenter.version != Version.uk) {
										if (fragment.mPresenter.version != Version.eu) {
											builder.append(fragment.getString(R.string.tax_inclusive))
										} else {
											builder.append(fragment.getString(R.string.itemization_expense_vat_inclusive_label))
										}
									} else {
										builder.append(fragment.getString(R.string.itemization_expense_vat_inclusive_label))
									}
								}
								builder.append(")")
								shippingChargeTaxName = builder.toString()
								// The SAC text is "label: code" when a code exists and is empty
								// otherwise. It is passed as the fourth argument to
								// createLabelValueRow.
								sacCode = if (StringUtils.hasValue(details.shipping_charge_sac_code)){
									"${fragment.getString(R.string.sac_code)}: ${details.shipping_charge_sac_code}"
								}else{
									""
								}
							}
							fragment.rowBinding?.bottomLayout?.addView(
								fragment.createLabelValueRow(
									fragment.getString(R.string.shippingcharges_label),
									details.shipping_charge_formatted,
									shippingChargeTaxName, sacCode
								)
							)
						}
					}
					// A null or zero adjustment adds no row. A non-empty adjustment_description
					// replaces the default adjustment label.
					if (details.adjustment != null && details.adjustment != 0.0) {
						val label = if (!details.adjustment_description.isNullOrEmpty())
							details.adjustment_description
						else fragment.getString(R.string.adjustment_label)
						fragment.rowBinding?.bottomLayout?.addView(
							OtherDetailsFragment.addLabelValueRow(
								fragment,
								label, details.adjustment_formatted, null, 12
							)
						)
					}
					if (details.mModule == "bills") {
						// The TDS deduction row is for bills only and needs both the tax id and
						// the formatted amount. A blank section yields an empty description; any
						// other section is wrapped in parentheses.
						if (StringUtils.hasValue(details.tds_tax_id) && StringUtils.hasValue(details.tds_amount_formatted)) {
							val tdsSectionFormatted = if (details.tds_section_formatted.isNullOrBlank().not()) "(${details.tds_section_formatted})" else ""
							fragment.rowBinding?.bottomLayout?.addView(
								OtherDetailsFragment.addLabelValueRow(
									fragment, fragment.getString(R.string.zohoinvoice_bill_details_amount_deducted),
									"(-)${' '}${details.tds_amount_formatted}", tdsSectionFormatted, 8
								)
							)
						}
					}
					if (fragment.mPresenter.version == Version.india) {
						//Available only for India version
						if (StringUtils.hasValue(details.tcs_tax_id) && StringUtils.hasValue(details.tcs_amount_formatted) && StringUtils.isValidAmount(details.tcs_amount, true)) {
							val tcsSectionFormatted = if (details.tcs_section_formatted.isNullOrBlank().not()) "(${details.tcs_section_formatted})" else ""
							fragment.rowBinding?.bottomLayout?.addView(
								OtherDetailsFragment.addLabelValueRow(fragment,
									fragment.getString(R.string.bill_tcs_label),
									details.tcs_amount_formatted, tcsSectionFormatted, 8)
							)
						}
					}
					if (fragment.mPresenter.version == Version.uk) {
						// Available only for UK version
						if ((details.mModule == "bills" || details.mModule == "invoices" || details.mModule == "estimates" || details.mModule == "recurring_invoices" || details.mModule == "credit_notes" || details.mModule == "vendor_credits") && ((details.type != "debit_note"))) {
							// first CIS entry that has an amount
							val tdsSummaryDetails: TDSSummaryDetails? = details.tds_summary?.firstOrNull {
								// Only the first entry whose name starts with "CIS @ " and whose
								// amount is non-null is used; any later matches are ignored.
								it.tds_name?.startsWith("CIS @ ") == true && it.tds_amount != null
							}
							tdsSummaryDetails?.let { tdsSummaryDetails1 ->
								val taxName = StringBuilder().apply {
									append(fragment.getString(R.string.zohoinvoice_cis_details_label))
									tdsSummaryDetails1.tds_percentage?.let {
										// The percentage is cut at the first dot, not rounded. For
										// example, 20.0 gives "20.0", then "20" and " (20%)", and
										// 12.5 gives "12". A null percentage leaves just the CIS
										// label.
										val tax = it.toString().substring(0, it.toString().indexOf("."))
										append(" ($tax%)")
									}
								}.toString()
								fragment.rowBinding?.bottomLayout?.addView(
									OtherDetailsFragment.addLabelValueRow(
										fragment,
										taxName, "(-)".plus(" ").plus(tdsSummaryDetails1.tds_amount_formatted),
										null, 12
									)
								)
							}
						}
					}
					// The rounding row appears only when the round-off amount passes isValidAmount
					// and the rounding type is exactly "nearest_whole_number_rounding".
					if (StringUtils.isValidAmount(details.roundoff_value, true)) {
						if (details.transaction_rounding_type == "nearest_whole_number_rounding") {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.transaction_rounding), details.roundoff_value_formatted, null, 12))
						}
					}
					// The total row is added every time the totals block runs. It sits after all
					// charges and deductions and before the payment and balance rows below.
					fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_total), details.total_formatted, null, 12))
					if (details.mModule == "retainer_invoices") {
						when {
							// A payment row is added only when there is exactly one payment; zero
							// payments, several payments or a null list add none.
							details.payments?.size == 1 -> fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_payment), "(-) ${details.payments?.get(0)?.amount_formatted}", null, 12))
							else -> {}
						}
						if (!TextUtils.isEmpty(details.balance_formatted)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_balance), details.balance_formatted, null, 12))
						}
					}
					// For invoices the rows follow this order: payment made, early-payment
					// discount, write-off, credits applied, withheld tax and balance. Each row
					// appears only when its own check passes.
					if (details.mModule == "invoices") {
						if (StringUtils.isValidAmount(details.payment_made, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_payment), "(-) ${details.payment_made_formatted}", null, 12))
						}

						// The early-payment discount row needs both a formatted discount amount
						// and the status "paid".
						if (StringUtils.hasValue(details.earlyPaymentDiscountAmountFormatted)
							&& details.status == "paid") {
							fragment.rowBinding?.bottomLayout?.addView(
								OtherDetailsFragment.addLabelValueRow(
									fragment, fragment.getString(R.string.zb_invoice_details_payment_discount_made),
									"(-) ${details.earlyPaymentDiscountAmountFormatted}",
									null,
									12
								)
							)
						}

						if (StringUtils.isValidAmount(details.write_off_amount, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.writeoff_label), "(-) ${details.write_off_amount_formatted}", null, 12))
						}
						if (StringUtils.isValidAmount(details.credits_applied, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_credits), "(-) ${details.credits_applied_formatted}", null, 12))
						}
						// The withheld amount must be non-blank before isValidAmount is applied to
						// it.
						if (!details.tax_amount_withheld.isNullOrBlank() && StringUtils.isValidAmount(details.tax_amount_withheld, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_bill_details_amount_deducted), "(-) ${details.tax_amount_withheld_formatted}", null, 12))
						}
						if (!TextUtils.isEmpty(details.balance_formatted)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_balance), details.balance_formatted, null, 12))
						}
					}
					// Bills show payment made, then vendor credits, then balance, each only when
					// its value passes its check.
					if (details.mModule == "bills") {
						if (StringUtils.isValidAmount(details.payment_made, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_payment), "(-) ${details.payment_made_formatted}", null, 12))
						}
						if (StringUtils.isValidAmount(details.vendor_credits_applied, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_credits), "(-) ${details.vendor_credits_applied_formatted}", null, 12))
						}

						if (!TextUtils.isEmpty(details.balance_formatted)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_balance), details.balance_formatted, null, 12))
						}
					}
					// Credit notes and vendor credits show credits used and refunds as deductions,
					// followed by the remaining credit balance.
					if (details.mModule == "credit_notes" || details.mModule == "vendor_credits") {
						if (StringUtils.isValidAmount(details.total_credits_used, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zb_invoice_creditNotes_CreditsUsed), "(-) ${details.total_credits_used}", null, 12))
						}
						if (StringUtils.isValidAmount(details.total_refunded_amount, true)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zb_invoice_creditNotes_Refund), "(-) ${details.total_refunded_amount}", null, 12))
						}
						if (!TextUtils.isEmpty(details.balance_formatted)) {
							fragment.rowBinding?.bottomLayout?.addView(OtherDetailsFragment.addLabelValueRow(fragment, fragment.getString(R.string.zb_creditnotes_RemainingCreditNotesTxt), details.balance_formatted, null, 12))
						}
					}
				}
			}
			if (fragment.mPresenter.details?.mModule == "retainer_invoices") {
				// The retainer section's visibility follows a stored preference. For every other
				// module this view is not touched.
				fragment.binding?.retainerBinding?.root?.visibility = if(PreferenceUtil.showRetainerInvoices(fragment.mPresenter.mSharedPreference))View.VISIBLE else View.GONE
			}

			fragment.mPresenter.details?.let { details ->
				if ((details.acquisition_vat_summary?.size ?: 0) > 0) {
					fragment.binding?.vatSummaryBinding?.amountText?.text = fragment.getString(R.string.zb_acquisition_vat_summary)
					// The old rows are cleared before new ones are added, so a repeated change
					// does not stack duplicate summary rows; the first tax row is flagged through
					// index == 0.
					fragment.binding?.vatSummaryBinding?.iconLayout?.removeAllViews()
					details.acquisition_vat_summary!!.forEachIndexed { index, itemTax -> OtherDetailsFragment.addVatSummaryRow(fragment, itemTax.tax_name, itemTax.tax_amount_formatted, index == 0, 8) }
					OtherDetailsFragment.addVatSummaryRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_total), details.acquisition_vat_total_formatted, false, 4)
					fragment.binding?.vatSummaryBinding?.root?.visibility = View.VISIBLE
				} else if ((details.reverse_charge_vat_summary?.size ?: 0) > 0) {
					// The us version labels this summary as a use tax summary; all other versions
					// use the reverse-charge label.
					val labelId = if (fragment.mPresenter.version == Version.us) R.string.zb_android_us_use_tax_summary else R.string.itemization_expense_reverse_charge_summary
					fragment.binding?.vatSummaryBinding?.amountText?.text = fragment.getString(labelId)
					fragment.binding?.vatSummaryBinding?.iconLayout?.removeAllViews()
					details.reverse_charge_vat_summary!!.forEachIndexed { index, itemTax -> OtherDetailsFragment.addVatSummaryRow(fragment, itemTax.tax_name, itemTax.tax_amount_formatted, index == 0, 8) }
					OtherDetailsFragment.addVatSummaryRow(fragment, fragment.getString(R.string.zohoinvoice_android_total_total), details.reverse_charge_vat_total_formatted, false, 4)
					fragment.binding?.vatSummaryBinding?.root?.visibility = View.VISIBLE
				} else {
					fragment.binding?.vatSummaryBinding?.root?.visibility = View.GONE
				}
			}

			// Approvers are set only when the list is non-null; a null list leaves the approval
			// layout as it was.
			fragment.mPresenter.details?.approvers_list?.let {
				fragment.binding?.approvalHistoryLayout?.setApprovers(it)
			}

			if(StringUtils.hasItems(fragment.mPresenter.details?.custom_fields)){
				// A new helper is created on each change that carries custom fields. Its listener
				// is set before render() so that callbacks raised during rendering reach the
				// fragment.
				fragment.permissionHelper = CustomFieldsHelper(fragment.mPresenter.details?.custom_fields!!, fragment.binding?.customFieldsBinding?.rootView ,fragment)
				fragment.permissionHelper?.listener = fragment
				fragment.permissionHelper?.render()
			}

			// Edited After Sign
			fragment.mPresenter.details?.let{details ->
				if(details.is_edited_after_sign && details.status == "signed"){
					fragment.binding?.editedAfterSignBinding?.container?.visibility = View.VISIBLE
					if(PermissionChecker.hasPermission(fragment.getMActivity(), TaxRegistrationUtils.getPermissionName(details.mModule))) {
						fragment.binding?.editedAfterSignBinding?.warningText?.text = fragment.getString(R.string.edited_after_signed_warning_msg, details.getModuleName(fragment.getMActivity()))
						fragment.binding?.editedAfterSignBinding?.editLink?.visibility = View.VISIBLE
					}
					else
						fragment.binding?.editedAfterSignBinding?.warningText?.text = fragment.getString(R.string.edit_after_sign_user_not_access_error,details.getModuleName(fragment.getMActivity()))
				}
			}

			// These fragment setups run after the presenter holds the new details, so they read
			// the values set at the top of this method.
			fragment.setupWhatsNextActions()
			fragment.setupEInvoiceActions()

			// The tax summary shows only when there are tax summary items and the stored
			// preference allows it; otherwise it is hidden.
			fragment.binding?.taxSummaryBinding?.root?.visibility = if(StringUtils.hasItems(fragment.mPresenter.details?.taxSummary) && PreferenceUtil.showTaxSummary(fragment.mPresenter.mSharedPreference)) View.VISIBLE else View.GONE

			// Line items are set up last, after every other section has been filled.
			fragment.showLineItemsSection()
		}
	}
}
