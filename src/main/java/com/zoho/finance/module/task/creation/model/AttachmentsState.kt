package com.zoho.finance.module.task.creation.model

/**
 * The options the task form loaded for its reminder: the users that can be reminded and the
 * preselected reminder ([selectionDetails]) with its users and alert types. The view model keeps
 * it in its saved state as JSON.
 */
data class AttachmentsState(
    val selectionDetails: SelectionDetails? = null,
    val assignees: List<Option>? = null,
) {
    data class SelectionDetails(
        val id: String? = null,
        val name: String? = null,
        val assignees: List<Option>? = null,
        val alertTypes: List<Option>? = null,
    )

    data class Option(val id: String? = null, val name: String? = null)
}
