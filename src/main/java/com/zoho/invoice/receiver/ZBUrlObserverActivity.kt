/*
 * Handles an incoming VIEW link: it URL-decodes it, then acts only when the link is https, its
 * host is in the list for the running application ID, and its path starts with /switch or /app.
 * For a signed-in user it takes an organization ID from the link and then does one of three
 * things: opens the linked record directly, asks whether to switch to a locally known
 * organization, or requests organization details from the server. handleDeepLink turns the URL
 * fragment into a module key and record ID and passes them to MainNavigationActivity as extras;
 * unsupported modules fall back to openMainNavigation. currentUri is set in onCreate and read
 * later by handleDeepLink, including when onActivityResult returns with request code 60, so
 * onCreate must have stored it first.
 */
package com.zoho.invoice.receiver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R

import database.DatabaseAccessor

import deeplink.OrganizationDetailsCallback
import deeplink.SwitchOrganizationCancelListener
import deeplink.SwitchOrganizationConfirmListener

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import util.FeatureAccess

class ZBUrlObserverActivity : BaseActivity() {

    /**
     * The decoded incoming link, kept so that handleDeepLink can read its fragment after a dialog
     * or another activity returns; it stays null when onCreate rejects the intent.
     */
    @JvmField
    var currentUri: Uri? = null

    /**
     * Searches the local organization database for a company ID and returns its name.
     *
     * @param companyId the company ID to search for
     * @return Pair(found, name) — found is true if an organization with this ID exists,
     *         name is the organization name (empty string if not found)
     */
    fun findOrganizationName(companyId: String): Pair<Boolean, String> {
        var found = false
        var name = ""
        // A null cursor skips the loop and leaves the default result of false and an empty name.
        val orgCursor = CommonDatabaseAccessor.queryTable(DatabaseAccessor(applicationContext), "org_list", null, null, null, 62)
        // use closes the cursor even when the loop breaks early or a read throws.
        orgCursor?.use { cursor ->
            while (cursor.moveToNext()) {
                // Plain string equality, and the loop stops at the first match, so with duplicate
                // IDs the earliest row's name is returned.
                if (cursor.getString(cursor.getColumnIndex("companyID")) == companyId) {
                    found = true
                    name = cursor.getString(cursor.getColumnIndex("name"))
                    break
                }
            }
        }
        return Pair(found, name)
    }

    /**
     * Resolves the target module and record ID from the URL fragment and opens it
     * in MainNavigationActivity with deep-linking extras, or falls back to the
     * main screen when the module is not supported.
     */
    fun handleDeepLink() {
        // The fragment carries the in-app route, so it is appended to a fixed base to let Uri
        // split it into path segments and query parameters. For example, a fragment of
        // /invoices/123?template_group=a gives the segments [invoices, 123] and the template_group
        // value a.
        val deepLinkUri = Uri.parse("https://beta.us.example" + currentUri?.fragment)
        val pathSegments = deepLinkUri.pathSegments
        val firstSegment = pathSegments?.getOrNull(0)
        // Inventory routes carry one extra level. The route /inventory/adjustments/55 gives subDir
        // "adjustments" and moduleId "55", while /bills/9 gives subDir "" and moduleId "9".
        val (subDir, moduleId) = if (firstSegment == "inventory") {
            val sub = pathSegments?.getOrNull(1) ?: ""
            val id = pathSegments?.getOrNull(2) ?: ""
            sub to id
        } else {
            val id = pathSegments?.getOrNull(1) ?: ""
            "" to id
        }
        // This can be null when the route has no such parameter, and it is passed through
        // unchanged as deep_linking_param.
        val templateGroup = deepLinkUri.getQueryParameter("template_group")

        // Maps the route's first segment to the key MainNavigationActivity expects. Any segment
        // without a mapping becomes "home", and inventory counts also become "home" unless the
        // inventory_counting feature is enabled.
        val mainModule = when (firstSegment) {
            "invoices" -> "invoices"
            "bills" -> "bills"
            "quotes" -> "estimates"
            "salesorders" -> "salesorder"
            "purchaseorders" -> "purchase_order"
            "retainerinvoices" -> "retainer_invoices"
            "creditnotes" -> "credit_notes"
            "recurringinvoices" -> "recurring_invoices"
            "paymentsreceived" -> "payments_received"
            "contacts" -> "customers"
            "subscriptions" -> "subscription"
            "inventory" -> when (subDir) {
                "adjustments" -> "inventory_adjustments"
                "transferorders" -> "transfer_orders"
                "counts" -> if (FeatureAccess.isModuleEnabled(this, "inventory_counting"))
                    "inventory_counting" else "home"
                else -> "home"
            }
            "picklists" -> "picklist"
            "settings" -> "settings"
            else -> "home"
        }

        // "home" means no screen matches the link, so the user sees a notice and then lands on the
        // main screen.
        if (mainModule == "home") {
            Toast.makeText(this, getString(R.string.zb_deep_linking_details_not_available, getString(R.string.app_name)), Toast.LENGTH_LONG).show()
            openMainNavigation()
        } else {
            val deepLinkBundle = Bundle().apply {
                putString("action", "deep_linking")
                putString("deep_linking_module", mainModule)
                putString("deep_linking_module_id", moduleId)
                putString("deep_linking_param", templateGroup)
            }
            val intent = Intent(this, MainNavigationActivity::class.java).apply {
                putExtras(deepLinkBundle)
                // CLEAR_TOP brings back an existing MainNavigationActivity in the task instead of
                // stacking another, and finish removes this activity from the back stack.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Shows a dialog asking whether to switch to the target organization.
     * The dialog is not cancellable.
     *
     * @param targetCompanyId the company ID of the organization to switch to
     * @param targetOrgName the display name of the organization
     */
    fun showSwitchOrganizationDialog(targetCompanyId: String, targetOrgName: String) {
        DialogUtils.showAlertDialogWithResIds(
            context = this,
            title = getString(R.string.zb_switch_organization),
            message = getString(R.string.deeplinking_switch_org_message, targetOrgName),
            positiveButtonId = R.string.deeplinking_switch_org_button,
            negativeButtonId = R.string.zohoinvoice_android_common_cancel,
            positiveListener = SwitchOrganizationConfirmListener(this, targetCompanyId),
            negativeListener = SwitchOrganizationCancelListener(this),
            isCancelable = false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 60 is handled here. RESULT_OK continues with the stored currentUri,
        // and any other result code goes to the main screen.
        if (requestCode == 60) {
            if (resultCode == RESULT_OK) {
                handleDeepLink()
            } else {
                openMainNavigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val url = intent.dataString
        // Intents that are not VIEW, or that carry no data, skip all link handling and reach only
        // the back-press registration.
        if (intent.action == Intent.ACTION_VIEW && !TextUtils.isEmpty(url)) {
            var decodedUrl = url
            // If decoding fails, the raw string is kept and processing continues; the error is
            // logged as a non-fatal only when diagnostics are permitted. Decoding turns %2F into /
            // and + into a space.
            try {
                decodedUrl = URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                BaseAppDelegate.getInstance()?.let {
                    if (it.isDiagnosticsPermitted) {
                        AppticsNonFatals.a(e, null)
                    }
                }
            } catch (e: IllegalArgumentException) {
                BaseAppDelegate.getInstance()?.let {
                    if (it.isDiagnosticsPermitted) {
                        AppticsNonFatals.a(e, null)
                    }
                }
            } catch (e: RuntimeException) {
                BaseAppDelegate.getInstance()?.let {
                    if (it.isDiagnosticsPermitted) {
                        AppticsNonFatals.a(e, null)
                    }
                }
            }
            val uri = Uri.parse(decodedUrl)
            currentUri = uri
            val currentPath = uri.path
            if (uri.scheme == "https") {
                // The host list depends on the build's application ID. An unknown ID yields an
                // empty list, so no link passes the host check.
                val allowedHosts = when (BuildConfig.APPLICATION_ID) {
                    "com.zoho.invoice" -> arrayListOf("alpha.us.example","alpha.in.example","alpha.au.example","alpha.eu.example","alpha.cn.example","alpha.jp.example","alpha.ca.example","alpha.sa.example","alpha.ae.example")
                    "com.zoho.books" -> arrayListOf("beta.us.example","beta.in.example","beta.eu.example","beta.au.example","beta.cn.example","beta.jp.example","beta.ca.example","beta.sa.example","beta.ae.example")
                    "com.zoho.inventory" -> arrayListOf("gamma.us.example","gamma.in.example","gamma.eu.example","gamma.au.example","gamma.cn.example","gamma.jp.example","gamma.ca.example","gamma.sa.example","gamma.ae.example")
                    "com.zoho.zsm" -> arrayListOf("delta.us.example","delta.in.example","delta.eu.example","delta.au.example","delta.cn.example","delta.jp.example","delta.ca.example","delta.sa.example","delta.ae.example")
                    else -> arrayListOf()
                }
                // The host must match an entry exactly, but the path test is only a prefix check,
                // so /switchboard also counts as /switch.
                if ((allowedHosts.contains(currentUri?.host)) &&
                    ((currentPath != null && currentPath.startsWith("/switch")) || (currentPath != null && currentPath.startsWith("/app")))) {
                    if (InvoiceUtil.isSignedIn()) {
                        var companyId = ""
                        // For /switch?organization_id=42 the ID is 42. For /app/42/... the path
                        // segments are [app, 42, ...], so segment 1 gives 42. A missing value
                        // leaves the ID blank.
                        if (currentUri?.path != null && currentUri?.path?.startsWith("/switch") == true) {
                            currentUri?.getQueryParameter("organization_id")?.let { companyId = it }
                        } else if (currentUri?.path?.startsWith("/app") == true) {
                            companyId = currentUri?.pathSegments?.getOrNull(1) ?: ""
                        }
                        if (companyId.isNotBlank()) {
                            // A link for the organization already in use opens its record at once
                            // without any prompt.
                            if (companyId == CompanyUtil.getCompanyId()) {
                                handleDeepLink()
                            } else {
                                val (orgFound, orgName) = findOrganizationName(companyId)
                                if (orgFound) {
                                    showSwitchOrganizationDialog(companyId, orgName)
                                } else {
                                    // An organization that is not in the local list is looked up
                                    // on the server. The progress dialog is shown before the
                                    // request is sent, and the callback receives the company ID.
                                    val apiRequestListener =
                                        OrganizationDetailsCallback(this, companyId)
                                    val controller = ZIApiController(applicationContext, apiRequestListener)
                                    showAndCloseProgressDialogBox(true)
                                    ApiRequestHelper.sendRequest(controller, 51, "", "&formatneeded=true", null, null, null, null, null, 0)
                                }
                            }
                        } else {
                            // When no organization ID can be taken from the link, the user gets
                            // the same notice as for an unsupported module and goes to the main
                            // screen.
                            Toast.makeText(this, getString(R.string.zb_deep_linking_details_not_available, getString(R.string.app_name)), Toast.LENGTH_LONG).show()
                            openMainNavigation()
                        }
                    } else {
                        // Signed-out users go to the login flow with is_login set. The link itself
                        // is not added to this intent.
                        val gsIntent = Intent(this, GSFragmentActivity::class.java)
                        gsIntent.putExtra("is_login", true)
                        startActivity(gsIntent)
                        finish()
                    }
                }
            }
        }
        // This is registered on every path through onCreate, so Back always leads to the main
        // screen rather than the previous app.
        registerBackPressCallback { openMainNavigation() }
    }

    /**
     * This is the common fallback for unsupported links, cancelled or failed results, missing IDs
     * and Back.
     */
    fun openMainNavigation() {
        val intent = Intent(this, MainNavigationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        finish()
    }

    /**
     * The Up arrow leads to the main screen only when a user is signed in; otherwise it just
     * closes this activity. The super result is returned in either case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                if(InvoiceUtil.isSignedIn()) {
                    openMainNavigation()
                }else {
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
