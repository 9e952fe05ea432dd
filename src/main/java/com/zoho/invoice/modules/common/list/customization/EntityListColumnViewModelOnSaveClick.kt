/*
 * Saves the chosen columns as the module's customized columns.
 */
package com.zoho.invoice.modules.common.list.customization

suspend fun EntityListColumnViewModel.onSaveClick(columns: List<EntityListColumn>?) {
        // Needs non-null columns and entityName set by loadEntityListColumns.
        mEntityListColumnRepo.mDatabaseAccessor.insertList("entity_list_customized_columns", ArrayList(columns!!), entityName)
    }
