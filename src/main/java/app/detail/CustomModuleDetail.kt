/*
 * Gson model for a custom module record response, bundling the record, its hash metadata, template
 * id, roles and users, each null when absent.
 */
package app.detail

import com.google.gson.annotations.SerializedName
import approval.ApprovalError

data class CustomModuleDetail(
    @SerializedName("default_template_id") val defaultTemplateId: String? = null,
    @SerializedName("module_record") val moduleRecord: CustomModuleRecordDetails? = null,
    @SerializedName("module_record_hash") val moduleRecordHash: CustomModuleRecordHashDetails? = null,
    @SerializedName("roles") val roles: List<Any>? = null,
    @SerializedName("users") val users: List<ContentUpdateScope>? = null
) : ApprovalError()
