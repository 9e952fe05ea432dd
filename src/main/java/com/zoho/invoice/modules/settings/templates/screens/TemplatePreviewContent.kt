/*
 * Renders the body of a single-template viewer: the template name as a title, then a bordered
 * preview box as wide as previewWidth. For a custom template the box holds a static "unavailable"
 * message; for any other template it loads an HTML preview from a URL built from a formatted
 * string resource. The overlays on the box depend on isReadOnly and isSelectedTemplate. When
 * editing is allowed, non-custom templates get a customize button and non-selected templates get a
 * more-menu icon that opens an actions card. When read-only, the selected template gets a banner.
 * showUnlockDialog is the shared flag: the icon sets it and the card's dismiss clears it.
 */
package com.zoho.invoice.modules.settings.templates.screens

import dimens.DimensionResolver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.work.impl.a
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.TextComponents.BodyText
import com.zoho.invoice.compose.components.TextComponents.HeadingText
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import com.zoho.zsm.R
import app.templates.navigation.CustomizeClickHandler
import app.templates.navigation.onCustomizeClick
import htmlpreview.HtmlPreview
import templateutils.TemplateUtils

/**
 * Must be called inside a caller's column, because the title and the preview box are emitted as
 * siblings in that ColumnScope; activity is used only to format the preview URL.
 */
@Composable
internal fun ColumnScope.TemplatePreviewContent(
    viewModel: TemplateViewerScreenUiState,
    previewWidth: Dp,
    activity: ZITemplateViewerActivity,
    isReadOnly: Boolean,
    isSelectedTemplate: Boolean,
    unlockDialogState: k_2,
    onShowUnlockDialog: () -> Unit,
    customizeClickHandler: CustomizeClickHandler,
    showUnlockDialog: MutableState<Boolean>,
) {
    // selectedTemplate may be null; the title then falls back to an empty string, and so does the
    // template type used in the URL.
    val template = viewModel.selectedTemplate
    val isCustomTemplate = viewModel.isCustomTemplate

    BodyText(
        text = template?.templateName ?: "",
        fontSize = DimensionResolver.sp(R.dimen.zf_size_18sp),
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.zb_white))
            .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_20dp)),
    )

    val previewBorderColor = colorResource(id = R.color.zi_template_preview_border)
    Box(
        modifier = Modifier
            .width(previewWidth)
            .background(colorResource(id = R.color.zb_white))
            .a(R.dimen.zb_dimen_5dp)
            .border(1.5.dp, previewBorderColor, RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_14dp))),
        contentAlignment = Alignment.TopStart
    ) {
        // Custom templates never reach the URL path in the else branch, so no HTML preview is
        // requested for them.
        if (isCustomTemplate) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    HeadingText(
                        text = stringResource(id = R.string.zi_template_unavailable),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_18sp)
                    )
                    BodyText(
                        text = stringResource(id = R.string.zi_template_preview_unavailable),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_18sp)
                    )
                }
            }
        } else {
            // The module name and template type fill the two format arguments of
            // template_static_url in that order; a null for either becomes an empty string instead
            // of an error.
            val templateModuleName = TemplateUtils.getTemplateModuleName(viewModel.moduleName)
            val templateName = template?.templateType ?: ""
            val url = activity.getString(R.string.template_static_url, templateModuleName ?: "", templateName)

            HtmlPreview(
                url = url,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_3dp)),
            )
        }
        // Overlays are declared after the preview in the same Box, so they draw on top of it;
        // BottomCenter alignment pins the button row and banner to the preview's lower edge.
        if (!isReadOnly) {
            if (!isCustomTemplate) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(id = R.dimen.dimen_20dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The click hands the whole viewer state to onCustomizeClick on
                    // customizeClickHandler; nothing here inspects the template first.
                    ActionButton(
                        onClick = { customizeClickHandler.onCustomizeClick(viewModel) },
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp)),
                        elevation = ButtonDefaults.elevatedButtonElevation(),
                        backgroundColor = colorResource(id = R.color.zb_unit_selected_bg_color),
                        padding = PaddingValues(horizontal = dimensionResource(id = R.dimen.zb_dimen_15dp)),
                    ) {
                        CustomizeButtonContent()
                    }
                }
            }
            // The card shows only while showUnlockDialog is true and the template is not the
            // selected one. Its dismiss sets the flag back to false, and onUnlock forwards
            // onShowUnlockDialog unchanged. remember keeps the same lambda across recompositions.
            if (!isSelectedTemplate && showUnlockDialog.value) {
                TemplateActionsCard(
                    dialogState = unlockDialogState,
                    onDismiss = remember { { showUnlockDialog.value = false } },
                    onUnlock = onShowUnlockDialog
                )
            }
            // The icon only sets showUnlockDialog to true; the card above then appears on the next
            // recomposition. Neither the icon nor the card is offered for the already selected
            // template.
            if (!isSelectedTemplate) {
                MoreMenuIcon(
                    onClick = remember { { showUnlockDialog.value = true } }
                )
            }
        } else {
            // Read-only mode shows no buttons at all. Only the selected template gets the
            // star-and-label banner across the bottom; other templates show the bare preview.
            if (isSelectedTemplate) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.zb_unit_selected_bg_color))
                        .align(Alignment.BottomCenter)
                        .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_15dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.zi_star),
                        contentDescription = "",
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.zb_dimen_5dp)))
                    BodyText(
                        text = stringResource(id = R.string.zi_template_selected),
                        color = colorResource(id = R.color.zi_dark_blue_color),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
                        letterSpacing = 0.5.sp
                    )
                }
            }
        }
    }
}
