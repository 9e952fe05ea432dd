package com.zoho.invoice.modules.transactions.common.details

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment

/**
 * Tabs of a sales document's details screen: its other details, then the records tied to it
 * (payments of an invoice, invoices a credit note was applied to ...). [tabs] holds each tab's key.
 */
class DetailsPagerAdapter(private val fragment: DetailsFragment) : FragmentStateAdapter(fragment) {
    val tabs = arrayListOf("other_details")

    fun update(module: String?) {
        tabs.clear()
        tabs.add("other_details")
        when (module) {
            "invoices", "sales_receipt" -> tabs.add("payments")
            "credit_notes", "retainer_invoices" -> tabs.add("invoices")
            "recurring_invoices" -> tabs.add("child_invoices")
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val args = bundleOf(
            "entity" to fragment.mPresenter.module,
            "entity_id" to fragment.mPresenter.entityId,
            "details" to fragment.mPresenter.details,
            "type" to tabs[position],
            "is_view_pager_root" to true,
        )
        val page: Fragment = if (tabs[position] == "other_details") OtherDetailsFragment() else DetailsSubModuleFragment()
        page.arguments = args
        return page
    }
}
