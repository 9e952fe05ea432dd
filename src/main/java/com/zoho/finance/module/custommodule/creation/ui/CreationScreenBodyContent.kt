/*
 * Composable lambda that draws the body of the custom module creation screen inside the scaffold
 * padding, as a white column with rounded top corners. While the sections state is Loading it
 * shows a loading view. Otherwise it collects the view model's flows as lifecycle-aware state and
 * builds a map from field and table api names to list item indices. It hands that map to
 * ScrollToFieldEffect after each composition and renders the field list with the bring-into-view
 * requesters supplied through LocalBringIntoViewRequesters. The effect and the list share one lazy
 * list state.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.fj_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.finance.core.ui.components.LoadingView
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.zsm.R
import layoututil.findModuleForSection
import app.lookup.UploadStatus

internal class CreationScreenBodyContent(
    private val viewModel: CustomFieldCreationViewModel,
    private val bringIntoViewRequesters: Map<String, BringIntoViewRequester>,
    private val sectionsState: State<UploadStatus>,
    private val scrollToFieldAction: MutableState<suspend (String) -> Unit>,
    private val lazyListState: LazyListState,
    private val scaffoldState: fj_2
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Padding comes before clip and background, so the rounded corners and white fill cover
        // only the area inside the scaffold's inner padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.zf_core_20dp),
                        topEnd = dimensionResource(R.dimen.zf_core_20dp)
                    )
                )
                .background(colorResource(R.color.zf_core_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Idle, Success and Error all show the form; only Loading replaces it with the loading
            // view.
            when (sectionsState.value) {
                is UploadStatus.Loading -> {
                    LoadingView(
                        color = colorResource(R.color.zf_core_white)
                    )
                }

                is UploadStatus.Idle,
                is UploadStatus.Success,
                is UploadStatus.Error -> {
                    // Each collect pauses while the lifecycle is below STARTED and returns a
                    // State, so reading its value during composition makes this scope recompose on
                    // changes.
                    val moduleState = viewModel.moduleState.collectAsStateWithLifecycle()
                    val lookupValues = viewModel.lookupValues.collectAsStateWithLifecycle()
                    val tableStates = viewModel.tableStates.collectAsStateWithLifecycle()
                    val currentFieldValues = viewModel.currentFieldValues.collectAsStateWithLifecycle()
                    val fieldNamesState = viewModel.fieldNames.collectAsStateWithLifecycle()
                    // The State object stays the same across recompositions, so this lambda is
                    // built once and reads the latest set of names when it is called, not when it
                    // is built.
                    val fieldNames = remember(fieldNamesState) {
                        { fieldNamesState.value }
                    }
                    val fieldValuesState = viewModel.fieldValues.collectAsStateWithLifecycle()
                    val validationState = viewModel.validationState.collectAsStateWithLifecycle()
                    // Values and validation use the same deferred read, so passing these providers
                    // down does not read the states here.
                    val customFieldValuesProvider = remember(fieldValuesState) {
                        { fieldValuesState.value }
                    }
                    val validationProvider = remember(validationState) {
                        { validationState.value }
                    }
                    // A missing module gives an empty field list.
                    val customFields = moduleState.value.module?.customFields ?: emptyList()

                    // Maps each field's api name to its item index in the list; shown section titles take a row too.
                    val sectionTableIndices = remember(moduleState.value.module, customFields) {
                        val indices = LinkedHashMap<String, Int>()
                        // Items are counted in section order; a null module, layout or sections
                        // list leaves the map empty.
                        moduleState.value.module?.layout?.sections?.let { sections ->
                            var index = 0
                            for (section in sections) {
                                val sectionType = section.type
                                // For example, a section with a shown title and fields f1 and f2,
                                // followed by a titled table for module m, gives f1 to 1, f2 to 2
                                // and m to 4, because the section title takes 0 and the table
                                // title takes 3.
                                if (sectionType == "section") {
                                    val sectionFieldKeys =
                                        section.fieldRows.value?.flatten()?.mapNotNull { it.fieldKey } ?: emptyList()
                                    // Fields are picked in customFields order, not row order, and
                                    // match by fieldKey or, when that is null, by name.
                                    val sectionFields = customFields.filter {
                                        sectionFieldKeys.contains(it.fieldKey ?: it.name)
                                    }
                                    // A section title takes a row only when showTitle is set and
                                    // the title is non-empty.
                                    if (section.showTitle && !section.title.isNullOrEmpty()) {
                                        index++
                                    }
                                    for (field in sectionFields) {
                                        // A null api name is keyed as an empty string, and a
                                        // repeated api name keeps the last index.
                                        indices[field.apiName ?: ""] = index++
                                    }
                                    continue
                                }
                                // A table takes one row for a non-empty title, whatever showTitle
                                // says, and one row for itself; a table with no matching module
                                // takes no rows, and sections of any other type take none.
                                if (sectionType == "table") {
                                    val customModule = customFields.findModuleForSection(section)
                                    if (customModule != null) {
                                        if (!section.title.isNullOrEmpty()) {
                                            index++
                                        }
                                        indices[customModule.apiName ?: ""] = index++
                                    }
                                }
                            }
                        }
                        // Returned as a read-only copy.
                        indices.toMap()
                    }

                    // SideEffect runs after every successful composition, so the effect receives
                    // the current index map and list state each time.
                    SideEffect(ScrollToFieldEffect(scrollToFieldAction, sectionTableIndices, lazyListState))

                    // Everything inside the list content can read the requesters map through
                    // LocalBringIntoViewRequesters.
                    CompositionLocalProvider(
                        LocalBringIntoViewRequesters provides bringIntoViewRequesters,
                        content = CustomFieldListContent(
                            listState = lazyListState,
                            screenState = moduleState,
                            fields = customFields,
                            viewModel = viewModel,
                            valuesProvider = customFieldValuesProvider,
                            validationProvider = validationProvider,
                            lookupValues = lookupValues,
                            tableStates = tableStates,
                            scaffoldState = scaffoldState,
                            fieldNamesProvider = fieldNames,
                            valuesState = currentFieldValues
                        )
                    )
                }
            }
        }
    }
}
