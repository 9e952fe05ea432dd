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
    private val content: @Composable () -> Unit = {
        ValueField(value  = value, hint  = hint, onClick  = onClick, modifier  = modifier)
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)

}
