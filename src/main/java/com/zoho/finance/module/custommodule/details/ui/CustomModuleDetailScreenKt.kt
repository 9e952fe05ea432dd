/*
 * Renders a custom module record's detail screen in Compose and sends taps on its fields and menus
 * to other screens and apps. CustomModuleDetailScreen collects the view model's flows as
 * lifecycle-aware state and builds one attachment preview state. That state goes to the view
 * model, to the attachment section through LocalAttachmentState, and to the menu handler. Menu
 * taps become DetailMenuAction values; HandleMenuActions turns the current one into a dialog or a
 * one-shot effect, and dismissing resets it. handleFieldClick opens mail, the dialer, a link or a
 * linked record for a tapped field.
 */
@file:JvmName("CustomModuleDetailScreenKt")
package com.zoho.finance.module.custommodule.details.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.finance.attachments.ui.AttachmentPreviewHost as AttachmentActionDialogs
import com.finance.attachments.ui.AttachmentPreviewState
import com.finance.attachments.ui.AttachmentsGrid
import com.finance.attachments.ui.AttachmentLocals.LocalAttachmentsState as LocalAttachmentsConfig
import com.finance.attachments.ui.rememberAttachmentPreviewState
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.finance.core.ui.components.LoadingOverlay
import com.zoho.finance.core.ui.components.MoreOptionsBottomSheet
import com.zoho.finance.core.ui.components.SectionDivider
import com.zoho.finance.core.ui.components.TextComposables.ValueText
import com.zoho.finance.core.ui.components.fontSizeResource
import com.zoho.finance.core.util.AppConfig
import com.zoho.finance.core.util.TrackScreen
import com.zoho.invoice.util.InvoiceUtil.openUrl
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.common.AttachmentAction
import com.zoho.finance.module.custommodule.common.AttachmentSectionState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.DetailMenuAction
import com.zoho.finance.module.custommodule.details.viewmodel.ModuleDetailLoadState
import com.zoho.finance.module.custommodule.details.viewmodel.PdfDownloadViewModel
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity
import com.zoho.finance.util.DialogHelper.getAlertDialog
import com.zoho.zsm.R
import app.feedback.reject.ConfirmDialog as ConfirmationDialog
import com.finance.attachments.ui.AttachmentStateDefault.Companion.instance as DefaultAttachmentsConfig
import app.feedback.reject.DeleteConfirmDialog as DeleteConfirmationDialog
import components.BottomSheetMenu
import components.LocalSheetState
import components.LocalToastState
import components.ToastHost
import components.ToastState
import app.customfield.model.CustomFieldDetail
import customfieldui.CustomFieldCard
import customfieldui.CustomFieldItem
import customfieldui.SubFieldsSection
import download.rememberFilePreviewState
import collections.toStableList
import kotlinx.collections.immutable.toImmutableList
import app.detail.CustomButton
import model.MenuOption
import model.MenuProperties
import model.MoreMenuItem
import app.collections.isNotNullOrBlank
import java.util.Locale

/**
 * Has no default value, so reading it outside a provider throws with this message.
 * CustomModuleDetailScreen provides it around AttachmentSection, which reads it on every
 * composition.
 */
val LocalAttachmentState = compositionLocalOf<AttachmentPreviewState> {
    error("No AttachmentState provided")
}

/**
 * Also has no default, so reading it without a provider throws. CMCustomFieldAttachmentItem
 * provides it with each field's own preview state, which keeps one field's preview apart from the
 * record's attachment list.
 */
val LocalAttachmentCallbacks = compositionLocalOf<AttachmentPreviewState> {
    error("No AttachmentState provided")
}

/**
 * Draws the fixed bottom bar with the record's main actions. The buttons themselves come from
 * BottomActionMenuButtons; this function only works out colours and sizes from MenuProperties and
 * passes them on with both callbacks.
 */
@Composable
fun BottomActionMenu(
    state: MenuProperties,
    loadingMenus: Set<String>,
    onMenuClick: (MenuOption) -> Unit,
    onMoreClick: () -> Unit
) {
    val secondaryColor = colorResource(id = R.color.zb_menu_secondary_color)
    val primaryColor = colorResource(id = R.color.zb_menu_primary_color)
    val dividerColor = colorResource(id = R.color.zb_menu_border_color)
    val dimen24dp = dimensionResource(id = R.dimen.zb_dimen_24dp)
    // The secondary style swaps both the submit button's fill and its text colour together, so the
    // two branches below must stay in step.
    val isSecondaryStyle = state.isSecondaryStyle

    // Secondary style gives a secondary-colour fill with white text. Otherwise the fill is the
    // primary colour and the text uses the title colour.
    val backgroundColorSubmit = if (isSecondaryStyle) secondaryColor else primaryColor
    val textColorSubmit = if (isSecondaryStyle) {
        colorResource(id = R.color.zf_core_white)
    } else {
        colorResource(id = R.color.zb_cm_primary_title)
    }

    // The shadow and white container lift the bar above the scrolling content; the same 10dp
    // resource sets both the shadow and the inner padding.
    BottomAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(dimensionResource(id = R.dimen.zb_dimen_10dp)),
        containerColor = colorResource(id = R.color.zf_core_white),
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.zb_dimen_10dp))
    ) {
        // Arguments are passed by position, so their order must match the BottomActionMenuButtons
        // signature exactly; swapping the two colour arguments would still compile.
        BottomActionMenuButtons(
            state,
            dimen24dp,
            primaryColor,
            dividerColor,
            onMoreClick,
            loadingMenus,
            backgroundColorSubmit,
            isSecondaryStyle,
            onMenuClick,
            textColorSubmit
        )
    }
}

/**
 * Shows one attachment or image custom field as a label above a one-item preview grid. It builds a
 * preview state of its own for that single file and also hands the state up through
 * handleModalData, so the parent can open it in a modal.
 */
@Composable
fun CMCustomFieldAttachmentItem(
    field: CustomFieldDetail,
    moduleName: String,
    attachmentLoadMoreEndPoint: String,
    attachmentDeleteUrl: String,
    toastState: ToastState,
    handleModalData: (AttachmentPreviewState) -> Unit,
    onAttachmentClick: (AttachmentDetails) -> Unit
) {
    // The single-file list is rebuilt when the document id, value, name or file type changes.
    // The extension falls back to "png" when the field
    // has no file type.
    val key = remember(field.documentId, field.value, field.valueFormatted, field.fileType) {
        // A fresh AttachmentDetails is built inside the remember block, so the same instance is
        // reused across recompositions until one of the four keys changes.
        val file = AttachmentDetails().apply {
            // The field's value is the file's id; documentId is preferred when the field has it.
            documentID = field.documentId ?: field.value
            // valueFormatted becomes the shown file name and may be null when the field has no
            // formatted value.
            documentName = field.valueFormatted
            fileType = field.fileType ?: "png"
        }
        // The preview state expects a list, so the single file is wrapped in a one-item list.
        arrayListOf(file)
    }

    // Built from the one-item list with a 0 argument, the module name, the two endpoints and the
    // shared API path. Keep the endpoint order as it is, since the parameters are positional.
    val attachmentState = rememberAttachmentPreviewState(
        key.toStableList(),
        0,
        moduleName,
        attachmentDeleteUrl,
        attachmentLoadMoreEndPoint,
        AppConfig.apiPath
    )

    // Keyed on the state object, so the parent is told again only when a new preview state is
    // remembered, not on every recomposition.
    LaunchedEffect(attachmentState) {
        handleModalData(attachmentState)
    }

    // A field with no label shows an empty title rather than crashing.
    val attachmentsTitle = field.label ?: ""

    LabelText(
        text = attachmentsTitle,
        color = colorResource(id = R.color.zf_core_label_text_color),
        textAlign = TextAlign.Start
    )
    // Both locals must be provided before CustomFieldAttachmentPreview runs. It reads
    // LocalAttachmentCallbacks, and the default attachments config is supplied here because this
    // sits outside the screen's own attachment section.
    CompositionLocalProvider(
        LocalAttachmentCallbacks provides attachmentState,
        LocalAttachmentsConfig provides DefaultAttachmentsConfig
    ) {
        CustomFieldAttachmentPreview(attachmentState, toastState, onAttachmentClick)
    }
}

/**
 * Lays out a record's custom fields in one rounded, bordered card, with an optional section note
 * above it. The two attachment callbacks are only passed on to attachment and image fields.
 */
@Composable
fun CustomFieldsList(
    fields: ArrayList<CustomFieldDetail>,
    customFieldsEnabled: Boolean,
    sectionNote: String?,
    moduleName: String,
    attachmentLoadMoreEndPoint: String,
    attachmentDeleteUrl: String,
    handleModalData: (AttachmentPreviewState) -> Unit,
    onAttachmentClick: (AttachmentDetails) -> Unit
) {
    val context = LocalContext.current
    val toastState = LocalToastState.current

    // The note is drawn outside the card and only when custom fields are enabled and the note is
    // non-empty; see SectionNote.
    SectionNote(sectionNote, customFieldsEnabled)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp)))
            .background(colorResource(id = R.color.zf_core_white))
            .border(
                dimensionResource(id = R.dimen.dp1),
                colorResource(id = R.color.zf_core_detail_section_border_color),
                RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp))
            )
            .padding(dimensionResource(id = R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_18dp)),
        horizontalAlignment = Alignment.Start
    ) {
        // Fields are drawn in list order, and each is sent by its data type, parsed from the raw
        // dataType value by CustomFieldDataType.fromValue.
        fields.forEach { field ->
            val fieldDataType = field.dataType

            when (CustomFieldDataType.fromValue(fieldDataType)) {
                CustomFieldDataType.ATTACHMENT,
                CustomFieldDataType.IMAGE -> {
                    // An attachment or image field with a null or blank value draws nothing at
                    // all, not even its label, so empty file fields take no space in the card.
                    if (field.value.isNotNullOrBlank()) {
                        CMCustomFieldAttachmentItem(
                            field = field,
                            moduleName = moduleName,
                            attachmentLoadMoreEndPoint = attachmentLoadMoreEndPoint,
                            attachmentDeleteUrl = attachmentDeleteUrl,
                            toastState = toastState,
                            handleModalData = handleModalData,
                            onAttachmentClick = onAttachmentClick
                        )
                    }
                }

                else -> {
                    // Every other data type goes to the shared field row. The same click handler,
                    // built from the context, is given for both row taps and dropdown value
                    // changes.
                    CustomFieldItem(field, onCustomFieldRowClicked = ActionClickHandler(context, 0), onDropdownValuesChanged = ActionClickHandler(context, 0))
                }
            }
        }
    }
}

/**
 * Draws a grey skeleton in place of the detail sections while the record loads. It has one short
 * header block and then as many two-line rows as fit the screen height. All bars share one
 * animated gradient brush, so they shimmer in step.
 */
@Composable
fun ShimmerPlaceholder() {
    val configuration = LocalConfiguration.current
    // Read from LocalConfiguration, so it is the screen's height in dp, not the height of this
    // composable.
    val screenHeight = configuration.screenHeightDp.dp
    // Light, lighter, light: the middle, fainter band makes the bright streak that moves across
    // the bars.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.4f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.4f)
    )
    val transition = rememberInfiniteTransition(label = "")
    // Runs 0 to 1000 over 1000 ms and back, forever. Reading .value here recomposes this function
    // each frame, which rebuilds the brush with the new end point.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    // The gradient ends at (v, v), so the band sweeps diagonally. At v = 500 the colours spread
    // from the top-left corner to (500, 500); at v = 0 the start and end points meet.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(x = translateAnimation.value, y = translateAnimation.value)
    )

    // First block: two sections of two bars each, with fixed widths of 25%/50% and 35%/55% of the
    // row, standing in for the record's header details.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp)))
            .background(color = colorResource(id = R.color.zf_core_white))
            .padding(dimensionResource(id = R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_18dp)),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.zf_core_8dp)
            )
        ) {
            Spacer(
                Modifier
                    .height(dimensionResource(R.dimen.zf_size_14dp))
                    .fillMaxWidth(fraction = 0.25f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                    .background(brush = brush)
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.zf_size_14dp))
                    .fillMaxWidth(fraction = 0.5f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                    .background(brush = brush)
            )
        }
        // Second pair uses 35% and 55% widths, so neighbouring rows do not line up and look less
        // uniform.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.zf_core_8dp)
            )
        ) {
            // Label bar of the second section, wider than the first one.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.zf_size_14dp))
                    .fillMaxWidth(fraction = 0.35f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                    .background(brush = brush)
            )
            // Value bar of the second section.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.zf_size_14dp))
                    .fillMaxWidth(fraction = 0.55f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                    .background(brush = brush)
            )
        }
    }

    // Enough placeholder rows to fill the screen height, at least one
    val linesHeight = dimensionResource(R.dimen.zf_size_14dp) * 2
    // One row is two bar heights plus the 8dp gap between them; the 18dp row spacing is added in
    // the next line.
    val itemHeight = dimensionResource(R.dimen.zf_core_8dp) + linesHeight
    // Dp divided by Dp gives a Float that toInt truncates. If the resources are 14dp, 8dp and
    // 18dp, each row takes 54dp, so an 800dp screen gives 14.8, which becomes 14 rows. A very
    // short screen still gets one row.
    val itemCount = (screenHeight / (dimensionResource(R.dimen.zf_core_18dp) + itemHeight)).toInt()
        .coerceAtLeast(1)

    // defaultMinSize keeps this card at least one screen tall even when there are few rows, so the
    // loading state covers the whole viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = screenHeight)
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp)))
            .background(color = colorResource(id = R.color.zf_core_white))
            .padding(horizontal = dimensionResource(id = R.dimen.zf_core_15dp))
            .padding(
                top = dimensionResource(id = R.dimen.zf_core_12dp),
                bottom = dimensionResource(id = R.dimen.zf_core_15dp)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_18dp)),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows alternate between the two width pairs. Even indexes use 25%/50% and odd ones use
        // 35%/55%, matching the two header sections above.
        repeat(itemCount) { index ->
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.zf_core_8dp)
                )
            ) {
                // index 0, 2, 4 are even; index 1, 3 are odd.
                val isEven = index % 2 == 0
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zf_size_14dp))
                        .fillMaxWidth(fraction = if (isEven) 0.25f else 0.35f)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                        .background(brush = brush)
                )
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zf_size_14dp))
                        .fillMaxWidth(fraction = if (isEven) 0.5f else 0.55f)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                        .background(brush = brush)
                )
            }
        }
    }
}

/**
 * Draws one custom field as its own card, with any sub-fields below it and an optional heading
 * above. It is an alternative to CustomFieldsList for a single field that has sub-fields.
 */
@Composable
fun CustomFieldRow(customFieldDetail: CustomFieldDetail, customFieldsEnabled: Boolean, collapsibleCFHeading: String?) {
    val context = LocalContext.current
    // The heading shows only when custom fields are enabled and the heading is non-empty.
    SectionNote(collapsibleCFHeading, customFieldsEnabled)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_15dp)))
            .background(colorResource(id = R.color.zf_core_more_tertiary_bg_color))
            .border(
                dimensionResource(id = R.dimen.zf_core_1dp),
                colorResource(id = R.color.zf_core_detail_section_border_color),
                RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_15dp))
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same click handler for row taps and dropdown changes as in CustomFieldsList.
        CustomFieldCard(customFieldDetail, onCustomFieldRowClicked = ActionClickHandler(context, 0), onDropdownValuesChanged = ActionClickHandler(context, 0))
        // The sub-fields come straight from the field, so their order and content are whatever the
        // field holds.
        SubFieldsSection(customFieldDetail.subFields)
    }
}

/**
 * Builds the More sheet's items and shows them in a bottom sheet. Custom buttons come first, then
 * Download PDF, Print, Edit, Clone and Delete, each only when its rule below allows it. Every tap
 * goes to the matching MenuClickListener method.
 */
@Composable
fun MoreMenu(
    menuProperties: MenuProperties,
    listOfMenu: List<CustomButton>,
    isAdmin: Boolean,
    loadingMenus: Set<String>,
    clickListener: MenuClickListener,
    onBackPressed: () -> Unit
) {
    // Menus already shown in the bottom bar are left out of the sheet
    val ignoreMenuList = remember(menuProperties) {
        // Null action keys are dropped. For example, if the primary action's key is "menu_print",
        // Print is not added to the sheet.
        setOfNotNull(
            menuProperties.primaryAction?.key,
            menuProperties.secondaryAction?.key,
            menuProperties.tertiaryAction?.key
        )
    }
    // Resolved once here, outside buildList, and used for both the delete icon tint and its text
    // colour.
    val deleteRedColor = colorResource(id = R.color.zf_core_delete_red)
    val primaryTitleColor = ColorFilter.tint(colorResource(id = R.color.zb_cm_primary_title))
    // Only non-convert buttons are added, and they are added first. So this count equals the
    // number of leading custom-button items in menuItems, which MoreMenuItemsList receives with
    // the list.
    val customButtonCount = listOfMenu.count { !it.isConvertRecord }

    val menuItems = buildList {
        // Convert-record buttons are left out of the sheet entirely; only the other custom buttons
        // appear here.
        listOfMenu.forEach { button ->
            val buttonId = button.id ?: ""
            // A link-type button gets an external-link trailing icon with its own tint; other
            // buttons get neither.
            val isLink = button.type == "link"
            // The click passes the button id, or an empty string when the id is null.
            if (!button.isConvertRecord) {
                add(
                    MoreMenuItem(
                        label = button.label ?: "",
                        icon = R.drawable.ic_zf_cm_custom_function,
                        iconColorFilter = primaryTitleColor,
                        trailingIcon = if (isLink) R.drawable.ic_zb_cm_external_link else null,
                        trailingIconColorFilter = if (isLink) {
                            ColorFilter.tint(colorResource(id = R.color.zb_cm_view_pdf_text_color))
                        } else {
                            null
                        },
                        isLoading = button.isLoading,
                        onClick = { clickListener.onCustomButtonClick(buttonId) }
                    )
                )
            }
        }

        // Download PDF and Print are always offered unless the bottom bar already shows them.
        if (!ignoreMenuList.contains("menu_download_pdf")) {
            add(
                MoreMenuItem(
                    label = stringResource(id = R.string.zb_cm_download_pdf),
                    icon = R.drawable.ic_zb_cm_download_pdf,
                    iconColorFilter = primaryTitleColor,
                    onClick = { clickListener.onDownloadPdfClick() }
                )
            )
        }
        if (!ignoreMenuList.contains("menu_print")) {
            add(
                MoreMenuItem(
                    label = stringResource(id = R.string.zb_cm_print),
                    icon = R.drawable.ic_zb_cm_print,
                    iconColorFilter = primaryTitleColor,
                    onClick = { clickListener.onPrintClick() }
                )
            )
        }
        // Edit needs both edit permission and no bottom-bar Edit. It shows a spinner while
        // "menu_edit" is in loadingMenus.
        if (menuProperties.canEdit && !ignoreMenuList.contains("menu_edit")) {
            add(
                MoreMenuItem(
                    label = stringResource(id = R.string.zb_cm_edit),
                    icon = R.drawable.ic_zb_cm_edit,
                    iconColorFilter = primaryTitleColor,
                    isLoading = loadingMenus.contains("menu_edit"),
                    onClick = { clickListener.onEditClick() }
                )
            )
        }
        // Clone depends only on the ignore list.
        if (!ignoreMenuList.contains("menu_clone")) {
            add(
                MoreMenuItem(
                    label = stringResource(id = R.string.zb_cm_clone),
                    icon = R.drawable.ic_zb_cm_clone,
                    iconColorFilter = primaryTitleColor,
                    onClick = { clickListener.onCloneClick() }
                )
            )
        }
        // Delete depends only on isAdmin; the ignore list is not checked for it. It is drawn in
        // red and shows a spinner while "menu_delete" is loading.
        if (isAdmin) {
            add(
                MoreMenuItem(
                    label = stringResource(id = R.string.zb_cm_delete_button),
                    icon = R.drawable.ic_zb_cm_delete,
                    iconColorFilter = ColorFilter.tint(deleteRedColor),
                    textColor = deleteRedColor,
                    isLoading = loadingMenus.contains("menu_delete"),
                    onClick = { clickListener.onDeleteClick() }
                )
            )
        }
    }

    // Dismissing the sheet calls onBackPressed. The items stay as built for this composition.
    MoreOptionsBottomSheet(
        title = stringResource(id = R.string.zb_task_more),
        onDismissRequest = onBackPressed,
        containerColor = colorResource(id = R.color.zf_core_white)
    ) {
        // The count lets the list tell the custom buttons at its head apart from the fixed menu
        // items.
        MoreMenuItemsList(menuItems, customButtonCount)
    }
}

/**
 * Draws a free-text note followed by a divider, or nothing. For example, a null note, "" or
 * customFieldsEnabled = false all draw nothing; "Shipping" with the flag on draws the text and the
 * divider.
 */
@Composable
fun SectionNote(sectionNote: String?, customFieldsEnabled: Boolean) {
    if (customFieldsEnabled && !sectionNote.isNullOrEmpty()) {
        ValueText(
            text = sectionNote,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.zf_core_4dp),
                    top = dimensionResource(R.dimen.zf_core_6dp)
                )
        )
        // The divider is shown only together with the note.
        SectionDivider()
    }
}

/**
 * Draws the record's label/value pairs in a white rounded card, with a status badge overlaid at
 * the top-end corner. The badge is drawn after the Column inside the same Box, so it sits on top
 * of the first rows.
 */
@Composable
fun DetailPairsSection(pairs: List<Pair<String, String>>, status: String, statusFormatted: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp)))
            .background(colorResource(id = R.color.zf_core_white)),
        contentAlignment = Alignment.TopStart
    ) {
        // Pairs are drawn in the order given, with no limit; an empty list leaves only the badge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    dimensionResource(
                        id = R.dimen.zf_core_15dp
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_18dp)),
            horizontalAlignment = Alignment.Start
        ) {
            // Each pair is (label, value); the value is shown with a "-" fallback by
            // LabelValueRow.
            pairs.forEach { pair ->
                LabelValueRow(
                    label = pair.first,
                    value = pair.second
                )
            }
        }
        // Keying the animation on the status and its text together means a text change alone
        // also cross-fades the badge.
        AnimatedContent(
            targetState = status to statusFormatted,
            modifier = Modifier.align(Alignment.TopEnd),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "statusAnimation",
            content = CustomModuleUiLambdas.animatedContentComposable
        )
    }
}

/**
 * Stacks one label above its value. A blank value shows "-": for example "" or "   " both display
 * as "-", while "0" is shown as is.
 */
@Composable
fun LabelValueRow(label: String, value: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_8dp)),
        horizontalAlignment = Alignment.Start
    ) {
        LabelText(
            text = label,
            color = colorResource(
                id = R.color.zf_core_label_text_color
            ),
            textAlign = TextAlign.Start,
            fontSize = fontSizeResource(R.dimen.zf_core_text_13sp)
        )
        // ifBlank treats whitespace-only text as blank, not just the empty string.
        ValueText(
            text = value.ifBlank { "-" },
            textAlign = TextAlign.Start,
            fontSize = fontSizeResource(R.dimen.zf_core_text_15sp)
        )
    }
}

/**
 * Entry composable for a record's details. It gets the view model from Hilt, subscribes to its
 * flows and wires the attachment state, events, menus and overlays. Navigation out of the screen
 * happens only through the passed callbacks and the NavController.
 */
@Composable
fun CustomModuleDetailScreen(
    navController: NavController,
    onRecordDeleted: () -> Unit,
    onBackPress: () -> Unit,
    onEditClicked: (String) -> Unit,
    onCloneClicked: (String) -> Unit
) {
    // hiltViewModel scopes the view model to the current navigation entry, so it survives
    // recomposition and is shared with HandleMenuActions, which asks for the same one through this
    // parameter.
    val viewModel: CustomModuleDetailViewModel = hiltViewModel()
    TrackScreen("CustomModuleDetailScreen")

    val context = LocalContext.current
    val view = LocalView.current

    // The collectAsStateWithLifecycle calls stop collecting while the lifecycle is below STARTED
    // and resume after, so the values shown may lag while the screen is in the background.
    val uiState = viewModel.loadState.collectAsStateWithLifecycle()
    val detailsState = viewModel.detailsState.collectAsStateWithLifecycle()
    val attachments = viewModel.attachmentsState.collectAsStateWithLifecycle()
    // This flow is collected with an explicit starting value, Idle, so the section draws nothing
    // until the view model emits.
    val attachmentSectionState = viewModel.attachmentSectionState.collectAsStateWithLifecycle(
        initialValue = AttachmentSectionState.Idle
    )
    val fieldAttachmentState = viewModel.fieldAttachmentState.collectAsStateWithLifecycle()
    val loadingMenus = viewModel.loadingMenus.collectAsStateWithLifecycle()
    // Read once per composition as a plain value, not a state, so a change in the view model is
    // seen only on the next recomposition.
    val isAdmin = viewModel.isAdmin

    val snackbarHostState = remember { SnackbarHostState() }

    val showSnackbar = viewModel.showSnackbar.collectAsStateWithLifecycle()
    // Keyed on the value, so the snackbar is shown each time the value changes. Emitting the same
    // value twice in a row does not show it again.
    LaunchedEffect(showSnackbar.value) {
        showStatusSnackbar(snackbarHostState, context, showSnackbar.value)
    }

    val toastState = LocalToastState.current
    // Clears any toast still showing when the screen leaves composition, so it does not linger
    // over the next screen.
    DisposableEffect(Unit) {
        onDispose { toastState.dismiss() }
    }
    // The shared sheet is hidden too, so the comments sheet does not show over the next screen.
    val sheetState = LocalSheetState.current
    DisposableEffect(Unit) {
        onDispose { sheetState.hide() }
    }

    // Built from the current attachment list, with a 10 argument, the module API name and the
    // attachment path. An empty string stands in where the record id or path is null. It is
    // rebuilt when its inputs change.
    val attachmentState = rememberAttachmentPreviewState(
        attachments.value?.toStableList(),
        10,
        viewModel.getModuleApiName(),
        viewModel.getAttachmentPath() ?: "",
        viewModel.getRecordId() ?: "",
        AppConfig.apiPath
    )
    // When a new preview state is remembered, the view model is pointed at it, and the previous
    // observation is cancelled with the old effect.
    LaunchedEffect(attachmentState) {
        viewModel.observeAttachmentState(attachmentState)
    }
    // Runs once for the screen's lifetime and keeps the first context, view, NavController and
    // snackbar host it was given.
    LaunchedEffect(Unit) {
        collectDetailEvents(viewModel, context, onBackPress, view, navController, snackbarHostState)
    }

    val listState = rememberLazyListState()
    // Derived so the FAB recomposes only when the list crosses between its first item and later
    // items, not on every scroll pixel.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    val gradientStartColor = colorResource(id = R.color.zb_cm_details_screen_gradient_start)
    val gradientEndColor = colorResource(id = R.color.zb_cm_details_screen_gradient_end)
    val gradientFinalColor = colorResource(id = R.color.zb_cm_details_screen_gradient_final)

    // Five colour stops, three of them the start colour. With even spacing the start colour fills
    // the top half, then it blends to the end colour at three-quarters and to the final colour at
    // the bottom. The list is remembered with no keys, so it keeps the colours resolved on first
    // composition.
    val gradientColors = remember {
        buildList {
            repeat(3) { add(gradientStartColor) }
            add(gradientEndColor)
            add(gradientFinalColor)
        }.toImmutableList()
    }

    // Children of this Box draw in order, each above the last: scaffold, attachment section,
    // toast, loading overlay, then the shared sheet.
    Box(modifier = Modifier.fillMaxSize()) {
        // The scaffold's background is the gradient's final colour, so the area below the gradient
        // matches its last stop.
        Scaffold(
            topBar = {
                CustomModuleDetailTopBar(viewModel, gradientStartColor, onBackPress)
            },
            bottomBar = {
                CustomModuleDetailBottomBar(uiState, loadingMenus, viewModel)
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState, snackbar = CustomModuleUiLambdas.snackbarComposable)
            },
            floatingActionButton = {
                CustomModuleDetailFab(uiState, isScrolled, viewModel)
            },
            containerColor = gradientFinalColor
        ) { padding ->
            CustomModuleDetailContent(
                padding,
                uiState,
                gradientColors,
                listState,
                detailsState,
                toastState,
                viewModel,
                attachmentState
            )
        }
        // Provides the screen's attachment state to AttachmentSection, whose LocalAttachmentState
        // read would throw without it.
        CompositionLocalProvider(LocalAttachmentState provides attachmentState) {
            AttachmentSection(
                attachmentSectionState.value,
                { viewModel.onAttachmentAction(it) },
                { viewModel.deleteAttachment(it) },
                fieldAttachmentState.value
            )
        }
        ToastHost(Modifier.align(Alignment.BottomCenter), toastState)
        // The dark overlay covers the screen only while a record operation is running, and it
        // draws above the scaffold and the toast.
        if (uiState.value is ModuleDetailLoadState.OperationLoading) {
            LoadingOverlay(backgroundColor = Color.Black.copy(alpha = 0.8f))
        }
        // The sheet host (the comments and history sheet) draws above the rest.
        BottomSheetMenu(Modifier.align(Alignment.BottomCenter), LocalSheetState.current, 0L)
    }
    // Called after the Box, outside it. Both callbacks refresh the attachment list from the view
    // model.
    AttachmentActionDialogs(
        toastState,
        attachmentState,
        { viewModel.refreshAttachments() },
        { viewModel.refreshAttachments() }
    )
    // Dialogs and one-shot effects for the current menu action. It gets the same preview state so
    // PDF and attachment actions can work with it.
    HandleMenuActions(
        viewModel,
        attachmentState,
        toastState,
        isAdmin,
        onEditClicked,
        onCloneClicked,
        onRecordDeleted
    )
}

/**
 * Shows the record's attachments as a grid, or a single field's preview, depending on the section
 * state, and owns the delete confirmation. Upload and load-more taps are sent on as
 * AttachmentAction values. Deletion waits for the user to confirm in the dialog.
 */
@Composable
fun AttachmentSection(
    sectionState: AttachmentSectionState,
    onAttachmentAction: (AttachmentAction) -> Unit,
    onDelete: (AttachmentDetails) -> Unit,
    overrideState: AttachmentPreviewState?
) {
    // Throws if no LocalAttachmentState is provided above this call.
    val state = LocalAttachmentState.current

    // The two states work as a pair: a delete tap sets both, and both dialog buttons clear both,
    // so the dialog never opens with a stale attachment.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var attachmentToDelete by remember { mutableStateOf<AttachmentDetails?>(null) }

    when (sectionState) {
        is AttachmentSectionState.Attachments -> {
            // The grid's delete tap only records the attachment and opens the dialog; nothing is
            // deleted here.
            AttachmentsGrid(
                state = state,
                onDeleteClick = { attachment ->
                    attachmentToDelete = attachment
                    showDeleteDialog = true
                },
                onUploadClick = { onAttachmentAction(AttachmentAction.Upload) },
                onLoadMore = { onAttachmentAction(AttachmentAction.LoadMore) }
            )
        }

        is AttachmentSectionState.Preview -> {
            // A Preview state with no override state draws nothing.
            if (overrideState != null) {
                CompositionLocalProvider(LocalAttachmentsConfig provides DefaultAttachmentsConfig) {
                    AttachmentPreviewContent(overrideState, onAttachmentAction)
                }
            }
        }

        else -> Unit
    }

    // The dialog is drawn whatever the section state is, so it stays open even if the grid is
    // swapped out while it is showing.
    if (showDeleteDialog) {
        DeleteConfirmationDialog(
            title = stringResource(R.string.zb_cm_delete_attachment_title),
            message = stringResource(R.string.zb_cm_delete_attachment_message),
            onConfirm = {
                showDeleteDialog = false
                attachmentToDelete?.let(onDelete)
                attachmentToDelete = null
            },
            onDismiss = {
                showDeleteDialog = false
                attachmentToDelete = null
            }
        )
    }
}

/**
 * Connects the view model's menu actions to the UI. It launches handleMenuEvents once, and for
 * each DetailMenuAction it draws a confirm dialog or runs a one-shot effect. It also owns the
 * permission and activity launchers that those events use.
 */
@Composable
fun HandleMenuActions(
    viewModel: CustomModuleDetailViewModel,
    attachmentState: AttachmentPreviewState,
    toastState: ToastState,
    isAdmin: Boolean,
    onEditClicked: (String) -> Unit,
    onCloneClicked: (String) -> Unit,
    onRecordDeleted: () -> Unit
) {
    val context = LocalContext.current
    val sheetState = LocalSheetState.current
    // Collected as delegated state, so the when block below recomposes whenever the view model
    // sets a new action.
    val menuAction by viewModel.menuAction.collectAsStateWithLifecycle()
    val detailsState by viewModel.detailsState.collectAsStateWithLifecycle()

    val downloadHelper = rememberFilePreviewState()
    val permissionDeniedMessage = stringResource(R.string.storage_permission_not_granted)

    // A request counts as granted only when every permission in the result is granted. An empty
    // result map also passes, because all on an empty collection is true. Any denial shows a short
    // toast instead.
    val storagePermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { perms ->
        if (perms.values.all { it }) {
            downloadHelper.onPermissionResult(perms, context)
        } else {
            Toast.makeText(context, permissionDeniedMessage, Toast.LENGTH_SHORT).show()
        }
    }
    // Reassigned on every recomposition, so the helper always holds a callback bound to the
    // current launcher.
    downloadHelper.onRequestPermission = { permissions ->
        storagePermissionLauncher.launch(permissions)
    }

    // Edit results are ignored; nothing is refreshed when the launched activity returns.
    val editLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    val cloneLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> downloadHelper.onPreviewResult(result) }

    // Keyed on Unit, so it runs once and keeps the callbacks, context, launchers and isAdmin from
    // the first composition. Later changes to these parameters do not reach it.
    LaunchedEffect(Unit) {
        handleMenuEvents(
            viewModel,
            toastState,
            attachmentState,
            downloadHelper,
            onEditClicked,
            onCloneClicked,
            context,
            editLauncher,
            cloneLauncher,
            isAdmin
        )
    }

    // Each dialog's dismiss resets the action through dismissDialog, and DetailMenuAction.None
    // draws nothing.
    when (val action = menuAction) {
        is DetailMenuAction.Approve -> {
            // Confirm runs the view model's shared action through CustomModuleActionLambda;
            // dismiss clears the action.
            ConfirmationDialog(
                stringResource(R.string.zb_cm_approve_title),
                stringResource(R.string.zb_cm_approve_message),
                stringResource(R.string.zb_cm_approve),
                { CustomModuleActionLambda(viewModel, 0)() },
                { viewModel.dismissDialog() }
            )
        }

        is DetailMenuAction.FinalApprove -> {
            // Final approval uses the same confirm path as Approve, with its own title, message
            // and button text.
            ConfirmationDialog(
                stringResource(R.string.zb_cm_final_approve_title),
                stringResource(R.string.zb_cm_final_approve_message),
                stringResource(R.string.zb_cm_final_approve),
                { CustomModuleActionLambda(viewModel, 0)() },
                { viewModel.dismissDialog() }
            )
        }

        is DetailMenuAction.SubmitForApproval -> {
            // A rejected record is resubmitted instead of submitted
            val isRejected = detailsState.moduleRecord?.status == "rejected"
            // For example, status "rejected" gives the resubmit title, message and button; any
            // other status, or a null record, gives the submit texts.
            ConfirmationDialog(
                stringResource(if (isRejected) R.string.zb_cm_resubmit_title else R.string.zb_cm_submit_for_approval_title),
                stringResource(if (isRejected) R.string.zb_cm_resubmit_message else R.string.zb_cm_submit_for_approval_message),
                stringResource(if (isRejected) R.string.zb_cm_resubmit else R.string.zb_cm_submit),
                { CustomModuleActionLambda(viewModel, 0)() },
                { viewModel.dismissDialog() }
            )
        }

        is DetailMenuAction.Delete -> {
            // Delete passes onRecordDeleted to the view model, and both remaining callbacks
            // dismiss. The dialog's own parameter order decides which of them is cancel and which
            // is outside tap.
            DeleteConfirmationDialog(
                stringResource(R.string.zb_cm_details_delete),
                stringResource(R.string.zb_cm_delete_message),
                { viewModel.deleteRecord(onRecordDeleted) },
                { viewModel.dismissDialog() },
                { viewModel.dismissDialog() }
            )
        }

        is DetailMenuAction.ShowMessage -> {
            // Runs once each time this branch is entered; the view model shows its message through
            // the shared toast state.
            LaunchedEffect(Unit) {
                viewModel.showMenuMessage(toastState)
            }
        }

        is DetailMenuAction.CustomAction -> {
            // Convert-record buttons get their own title and message; every custom action shares
            // the Proceed button.
            val isConvertRecord = action.button.isConvertRecord
            ConfirmationDialog(
                stringResource(if (isConvertRecord) R.string.zb_cm_convert_record_title else R.string.zb_cm_custom_action_title),
                stringResource(if (isConvertRecord) R.string.zb_cm_convert_record_message else R.string.zb_cm_custom_action_message),
                stringResource(R.string.zb_cm_proceed),
                { CustomModuleActionLambda(viewModel, 0)() },
                { viewModel.dismissDialog() }
            )
        }

        is DetailMenuAction.DownloadPdf -> {
            // Obtained only in this branch, from Hilt, so the PDF view model is created when a
            // download is first asked for.
            val pdfViewModel: PdfDownloadViewModel = hiltViewModel()
            LaunchedEffect(Unit) {
                // Runs once per entry into this branch, with the action's data and the main view
                // model.
                downloadPdf(pdfViewModel, toastState, action, viewModel)
            }
        }

        is DetailMenuAction.ShowCommentsAndHistory -> {
            // The record's comments and history open in the screen's sheet; the action is then done.
            LaunchedEffect(Unit) {
                // The sheet is filled with the comments and history content for this view model,
                // and it uses the same sheet state for its own handling.
                sheetState.show { CommentsHistoryContent(viewModel, sheetState) }
                viewModel.dismissDialog()
            }
        }

        is DetailMenuAction.None -> Unit
    }
}

/**
 * Performs the tap action for one custom field, based on its data type. It needs only a Context,
 * so it can be called from click handlers outside composition. Types without a case here do
 * nothing.
 */
fun handleFieldClick(
    context: Context,
    field: CustomFieldDetail
) {
    when (CustomFieldDataType.fromValue(field.dataType)) {
        // Opens a mail app with the formatted address as recipient. A null value gives an empty
        // address rather than stopping.
        CustomFieldDataType.EMAIL -> {
            val email = field.valueFormatted ?: ""
            // A mailto: data URI is what limits ACTION_SENDTO to mail apps; the recipient is
            // passed separately as an array in EXTRA_EMAIL.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:".toUri()
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            }
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // With no mail app installed, an alert naming the address is shown instead.
                getAlertDialog(
                    context,
                    context.getString(R.string.mail_client_not_found_error, email)
                ).show()
            }
        }

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself. The formatted value is put after "tel:" as is.
        CustomFieldDataType.PHONE -> {
            val phone = field.valueFormatted ?: ""
            val intent = Intent(Intent.ACTION_DIAL, "tel:$phone".toUri())
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // With no dialer present, a fixed English toast is shown.
                Toast.makeText(context, "Unable to call", Toast.LENGTH_SHORT).show()
            }
        }

        CustomFieldDataType.URL -> {
            // A null value is passed as an empty string.
            openUrl(context, field.valueFormatted ?: "")
        }

        // Opens the record this lookup field points to. It needs both the looked-up module name
        // and the record id held in the field's value; if either is null or empty, it returns
        // without doing anything.
        CustomFieldDataType.LOOKUP -> {
            val entityName = field.lookupModuleName
            val entityId = field.value
            // Lowercased with Locale.ROOT so the match does not depend on the device language. For
            // example, "Invoice" maps to "invoices", and "SalesOrder" maps to "salesorder". A name
            // with no case, such as a custom module's name, gives null.
            if (entityName.isNullOrEmpty() || entityId.isNullOrEmpty()) return

            // Built-in modules open in the details screen, others as a custom module record
            val moduleName = when (entityName.lowercase(Locale.ROOT)) {
                "estimate" -> "estimates"
                "expense" -> "expenses"
                "vendor" -> "vendors"
                "customer_payment" -> "payments_received"
                "item" -> "items"
                "project" -> "projects"
                "salesorder" -> "salesorder"
                "invoice" -> "invoices"
                "retainer_invoice" -> "retainer_invoices"
                "customer" -> "customers"
                "vendor_payment" -> "payments_made"
                "purchaseorder" -> "purchase_order"
                "bill" -> "bills"
                "vendor_credit" -> "vendor_credits"
                "creditnote" -> "credit_notes"
                "debitnote" -> "debit_note"
                "purchasereceive" -> "purchase_receives"
                else -> null
            }

            // A known module opens the shared details activity, launched by its class name within
            // this app's package, with the entity and its id as extras.
            if (moduleName != null) {
                val intent = Intent().apply {
                    setClassName(
                        context.packageName,
                        "com.zoho.invoice.modules.common.details.DetailsActivity"
                    )
                    putExtra("entity", moduleName)
                    putExtra("entity_id", entityId)
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // context that is not an Activity, such as the application context.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
            } else {
                // Any other module name opens CustomModuleActivity, with the module name and
                // record id as arguments.
                val args = Bundle().apply {
                    putBoolean("from_notification", true)
                    putString("custom_module_api_name", entityName)
                    putString("record_id", entityId)
                }
                // Built with an explicit class, so only that activity can receive it.
                val activityIntent = Intent(context, CustomModuleActivity::class.java).apply {
                    putExtras(args)
                }
                context.startActivity(activityIntent)
            }
        }

        else -> Unit
    }
}
