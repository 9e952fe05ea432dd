/*
 * One listener type serves two roles. As a fragment result listener, action 0 routes address
 * results into the e-way bill view model, and any other action saves a tax group. As a toolbar
 * menu listener, it turns the chosen menu item into a draft save on a transactions fragment.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.taxgroup.CreateTaxGroupFragment

/**
 * The action value decides which type target is cast to for fragment results; the menu path always
 * casts target to BaseTransactionsFragment.
 */
class EWayBillResultAndMenuListener(private val target: Any, private val action: Int) : FragmentResultListener, Toolbar.OnMenuItemClickListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (action) {
            0 -> {
                val activity = target as CreateEWayBillActivity
                // Only the address_result key is handled; results under any other key are ignored.
                when (requestKey) {
                    "address_result" -> {
                        // An unknown or missing address_action does nothing.
                        when (result.getString("address_action")) {
                            "address_added_or_updated" -> activity.viewModel.updateAddress(result.getString("selected_address") ?: "", result.getString("address_type"))
                            "address_deleted" -> result.getString("deleted_address_id")?.let { activity.viewModel.updateAddress(it, result.getString("address_type")) }
                            "address_selected" -> activity.viewModel.updateAddress(result.getString("selected_address") ?: "", result.getString("address_type"))
                        }
                    }
                }
            }
            else -> {
                // Any non-zero action is treated as a tax group result.
                val fragment = target as CreateTaxGroupFragment
                // Flags missing from the bundle are read as false, so neither drafts nor sales
                // orders are updated unless the result asks for it.
                fragment.saveTaxGroup(result.getBoolean("update_draft_invoice"), result.getBoolean("update_draft_so"))
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The menu path always casts target to BaseTransactionsFragment.
        val fragment = target as BaseTransactionsFragment
        // Next action and the pending send action are cleared and draft is set before the listener
        // runs, so the selected menu item saves a draft.
        fragment.presenter.details?.setNextAction("")
        fragment.presenter.sendAction = ""
        fragment.presenter.details?.setDraft(true)
        // A null menu item throws here; the return value reports whether the base listener handled
        // the selection.
        return fragment.mBaseInterfaceListener.onMenuItemSelected(item!!)
    }
}
