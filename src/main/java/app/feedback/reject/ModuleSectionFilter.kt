package app.feedback.reject

import app.customfield.model.CustomFieldDetail
import app.detail.ActionHandler

/**
 * Finds the module in [moduleFields] that matches the given [section] and filters its fields /
 * aggregates down to the ones the section selects. Returns null when no module matches the section.
 */
fun findModuleForSection(moduleFields: List<CustomFieldDetail>, section: ActionHandler): CustomFieldDetail? {
    // A module is matched by apiName, falling back to name, against the section's module name.
    // Only the first match is used. When the section has no module, the comparison is against
    // null.
    val module = moduleFields.firstOrNull {
        (it.apiName ?: it.name) == section.module?.name
    } ?: return null

    // When the section has no module, or no fields or aggregates, the name lists are empty and
    // every field is filtered out. Null lists on the module stay null.
    val selectedNames = getSelectedFieldNames(section)
    val selectedAggregateNames = getSelectedAggregateFieldNames(section)

    // A selected name is compared with fieldId, or with customFieldId when fieldId is null.
    val filteredSelectedFields = module.fields
        ?.filter { (it.fieldId ?: it.customFieldId) in selectedNames }

    val filteredSelectedAggregates = module.aggregates
        ?.filter { (it.fieldId ?: it.customFieldId) in selectedAggregateNames }

    return CustomFieldDetail.copyWith(module, filteredSelectedAggregates, filteredSelectedFields)
}

private fun getSelectedFieldNames(section: ActionHandler): List<String> {
    return section.module?.fields?.mapNotNull { it.name } ?: return emptyList()
}

private fun getSelectedAggregateFieldNames(section: ActionHandler): List<String> {
    return section.module?.aggregates?.mapNotNull { it.name } ?: return emptyList()
}
