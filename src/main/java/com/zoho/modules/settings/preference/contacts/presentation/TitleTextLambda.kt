/*
 * Stores a title and a modifier and renders SectionTitle when invoked, passing the title first.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TitleTextLambda(
    val modifier: Modifier,
    val title: String,
) {
    @Composable
    operator fun invoke() {
        SectionTitle(title, modifier)
    }
}
