/*
 * Moves the UI between modules for a caller that may be an activity or a fragment. The caller is
 * resolved to MainNavigationActivity when possible. Inside that activity, fragments are swapped
 * into the list container or the details container, the compose container is hidden and disposed,
 * the drawer item is checked and the drawer is closed. Outside it, openModule starts
 * MainNavigationActivity with the module as its action. openListModule chains these steps:
 * permission check, list fragment, optional details fragment, drawer selection and an optional
 * exception list.
 */
package com.zoho.invoice.handler.navigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dialog.BundleKeys
import app.navigation.ModuleNavigator as ModulePaneNavigator
import util.ModuleUtil

object NavigationHelper {

    /**
     * Only one start path is taken: a result launcher is used first, then requestCode, then a
     * plain start. entity is added only when the intent has none. extra is merged afterwards and
     * may overwrite any key. With requestCode set, an instance that is neither AppCompatActivity
     * nor Fragment starts nothing.
     */
    @JvmStatic
    fun launchIntent(
        instance: Any,
        intent: Intent,
        entity: String? = null,
        extra: Bundle? = null,
        requestCode: Int? = null,
        activityResultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        if (entity != null && !intent.hasExtra("entity")) {
            intent.putExtra("entity", entity)
        }
        if (extra != null) {
            intent.putExtras(extra)
        }
        
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent)
        } else if (requestCode != null) {
            when (instance) {
                is AppCompatActivity -> instance.startActivityForResult(intent, requestCode)
                is Fragment -> instance.startActivityForResult(intent, requestCode)
            }
        } else {
            InvoiceUtil.toContext(instance)?.startActivity(intent)
        }
    }

    @JvmStatic
    fun selectNavigationItem(instance: Any, module: String) {
        val menuId = ModuleUtil.moduleNames.getKey(module)
        // A module with no menu id from moduleNames leaves the checked drawer item unchanged.
        if (menuId != null) {
            getMainNavigationActivity(instance)?.findViewById<NavigationView>(R.id.nav_view)?.let {
                it.setCheckedItem(menuId)
            }
        }
    }

    /**
     * Opens a module.
     * Inside MainNavigationActivity the module is opened there directly; otherwise
     * MainNavigationActivity is started with the module as its action.
     */
    @JvmStatic
    fun openModule(instance: Any, action: String) {
        if (isInMainNavigation(instance)) {
            getMainNavigationActivity(instance)?.let { activity ->
                ModulePaneNavigator.openModuleInPane(null, action, activity)
            }
        } else {
            InvoiceUtil.toContext(instance)?.let { context ->
                val intent = Intent(context, MainNavigationActivity::class.java)
                intent.putExtra("action", action)
                // CLEAR_TOP finishes the activities above an existing MainNavigationActivity in
                // the task instead of stacking a new one over them.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
            }
        }
    }

    /**
     * Opens a list module in a ListFragment built from [bundle], showing [fragment]
     * in the details pane when one is given.
     */
    @JvmStatic
    fun openListModule(instance: Any, module: String, bundle: Bundle?, fragment: Fragment?, extra: Bundle?) {
        // Exception mode needs both the exception_list flag and a non-blank entity in extra.
        val isExceptionList = extra?.getBoolean("exception_list", false) == true && !extra.getString("entity").isNullOrBlank()
        val extraEntity = extra?.getString("entity")
        if (isExceptionList && !extraEntity.isNullOrBlank()) {
            val activity = getMainNavigationActivity(instance)
            if (activity != null) {
                val container = activity.supportFragmentManager.findFragmentById(R.id.container)
                val listFragment = container as? ListFragment
                // If the list for the same entity already fills the container, only the exception
                // list is started and the list is not rebuilt. The early return skips the rest,
                // and showExceptionList still closes the drawer.
                if (listFragment != null && listFragment.arguments?.getString("entity") == extraEntity) {
                    ModuleNavigator.showExceptionList(extra, instance)
                    return
                }
            }
        }
        val context = InvoiceUtil.toContext(instance)
        // With a null context the permission check is skipped and the module opens.
        if (context != null && !ModuleUtil.isModuleEnabled(context, module)) {
            InvoiceUtil.toContext(instance)?.let {
                DialogUtils.showMessageDialog(it, R.string.zb_permission_denied)
            }
        } else {
            // Apply the list-specific arguments
            if (bundle != null) {
                // extra is merged into the module bundle, so its keys override the prepared ones.
                // A null module bundle places no list fragment, and only the details pane is
                // updated.
                extra?.let { bundle.putAll(it) }
                
                // Determine fragment tag and construct ListFragment
                val fragmentTag = extra?.getString("fragment_tag")
                // Example: fragment_tag "orders" gives the tag "orders_list_fragment". A blank or
                // missing tag gives "<module>_list_fragment".
                val finalTag = if (fragmentTag.isNullOrBlank()) module else fragmentTag
                val listFragment = ListFragment().apply {
                    arguments = bundle
                }
                replaceFragment(
                    instance,
                    module,
                    listFragment,
                    "${finalTag}_list_fragment",
                    true
                )
            }

            showDetails(fragment, instance, module, extra)
            selectNavigationItem(instance, module)
            // The exception list is started only after the list and details panes are in place.
            if (isExceptionList && !extraEntity.isNullOrBlank()) {
                ModuleNavigator.showExceptionList(extra, instance)
            }
        }
        closeNavigationDrawer(instance)
    }

    @JvmStatic
    fun replaceFragment(instance: Any, action: String, fragment: Fragment, tag: String, isListFragment: Boolean) {
        if (isInMainNavigation(instance)) {
            val supportFragmentManager = getMainNavigationActivity(instance)?.supportFragmentManager
            val fragmentContainerId = if (isListFragment) R.id.container else R.id.details_container
            // Fragment transactions are skipped after state is saved, because commit would throw
            // then. In that case the call does nothing.
            if (supportFragmentManager != null && !supportFragmentManager.isStateSaved) {
                // The back stack is popped down to an entry named tag, if one exists. If a
                // fragment with this tag is still present, it is kept and the new instance is
                // never committed, so reopening a module does not add a second copy.
                supportFragmentManager.popBackStackImmediate(tag, 0)
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    supportFragmentManager.beginTransaction().replace(fragmentContainerId, fragment, tag).commit()
                }
            }
        } else {
            openModule(instance, action)
        }
    }

    /**
     * Shows the fragment in the main container and hides the details container;
     * outside MainNavigationActivity the module is opened instead.
     */
    @JvmStatic
    fun openFragment(instance: Any, module: String, fragment: BaseFragment, fragmentTag: String) {
        if (isInMainNavigation(instance)) {
            replaceFragment(instance, module, fragment, fragmentTag, true)
            selectNavigationItem(instance, module)
            closeNavigationDrawer(instance)
            setDetailsVisible(instance, false)
            showContainer(instance)
        } else {
            openModule(instance, module)
        }
    }

    @JvmStatic
    fun showDetails(fragment: Fragment?, instance: Any, module: String, extra: Bundle?) {
        // The details pane is used only when the activity's layout has details_container.
        // Otherwise the pane is hidden and the given fragment is not shown.
        if (fragment != null && getMainNavigationActivity(instance)?.findViewById<FrameLayout?>(R.id.details_container) != null) {
            val fragmentTag = extra?.getString("fragment_tag")
            val finalTag = if (fragmentTag.isNullOrBlank()) module else fragmentTag
            setDetailsVisible(instance, true)
            showContainer(instance)
            replaceFragment(instance, module, fragment, "${finalTag}${BundleKeys.DETAILS_FRAGMENT_SUFFIX}", false)
        } else {
            setDetailsVisible(instance, false)
            showContainer(instance)
        }
    }

    @JvmStatic
    fun setDetailsVisible(instance: Any, visible: Boolean) {
        getMainNavigationActivity(instance)?.findViewById<FrameLayout?>(R.id.details_container)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun getMainNavigationActivity(instance: Any): MainNavigationActivity? {
        // Returns null for an activity of another type, for a fragment not attached to an
        // activity, and for any other object.
        return when (instance) {
            is AppCompatActivity -> instance as? MainNavigationActivity
            else -> (instance as? Fragment)?.activity as? MainNavigationActivity
        }
    }

    @JvmStatic
    fun isInMainNavigation(instance: Any): Boolean {
        return getMainNavigationActivity(instance) is MainNavigationActivity
    }

    @JvmStatic
    fun closeNavigationDrawer(instance: Any) {
        // Acts only when instance resolves to MainNavigationActivity and its layout contains the
        // drawer.
        getMainNavigationActivity(instance)?.findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(getMainNavigationActivity(instance)!!.findViewById<NavigationView>(R.id.nav_view)!!)
    }

    @JvmStatic
    fun showContainer(instance: Any) {
        // The compose container is hidden and its composition disposed before the fragment
        // container is made visible, so only the fragment content is shown.
        getMainNavigationActivity(instance)?.findViewById<ComposeView>(R.id.compose_container)?.apply {
            visibility = View.GONE
            disposeComposition()
        }
        getMainNavigationActivity(instance)?.findViewById<FrameLayout>(R.id.container)?.visibility = View.VISIBLE
    }
}
