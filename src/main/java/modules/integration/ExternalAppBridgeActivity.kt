/*
 * Acts as an entry point that another app starts for a result to create or open a sales document,
 * then hands an outcome back. onCreate runs a chain of guards in order: caller package, sign-in
 * state, presence of ACTION, matching user id and matching organization. A failing guard either
 * closes the screen or shows a dialog, then returns early. Once all guards pass, MODULE is mapped
 * to an entity name. The creation screen is then launched through createLauncher, which relays the
 * new record's id and data to the caller, or the details screen through detailsLauncher.
 */
package modules.integration

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import modules.integration.bridge.BridgeDismissListener
import modules.integration.bridge.CancelClickListener
import modules.integration.bridge.OrgSwitchClickListener
import modules.integration.bridge.PermissionDeniedClickListener
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.contact.details.ActivityResultHandler
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.taxgroup.DialogClickHandler
import util.FeatureAccess

class ExternalAppBridgeActivity : BaseActivity() {

    private val detailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 1)
    )

    /**
     * Registered as a field so that registration happens before the activity starts, as the result
     * API requires. It returns RESULT_OK with ID and DATA only when the creation screen returned
     * OK and both info_id and info_data are present. Any other outcome reports RESULT_CANCELED,
     * including OK with one of those extras missing. Either way this screen closes.
     */
    private val createLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val id = data?.getStringExtra("info_id")
                val info = data?.getStringExtra("info_data")
                if (id != null && info != null) {
                    val intent = Intent()
                    intent.putExtra("ID", id)
                    intent.putExtra("DATA", info)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return@registerForActivityResult
                }
            }
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_action)

        // callingPackage is filled in only when this activity was started for a result, so a plain
        // startActivity fails the check below and the screen closes.
        val callingPackage = callingPackage
        // Only the Bigin apps may use this bridge
        val allowedCallers = setOf(
            "com.zoho.bigin",
            "com.zoho.bigin.debug"
        )

        if (callingPackage.isNullOrEmpty() || !allowedCallers.contains(callingPackage)) {
            AnalyticsTracker.trackEvent("invalid_caller", "external_app_bridge")
            Toast.makeText(
                this,
                R.string.zf_common_error_try_again_message,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        // A signed-out user is sent to the login flow, and finishAffinity closes every activity in
        // this task with the same affinity, not just this one.
        if (!InvoiceUtil.isSignedIn()) {
            AnalyticsTracker.trackEvent("user_not_signed_in", "external_app_bridge")
            val intent = Intent(this, GSFragmentActivity::class.java)
            intent.putExtra("is_login", true)
            startActivity(intent)
            finishAffinity()
            return
        }

        val actionType = intent.getStringExtra("ACTION")
        if (actionType == null) {
            Toast.makeText(this, R.string.zb_external_action_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Missing MODULE, ORG_ID or ZUID extras become empty strings rather than stopping the
        // flow, and the checks below then compare those values as they are.
        val moduleRequested =
            intent.getStringExtra("MODULE")
                ?: ""
        val orgId = intent.getStringExtra("ORG_ID")
            ?: ""
        val zuid = intent.getStringExtra("ZUID")
            ?: ""

        // The caller must name the same user that is signed in here. On a mismatch only a dialog
        // is shown, and the activity stays open until its handlers act.
        if (zuid != ActivityPrefsUtil.getZuid(this)) {
            AnalyticsTracker.trackEvent("invalid_zuid", "external_app_bridge")
            DialogUtils.showDialogWithResIds(
                this,
                R.string.zb_bigin_invalid_zuid_error,
                R.string.zohoinvoice_android_common_ok,
                DialogClickHandler(this, 1),
                BridgeDismissListener(this)
            )
            return
        }

        // When the requested organization differs from the active one, a local org_details lookup
        // decides between offering a switch and failing.
        if (ActivityPrefsUtil.getOrgId(this) != orgId) {
            AnalyticsTracker.trackEvent("org_switch_prompted", "external_app_bridge")

            val cursor: Cursor? = CommonDatabaseAccessor.getCursor(DatabaseAccessor(applicationContext), "org_details",
                null, arrayOf(orgId), null, 58)
            cursor?.moveToFirst()
            // Presence is judged by row count alone, and a null cursor counts as absent.
            val isOrgPresent = (cursor?.count ?: 0) > 0
            cursor?.close()

            if (isOrgPresent) {
                // The flow stops after this prompt, and what happens next is left to
                // OrgSwitchClickListener, which is given orgId, and to CancelClickListener.
                DialogUtils.showAlertDialogWithResIds(
                    this,
                    getString(R.string.zb_switch_organization),
                    getString(R.string.zb_switch_organizations_external_app_dialog_message),
                    R.string.deeplinking_switch_org_button,
                    R.string.zohoinvoice_android_common_cancel,
                    OrgSwitchClickListener(this, orgId),
                    CancelClickListener(this),
                    false
                )
                return
            }

            AnalyticsTracker.trackEvent("org_not_present", "external_app_bridge")
            // An organization missing from local data is reported with result code 2 and ERROR set
            // to ORG_NOT_PRESENT, which is distinct from both OK and CANCELED.
            setResult(
                2,
                Intent().apply { putExtra("ERROR", "ORG_NOT_PRESENT") }
            )
            finish()
            return
        }

        // For example, MODULE "ESTIMATE" gives "estimates", while any unlisted value gives an
        // empty entity that is still passed to the access checks below.
        val entity = when (moduleRequested) {
            "INVOICE" -> "invoices"
            "ESTIMATE" -> "estimates"
            "SALES_ORDER" -> "salesorder"
            else -> ""
        }

        when (actionType) {
            "CREATE" -> {
                // CREATE is gated by canAccessModule, whereas VIEW uses canUseModule.
                if (FeatureAccess.canAccessModule(this, entity)) {
                    val beginContactId = intent.getStringExtra(
                        "BIGIN_CONTACT_ID"
                    ) ?: ""
                    val beginCompanyId = intent.getStringExtra(
                        "BIGIN_COMPANY_ID"
                    ) ?: ""
                    // This local intent shadows the activity's intent inside this branch, which is
                    // why the contact and company ids are read from the incoming intent first.
                    val intent = Intent(this, CreateTransactionActivity::class.java).apply {
                        putExtras(
                            Bundle().apply {
                                putString("entity", entity)
                                putBoolean("isFromExternalAppAction", true)
                                putString("bigin_contact_ref_id", beginContactId)
                                putString("bigin_company_ref_id", beginCompanyId)
                            }
                        )
                    }

                    createLauncher.launch(intent)
                } else {
                    showPermissionDeniedDialog()
                }
            }

            "VIEW" -> {
                if (FeatureAccess.canUseModule(this, entity)) {
                    // VIEW needs RECORD_ID, and without it the screen shows an error and closes.
                    intent.getStringExtra("RECORD_ID")?.let { id ->
                        val bundle = Bundle().apply {
                            putString("entity_id", id)
                            putBoolean("isFromExternalAppAction", true)
                            putString("entity", entity)
                        }
                        val intent = Intent(this, DetailsActivity::class.java).apply {
                            putExtras(bundle)
                        }
                        detailsLauncher.launch(intent)

                    } ?: run {
                        Toast.makeText(this, R.string.zb_external_action_error, Toast.LENGTH_SHORT)
                            .show()

                        finish()
                    }
                } else {
                    showPermissionDeniedDialog()
                }
            }

            else -> {
                // Matching is exact and case-sensitive, so an unknown or differently cased ACTION
                // ends here.
                Toast.makeText(this, R.string.zb_external_action_error, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Logs the denial and shows a one-button dialog with no dismiss listener. The screen is not
     * finished here, so closing is left to PermissionDeniedClickListener.
     */
    private fun showPermissionDeniedDialog() {
        AnalyticsTracker.trackEvent("permission_denied", "external_app_bridge")
        DialogUtils.showDialogWithResIds(
            this,
            R.string.zb_permission_denied_error,
            R.string.zohoinvoice_android_common_ok,
            PermissionDeniedClickListener(this),
            null
        )
    }
}
