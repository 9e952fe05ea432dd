/*
 * Handles a view click by an integer kind chosen at construction. Kind 0 forwards to a widget,
 * kind 1 picks a tax warning for a transaction fragment and shows it in a dialog, and any other
 * kind calls a stored three-argument function with fixed arguments. The target is held as Any and
 * cast only inside onClick, so a target that does not match its kind fails with a
 * ClassCastException on the first click, not at construction.
 */
package com.zoho.apptics.ui

import android.view.View
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class MultiClickListener(@JvmField val target: Any, @JvmField val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as AppticsWidget).handleClick()
            1 -> {
                val fragment = target as BaseTransactionsFragment
                // Only the four regions in the next branch and the UK region can show a dialog,
                // and every other region does nothing.
                when (fragment.presenter.region()) {
                    Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> {
                        DialogUtils.showMessageDialog(fragment.mActivity, R.string.non_gcc_supply_info)
                    }
                    Version.uk -> {
                        // When tax is disabled in the UK region, no message is built and no dialog
                        // appears.
                        if (fragment.presenter.isTaxEnabled()) {
                            // The transaction's tax treatment is checked first, then the Northern
                            // Ireland and overseas flags, and then the contact's treatment. For
                            // example, with a transaction of "eu_vat_registered", not Northern
                            // Ireland, not overseas, and a contact of "eu_vat_registered", the
                            // overseas warning is chosen.
                            val message = when (fragment.presenter.details?.tax_treatment) {
                                "eu_vat_registered" -> when {
                                    // If details is null, "== true" evaluates to false, so the
                                    // service-only warning is chosen.
                                    fragment.presenter.isNorthernIreland() -> if (fragment.presenter.details?.isGoodsAvailable == true) {
                                        fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni)
                                    } else {
                                        fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni_service_lineitems_alone)
                                    }
                                    // The contact's treatment only matters when the transaction is
                                    // not overseas, and overseas falls to the generic non-NI
                                    // warning.
                                    !fragment.presenter.isOverseas -> {
                                        if (fragment.presenter.contactDetails?.tax_treatment == "eu_vat_registered") {
                                            fragment.getString(R.string.zohoinvoice_eu_vat_reg_to_overseas_warning)
                                        } else {
                                            fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_non_ni)
                                        }
                                    }
                                    else -> {
                                        fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_non_ni)
                                    }
                                }
                                "eu_vat_not_registered" -> {
                                    // An overseas transaction, or a contact whose treatment
                                    // differs, gets the same not-applicable warning.
                                    if (!fragment.presenter.isOverseas) {
                                        if (fragment.presenter.contactDetails?.tax_treatment == "eu_vat_not_registered") {
                                            fragment.getString(R.string.zohoinvoice_eu_vat_non_reg_to_overseas_warning)
                                        } else {
                                            fragment.getString(R.string.zohoinvoice_eu_non_vat_not_applicable_warning)
                                        }
                                    } else {
                                        fragment.getString(R.string.zohoinvoice_eu_non_vat_not_applicable_warning)
                                    }
                                }
                                else -> {
                                    // This branch covers any other transaction treatment,
                                    // including null. Null contactDetails yields null here, which
                                    // goes to the else branch.
                                    when (fragment.presenter.contactDetails?.tax_treatment) {
                                        "eu_vat_registered" -> {
                                            if (fragment.presenter.isNorthernIreland()) {
                                                if (fragment.presenter.details?.isGoodsAvailable == true) {
                                                    fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni)
                                                } else {
                                                    fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni_service_lineitems_alone)
                                                }
                                            } else {
                                                fragment.getString(R.string.zohoinvoice_eu_vat_reg_to_overseas_warning)
                                            }
                                        }
                                        "eu_vat_not_registered" -> {
                                            fragment.getString(R.string.zohoinvoice_eu_vat_non_reg_to_overseas_warning)
                                        }
                                        else -> {
                                            // Gives the same string as the "eu_vat_not_registered"
                                            // branch above, so every contact treatment other than
                                            // "eu_vat_registered" ends here.
                                            fragment.getString(R.string.zohoinvoice_eu_vat_non_reg_to_overseas_warning)
                                        }
                                    }
                                }
                            }
                            DialogUtils.showMessageDialog(fragment.mActivity, message)
                        }
                    }
                    else -> {/* DO NOTHING*/}
                }
            }
            else -> ((target as (String, Boolean, String) -> Any?))("serial_numbers", false, "")
        }
    }

    /**
     * Fixes kind at 2 so onClick reaches the function branch, which calls
     * function("serial_numbers", false, "") and discards its result.
     */
    constructor(
        function: (String, Boolean, String) -> Any?
    ) : this(function, 2)
}
