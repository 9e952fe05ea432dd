package com.zoho.invoice.modules.common.list.customization

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Reads the columns of the list whose module the sheet's [arguments] name ("module"), with their saved positions. */
fun EntityListColumnViewModel.loadEntityListColumns(arguments: Bundle) {
    entityName = arguments.getString("module").orEmpty()
    viewModelScope.launch {
        val savedColumns = mEntityListColumnRepo.mDatabaseAccessor.getList(
            "entity_list_customized_columns", entity = entityName
        )?.filterIsInstance<EntityListColumn>() ?: arrayListOf()

        // Keyed by position, so two saved columns sharing a position keep only the last value; a
        // null position becomes the empty key.
        val savedColumnMap = savedColumns.associateByTo(HashMap<String, String>(), { it.position ?: "" }, { it.value })

        val columns = mEntityListColumnRepo.mDatabaseAccessor.getList(
            "entity_list_columns", entity = entityName
        )?.filterIsInstance<EntityListColumn>()
        // Restore each column's saved position by matching on its value
        columns?.forEach { entityListColumn ->
            val position = savedColumnMap.entries.find {
                it.value == entityListColumn.value
            }?.key ?: ""
            entityListColumn.position = position
        }
        // A missing column table yields a null list in the state.
        mutableUiState.update { EntityListColumnUiState(columns) }
    }
}
