/*
 * One click listener serves three screens, choosing its action by actionType and casting owner to
 * the fragment type that action needs. A value of 0 runs Stripe handling through
 * BaseFragment.performAction, and 1 opens the line-item editor and then reports line-item changes.
 * Any other value opens the contact's details module from a transaction details screen. An owner
 * of the wrong type throws ClassCastException.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View

import androidx.core.os.bundleOf

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

import app.navigation.ModuleNavigator

class NavigationClickListener(
    private val owner: BaseFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val f = owner as SettingsFragment
                BaseFragment.performAction(f) { f.handleStripeAction() }
            }
            1 -> {
                val f = owner as BaseTransactionsFragment
                val amountFields = f.amountFields
                // If amountFields or its layout is null, the editor is not opened, but
                // didLineItemsChange still runs.
                val addLineItemLayout = if (amountFields != null) amountFields.addLineItemLayout else null
                if (addLineItemLayout != null) {
                    f.openLineItem(addLineItemLayout)
                }
                f.didLineItemsChange()
            }
            else -> {
                val f = owner as DetailsFragment
                // For a vendor transaction the bundle holds entity="vendors"; a null contact_id is
                // stored as a null string.
                val entityType = if (f.mPresenter.isVendorTransaction()) "vendors" else "customers"
                val b = bundleOf("entity" to entityType)
                b.putString("entity_id", f.mPresenter.details?.contact_id)
                ModuleNavigator.openDetailsModuleWithDefaults(
                    f,
                    entityType,
                    b,
                    requestCode = 47
                )
            }
        }
    }
}
