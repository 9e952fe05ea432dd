package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Wraps renderValueChange for recomposition; the defaults mask is passed through unchanged, while
 * changed is forced to include bit 1.
 */
fun ValueChangeComposable(
    labelResId: Int,
    label: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    maxLength: Int,
    onClick: () -> Unit,
    changed: Int,
    defaults: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    renderValueChange(
        labelResId,
        label,
        modifier,
        onValueChange,
        enabled,
        maxLength,
        onClick,
        composer,
        updateChangedFlags(changed or 1),
        defaults
    )
}
