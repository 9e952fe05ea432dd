/*
 * Routes one click to one of five actions, chosen by the actionId given when the listener is
 * built. Each branch casts targetFile to the type it needs, so a mismatched id and target throws
 * ClassCastException on click. Ids 0 to 3 act on fragments, and any other id treats targetFile as
 * a switch.
 */
package com.zoho.invoice.common.barcodeScan

import android.Manifest
import android.view.View
import androidx.compose.foundation.text.selection.OpenCurrenciesAction
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3Switch
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class DetailsActionClickListener(val targetFile: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                val fragment = targetFile as BarcodePermissionFragment
                fragment.permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA
                    )
                )
            }
            1 -> {
                val fragment = targetFile as DetailsSubModuleFragment
                // A perPage of 3 marks the short preview list. The first click widens it to 50
                // rows and refetches without changing pageNumber. Once perPage is 50, each click
                // advances pageNumber by one and refetches, for example page 1 to page 2.
                if (fragment.mDetailsSubModulePresenter.perPage == 3) {
                    fragment.mDetailsSubModulePresenter.perPage = 50
                    fragment.mDetailsSubModulePresenter.fetchList()
                } else {
                    fragment.mDetailsSubModulePresenter.pageNumber++
                    fragment.mDetailsSubModulePresenter.fetchList()
                }
            }
            2 -> {
                val fragment = targetFile as SettingsFragment
                BaseFragment.performAction(fragment, OpenCurrenciesAction(fragment, 5))
            }
            3 -> {
                val fragment = targetFile as BaseTransactionsFragment
                fragment.showShippingChargeTaxDialog()
            }
            else -> {
                val button = targetFile as CustomMaterial3Switch
                // The state is flipped before the callback runs, so onCheckedChange receives the
                // new value. A null callback only skips the notification.
                button.setChecked(!button.checkedState)
                button.onCheckedChange?.invoke(button.checkedState)
            }
        }
    }
}
