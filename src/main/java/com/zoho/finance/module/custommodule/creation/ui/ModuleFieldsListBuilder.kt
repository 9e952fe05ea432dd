/*
 * Builds the record-creation form list from the layout held in recordCreateState. Each layout
 * section becomes either a header followed by field rows, or a table title followed by the table's
 * rows or an empty-table item. Field metadata comes from moduleFields, values and errors come from
 * the provider lambdas and State holders, and every row receives the view model for its actions.
 * Item keys are built from titles, placeholders, section indexes and api names, since a lazy list
 * needs them unique.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.fj_2
import androidx.compose.runtime.State
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import app.customfield.model.CustomFieldDetail
import app.customfield.model.OptionItem
import helpers.findModuleForSection
import uistate.LookupUiState

/**
 * The State fields are read through .value inside invoke, so each rebuild of the scope sees their
 * latest contents; the provider lambdas are handed on to rows unread.
 */
internal class ModuleFieldsListBuilder(
    private val recordCreateState: State<LookupUiState>,
    private val moduleFields: List<CustomFieldDetail>,
    private var customModuleCreationViewModel: CustomFieldCreationViewModel,
    private val fieldValuesProvider: Function0<Map<String, Any?>>,
    private val validationStateProvider: Function0<Map<String, CustomFieldErrorResult>>,
    private val cmTableFieldValues: State<Map<String, List<Map<String, Any?>>>>,
    private val tableErrorStateHolder: State<Map<String, List<Map<String, CustomFieldErrorResult>>>>,
    private val onAddLineItemClick: fj_2,
    private var aggregateFormulaLoadingFieldsProvider: Function0<Set<String>>,
    private val aggregateFieldValuesState: State<Map<String, Map<String, Any>>>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A missing details, layout or sections value leaves the scope empty instead of failing.
        val details = recordCreateState.value.details ?: return
        val layout = details.layout ?: return
        val sections = layout.sections ?: return
        // sectionIndex is used only to key tables that have no placeholder.
        for ((sectionIndex, section) in sections.withIndex()) {
            val type = section.type
            val lazyItems = section.items
            // Only the "section" and "table" types produce items; any other type string is
            // skipped.
            if (type != "section") {
                val str = ""
                if (section.type == "table") {
                    val section2 = section
                    // A table with no matching module field is skipped entirely, title included.
                    val field = findModuleForSection(moduleFields, section2) ?: continue
                    val placeholder = field.placeholder
                    // A null placeholder falls back to the empty string, so all such tables share
                    // one row list.
                    val key = placeholder ?: str
                    // Item keys use the section index instead, so a null placeholder at index 2
                    // gives keys such as table_name_#2.
                    val itemKey = placeholder ?: "#$sectionIndex"
                    // A key with no stored rows yields an empty list and therefore the empty-table
                    // item.
                    val rows = cmTableFieldValues.value[key] ?: emptyList()
                    // The title row needs a non-empty title; the content or empty item below is
                    // added either way.
                    if (!section.title.isNullOrEmpty()) {
                        scope.item(
                            key = "table_name_${itemKey}",
                            content = TableRowItemContent(section),
                        )
                    }
                    // Exactly one of table_content or table_empty is emitted per table, switching
                    // when rows go from none to some.
                    if (rows.isNotEmpty()) {
                        scope.item(
                            key = "table_content_${itemKey}",
                            content = CustomFieldRowItem(
                                tableErrorStateHolder, key, field, rows, onAddLineItemClick,
                                aggregateFormulaLoadingFieldsProvider, customModuleCreationViewModel, section, aggregateFieldValuesState,
                            ),
                        )
                    } else {
                        scope.item(
                            key = "table_empty_${itemKey}",
                            content = NewRowItemContent(
                                tableErrorStateHolder, key, section, customModuleCreationViewModel, onAddLineItemClick,
                            ),
                        )
                    }
                }
            } else {
                // A null items value yields no option values and therefore no fields for this
                // section.
                @Suppress("UNCHECKED_CAST")
                val options = lazyItems.value as List<List<OptionItem>>?
                val orderedOptionValues = if (options != null)
                    // Options with a null optionValue are dropped, e.g. [[a, null], [b]] gives [a,
                    // b].
                    options.flatten().mapNotNull { it.optionValue }
                else
                    emptyList()
                // Fields keep moduleFields order, not layout order; each matches by linkedId when
                // set, else by apiName.
                val fieldsForSection = moduleFields
                    .filter { field ->
                        val apiName = field.linkedId ?: field.apiName
                        apiName in orderedOptionValues
                    }
                // The header needs both the hasTitle flag and a non-empty title.
                if (section.hasTitle && !section.title.isNullOrEmpty()) {
                    scope.item(
                        key = "section_header_${section.title}",
                        content = { SectionHeaderItem(section) },
                    )
                }
                val items = fieldsForSection
                val itemCount = items.size
                var index = 0
                for (field in items) {
                    val dataType = CustomFieldDataType.fromValue(field.dataType)
                    // A null placeholder passes the empty string to the row.
                    val str = field.placeholder ?: ""
                    // isFirst and isLast mark positions within this section's matched fields, e.g.
                    // three fields give first at 0 and last at 2, while a single field is both.
                    val isFirst = index == 0
                    val isLast = index == itemCount - 1
                    // Attachment and image fields get CustomFieldItemColumn with allowed
                    // extensions; every other type gets BringIntoViewFieldItem with the value and
                    // validation providers.
                    if (dataType != CustomFieldDataType.ATTACHMENT && dataType != CustomFieldDataType.IMAGE) {
                        val apiName = field.apiName
                        scope.item(
                            key = "field_$apiName",
                            content = BringIntoViewFieldItem(
                                str, isFirst, isLast, field, customModuleCreationViewModel, fieldValuesProvider,
                                validationStateProvider, moduleFields,
                            ),
                        )
                    } else {
                        // Attachment and image fields take the extensions allowed by their matching option
                        val fieldKey = field.linkedId ?: field.apiName
                        // The first option whose value equals the field key wins; with no match
                        // the field gets no extensions.
                        val matchingOption = options?.flatten()
                            ?.firstOrNull { it.optionValue == fieldKey }
                        val mappedTypes = matchingOption?.attachmentTypes ?: emptyList()
                        // Extension lists are joined in type order, a null list counting as empty,
                        // e.g. [pdf] and [png, jpg] give [pdf, png, jpg].
                        val extensions = mappedTypes.flatMap { it.extensions ?: emptyList() }
                        val apiName = field.apiName
                        scope.item(
                            key = "field_$apiName",
                            content = CustomFieldItemColumn(
                                isFirst, isLast, field, customModuleCreationViewModel, dataType, extensions,
                            ),
                        )
                    }
                    // index advances for every field, attachments and images included, so isLast
                    // lands on the section's final field.
                    index++
                }
            }
        }
    }
}
