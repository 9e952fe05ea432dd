package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Holds the field value, hint and click handler and replays them into ValueField on each
 * invocation.
 */
class ValueFieldLambda(
    private val modifier: Modifier,
    private val value: String, private val hint: String, private val onClick: () -> Unit
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        ValueField(value  = value, hint  = hint, onClick  = onClick, modifier  = modifier)
    }

}
