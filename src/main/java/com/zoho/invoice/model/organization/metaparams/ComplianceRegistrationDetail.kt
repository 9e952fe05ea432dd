package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A compliance registration the organization's edition asks for (such as a business registration
 * number): its value field, and the field of its type when it has types to choose from.
 */
class ComplianceRegistrationDetail : Serializable {
    var fields: ComplianceFields? = null

    @SerializedName("is_editable")
    var isEditable: Boolean = false
}

class ComplianceFields : Serializable {
    var value: ComplianceTypeField? = null
    var type: ComplianceTypeField? = null
}

/** One input of a compliance registration; the type input also lists the types supported. */
class ComplianceTypeField : Serializable {
    @SerializedName("node_name")
    var nodeName: String? = null

    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("sample_value")
    var sampleValue: String? = null

    var description: String? = null

    /** The pattern a value must match. */
    var regex: String? = null

    @SerializedName("is_mandatory")
    var isMandatory: Boolean = false

    @SerializedName("supported_types")
    var supportedTypes: ArrayList<ComplianceSupportedType>? = null
}

class ComplianceSupportedType : Serializable {
    var code: String? = null
    var name: String? = null

    @SerializedName("display_name")
    var displayName: String? = null

    /** What the type means, shown under its name. */
    @SerializedName("description")
    var desc: String? = null
}
