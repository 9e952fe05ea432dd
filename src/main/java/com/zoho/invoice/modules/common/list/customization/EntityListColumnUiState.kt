package com.zoho.invoice.modules.common.list.customization

/** The columns of the list customization screen, with the slot each is placed in; null before they load. */
data class EntityListColumnUiState(val columns: List<EntityListColumn>?)
