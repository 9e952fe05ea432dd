/*
 * Maps a module key string to the screen that shows it. navigateToModule builds a fragment for
 * each fixed key and passes it to NavigationHelper.openFragment, which shows it inside
 * MainNavigationActivity or starts that activity with the module as its action. Keys backed by
 * generic lists go through ModuleNavigationHelper.prepareModuleLaunch and
 * NavigationHelper.openListModule. The Boolean result tells the caller whether the key was
 * handled. showExceptionList starts the exception list activity, and openListModule also calls it.
 */
package com.zoho.invoice.handler.navigation

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.exception.ExceptionListActivity
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.settings.BaseSettingsActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.ModuleNavigationHelper
import com.zoho.invoice.util.NotificationHelper
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import app.banner.BusinessDashboardFragment
import database.DatabaseAccessor
import dialog.BundleKeys
import app.belrera.DefaultBelreRaFragment
import app.base.fragments.TaxPreferencesFragment
import app.base.fragments.TaxSettingsOverviewFragment as TaxPrefsFragment
import app.base.fragments.TaxSettingsFragment

object ModuleNavigator {

    @JvmStatic
    fun showExceptionList(state: Bundle?, instance: Any) {
        InvoiceUtil.toContext(instance)?.let { context ->
            val intent = Intent(context, ExceptionListActivity::class.java)
            state?.let { intent.putExtras(it) }
            NavigationHelper.launchIntent(instance, intent)
        }
        
        NavigationHelper.closeNavigationDrawer(instance)
    }

    @JvmStatic
    fun navigateToModule(bundle: Bundle?, module: String, instance: Any): Boolean {
        when (module) {
            "home" -> {
                NavigationHelper.openFragment(
                    instance,
                    module,
                    HomeFragment().apply { arguments = bundle },
                    "homeFragment"
                )
                return true
            }
            "notifications" -> {
                // Opening notifications cancels posted notifications and calls updateEntityRecords
                // with 0 for the notifications entity before the list is shown.
                NotificationHelper.cancelAllNotifications()
                InvoiceUtil.toContext(instance)?.let {
                    CommonDatabaseAccessor.updateEntityRecords(DatabaseAccessor(it.applicationContext), 0, "notifications")
                }
                NavigationHelper.openFragment(
                    instance,
                    module,
                    ListFragment().apply {
                        // The notification list ignores the incoming bundle, and its only argument
                        // is the entity key, which equals module here.
                        arguments = Bundle().apply { putString("entity", module) }
                    },
                    "notification_fragment"
                )
                // Only a build whose application id equals this value recolors the status bar.
                // This happens after the fragment is opened and only when instance resolves to
                // MainNavigationActivity.
                if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                    val appActivity = NavigationHelper.getMainNavigationActivity(instance)
                    if (appActivity != null) {
                        appActivity.window.statusBarColor = ContextCompat.getColor(appActivity, R.color.grey_theme_color)
                    }
                }
                return true
            }
            "tax_settings" -> {
                val fragment = TaxSettingsFragment()
                // Arguments are set only when a bundle was given, so a null bundle leaves the
                // fragment without arguments.
                bundle?.let { fragment.arguments = it }
                NavigationHelper.openFragment(instance, module, fragment, "tax_settings_fragment")
                return true
            }
            "tax_preferences" -> {
                // This screen takes no arguments, and the incoming bundle is dropped.
                NavigationHelper.openFragment(instance, module, TaxPrefsFragment(), "tax_prefs_frag")
                if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                    val appActivity = NavigationHelper.getMainNavigationActivity(instance)
                    if (appActivity != null) {
                        appActivity.window.statusBarColor = ContextCompat.getColor(appActivity, R.color.grey_theme_color)
                    }
                }
                return true
            }
            "tax_authority", "tax", "tax_exemption" -> {
                // All three tax keys share one list tag, and the caller's bundle is the list's
                // only source of arguments. A null bundle leaves the list without arguments.
                NavigationHelper.openFragment(
                    instance,
                    module,
                    ListFragment().apply { bundle?.let { arguments = it } },
                    "tax_list_frag"
                )
                return true
            }
            "pms_tax_preference" -> {
                NavigationHelper.openFragment(instance, module, TaxPreferencesFragment(), "pms_tax_preference_fragment")
                return true
            }
            "default_tax_preference" -> {
                NavigationHelper.openFragment(instance, module, DefaultBelreRaFragment(), "default_tax_preference_fragment")
                return true
            }
            "sdk_business_dashboard" -> {
                NavigationHelper.openFragment(
                    instance,
                    module,
                    BusinessDashboardFragment(),
                    "sdkBusinessDashboard"
                )
                return true
            }
            "organization_profile" -> {
                val fragment = OrganizationProfileFragment()
                bundle?.let { fragment.arguments = it }
                NavigationHelper.openFragment(instance, module, fragment, "org_profile_fragment")
                if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                    val appActivity = NavigationHelper.getMainNavigationActivity(instance)
                    if (appActivity != null) {
                        appActivity.window.statusBarColor = ContextCompat.getColor(appActivity, R.color.grey_theme_color)
                    }
                }
                return true
            }
            "announcements" -> {
                NavigationHelper.openFragment(
                    instance,
                    module,
                    ListFragment().apply {
                        arguments = Bundle().apply { putString("entity", module) }
                    },
                    "announcement_fragment"
                )
                return true
            }
            "settings" -> {
                NavigationHelper.openFragment(instance, module, SettingsFragment(), BundleKeys.SETTINGS_FRAGMENT_TAG)
                return true
            }
            "users" -> {
                NavigationHelper.openFragment(
                    instance,
                    module,
                    ListFragment().apply {
                        // A caller bundle replaces the default outright, so it must carry its own
                        // entity key. Only when bundle is null is entity set to users.
                        arguments = bundle ?: Bundle().apply { putString("entity", module) }
                    },
                    "invite_user_fragment"
                )
                return true
            }
            "zohoOtherAppsFragment" -> {
                // Without a context nothing can be started, so this is the one named case that can
                // return false.
                val context = InvoiceUtil.toContext(instance) ?: return false
                NavigationHelper.launchIntent(
                    instance,
                    Intent(context, BaseSettingsActivity::class.java).apply {
                        // The entity extra is an Int here, unlike the String entity given to list
                        // fragments. package_name carries this app's own package.
                        putExtra("entity", 1)
                        putExtra("package_name", context.packageName)
                    }
                )
                return true
            }
            "currency" -> {
                NavigationHelper.openFragment(
                    instance,
                    module,
                    ListFragment().apply { bundle?.let { arguments = it } },
                    "currencyListFrag"
                )
                return true
            }
            "custom_modules_records" -> {
                // Custom module records use the generic launch preparation. sub_module is copied
                // into fragment_tag so that openListModule names the list and details fragments
                // after the sub-module rather than after this shared key. This writes into the
                // caller's bundle. If sub_module is missing, fragment_tag becomes null and the
                // tags fall back to the module key.
                val (moduleBundle, moduleFragment) = ModuleNavigationHelper.prepareModuleLaunch(instance, module)
                if (bundle != null) {
                    bundle.putString("fragment_tag", bundle.getString("sub_module"))
                }
                NavigationHelper.openListModule(instance, "custom_modules_records", moduleBundle, moduleFragment, bundle)
                return true
            }
            else -> {
                // Any other key is treated as a list module. A key for which prepareModuleLaunch
                // returns neither a bundle nor a fragment is reported as unhandled, and nothing is
                // opened.
                val (moduleBundle, moduleFragment) = ModuleNavigationHelper.prepareModuleLaunch(instance, module)
                if (moduleBundle != null || moduleFragment != null) {
                    NavigationHelper.openListModule(instance, module, moduleBundle, moduleFragment, bundle)
                    return true
                }
                return false
            }
        }
    }
}
