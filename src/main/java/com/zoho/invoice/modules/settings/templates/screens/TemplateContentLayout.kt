/*
 * Splits a box that knows its size between a template preview card, which fills the top three
 * quarters of the height, and the gallery list, which fills the bottom quarter. The card's type
 * and name come from the UI state. The enclosing box's constraints are passed on to the card.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.fj_2
import androidx.compose.material3.hv
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

class TemplateContentLayout(
    private val viewModel: TemplateGalleryUiState,
    private val title: String?,
    private val textStyles: fj_2,
    private val buttonStyle: hv,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val tType = viewModel.templateType
        val tName = viewModel.templateName
        // A null title becomes an empty description, so the card always gets a string.
        val desc = title ?: ""

        val cardModifier = Modifier
            .fillMaxHeight(0.75f)
            .fillMaxWidth()
            .align(Alignment.TopCenter)

        TemplateCard(
            constraints = constraints, 
            type = tType, 
            name = tName, 
            description = desc, 
            modifier = cardModifier,
            textStyles = textStyles,
        )

        TemplateGalleryListView(
            viewModel = viewModel,
            modifier = Modifier.fillMaxHeight(0.25f).align(Alignment.BottomCenter),
            buttonStyle = buttonStyle,
        )
    }
}
