/*
 * Draws a template preview inside a column: a full-width white title row with the template id,
 * then a fixed-width white box with a rounded border holding a network image. The image URL is
 * built by resolving the preview URL through getTemplateEntity and formatting the result together
 * with previewKey into a string resource.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.work.impl.a
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.zsm.R
import dimens.DimensionResolver
import imageloader.NetworkImage
import templateutils.getTemplateEntity

class TemplatePreviewCard(
    val templateId: String?,
    val borderWidth: Float,
    val activity: ZITemplateViewerActivity,
    val previewUrl: String,
    val previewKey: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // A null templateId shows an empty title rather than failing.
        TextComponents.LabelText(
            fontSize = DimensionResolver.sp(R.dimen.zf_size_18sp),
            text = templateId ?: "",
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(
                vertical = dimensionResource(id = R.dimen.zb_dimen_16dp)
            )
        )

        // Width in dp equals borderWidth, since multiplying by 1.0f changes nothing; for example
        // 120f gives 120.dp. The background is drawn without a shape, while only the border is
        // rounded.
        Box(
            modifier = Modifier.width((borderWidth * 1.0f).dp)
                .background(colorResource(id = R.color.zb_white))
                .a(R.dimen.zb_dimen_5dp)
                .border(
                    1.5.dp,
                    colorResource(id = R.color.zi_template_preview_border),
                    shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.zf_size_14dp))
                ), contentAlignment = Alignment.TopStart
        ) {
            // A null entity is replaced by an empty string; the entity and previewKey are passed,
            // in that order, as the format arguments of template_static_url.
            val htmlContent = getTemplateEntity(previewUrl)
            val urlString = activity.getString(
                R.string.template_static_url,
                htmlContent ?: "",
                previewKey
            )
            NetworkImage(
                url = urlString,
                contentDescription = templateId ?: "",
                modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_3dp))
            )
        }
    }
}
