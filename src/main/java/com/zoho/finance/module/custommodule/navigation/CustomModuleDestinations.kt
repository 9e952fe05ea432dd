package com.zoho.finance.module.custommodule.navigation

import kotlinx.serialization.Serializable

/** The typed routes of the custom module flow (CustomModuleNavGraph). */
object CustomModuleDestinations {

    /** A custom module's list of records. */
    @Serializable
    data class ModuleRoute(
        val moduleId: String? = null,
        val moduleApiName: String? = null,
        val moduleName: String? = null,
    )

    /** One record's details; [openEditFormFirst] opens its edit form on arrival. */
    @Serializable
    data class RecordRoute(
        val recordId: String,
        val moduleApiName: String? = null,
        val modulePluralName: String? = null,
        val openEditFormFirst: Boolean = false,
    )

    /** The form that creates a record of a module, or edits [recordId] when [isEdit]. */
    @Serializable
    data class CustomModuleRoute(
        val recordId: String? = null,
        val customModuleApiName: String? = null,
        val customModuleName: String? = null,
        val isEdit: Boolean = false,
    )

    /** The form of one table row (line item) of the record being created. */
    @Serializable
    data class FieldRoute(
        val moduleId: String = "",
    )
}
