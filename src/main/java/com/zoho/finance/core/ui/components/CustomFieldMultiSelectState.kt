/*
 * Carries everything CustomFieldMultiSelect reads: texts, option lists, error state, callbacks and
 * an optional trailing composable. As a data class, its equality also compares the lambda fields.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import app.customfield.model.DropDownOption

data class CustomFieldMultiSelectState(
    val label: String,
    val options: List<DropDownOption>,
    val selectedOptions: List<DropDownOption>,
    val onOptionsSelected: (List<DropDownOption>) -> Unit,
    val onMultiSelectClick: () -> Unit,
    val hasError: Boolean,
    val errorMessage: String?,
    val isMandatory: Boolean,
    val placeholder: String,
    val trailingLabelContent: (@Composable () -> Unit)?
)
