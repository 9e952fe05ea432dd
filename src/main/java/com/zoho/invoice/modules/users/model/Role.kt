package com.zoho.invoice.modules.users.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A role a user of the organisation may have, as the server lists it. */
class Role : Serializable {
    @SerializedName("role_id")
    var roleID: String? = null

    @SerializedName("role_name")
    var roleName: String? = null

    @SerializedName("role_description")
    var roleDescription: String? = null

    /** The role new users get unless another is picked. */
    @SerializedName("is_default")
    var isDefault: Boolean = false
}
