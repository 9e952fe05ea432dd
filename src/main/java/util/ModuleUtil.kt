/*
 * Maps navigation item ids to module names, and decides per module which fragment opens its
 * details and whether the module is enabled. The three modules it names itself go to FeatureAccess
 * and all others to ModuleRouter.
 */
package util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.CustomHashMap
import com.zoho.zsm.R
import modules.product.details.ProductDetailsFragment
import modules.subscription.details.SubscriptionDetailsFragment

object ModuleUtil {

    val moduleNames: CustomHashMap<Int, String> = CustomHashMap<Int, String>().apply {
            put(R.id.nav_subscriptions, "subscription")
            put(R.id.nav_subscription_items, "product")
            put(R.id.nav_eway_bills, "eway_bills")
            putAll(ModuleRouter.navIdToModule)
        }


    fun createModuleFragment(bundle: Bundle?, module: String): BaseFragment? {
        if (module == "subscription") {
            // With no bundle given, subscription details get one holding entity = "subscription";
            // a supplied bundle is used as is.
            val newBundle = bundle
                ?: bundleOf("entity" to module)
            val fragment = SubscriptionDetailsFragment()
            fragment.arguments = newBundle
            return fragment
        }
        if (module == "product") {
            // Product details get an empty Bundle when none is supplied, so arguments are never
            // null.
            val newBundle = bundle ?: Bundle()
            val fragment = ProductDetailsFragment()
            fragment.arguments = newBundle
            return fragment
        }
        // Any module other than subscription or product has no details fragment here.
        return null
    }


    fun isModuleEnabledById(navId: Int, context: Context): Boolean {
        // Converts the nav id to a module name first; for example, R.id.nav_eway_bills becomes
        // "eway_bills", which FeatureAccess then checks.
        return isModuleEnabled(context, moduleNames.getValue(navId))
    }

    fun isModuleEnabled(context: Context, module: String): Boolean = when (module) {
        "product", "subscription", "eway_bills" -> {
            FeatureAccess.canUseModule(context, module)
        }

        else -> {
            ModuleRouter.isModuleEnabled(context, module)
        }
    }

}
