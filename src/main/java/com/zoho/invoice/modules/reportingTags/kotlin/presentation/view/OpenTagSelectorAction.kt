/*
 * Opens an option picker for one reporting tag when invoked. With the "advanced_reporting_tag"
 * feature, it shows a searchable AutoCompleteFragment seeded with the current selection and the
 * dependent tags' parent choices. Otherwise, it shows a bottom-sheet list of the tag's option
 * names. Both pickers are shown on the parent fragment manager under tags matching the request
 * keys TagResultListener handles, which is how the choice returns to the view model state.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.presentation.view

import androidx.core.os.bundleOf
import com.google.gson.GsonBuilder
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.ReportingTagData
import util.FeatureAccess
import com.zoho.invoice.util.StringUtils
import dialog.BundleKeys
import com.zoho.zsm.R
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment

class OpenTagSelectorAction(
    private val fragment: TelriFenFragment,
    private val tag: ReportingTagData,
): () -> Unit {

    override fun invoke() {

        if (FeatureAccess.hasFeature("advanced_reporting_tag")) {
            val currentState = fragment.viewModel.uiState.value

            // This is null when the tag has no selection yet, so the picker opens with nothing
            // preselected; a missing id or name becomes an empty string.
            val selectedResult = currentState.selectedTagsMap[tag.tagId]
                ?.let { selectedTagInfo ->
                    AutoCompleteResult(
                        id = selectedTagInfo.tagOptionId.orEmpty(),
                        text = selectedTagInfo.tagOptionName.orEmpty(),
                    )
                }

            val tagOptionsMap = currentState.selectedTagsMap
            // Copies each dependent tag's parent selection into its optionID, skipping
            // location-type entries and parents with no selection; this mutates the objects held
            // in tag.dependentTags.
            tag.dependentTags.forEach { dependentTag ->
                val parentData = tagOptionsMap[dependentTag.tagID]
                if (dependentTag.entityType != "location" && parentData != null) { dependentTag.optionID = parentData.tagOptionId }
            }

            val entity = AutoCompleteEntity.ReportingTagOption(
                tagId = tag.tagId,
            )

            val map = mutableMapOf<String, String>()
            val dependentTagsList = tag.dependentTags
            // The dependent_options request parameter is added only when StringUtils reports the
            // dependent tag list as non-empty.
            if (StringUtils.isNotEmpty(dependentTagsList)) {
                // Only fields marked with Gson's @Expose are serialized, so unannotated fields of
                // the dependent tags are left out of the JSON.
                val gson = GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .setPrettyPrinting()
                    .create()

                val dependentTagsJson =
                    gson.toJson(dependentTagsList)
                map["dependent_options"] = dependentTagsJson.toString()
            }

            val autoCompleteProps = AutoCompleteProps(
                entity = entity,
                selectedResult = selectedResult,
                requestParams = map.toMap(),
                hint = fragment.getString(R.string.zb_search_hint),
                toolBarBgRes = currentState.telriFenProps?.toolBarBgRes ?: R.color.zb_filter_header_bg,
            )
            val bundle = bundleOf("auto_complete_props" to autoCompleteProps)

            val autoCompleteFragment = AutoCompleteFragment().apply {
                arguments = bundle
            }
            autoCompleteFragment.show(fragment.parentFragmentManager, "auto_complete_spinner")
        } else {
            // Fallback path showing a plain list of option names; TagResultListener later maps the
            // picked name back to an option by name.
            val currentState = fragment.viewModel.uiState.value
            val optionValues = tag.tagOptions.map { tagOption ->
                tagOption.tagOptionName
            }

            // When the tag has no options, nothing is shown.
            if (optionValues.isNotEmpty()) {
                val title = tag.tagName
                val entity = tag.tagId
                // An empty string marks that no option is selected yet.
                val value = currentState.selectedTagsMap[tag.tagId]?.tagOptionName ?: ""

                // TagResultListener reads the tag id back from the "entity" key of the result.
                val bundle = bundleOf(
                    "toolbar_color_res" to fragment.viewModel.toolbarColorRes,
                    "title" to title,
                    "entity" to entity,
                    BundleKeys.LIST to ArrayList(optionValues),
                    "selectedFilter" to value
                )

                val commonSpinner = CommonSpinnerBottomSheetHandler(null)
                commonSpinner.arguments = bundle
                commonSpinner.show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
            }
        }
    }
}
