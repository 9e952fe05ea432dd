package com.zoho.invoice.model.organization.metaparams.einvoice

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zoho.zsm.R
import java.io.Serializable

/**
 * The texts the e-invoice network of the organization's edition gives the app: the title of the
 * e-invoice life cycle, the label of the identifier to copy, and per module the push texts.
 */
class EInvoiceLabelsMeta : Serializable {
    @SerializedName("life_cycle_title")
    var lifeCycleTitle: String? = null

    @SerializedName("copy_identifier")
    var copyIdentifier: EInvoiceLabel? = null

    /** The labels of each module, by module name (invoices, credit_notes ...). */
    @SerializedName("module_labels")
    var moduleLabels: HashMap<String, ModuleLabelMetaDetails>? = null

    fun getModuleLabelMetaDetails(moduleName: String?): ModuleLabelMetaDetails? =
        moduleName?.let { moduleLabels?.get(it) }
}

class EInvoiceLabel : Serializable {
    var label: String? = null
}

class PushEInvoiceLabel : Serializable {
    var title: String? = null
    var description: String? = null

    @SerializedName("button_text")
    var buttonText: String? = null
}

class ModuleLabelMetaDetails : Serializable {
    @SerializedName("yet_to_push_warn")
    var yetToPushWarn: String? = null

    @SerializedName("yet_to_push_wait")
    var yetToPushWait: String? = null

    @SerializedName("push_einvoice")
    var pushEinvoice: PushEInvoiceLabel? = null

    /** The description shown for each e-invoice status (failed, pushed, accepted ...). */
    @SerializedName("status_descriptions")
    var statusDescriptions: HashMap<String, String>? = null

    fun getDescriptionBasedOnStatus(status: String?, context: Context): String? =
        status?.let { statusDescriptions?.get(it) }?.takeIf { it.isNotBlank() }

    /** Title, description and button text of the push confirmation; null without a title and description. */
    fun getConfirmPushDetails(context: Context): Triple<String, String, String>? {
        val title = pushEinvoice?.title?.takeIf { it.isNotBlank() } ?: return null
        val description = pushEinvoice?.description?.takeIf { it.isNotBlank() } ?: return null
        val button = pushEinvoice?.buttonText?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.zohoinvoice_android_common_send)
        return Triple(title, description, button)
    }
}
