/*
 * Handles clicks for three unrelated screens, choosing the branch by the kind value and casting
 * owner to match it, so a kind paired with the wrong owner type throws ClassCastException. Kind 0
 * deletes a bank account from a ContactCreateFragment's contact. Kind 1 checks a
 * TdsTcsTaxDialogHandler's tax form and submits it. Any other kind asks a CategoryChartCard's view
 * model for ARPU data. In kind 1, validity is computed once up front, the same checks are then run
 * again in order to flag only the first bad field, and only a valid form fills handler.tax and
 * sends the request.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dashboard.chart.CategoryChartCard

class ContactActionClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as ContactCreateFragment
                // The row's id holds its position in the bank account list.
                val parent = (view?.parent?.parent) as View
                val position = parent.id
                // removeAt uses the id directly, so an id outside the list's range throws
                // IndexOutOfBoundsException; when contactDetails or bank_accounts is null, nothing
                // is removed.
                fragment.presenter.contactDetails?.bank_accounts?.removeAt(position)
                // This runs after the removal, so it sees the shortened list.
                fragment.refreshBankAccounts()
            }

            1 -> {
                val handler = owner as TdsTcsTaxDialogHandler
                val binding = handler.binding
                val context = handler.context

                // The form is valid when the name is not blank, the rate is a valid amount, a tax
                // type past position 0 is chosen and, only while taxFactorLayout is visible, a tax
                // factor past position 0 is chosen. For example, tax type position 2 with the
                // factor layout gone gives true. A null binding yields position 0 and so an
                // invalid form.
                val isValidForm = !binding?.taxName?.text.isNullOrBlank()
                        && !handler.binding?.taxRate?.text.isNullOrEmpty() && StringUtils.isValidAmount(handler.binding?.taxRate?.text, false)
                        && if ((handler.binding?.taxType?.selectedItemPosition ?: 0) > 0) {
                    if (handler.binding?.taxFactorLayout?.visibility == View.VISIBLE)
                        (handler.binding?.taxFactor?.selectedItemPosition
                            ?: 0) > 0 else true
                } else {
                    false
                }
                // The else-if chain reports only the first failure, in the order name, rate, tax
                // type, tax factor, so the user fixes one field at a time.
                if (binding?.taxName?.text.isNullOrBlank()) {
                    binding?.taxName?.error = context.getString(R.string.zb_enter_tax_name_error)
                    binding?.taxName?.requestFocus()
                } else if (handler.binding?.taxRate?.text.isNullOrEmpty() || !StringUtils.isValidAmount(
                        handler.binding?.taxRate?.text,
                        false
                    )
                ) {
                    binding?.taxRate?.error = context.getString(R.string.zb_valid_tax_rate_message)
                    binding?.taxRate?.requestFocusFromTouch()
                } else if ((handler.binding?.taxType?.selectedItemPosition ?: 0) <= 0) {
                    // TDS and TCS dialogs show different prompts for a missing tax type.
                    DialogUtils.showMessageDialog(
                        context,
                        if (handler.isTds) R.string.zb_select_tax_type_warning
                        else R.string.zb_select_nature_of_collection
                    )
                } else if (handler.binding?.taxFactorLayout?.visibility == View.VISIBLE
                    && (handler.binding?.taxFactor?.selectedItemPosition
                        ?: 0) <= 0
                ) {
                    DialogUtils.showMessageDialog(
                        context,
                        context.getString(R.string.select_a_choice, context.getString(R.string.zb_tax_factor))
                    )
                }

                // Fields are copied into the existing tax object only when every check passed, so
                // a failed attempt leaves it unchanged.
                if (isValidForm) {
                    handler.tax?.apply {
                        tax_name = binding?.taxName?.text?.toString()
                        tax_percentage = binding?.taxRate?.text?.toString()?.toDoubleOrNull()
                        tax_specific_type =
                            with((handler.binding?.taxType?.selectedItemPosition ?: 0) - 1) {
                                if (handler.version == Version.mx) {
                                    handler.taxSpecificValues?.getOrNull(this)?.value
                                } else {
                                    handler.taxRates?.getOrNull(this)?.tax_specific_type
                                }
                            }
                        // For TDS, the receivable spinner picks from the output accounts for
                        // tax_account_id, and the payable spinner picks from the input accounts.
                        if (handler.isTds) {
                            tax_account_id =
                                handler.accountList?.output_accounts_list?.getOrNull(handler.binding?.receivableAccountSpinner?.selectedItemPosition
                                    ?: 0)?.account_id
                            if (handler.version == Version.mx) {
                                // Unlike tax type, the tax factor position is used without the
                                // one-place shift.
                                tax_factor = handler.taxRegimeTaxFactors?.getOrNull(handler.binding?.taxFactor?.selectedItemPosition
                                    ?: 0)?.value
                                purchase_tax_account_id =
                                    handler.accountList?.input_accounts_list?.getOrNull(handler.binding?.payableAccountSpinner?.selectedItemPosition
                                        ?: 0)?.account_id
                            } else {
                                tds_payable_account_id =
                                    handler.accountList?.input_accounts_list?.getOrNull(handler.binding?.payableAccountSpinner?.selectedItemPosition
                                        ?: 0)?.account_id
                            }
                            tax_type = "tds_tax"
                        } else {
                            // For TCS the spinners swap roles: the payable spinner indexes the
                            // output accounts and the receivable spinner indexes the input
                            // accounts.
                            tax_account_id =
                                handler.accountList?.output_accounts_list?.getOrNull(handler.binding?.payableAccountSpinner?.selectedItemPosition
                                    ?: 0)?.account_id
                            tcs_receivable_account_id =
                                handler.accountList?.input_accounts_list?.getOrNull(handler.binding?.receivableAccountSpinner?.selectedItemPosition
                                    ?: 0)?.account_id
                            tax_type = "tcs_tax"
                        }

                    }
                }
                val tax = handler.tax
                // If handler.tax is null, no request is built, even when the form is valid.
                if (isValidForm && tax != null) {
                    // The map built from the tax gets an entity key, and the Mexico TDS case uses
                    // its own entity name.
                    with(tax.constructTDSTCSTaxJsonString(handler.version)) {
                        put(
                            "entity",
                            if (handler.isTds)
                                if (handler.version == Version.mx)
                                    "tds_autocomplete_tax"
                                else
                                    "tds_tax"
                            else
                                "tcs_tax"
                        )
                        // Nothing is sent when apiController is null, and a missing tax_id is
                        // passed as an empty string.
                        handler.apiController?.let {
                            ApiRequestHelper.sendRequest(
                                it,
                                23,
                                tax.tax_id ?: "",
                                "&formatneeded=true",
                                null,
                                dataHash = this
                            )
                        }
                    }
                    handler.setProgressVisible(true)
                }
            }

            else -> {
                val categoryChartCard = owner as CategoryChartCard
                var state = categoryChartCard.title
                categoryChartCard.title = state
                // Requests ARPU for the card's current title, with true as the second argument.
                categoryChartCard.viewModel.getARPU(state, true)
            }
        }
    }
}
