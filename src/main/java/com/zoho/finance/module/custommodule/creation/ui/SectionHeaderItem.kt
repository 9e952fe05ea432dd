/*
 * Draws a full-width section header row with the section title as header text, followed by a red
 * asterisk when the section is marked. Padding, spacing and the asterisk color come from core
 * dimension and color resources, and the composable runs as a lazy list item.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R
import app.detail.ActionHandler

@Composable
internal fun LazyItemScope.SectionHeaderItem(section: ActionHandler) {
    // spacedBy adds the zf_core_3dp gap only between children, so it appears only when the
    // asterisk follows the title.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zf_core_16dp), vertical = dimensionResource(R.dimen.zf_core_8dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_3dp)),
    ) {
        TextComposables.HeaderText(section.title)
        // isMarked is nullable; null and false both omit the asterisk, and only true shows it.
        if (section.isMarked == true) {
            TextComposables.ColoredText("*", colorResource(R.color.zf_core_negative_actions_red))
        }
    }
}
