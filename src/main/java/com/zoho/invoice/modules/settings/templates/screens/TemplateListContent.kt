/*
 * Wraps the template gallery layout in a padded, top-aligned column that holds a full-size
 * constraint box, and passes the gallery state, label and both style objects unchanged to
 * TemplateContentLayout.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.fj_2
import androidx.compose.material3.hv
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

/**
 * paddingValues is applied once, on the outer column, and is not passed further down, so the inner
 * layout only ever sees the space that is left after it.
 */
@Composable
internal fun TemplateListContent(
    modifier: Modifier,
    viewModel: TemplateGalleryUiState,
    label: String,
    textStyles: fj_2,
    buttonStyle: hv,
    paddingValues: PaddingValues
) {
    Column(
        modifier = modifier
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With propagateMinConstraints false, the full-size minimums of this box are not forced on
        // TemplateContentLayout, so it can measure smaller than the area it sits in.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            propagateMinConstraints = false
        ) {
            TemplateContentLayout(
                viewModel = viewModel,
                label = label,
                textStyles = textStyles,
                buttonStyle = buttonStyle,
            )
        }
    }
}
