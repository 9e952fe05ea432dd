package com.zoho.invoice.modules.common.list.customization

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class EntityListColumnViewModel @Inject constructor(
    val mEntityListColumnRepo: EntityListColumnRepository
) : ViewModel() {

    // Slots a column can be placed in, in display order
    val secondaryDataKeys = listOf(
        "first_secondary_data",
        "second_secondary_data",
        "third_secondary_data",
        "fourth_secondary_data"
    )

    /**
     * Sent as the analytics label when columns are saved; starts empty.
     */
    var entityName: String = ""

    /**
     * Columns start as null, so drag and click handlers do nothing until a list is set.
     */
    val mutableUiState = MutableStateFlow(EntityListColumnUiState(null))
    val uiStateFlow = mutableUiState.asStateFlow()

    /** Columns placed in a primary slot stay where they are: they show as fixed rows, not movable ones. */
    fun shouldCreateFixedLineItem(position: String?): Boolean = !position.isNullOrEmpty() && position !in secondaryDataKeys
}
