/*
 * Routes a tapped push notification to the matching screen. The caller sets pushArgs and then
 * calls handleNotification, which reads the organization id, module name, entity id and
 * notification type from fixed positions in that array. When the organization matches the current
 * one, navigateTo maps the module code to a detail screen (openEntity), a pane (openFragment), a
 * browser, a custom module or the home screen (navigateToHome). For another organization, a switch
 * dialog is shown whose listener receives this handler and an intent that carries the full
 * pushArgs.
 */
package com.zoho.invoice.handler.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.zohoaccounts.IntentUtils
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modularization.AppCleanerEntryPoint
import com.zoho.zsm.R
import app.navigation.ModuleNavigator
import dialog.BundleKeys
import database.DatabaseAccessor
import entity.EntityUtils
import util.FeatureAccess
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Navigation goes through host, context and hostActivity, which come from FragmentHandler.
 */
class NotificationHandler(host: Any) : FragmentHandler(host) {
    /**
     * Positional payload: organization id, module code, entity id, notification type. It must be
     * assigned before handleNotification runs.
     */
    var pushArgs: Array<String>? = null
    /**
     * Overwritten by each handleNotification call with the first push argument. It is null when
     * pushArgs is null.
     */
    var orgId: String? = null

    fun handleNotification() {
        // The first push argument is an organization id; when it equals the current organization id
        // the notification is routed in place, otherwise the switch dialog below is offered.
        orgId = pushArgs?.get(0)
        // Assigned only in the other-organization branch.
        val intent: Intent
        if (orgId == ZIAppDelegate.getInstance().orgId) {
            val moduleName = pushArgs?.get(1)
            // Short payloads yield an empty string, not null, so openFragment still opens its
            // pane. The else branch of navigateTo sends them home. With four arguments, index 2 is
            // used as is.
            val entityId = if ((pushArgs?.size ?: 0) > 2) pushArgs?.getOrNull(2) else ""
            val notificationType = if ((pushArgs?.size ?: 0) > 3) pushArgs?.getOrNull(3) else ""
            navigateTo(moduleName, entityId, notificationType)
        } else if (orgId != null) {
            // The notification belongs to another organization: ask before switching to it
            val databaseAccessor = DatabaseAccessor(context.applicationContext)
            // The row lookup uses the notification's organization id as the only selection
            // argument.
            val c = databaseAccessor.queryCursor("org_details", selectionArgs = arrayOf(orgId ?: ""))
            c?.moveToFirst()
            // The intent is prepared before the dialog and is handed unused to the click listener.
            // GSFragmentActivity later receives every push argument under the "rf_id_fragements"
            // extra.
            intent = IntentUtils.createIntent(context, GSFragmentActivity::class.java, "action", "push_notification")
            intent.putExtra("rf_id_fragements", pushArgs)
            // The new-task flag is set because the intent is started from a context that may not
            // be an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A null cursor skips both dialogs, so the notification is silently dropped.
            if (c != null) {
                if (c.count > 0) {
                    // OrgDetails reads the current cursor row, so the cursor must stay open until
                    // after this line.
                    val orgDetails = OrgDetails(c)
                    DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zb_switch_organization),
                        context.getString(R.string.zb_switch_organizations_dialog_message_with_orgname, orgDetails.name),
                        R.string.deeplinking_switch_org_button, R.string.zohoinvoice_android_common_cancel,
                        OrgSwitchClickListener(intent, orgDetails, this), null)
                } else {
                    // There is no local row for this organization, so the message omits the
                    // organization name.
                    DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zb_switch_organization),
                        context.getString(R.string.zb_switch_organizations_dialog_message),
                        R.string.deeplinking_switch_org_button, R.string.zohoinvoice_android_common_cancel,
                        NotificationOrgClickListener(intent, this), null)
                }
                // The cursor is closed only after the dialog has been built, once OrgDetails has
                // copied the row.
                c.close()
            }
        }
    }

    fun navigateTo(moduleName: String?, entityId: String?, notificationType: String?) {
        // Reorder alerts open the items list whatever the module code is.
        if (notificationType == "item_reorder") {
            val bundle = Bundle()
            bundle.putString(BundleKeys.entityKey, BundleKeys.itemsKey)
            ModuleNavigator.openModuleInPane(bundle, "items", host)
            return
        }
        // Short module codes from the payload are translated into the entity names that openEntity
        // passes to ModuleNavigator.
        when (moduleName) {
            "salesorder" -> {
                openEntity("salesorder", entityId, notificationType)
            }
            "est" -> {
                openEntity("estimates", entityId, notificationType)
            }
            "inv" -> {
                openEntity("invoices", entityId, notificationType)
            }
            "docs" -> {
                // Other document notification types match no branch here, so nothing opens.
                if (notificationType == "ssucc" || notificationType == "sfail") {
                    // A blank or empty id counts as missing and falls back to the inbox list.
                    val documentId = if (StringUtils.hasValue(entityId)) entityId else null
                    if (documentId == null) {
                        val bundle = Bundle()
                        bundle.putString("entity", "inbox")
                        ModuleNavigator.openModuleInPane(bundle, "inbox", host)
                    } else {
                        val bundle = EntityUtils.createDocumentBundle(documentId, "inbox", null, context, PreferenceUtil.getCurrentOrgId(context))
                        ModuleNavigator.openDetailsModuleWithDefaults(context, "inbox", bundle, null, null, 52)
                    }
                }
            }
            "sub" -> {
                openEntity("subscription", entityId, notificationType)
            }
            "zb.sales.receipt.title.plural" -> {
                openEntity("sales_receipt", entityId, notificationType)
            }
            "rinv" -> {
                openEntity("retainer_invoices", entityId, notificationType)
            }
            "cpmt" -> {
                openEntity("payments_received", entityId, notificationType)
            }
            "bill" -> {
                openEntity("bills", entityId, notificationType)
            }
            "bnr" -> {
                // For this code the entity id holds a web address rather than a record id.
                if (entityId.isNullOrBlank()) {
                    navigateToHome()
                    return
                }
                var url = entityId
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url
                }
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (ex: Exception) {
                    // An address that no installed app can open shows a short toast instead of
                    // crashing.
                    Toast.makeText(context, context.getString(R.string.application_not_found), Toast.LENGTH_SHORT).show()
                }
            }
            "vpmt" -> {
                openEntity("payments_made", entityId, notificationType)
            }
            "igmtickets" -> {
                ModuleNavigator.openModuleInPane(null, "support_panel", host)
            }
            "po" -> {
                openEntity("purchase_order", entityId, notificationType)
            }
            "transfer_order" -> {
                openEntity("transfer_orders", entityId, notificationType)
            }
            "vendor" -> {
                openEntity("vendors", entityId, notificationType)
            }
            "pr_req_approval" -> {
                openFragment("my_purchase_request_approvals", entityId, notificationType)
            }
            "purchase_request" -> {
                // Submitted requests go to the approver's queue. Every other type goes to the
                // requester's own list.
                val fragmentName = if (notificationType == "submt") "my_purchase_request_approvals" else "my_purchase_requests"
                openFragment(fragmentName, entityId, notificationType)
            }
            "inventory_adjustment" -> {
                openEntity("inventory_adjustments", entityId, notificationType)
            }
            "inventorycount" -> {
                // When counting is disabled for the organization, the notification falls back to
                // home.
                if (FeatureAccess.isModuleEnabled(context, "inventory_counting")) {
                    openEntity("inventory_counting", entityId, notificationType)
                } else {
                    navigateToHome()
                }
            }
            else -> {
                // An empty id cannot identify a custom record, so it goes home without a database
                // lookup.
                if (moduleName.isNullOrEmpty() || entityId.isNullOrEmpty()) {
                    navigateToHome()
                } else {
                    // Unknown module names may be custom modules of the organization
                    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                        val customModule = CommonRoomDatabase.getInstance(context).customModuleDao().getCustomModule(moduleName)
                        withContext(Dispatchers.Main) {
                            if (customModule != null) {
                                val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, AppCleanerEntryPoint::class.java)
                                // If no provider is registered under "custom_module", nothing
                                // opens and home is not shown either.
                                val customModuleProvider = entryPoint.getCleaners()["custom_module"]
                                customModuleProvider?.openRecordFromNotification(context, moduleName, entityId)
                            } else {
                                navigateToHome()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The detail screen receives the entity name, the record id and the notification type in a
     * bundle.
     */
    fun openEntity(moduleName: String?, entityId: String?, notificationType: String?) {
        val bundle = Bundle()
        bundle.putString("entity", moduleName)
        bundle.putString("entity_id", entityId)
        bundle.putString("push_notification_type", notificationType)
        ModuleNavigator.openDetailsModuleWithDefaults(host, moduleName, bundle, null, null, 52)
    }

    fun openFragment(fragmentName: String, entityId: String?, notificationType: String?) {
        // A null id opens nothing. An empty string still opens the pane.
        if (entityId != null) {
            val bundle = Bundle()
            bundle.putString("entity_id", entityId)
            bundle.putString("push_notification_type", notificationType)
            // These flags tell the target pane that it was opened directly and unfiltered.
            bundle.putBoolean("isFilter", false)
            bundle.putBoolean("isFragmentCall", true)
            ModuleNavigator.openModuleInPane(bundle, fragmentName, host)
        }
    }

    fun navigateToHome() {
        val mainIntent = Intent(context, MainNavigationActivity::class.java)
        // CLEAR_TOP removes activities above an existing MainNavigationActivity instead of
        // stacking a new one on top of them.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(mainIntent)
        // The host activity is finished so that back does not return to it. When there is no host
        // activity, only the start is done.
        hostActivity?.finish()
    }
}
