package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.TransactionSettings
import java.io.Serializable

/**
 * A transaction number series: its name and id, whether it is the default one, and the numbering
 * (prefix and next number) it gives.
 */
class AutoNumberGenerationGroup : Serializable {
    @SerializedName("auto_number_generation_group_id")
    var autoNumberGenerationGroupId: String? = null

    @SerializedName("auto_number_generation_group_name")
    var autoNumberGenerationGroupName: String? = null

    @SerializedName("is_default")
    var isDefault: Boolean = false

    @SerializedName("auto_number_generation")
    var autoNumberGeneration: TransactionSettings? = null
}
