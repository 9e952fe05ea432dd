/*
 * Wraps a label, optional value and click handler as a three-argument function object that draws
 * FieldRowContent in the RowScope it receives.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class FieldRowLambda(
    private val label: String, private val value: String?,
    private val onClick: () -> Unit
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: RowScope, p2: Composer?, p3: Int) {
        p1.FieldRowContent(label  = label, value  = value, onClick  = onClick)
        return
    }

}
