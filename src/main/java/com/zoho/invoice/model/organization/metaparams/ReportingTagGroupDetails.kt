/*
 * Turns the reporting tag lists parsed for each module group into rows for two tables.
 * insertCustomIDToDependentTags walks the groups in enum order and gives every tag a running id.
 * It writes one dependent row for each dependent tag id under that same id, so the two row lists
 * join on it. Its results go into two transient fields, which Java serialization and Gson's
 * default settings skip. It therefore has to run after parsing, and again after deserializing,
 * before the rows are read.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import com.zoho.finance.common.BaseAppDelegate
import reporting.tag.db.ModuleReportingTagDetailsEntity
import reporting.tag.db.ReportingTagDependentsEntity
import java.io.Serializable

/**
 * The reporting tags each group of modules (sales, purchases, inventory adjustments) shows, with
 * the tags that depend on each. [insertCustomIDToDependentTags] numbers them into the rows of the
 * module_reporting_tag_details and reporting_tag_dependents tables.
 */
class ReportingTagGroupDetails : Serializable {
    /**
     * A null group is skipped and uses up no ids.
     */
    var sales: ArrayList<ModuleTagDetail>? = null
    var purchases: ArrayList<ModuleTagDetail>? = null
    var inventory_adjustment: ArrayList<ModuleTagDetail>? = null

    /**
     * Null until insertCustomIDToDependentTags runs.
     */
    @Transient
    var moduleReportingTagDetails: ArrayList<ModuleReportingTagDetailsEntity>? = null

    @Transient
    var dependentTagEntity: ArrayList<ReportingTagDependentsEntity>? = null

    /**
     * Gives every module tag a custom id (1, 2 ...) and ties its dependent tags to that id, filling
     * [moduleReportingTagDetails] and [dependentTagEntity].
     */
    fun insertCustomIDToDependentTags() {
        // With no delegate instance or no org id, the rows get an empty org id instead of failing.
        val orgId = BaseAppDelegate.instance?.orgId ?: ""
        val details = ArrayList<ModuleReportingTagDetailsEntity>()
        val dependents = ArrayList<ReportingTagDependentsEntity>()
        // The counter is not reset per group: two sales tags and one purchase tag get ids 1, 2 and
        // 3.
        var customId = 1
        for (group in ReportingTagEntities.entries) {
            // The when covers every enum constant, so adding a group means adding a branch here.
            val tags = when (group) {
                ReportingTagEntities.SALES -> sales
                ReportingTagEntities.PURCHASES -> purchases
                ReportingTagEntities.INVENTORY_ADJUSTMENT -> inventory_adjustment
            }
            tags?.forEach { tag ->
                details.add(
                    ModuleReportingTagDetailsEntity(
                        customId, orgId, tag.tagId, group.entity, tag.type,
                        tag.isLocationFiltersConfigured, tag.isTagMandatory
                    )
                )
                // Each dependent id becomes its own row, so a repeated id in the list gives
                // repeated rows.
                tag.dependentTags?.forEach { dependentId ->
                    dependents.add(ReportingTagDependentsEntity(orgId, customId, dependentId))
                }
                // The counter is raised only after the dependents are added, so they carry the
                // tag's own id.
                customId++
            }
        }
        // Each call replaces both lists and numbers again from 1.
        moduleReportingTagDetails = details
        dependentTagEntity = dependents
    }

    enum class ReportingTagEntities(val entity: String) {
        SALES("sales"),
        PURCHASES("purchases"),
        INVENTORY_ADJUSTMENT("inventory_adjustment")
    }
}

class ModuleTagDetail : Serializable {
    @SerializedName("tag_id")
    var tagId: String? = null

    var type: String? = null

    @SerializedName("is_location_filter_configured")
    var isLocationFiltersConfigured: Boolean? = null

    @SerializedName("is_tag_mandatory")
    var isTagMandatory: Boolean = false

    @SerializedName("dependent_tags")
    var dependentTags: ArrayList<String>? = null
}
