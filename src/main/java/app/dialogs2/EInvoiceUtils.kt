/*
 * Answers e-invoice questions for transaction screens and turns e-invoice statuses into icons,
 * colours, labels and share messages. Most decisions first read the current edition (Version)
 * through PreferenceUtil and branch on it, so the same status string can map to different text per
 * country edition. Permission checks open a cursor on the user_permission table for the current
 * company and allow the action when no row exists. The JSON helpers rewrite the einvoice_details
 * object of a Gson tree in place. The ShareActions overrides supply the edition-specific push
 * wording.
 */
package app.dialogs2

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.modules.transactions.common.details.PushToIrpAction
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.compose.components.showWebUrlBottomSheet
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import database.DatabaseAccessor
import util.FeatureAccess
import app.einvoice.ShareActions
import app.einvoice.EInvoiceLabelsConnector
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta

/**
 * A single process-wide instance that also serves as the ShareActions implementation, whose push
 * and share texts depend on the edition.
 */
object EInvoiceUtils : ShareActions {

    /**
     * Because it lives on the singleton, a listener assigned here stays referenced for the life of
     * the process until it is reassigned or set to null.
     */
    var callback: EInvoiceCallback? = null

    /**
     * Listener for two kinds of event: a message to show, or an action given by type and id, with
     * a flag saying whether the user must supply input first.
     */
    interface EInvoiceCallback {
        fun onEInvoiceMessage(message: String)
        fun onEInvoiceAction(type: String, id: String, userInputRequired: Boolean)
    }
    /**
     * Returns true, after showing a bottom sheet that points to the web app, only for one case. A
     * new or cloned invoice, quote, subscription or recurring invoice must be in a Global-edition
     * organisation whose country code is ES, and the entity must be listed as not creatable until
     * e-invoicing is on. Every other case returns false so the caller proceeds. Example: extras
     * with entity_id set and is_clone false mean an edit, so it returns false before any
     * preference is read.
     */
    fun showSpainCreationRestriction(context: Context, entityType: String?, extras: Bundle?): Boolean {
        // Extract entity_id from bundle
        val entityId = extras?.getString("entity_id")
        // A missing bundle or a missing key counts as not cloning.
        val isClone = extras?.getBoolean("is_clone", false) ?: false
        
        // Check if this is a new creation (no entity_id) or clone
        if (StringUtils.isNotEmpty(entityId) && !isClone) {
            return false // Not creation, proceed normally
        }

        val preferenceUtil = com.zoho.invoice.util.PreferenceUtil.getPreferences(context)
        val version = com.zoho.invoice.util.PreferenceUtil.getSavedVersion(preferenceUtil)
        if (version != com.zoho.finance.util.Version.global) return false // Not Global edition
        
        val countryCode = com.zoho.invoice.util.PreferenceUtil.getCountryCode(preferenceUtil)
        if (countryCode != "ES") return false // Not Spain

        // Maps the plural entity type to the singular name stored in the restricted set. Any other
        // type, including null, ends the check with false.
        val entityName = when (entityType) {
            "invoices" -> "invoice"
            "estimates" -> "quote"
            "subscription" -> "subscription"
            "recurring_invoices" -> "recurring_invoice"
            else -> return false // Not a supported entity type
        }

        val preferences = com.zoho.invoice.util.PreferenceUtil.getPreferences(context)
        // The set holds singular names such as invoice or quote. When the key is absent, the empty
        // default means nothing is restricted.
        val restrictedEntities = preferences.getStringSet("entities_not_creatable_until_einvoice_enabled", emptySet()) as Set<String>
        
        if (restrictedEntities.contains(entityName)) {
            // Restricted
            val appName = context.getString(R.string.app_name)
            // Falls back to a fixed domain when the company domain is empty, so the web link can
            // still be formed.
            val deskUrl = com.zoho.finance.util.CompanyUtil.getDomain().let {
                if (android.text.TextUtils.isEmpty(it)) "finance.example" else it
            }
            val webLink = context.getString(R.string.zb_web_app_link, deskUrl)
            val title = context.getString(R.string.zb_spain_einvoice_verifactu_required)
            val desc = context.getString(R.string.zb_spain_einvoice_creation_restriction_message, appName, webLink)

            // The sheet's link and its button both lead to the same web link, opened in the
            // browser.
            context.showWebUrlBottomSheet(
                webUrl = webLink,
                onUrlClick = {
                     InvoiceUtil.openUrlInBrowser(context, webLink)
                },
                title = title,
                message = desc,
                buttonText = context.getString(R.string.tax_only_on_web_cta)
            )
            return true
        }
        return false
    }


    /**
     * Allows cancelling only when the user may cancel, the e-invoice status is pushed and the
     * details report it as cancellable. Null details give false. With no permission row for the
     * company, access stays true and only the status checks decide.
     */
    fun canCancelEInvoice(context: BaseActivity, details : EInvoiceDetails?) : Boolean{
        var hasCancelEInvoiceAccess = true
        val query = DatabaseAccessor(context).getCursor(
            "user_permission",
            "entity=? AND companyID=?",
            arrayOf("einvoice_permission", com.zoho.finance.util.CompanyUtil.getCompanyId())
        )
        query?.let {
            if (it.count > 0) {
                it.moveToFirst()
                // Only the first matching row is read. A value above zero grants the permission.
                hasCancelEInvoiceAccess = it.getInt(it.getColumnIndex("can_cancel_einvoice")) > 0
            }
            // The cursor is closed once read, whether or not a row was found.
            it.close()
        }
        // Once the safe-call equality on status succeeds, Kotlin smart-casts details to non-null,
        // so is_cancellable is only reached on real details.
        return hasCancelEInvoiceAccess && details?.status == "pushed" && details.is_cancellable()
    }

    /**
     * Uses the same permission lookup as canCancelEInvoice but covers the other side of
     * cancellability. A pushed e-invoice qualifies when it is not directly cancellable, or
     * whenever the new cancel flow flag is on. Example: pushed, is_cancellable false and flag off
     * gives true. Pushed, is_cancellable true and flag off gives false.
     */
    fun canRequestCancellation(context: BaseActivity, details : EInvoiceDetails?) : Boolean{
        var hasCancelEInvoiceAccess = true
        val query = DatabaseAccessor(context).getCursor(
            "user_permission",
            "entity=? AND companyID=?",
            arrayOf("einvoice_permission", com.zoho.finance.util.CompanyUtil.getCompanyId())
        )
        query?.let {
            if (it.count > 0) {
                it.moveToFirst()
                hasCancelEInvoiceAccess = it.getInt(it.getColumnIndex("can_cancel_einvoice")) > 0
            }
            it.close()
        }
        return hasCancelEInvoiceAccess && details?.status == "pushed" &&
                (!(details.is_cancellable()) || (isNewCancelFlowEnabled(context)))

    }

    /** The settings row of e-invoicing shows once the organisation has e-invoicing on. */
    /** The share and push actions worded with the organisation's e-invoice labels (their defaults where none). */
    fun getLabelsConnector(context: Context, labels: EInvoiceLabelsMeta?): ShareActions = EInvoiceLabelsConnector(labels)

    /**
     * Depends only on the saved preference, not on the user's permission row.
     */
    fun canShowEInvoiceSettings(context: BaseActivity): Boolean = PreferenceUtil.isEInvoiceEnabled(context)

    /**
     * Allows a push when the can_push_einvoice column permits it and the passed value is
     * yet_to_be_pushed or failed. Pushed, cancelled or null values give false even with
     * permission. As in the cancel checks, a missing permission row leaves access at true.
     */
    fun canPushEInvoice(context: android.content.Context, entityType: String?) : Boolean {
        var hasPushEInvoiceAccess = true
        val query = DatabaseAccessor(context).getCursor(
            "user_permission",
            "entity=? AND companyID=?",
            arrayOf("einvoice_permission", CompanyUtil.getCompanyId())
        )
        query?.let {
            if (it.count > 0) {
                it.moveToFirst()
                hasPushEInvoiceAccess = it.getInt(it.getColumnIndex("can_push_einvoice")) > 0
            }
            it.close()
        }
        return hasPushEInvoiceAccess && (entityType == "yet_to_be_pushed" ||
                entityType == "failed")
    }


    /**
     * Only the MX edition has two wordings, chosen by the new cancel flow flag. Every other
     * edition gets the generic cancel label.
     */
    fun getCancelActionLabel(activity: BaseActivity): String {
        return when (PreferenceUtil.getVersion(activity)) {
            Version.mx -> activity.getString(
                if (isNewCancelFlowEnabled(activity)) {
                    R.string.mx_request_cancellation
                } else {
                    R.string.mx_einvoice_cancel_cfdi
                }
            )
            else -> activity.getString(R.string.zohoinvoice_android_cancel_einvoice)
        }
    }

    /**
     * Null and unknown statuses fall back to a different icon resource from the one mapped for the
     * explicit yet_to_be_pushed status. Several statuses share one icon; for example rejected,
     * failed and cancel_initiated all show the failed icon.
     */
    fun getStatusDrawable(status: String?): Int {
        return when (status) {
            "yet_to_be_pushed" -> R.drawable.ic_zb_new_einvoice_yet_to_be_pushed
            "pushed" -> R.drawable.ic_zb_einvoice_pushed
            "accepted" -> R.drawable.ic_zb_einvoice_accepted
            "rejected", "failed" -> R.drawable.ic_zb_einvoice_failed
            "cancelled", "marked_cancel" -> R.drawable.ic_zb_einvoice_canceled
            "excluded_from_einvoice" -> R.drawable.ic_zb_e_invoice_not_eligible
            "manually_pushed" -> R.drawable.ic_zb_einvoice_pushed
            "push_initiated" -> R.drawable.ic_zb_einvoice_push_initiated
            "cancel_initiated" -> R.drawable.ic_zb_einvoice_failed

            else -> R.drawable.ic_zb_einvoice_yet_to_be_pushed
        }
    }

    /**
     * Colour resource paired with getStatusDrawable. Unlike the icon map, cancel_initiated has no
     * entry here, so it falls to the else branch with the yet-to-be-pushed colour, as do null and
     * unknown values.
     */
    fun getStatusColor(status: String?): Int {
        return when (status) {
            "yet_to_be_pushed" -> R.color.overdue_status
            "pushed" -> R.color.accepted_fill
            "accepted" -> R.color.accepted_fill
            "rejected", "failed" -> R.color.einvoice_failed_color
            "cancelled", "marked_cancel" -> R.color.failure_red
            "excluded_from_einvoice" -> R.color.zb_einvoice_not_eligible
            "manually_pushed" -> R.color.accepted_fill
            "push_initiated" -> R.color.dark_purple_color

            else -> R.color.overdue_status
        }
    }

    /**
     * Turns an entity type into its path segment by dropping the underscore for vendor credits and
     * credit notes. Any other value, including null, gives invoices.
     */
    fun getEntityPathName(entityType: String?): String = when (entityType) {
        "bills" -> "bills"
        "vendor_credits" -> "vendorcredits"
        "credit_notes" -> "creditnotes"
        else -> "invoices"
    }

    /**
     * The approval helpers share one scheme. einvoice_accepted and einvoice_rejected each have
     * their own icon, colour and label, and every other value, null included, is treated as
     * pending approval.
     */
    fun getApprovalIcon(status: String?): Int {
        return when (status) {
            "einvoice_accepted" -> R.drawable.ic_thumbs_up_stroke
            "einvoice_rejected" -> R.drawable.ic_thumbs_down_stroke
            else -> R.drawable.ic_sandclock_stroke
        }
    }

    fun getApprovalBackgroundColor(status: String?): Int {
        return when (status) {
            "einvoice_accepted" -> R.color.zb_light_green_bg
            "einvoice_rejected" -> R.color.zb_rejected_light_red_bg
            else -> R.color.zb_light_yellow
        }
    }

    fun getApprovalColor(status: String?): Int{
        return when (status) {
            "einvoice_accepted" -> R.color.accepted_fill
            "einvoice_rejected" -> R.color.failure_red
            else -> R.color.zb_pending_status
        }
    }

    /**
     * Resolves the pending, accepted or rejected label using the same three-way split as the icon
     * and colour helpers.
     */
    fun getApprovalLabel(context: Context, status: String?): String {
        val resId = when (status) {
            "einvoice_accepted" -> R.string.zb_status_accepted
            "einvoice_rejected" -> R.string.zb_rejected
            else -> R.string.zb_entity_status_pending_approval
        }
        return context.getString(resId)
    }

    /**
     * Only the MX edition replaces the server's formatted status, and only for four statuses. For
     * cancel_initiated it keeps the formatted text unless the new cancel flow is on. Every other
     * edition or status returns statusFormatted, or an empty string when that is null. Example: MX
     * with status pushed gives the MX pushed string whatever statusFormatted holds.
     */
    fun getEInvoiceStatusText(context: Context, statusFormatted: String?, status: String?): String {
        val version = PreferenceUtil.getVersion(context)
        if (version == Version.mx && status != null) {
            when (status) {
                "yet_to_be_pushed" ->
                    return context.getString(R.string.mx_einvoice_yet_to_be_pushed)

                "pushed" ->
                    return context.getString(R.string.mx_einvoice_pushed)

                "cancel_initiated" -> {
                    return if (isNewCancelFlowEnabled(context)) {
                        context.getString(R.string.mx_einvoice_cancel_requested)
                    } else {
                        statusFormatted ?: ""
                    }
                }

                "push_initiated" ->
                    return context.getString(R.string.mx_einvoice_push_initiated)
            }
        }
        return statusFormatted ?: ""
    }

    /**
     * Read from the ServicePrefs preference file rather than through PreferenceUtil as elsewhere
     * here. Returns false when the key is absent.
     */
    fun isNewCancelFlowEnabled(context: Context) : Boolean {
        return context.getSharedPreferences("ServicePrefs",MODE_PRIVATE).getBoolean("is_cancel_new_flow_enabled",false)
    }

    /**
     * True only when all three hold: the build's application id equals the fixed id, the edition
     * is Kenya, and the saved portal name is etims. Evaluation stops at the first false check.
     */
    fun isKenyaEtimsEnabled(context: Context): Boolean {
        return BuildConfig.APPLICATION_ID == "com.example.books" &&
                PreferenceUtil.getVersion(context) == Version.kenya &&
                (PreferenceUtil.getPreferences(context).getString("einvoice_portal_name", "") as String) == "etims"
    }

    /**
     * Reshapes failure_list in place so callers see an array of objects, each with a message
     * field. Two input shapes are handled in order. First, an object wrapping the array under
     * myArrayList is unwrapped. Then an array whose first element is a primitive has each element
     * wrapped. Example: a list of two strings [a, b] becomes [{message: a}, {message: b}].
     */
    fun normalizeFailureList(einvoiceDetails: JsonObject) {
        if (einvoiceDetails.get("failure_list") != null && einvoiceDetails.get("failure_list").isJsonObject) {
            val failureList: JsonElement =
                einvoiceDetails.getAsJsonObject("failure_list").getAsJsonArray("myArrayList")
            if (failureList.isJsonArray) {
                einvoiceDetails.remove("failure_list")
                einvoiceDetails.add("failure_list", failureList)
            }
        }
        // Gives null when failure_list is absent, in which case the object is left unchanged.
        val jsonArray = einvoiceDetails.getAsJsonArray("failure_list")
        val arrList = JsonArray()
        // Only the first element is inspected. An array that starts with a primitive is treated as
        // all primitives, while an empty array or an array of objects is left as is.
        if (jsonArray != null && jsonArray.size() > 0 && jsonArray.get(0).isJsonPrimitive) {
            for (element in jsonArray) {
                val objElement = JsonObject()
                objElement.add("message", element)
                arrList.add(objElement)
            }
            einvoiceDetails.remove("failure_list")
            einvoiceDetails.add("failure_list", arrList)
        }
    }

    /**
     * @deprecated This function uses edition check. Use JsonObject.reconstructEInvoiceDetailJsonBasedOnFeature
     */
    @Deprecated(
        "This function uses edition check. Use JsonObject.reconstructEInvoiceDetailJsonBasedOnFeature"
    )
    /**
     * Keeps einvoice_details for the five listed editions and normalises its failure list. For any
     * other edition the key is removed, so later parsing sees no e-invoice details. The
     * application instance supplies the context because none is passed in.
     */
    fun reconstructEInvoiceDetailsLegacy(invoice: JsonObject) {
        val context = BaseAppDelegate.getInstance()
        when (PreferenceUtil.getVersion(context)) {
            Version.india, Version.mx, Version.kenya, Version.saudiarabia, Version.germany -> {
                invoice.getAsJsonObject("einvoice_details")?.let {
                    normalizeFailureList(
                        it
                    )
                }
            }

            else -> invoice.remove("einvoice_details")
        }
    }

    /**
     * Same keep-or-remove shape as the legacy method, but the gate is the e-invoice feature check
     * instead of an edition list. The receiver is the invoice JSON, rewritten in place.
     */
    fun JsonObject.reconstructEInvoiceDetails() {
        val context = BaseAppDelegate.getInstance()
        if (FeatureAccess.hasEInvoice(context)) {
            get("einvoice_details")?.asJsonObject?.let { normalizeFailureList(it) }
        } else {
            remove("einvoice_details")
        }
    }

    /**
     * Chooses the explanatory text for an e-invoice status by edition. entityType is matched
     * against status values such as pushed or failed. entityId is matched against entity kinds
     * such as credit_notes and also feeds InvoiceUtil.getEntityTypeName. Each edition has its own
     * fallback for unmatched statuses, and unlisted editions get the generic yet-to-be-pushed
     * text.
     */
    override fun buildShareMessage(context: Context, entityType: String?, entityId: String?, entityName: String?): String {
        when (PreferenceUtil.getVersion(context)) {
            Version.india -> {
                return when (entityType) {
                    "manually_pushed" -> {
                        context.resources.getString(R.string.zb_einvoice_manually_push_desc)
                    }

                    "push_initiated" -> {
                        context.resources.getString(R.string.zb_einvoice_pushinitiated_desc)
                    }

                    "yet_to_be_pushed" -> {
                        // India varies only the yet-to-be-pushed text, using a separate wording
                        // when entityId is credit_notes.
                        if (entityId == "credit_notes") {
                            context.resources.getString(R.string.zb_einvoice_yettopush_cn_desc)
                        } else {
                            context.resources.getString(R.string.zb_einvoice_yettopush_desc)
                        }
                    }

                    "pushed" -> {
                        context.resources.getString(R.string.zb_einvoice_pushed_desc)
                    }

                    "failed" -> {
                        context.resources.getString(R.string.zb_einvoice_failed_desc)
                    }

                    "marked_cancel" -> context.resources.getString(R.string.zb_einvoice_markedcancel_desc)
                    "cancelled" -> {
                        context.resources.getString(R.string.zb_einvoice_cancelled_desc)
                    }

                    else -> {
                        context.resources.getString(R.string.zb_einvoice_yettopush_desc)
                    }
                }
            }

            Version.mx -> {
                when (entityType) {
                    "failed" -> {
                        val message = context.getString(R.string.mx_einvoice_inv_failed_desc)
                        // The MX templates take one argument: the entity type name for entityId,
                        // passed through formatItemName.
                        return java.lang.String.format(
                            message,
                            com.zoho.invoice.util.StringUtils.formatItemName(InvoiceUtil.getEntityTypeName(context, entityId))
                        )
                    }

                    "yet_to_be_pushed" -> {
                        val message = context.getString(R.string.mx_einvoice_yettopush_inc_desc)
                        return java.lang.String.format(
                            message,
                            com.zoho.invoice.util.StringUtils.formatItemName(InvoiceUtil.getEntityTypeName(context, entityId))
                        )
                    }

                    "pushed" -> return context.resources.getString(R.string.mx_einvoice_stamped_desc)
                    "marked_cancel" -> return context.resources.getString(R.string.mx_einvoice_markedcancel_desc)
                    "cancelled" -> return context.resources.getString(R.string.mx_einvoice_cancelled_desc)
                    "cancel_initiated" -> {
                        val message = context.getString(R.string.mx_cancel_initiated_status)
                        return java.lang.String.format(
                            message,
                            com.zoho.invoice.util.StringUtils.formatItemName(InvoiceUtil.getEntityTypeName(context, entityId))
                        )
                    }

                    else -> {
                        val message = context.getString(R.string.mx_einvoice_yettopush_inc_desc)
                        return java.lang.String.format(
                            message,
                            com.zoho.invoice.util.StringUtils.formatItemName(InvoiceUtil.getEntityTypeName(context, entityId))
                        )
                    }
                }
            }

            Version.kenya -> {
                // Kenya has two sets of texts: eTIMS ones when isKenyaEtimsEnabled holds,
                // otherwise the generic Kenya texts. In the eTIMS set, inventory adjustments and
                // transfer orders get one fixed push text for both failed and yet_to_be_pushed.
                if (isKenyaEtimsEnabled(context)) {
                    return when (entityType) {
                        "failed" -> {
                            when (entityId) {
                                "inventory_adjustments" -> context.resources.getString(R.string.etims_inventory_adjustment_push_text)
                                "transfer_orders" -> context.resources.getString(R.string.etims_transfer_order_push_text)
                                else -> context.resources.getString(
                                    R.string.etims_failed_desc,
                                    InvoiceUtil.getEntityTypeName(context, entityId)
                                )
                            }
                        }

                        "yet_to_be_pushed" -> {
                            when (entityId) {
                                "inventory_adjustments" -> context.resources.getString(R.string.etims_inventory_adjustment_push_text)
                                "transfer_orders" -> context.resources.getString(R.string.etims_transfer_order_push_text)
                                else -> context.resources.getString(
                                    R.string.etims_yettopush_desc,
                                    InvoiceUtil.getEntityTypeName(context, entityId)
                                )
                            }
                        }

                        "pushed" -> {
                            context.resources.getString(
                                R.string.etims_pushed_desc,
                                InvoiceUtil.getEntityTypeName(context, entityId)
                            )
                        }

                        else -> {
                            return context.resources.getString(
                                R.string.etims_yettopush_desc,
                                InvoiceUtil.getEntityTypeName(context, entityId)
                            )
                        }
                    }
                } else {
                    return when (entityType) {
                        "failed" -> context.resources.getString(R.string.zb_kenya_einvoice_inv_failed_desc)
                        "yet_to_be_pushed" -> {
                            context.resources.getString(R.string.zb_kenya_einvoice_yettopush_inc_desc)
                        }

                        "pushed" -> context.resources.getString(R.string.zb_kenya_einvoice_stamped_desc)
                        "cancelled" -> context.resources.getString(R.string.zb_kenya_einvoice_cancelled_desc)
                        else -> {
                            context.resources.getString(R.string.zb_kenya_einvoice_yettopush_inc_desc)
                        }
                    }
                }
            }

            Version.saudiarabia -> {
                return when (entityType) {
                    "pushed" -> {
                        context.resources.getString(R.string.zb_sa_einvoice_pushed_desc)
                    }

                    "yet_to_be_pushed" -> {
                        context.resources.getString(R.string.zb_sa_einvoice_inv_yettopush_desc)
                    }

                    "failed" -> context.resources.getString(R.string.zb_sa_einvoice_inv_failed_desc)
                    "cancelled" -> context.resources.getString(R.string.zb_sa_einvoice_cancelled_desc)
                    else -> {
                        context.resources.getString(R.string.zb_sa_einvoice_inv_yettopush_desc)
                    }
                }
            }

            // Germany maps yet_to_be_pushed to a not-verified warning. Unmatched statuses fall
            // back to the same incomplete-data or portal-issue warning used for failed.
            Version.germany -> {
                return when (entityType) {
                    "accepted" -> {
                        context.resources.getString(R.string.zb_german_einvoice_invoice_accepted)
                    }

                    "pushed" -> {
                        context.resources.getString(R.string.zb_german_einvoice_invoice_pushed_successfully)
                    }

                    "yet_to_be_pushed" -> {
                        context.resources.getString(R.string.zb_german_einvoice_warning_vrn_not_verified)
                    }

                    "failed" -> {
                        context.resources.getString(R.string.zb_german_einvoice_warning_invoice_data_incomplete_or_portal_issue)
                    }

                    "rejected" -> {
                        context.resources.getString(R.string.zb_german_einvoice_cx_rejected_invoice)
                    }

                    else -> {
                        context.resources.getString(R.string.zb_german_einvoice_warning_invoice_data_incomplete_or_portal_issue)
                    }
                }
            }

            else -> {
                return context.resources.getString(R.string.zb_einvoice_yettopush_desc)
            }
        }
    }

    /**
     * Push action label per edition. India and any unlisted edition use the IRP wording, and the
     * entityId argument does not affect the result.
     */
    override fun getShareLink(context: BaseActivity, entityId: String?): String {
            when (PreferenceUtil.getVersion(context)) {
                Version.mx -> return context.getString(R.string.mx_einvoice_stamp)
                Version.kenya -> return context.getString(R.string.zohoinvoice_android_push_to_etr)
                Version.saudiarabia -> return context.getString(R.string.zohoinvoice_push_to_fatoora)
                else -> return context.getString(R.string.zohoinvoice_android_push_to_irp)
            }
    }

    /**
     * MX gets its own e-invoice label, and all other editions share the generic one.
     */
    override fun getShareText(context: Context): String {
            when (PreferenceUtil.getVersion(context)) {
                Version.mx -> return context.getString(R.string.mx_einvoice)
                else -> return context.getString(R.string.zb_einvoice)
            }
    }

    /**
     * Returns the MX copy-UUID string for every edition.
     */
    override fun getShareSubject(context: Context): String {
        return context.getString(R.string.mx_copy_uuid)
    }

    /**
     * Always false, whatever the arguments, so callers never offer sharing through this object.
     */
    override fun isShareable(entityType: String?, shouldShowBuyEffect: Boolean): Boolean {
        return false
    }

    /**
     * Does nothing, so onProceedWithPush is never invoked from here.
     */
    override fun startShare(entityType: String?, context: BaseActivity, shouldShowBuyEffect: Boolean, onProceedWithPush: PushToIrpAction) {
        // No-op
    }

    /**
     * Also does nothing, and onSendClick is not called.
     */
    override fun showShareSheet(entityType: String?, context: BaseActivity, onSendClick: () -> Unit) {
         // No-op
    }
}
