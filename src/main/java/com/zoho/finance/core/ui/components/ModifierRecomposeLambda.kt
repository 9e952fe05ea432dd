/*
 * Holds a modifier and an integer, and when invoked as a composable renders `ModifierContent` with
 * the stored modifier.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierRecomposeLambda : @Composable () -> Unit {
    constructor(modifier: Modifier, changed: Int) {
        this.modifier = modifier
        this.changed = changed
    }

    @Composable
    override fun invoke() {
        ModifierContent(modifier)
    }

    val modifier: Modifier
    val changed: Int
}
