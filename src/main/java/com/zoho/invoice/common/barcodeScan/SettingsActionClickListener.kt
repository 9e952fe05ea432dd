/*
 * Handles a third set of clicks keyed by actionId. It records that the terms were accepted, opens
 * the general preferences screen, gathers the current transaction's tax details into a bottom
 * sheet, or shows the payment options sheet. Each branch casts fragmentFile to the type it needs,
 * so a mismatched id throws ClassCastException. Any id above 2 is treated as a DetailsFragment.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.CreateHandlerFragment
import com.zoho.invoice.modules.transactions.common.details.ConfigurePaymentOptionsBottomSheet
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity

class SettingsActionClickListener(val actionId: Int, val fragmentFile: Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                val fragment = fragmentFile as BarcodePermissionFragment
                val sharedPref = fragment.requireContext().getSharedPreferences(
                    "ServicePrefs", 0
                )
                // Mode 0 above is Context.MODE_PRIVATE. The flag is written as true before the
                // animation is played with its terms argument set to true. The permission
                // callbacks call the same animation with isTerms set to false.
                SharedPreferencesUtil.putPreference(sharedPref, "is_google_ml_terms_accepted", true)
                fragment.showCompletedAnimation(true)
            }
            1 -> {
                val fragment = fragmentFile as SettingsFragment
                fragment.startActivity(
                    Intent(
                        fragment.mActivity,
                        GeneralPreferenceActivity::class.java
                    )
                )
            }
            2 -> {
                val fragment = fragmentFile as BaseTransactionsFragment
                // Every tax value is read from the presenter's current details. When details is
                // null, is_taxable falls back to false and each string entry is stored as null.
                val bundle = Bundle()
                bundle.putBoolean("is_taxable", fragment.getMPresenter().details?.is_taxable ?: false)
                bundle.putString("tax_id", fragment.getMPresenter().details?.tax_id)
                bundle.putString("tax_exempt", fragment.getMPresenter().details?.tax_exemption_code)
                bundle.putString("tax_authority", fragment.getMPresenter().details?.tax_authority_name)
                // The Kenya, South Africa and Oman versions read the registration number from
                // tax_reg_no, and every other version reads it from gst_no.
                bundle.putString(
                  "tax_registration_no", if (fragment.getMPresenter().version == Version.kenya
                          || fragment.getMPresenter().version == Version.southafrica
                          || fragment.getMPresenter().version == Version.oman) fragment.getMPresenter().details?.tax_reg_no else fragment.getMPresenter().details?.gst_no)
                bundle.putString("avalara_use_code_id", fragment.getMPresenter().details?.avatax_use_code)
                bundle.putString("avalara_exemption_number", fragment.getMPresenter().details?.avatax_exempt_no)
                bundle.putBoolean("is_avalara_enabled", fragment.getMPresenter().isAvalaraEnabled)
                bundle.putBoolean("is_post_brexit", fragment.isBeforeBrexitDate())
                bundle.putBoolean("is_sales_transaction", fragment.getMPresenter().isSalesTransaction)
                bundle.putBoolean("is_tax_automation_supported", fragment.getMPresenter().isTaxAutomationSupported())
                // For global_moss the treatment comes from vat_treatment. For any other version it
                // comes from tax_treatment.
                bundle.putString("tax_treatment", if(fragment.getMPresenter().version == Version.global_moss) fragment.getMPresenter().details?.vat_treatment else fragment.getMPresenter().details?.tax_treatment)
                val sheet = CreateHandlerFragment()
                // The arguments are attached before show, so the sheet has them when it is
                // created. Because the sheet is shown through the child fragment manager, it is
                // tied to this fragment's lifecycle.
                sheet.setArguments(bundle)
                sheet.show(fragment.childFragmentManager, "contact_tax_fragment")
            }
            else -> {
                val fragment = fragmentFile as DetailsFragment
                val bottomSheet = ConfigurePaymentOptionsBottomSheet()
                bottomSheet.show(fragment.childFragmentManager, "")
            }

        }
    }
}
