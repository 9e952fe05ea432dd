/*
 * Handles a second kind of click for the same host screens as DetailsActionClickListener, with ids
 * 0 to 3 matched to the same host types. It opens a URL held in a string resource in the browser,
 * steps a sub-module list back one page, opens tax preferences from settings, or shows the
 * shipping charge tax dialog.
 */
package com.zoho.invoice.common.barcodeScan

import android.view.View
import androidx.compose.foundation.text.selection.OpenTaxPreferencesAction
import androidx.fragment.app.Fragment
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

/**
 * actionId decides the cast of fragmentFile; any other id does nothing.
 */
class HelpActionClickListener(val actionId: Int, val fragmentFile: Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                val fragment = fragmentFile as BarcodePermissionFragment
                InvoiceUtil.openUrlInBrowser(fragment.requireContext(), fragment.getString(R.string.zb_google_ml_kit_user_terms))
            }
            1 -> {
                val fragment = fragmentFile as DetailsSubModuleFragment
                // This is the counterpart of the next-page step in DetailsActionClickListener. It
                // moves pageNumber back by one and refetches with the current perPage.
                fragment.mDetailsSubModulePresenter.pageNumber--
                fragment.mDetailsSubModulePresenter.fetchList()
            }
            2 -> {
                val fragment = fragmentFile as SettingsFragment
                BaseFragment.performAction(fragment, OpenTaxPreferencesAction(fragment, 3))
            }
            3 -> {
                val fragment = fragmentFile as BaseTransactionsFragment
                fragment.showShippingChargeTaxDialog()
            }
        }
    }
}
