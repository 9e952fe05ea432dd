package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * Wraps labeledTextField for recomposition (its ImeAction is an Int in compiled form); the arguments are
 * the resolved ones, so the defaults mask is not needed; the wrapper gets the changed flags (bit 1 forced on),
 * and labeledTextField computes its own.
 */
fun ValueChangeComposable(
    labelResId: Int,
    label: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    imeAction: ImeAction,
    onClick: () -> Unit,
    changed: Int,
    defaults: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    val content: @Composable () -> Unit = {
    labeledTextField(
        labelResId,
        label,
        modifier,
        onValueChange,
        enabled,
        imeAction,
        onClick
    )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
}
