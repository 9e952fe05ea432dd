/*
 * Draws a circular, shadowed chip with a download icon and an upper-case label. Any tap on the
 * chip sends the "menu_download_pdf" option to the view model's menu handler, so the download
 * follows the same path as the matching menu entry.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.TextComposables.Text
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.zsm.R

/**
 * Rounded "view PDF" chip; a click downloads the record's PDF.
 */
class PdfDownloadButtonContent(val viewModel: CustomModuleDetailViewModel) {
    /**
     * As an extension on AnimatedVisibilityScope, this can only be called inside
     * animated-visibility content, although the body never uses the scope itself.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The order of modifiers matters here. The shadow comes before the clip and is not
        // clipped, so it can spread outside the circle. The click sits after the clip and
        // background, so its ripple stays inside the circle. Padding comes last, so the padded
        // area also takes taps.
        Row(
            modifier =
                Modifier
                    .shadow(elevation = dimensionResource(id = R.dimen.zf_size_2dp), shape = CircleShape, clip = false)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.zf_core_white), CircleShape)
                    .clickable(onClick = { viewModel.onMenuOptionClick("menu_download_pdf") })
                    .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp), vertical = dimensionResource(id = R.dimen.dp12)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zb_size_6dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon's content description and the visible label come from the same string
            // resource, so screen readers announce the same words that are shown.
            IconImage(
                resId = R.drawable.ic_zf_core_download_pdf,
                modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_18dp)),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.zb_cm_view_pdf_text_color)),
                contentDescription = stringResource(id = R.string.zb_cm_view_pdf),
            )
            // The label is upper-cased at runtime, which keeps the string resource in normal case.
            Text(
                text = stringResource(R.string.zb_cm_view_pdf).uppercase(),
                color = colorResource(id = R.color.zb_cm_view_pdf_text_color),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                letterSpacing = dimenToSp(R.dimen.zf_core_text_1sp),
            )
        }
    }
}
