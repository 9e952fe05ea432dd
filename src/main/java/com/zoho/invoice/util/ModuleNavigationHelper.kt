package com.zoho.invoice.util

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.zsm.R
import app.dialogs.CustomRecordDetailsFragment
import domore.DoMoreFragment

object ModuleNavigationHelper {

    /**
     * Creates the details fragment for the given module, or null when the module has none.
     * @param bundle additional bundle
     * @param module target module to open in the details container
     */
    fun createModuleFragment(bundle: Bundle?, module: String): BaseFragment? {
        return when (module) {
            "do_more" -> DoMoreFragment()
            "custom_modules_records" -> CustomRecordDetailsFragment().apply {
                if (bundle != null) {
                    this.arguments = bundle
                }
            }
            "invoices", "retainer_invoices", "credit_notes", "sales_receipt", "delivery_challan" -> DetailsFragment().apply {
                arguments = bundle ?: bundleOf("entity" to module)
            }
            "customers" -> ContactDetailsFragment().apply {
                arguments = bundle ?: bundleOf("entity" to module)
            }
            "items" -> ItemDetailsFragment().apply {
                arguments = bundle ?: bundleOf("entity" to module)
            }
            "payments_received" -> PaymentsDetailsFragment().apply {
                arguments = bundle ?: bundleOf("entity" to module)
            }
            else -> null
        }
    }

    /**
     * Maps navigation menu ids to module keys; home, settings and reports have no details
     * fragment, so createModuleFragment returns null for them.
     */
    val navIdToModule = CustomHashMap<Int, String>().apply{
        this[R.id.nav_home] = "home"
        this[R.id.nav_items] = "items"
        this[R.id.nav_customers] = "customers"
        this[R.id.nav_invoices] = "invoices"
        this[R.id.nav_settings] = "settings"
        this[R.id.nav_retainer_invoices] = "retainer_invoices"
        this[R.id.nav_delivery_challan] = "delivery_challan"
        this[R.id.nav_credit_notes] = "credit_notes"
        this[R.id.nav_payments_received] = "payments_received"
        this[R.id.nav_sales_receipt] = "sales_receipt"
        this[R.id.nav_reports] = "reports"
    }

    /**
     * Opening the specific module details
     * instance -> activity or fragment the module is opened from
     * module -> which module needs to be opened
     * Returns the entity bundle and, when the details container is present, the details fragment
     */
    fun prepareModuleLaunch(instance: Any, module: String): Pair<Bundle?, BaseFragment?> {

        val extras = when (module) {
            "invoices", "items", "customers", "retainer_invoices",
            "delivery_challan", "credit_notes", "sales_receipt", "custom_modules_records",
            "payments_received", "users", "organization" -> bundleOf("entity" to module)
            else -> null
        }

        // Any activity other than MainNavigationActivity, or a detached fragment, gives no
        // activity and so no fragment.
        val activity = when (instance) {
            is AppCompatActivity -> instance as? MainNavigationActivity
            is Fragment -> instance.activity as? MainNavigationActivity
            else -> null
        }
        val fragment = activity?.let {
            // The details container exists only in the two-pane layout; in single-pane the caller
            // gets just the extras, with the fragment null.
            val isTwoPaneLayer = it.findViewById<FrameLayout>(R.id.details_container) != null
            if (isTwoPaneLayer) {
                // Passing the extras gives the fragment the "entity" bundle built from the module.
                createModuleFragment(extras, module)
            } else {
                null
            }
        }

        return Pair(extras, fragment)
    }
}
