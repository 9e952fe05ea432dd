/*
 * Renders one settings row for a custom field, its overflow menu with confirmation dialogs, and a
 * placeholder for when no fields exist. CustomFieldRow lays out the field's details and passes its
 * callbacks on to CustomFieldMenu, which builds parallel arrays of labels, icons, enable
 * conditions and click actions for a dropdown. The row reports its own index through onMoreClick,
 * and the dropdown gets menuIndex == menuIndexLastItem as its condition, so the caller's
 * menuIndexLastItem decides which row's menu is shown. Action builders can open a dialog through
 * onClickDialog, which fills state remembered inside CustomFieldMenu.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.compose.components.ClickableVerticalSpacer
import com.zoho.invoice.compose.components.OneButtonDialog
import com.zoho.invoice.compose.components.TwoButtonDialog
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.dropdownMenu
import com.zoho.invoice.compose.components.drawableIcon
import com.zoho.invoice.compose.components.labelText
import com.zoho.invoice.compose.components.TextComponents.styledText
import com.zoho.zsm.R
import textsize.resolveTextSize

/**
 * Stacks the label, status, data type and mandatory flag in one column, and overlays a menu column
 * at the top end. The caller's modifier is applied to several inner children rather than to the
 * outer Box, so anything added to it repeats on each of them.
 */
@Composable
internal fun CustomFieldRow(
    modifier: Modifier,
    menuIndex: Int,
    menuIndexLastItem: Int,
    onMoreClick: (menuIndex: Int) -> Unit,
    onDismiss: () -> Unit,
    customField: CustomField,
    markAsActiveOptionSelected: () -> Unit,
    hideInPDFOptionSelected: () -> Unit,
    markAsMandatoryOptionSelected: () -> Unit,
    closeMenu: () -> Unit,
    onCustomFieldUpdate: () -> Unit
) {
    // TopStart content alignment lets the menu column below override its own placement with
    // align(TopEnd) and sit over the details column.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = modifier.applyDefaultPadding(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelText(text = customField.label.orEmpty())
                // The lock icon appears only when isCustomField is false, which marks fields that
                // are not user-defined.
                if (!customField.isCustomField) {
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.dimen_20dp))
                            .height(dimensionResource(R.dimen.zb_dimen_16dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        drawableIcon(
                            drawableId = R.drawable.ic_custom_field_lock,
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp4))
                        )
                    }
                }
            }
            // The colour comes from is_active rather than from the status text, so green or grey
            // depends only on that flag; a null status shows as an empty string.
            labelText(
                text = customField.status.orEmpty().uppercase(),
                modifier = modifier.applyDefaultPadding()
                    .padding(top = dimensionResource(R.dimen.zb_dimen_5dp)),
                color = if (customField.is_active) colorResource(R.color.zb_custom_field_active_green) else colorResource(
                    R.color.zb_grey_70
                ),
                fontSize = resolveTextSize(R.dimen.zf_size_12sp),
                letterSpacing = resolveTextSize(R.dimen.zf_size_1_5sp),
            )
            // Three-quarters width with SpaceBetween pushes the data type and mandatory columns
            // apart; for example, on a 400dp row they span about 300dp, minus the 20dp horizontal
            // padding on each side.
            Row(
                modifier = modifier.applyDefaultPadding().fillMaxWidth(0.75f)
                    .padding(vertical = dimensionResource(R.dimen.dimen_20dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    styledText(
                        text = stringResource(R.string.zb_cf_datatype),
                        color = colorResource(R.color.zb_grey_70),
                        fontSize = resolveTextSize(R.dimen.zf_size_13sp),
                    )
                    labelText(
                        text = customField.data_type_formatted.orEmpty(),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_5dp)),
                        fontSize = resolveTextSize(R.dimen.zf_size_14sp),
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    styledText(
                        text = stringResource(R.string.zb_mandatory),
                        color = colorResource(R.color.zb_grey_70),
                        fontSize = resolveTextSize(R.dimen.zf_size_13sp),
                    )
                    // Shows Yes or No from is_mandatory, independent of whether the field can be
                    // marked mandatory.
                    labelText(
                        text = stringResource(if (customField.is_mandatory) R.string.zohoinvoice_android_common_yes else R.string.zohoinvoice_android_common_no),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_5dp)),
                        fontSize = resolveTextSize(R.dimen.zf_size_14sp),
                    )
                }
            }
            VerticalSpacer(height = dimensionResource(R.dimen.zb_dimen_1_5dp))
        }
        // The more button and menu are composed only when at least one capability flag is true;
        // with all four false the row has no menu at all.
        if (customField.isCustomField || customField.can_disable || customField.can_show_in_pdf || customField.can_mark_mandatory) {
            Column(
                modifier = modifier.align(Alignment.TopEnd).padding(
                    top = dimensionResource(R.dimen.zb_dimen_10dp),
                    end = dimensionResource(R.dimen.zb_dimen_10dp)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This spacer is the tap target that opens the menu, by reporting the row's index
                // to the caller.
                ClickableVerticalSpacer(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.zb_dimen_10dp),
                        end = dimensionResource(R.dimen.zf_size_5dp)
                    )
                ) {
                    onMoreClick(menuIndex)
                }
                // Arguments are positional and must stay in CustomFieldMenu's parameter order;
                // onCustomFieldUpdate lands in getCustomFieldFromDB and onDismiss in
                // onDropdownDismiss.
                CustomFieldMenu(
                    menuIndex,
                    customField.isCustomField,
                    customField.can_disable,
                    customField.can_show_in_pdf,
                    customField.can_mark_mandatory,
                    menuIndexLastItem,
                    customField,
                    onCustomFieldUpdate,
                    onDismiss,
                    markAsActiveOptionSelected,
                    hideInPDFOptionSelected,
                    markAsMandatoryOptionSelected,
                    closeMenu
                )
            }
        }
    }
}

/**
 * Builds the dropdown for one field, with four parallel arrays that conditionalItemsContent reads
 * by index, and a dialog whose text, labels and actions are set by onClickDialog. Reordering one
 * array without the others would pair labels with the wrong icons or actions.
 */
@Composable
internal fun CustomFieldMenu(
    menuIndex: Int,
    isCustomField: Boolean,
    canDisable: Boolean,
    canShowInPdf: Boolean,
    canMarkMandatory: Boolean,
    menuIndexLastItem: Int,
    customField: CustomField,
    getCustomFieldFromDB: () -> Unit,
    onDropdownDismiss: () -> Unit,
    markAsActiveOptionSelected: () -> Unit,
    hideInPDFOptionSelected: () -> Unit,
    markAsMandatoryOptionSelected: () -> Unit,
    closeMenu: () -> Unit
) {
    // These six states survive recomposition, so a dialog opened by an action stays up while the
    // menu recomposes.
    val showDialogBox = remember { mutableStateOf(false) }
    val dialogText = remember { mutableStateOf("") }
    val firstButtonLabel = remember { mutableStateOf("") }
    val secondButtonLabel = remember { mutableStateOf<String?>(null) }
    val firstButtonAction = remember { mutableStateOf({}) }
    val secondButtonAction = remember { mutableStateOf({}) }

    // All dialog fields are written before showDialogBox turns true, so the first frame that shows
    // the dialog already has its text, labels and actions; a null second label selects the
    // one-button variant.
    val onClickDialog: (String, String, String?, () -> Unit, () -> Unit) -> Unit = { text, first, second, firstAction, secondAction ->
        dialogText.value = text
        firstButtonLabel.value = first
        secondButtonLabel.value = second
        firstButtonAction.value = firstAction
        secondButtonAction.value = secondAction
        showDialogBox.value = true
    }

    // Labels describe the opposite of the current state; for example, an active field offers "mark
    // as inactive", and a field shown in all PDFs offers "hide".
    val text = arrayOf(
        stringResource(id = R.string.edit_action),
        if (customField.is_active) {
            stringResource(id = R.string.zb_common_markasinactive)
        } else {
            stringResource(id = R.string.zb_common_markasactive)
        },
        if (customField.show_in_all_pdf) {
            stringResource(id = R.string.zb_hide_in_all_pdf)
        } else {
            stringResource(id = R.string.zb_show_in_all_pdf)
        },
        if (customField.is_mandatory) {
            stringResource(id = R.string.zb_mark_as_optional)
        } else {
            stringResource(id = R.string.zb_mark_as_mandatory)
        },
    )
    // Icons follow the same index order as the labels, but index 1 uses one icon whether the field
    // is active or not, while indexes 2 and 3 switch with their flags.
    val drawableIds = arrayOf(
        R.drawable.ic_zb_transporter_edit,
        R.drawable.ic_drop_down_markasactive,
        if(customField.show_in_all_pdf) R.drawable.ic_hide_in_all_pdf else R.drawable.ic_show_in_all_pdf,
        if(customField.is_mandatory) R.drawable.ic_mark_as_optional else R.drawable.ic_mark_as_mandatory,
    )
    // The conditions array is keyed to isCustomField and the can_* flags, so it is rebuilt when
    // any of them changes. It has five entries against four
    // texts, icons and actions, with the last entry repeating isCustomField.
    val conditions = remember(isCustomField, canDisable, canShowInPdf, canMarkMandatory) {
        arrayOf(
            isCustomField,
            canDisable,
            canShowInPdf,
            canMarkMandatory,
            isCustomField,
        )
    }
    // Actions are rebuilt on every recomposition from the current customField, so each click sees
    // the latest flags. Only the first one receives onClickDialog and closeMenu, so only it can
    // open the dialog or close the menu directly from here.
    val actions = arrayOf(
        dataTypeClickAction(
            customField,
            getCustomFieldFromDB,
            closeMenu,
            onClickDialog,
        ),
        markAsActiveClickAction(
            customField,
            markAsActiveOptionSelected
        ),
        detailsView2ClickAction(
            customField,
            hideInPDFOptionSelected
        ),
        markAsMandatoryClickAction(
            customField,
            markAsMandatoryOptionSelected
        )
    )
    // The dialog is composed next to the dropdown rather than inside it, so it does not depend on
    // the menu staying open.
    if (showDialogBox.value) {
        // Without a second button label only a single-button dialog is shown
        if (secondButtonLabel.value == null) {
            OneButtonDialog(
                dialogText.value,
                firstButtonLabel.value,
                showProgress = false,
                firstButtonAction.value
            )
        } else {
            // In this branch the second label is non-null; orEmpty only turns the nullable type
            // into a String.
            TwoButtonDialog(
                dialogText.value,
                firstButtonLabel.value,
                secondButtonLabel.value.orEmpty(),
                firstButtonAction.value,
                secondButtonAction.value,
                null
            )
        }
    }
    // A white background is set explicitly on the menu, and dismissing it goes straight to the
    // caller's onDropdownDismiss.
    dropdownMenu(
        modifier = Modifier.background(colorResource(R.color.zb_white)),
        condition = menuIndex == menuIndexLastItem,
        onDismiss = onDropdownDismiss,
        content = {
            conditionalItemsContent(
                text,
                conditions,
                drawableIds,
                actions,
            )
        }
    )
}
/**
 * Centres a padded, secondary-coloured message inside the caller's modifier, so the caller decides
 * its size, such as filling the list area when no custom fields exist.
 */
@Composable
fun EmptyCustomFieldMessage(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        labelText(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_20dp)),
            color = colorResource(R.color.zfSecondaryTextColor),
            lineHeight = resolveTextSize(R.dimen.zb_dimen_24dp),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.zb_empty_cf_message)
        )
    }
}

/**
 * Supplies the shared 20dp horizontal inset used by the row's label, status and details. It is
 * composable because dimensionResource must be read inside a composition.
 */
@Composable
internal fun Modifier.applyDefaultPadding() = padding(
    horizontal = dimensionResource(R.dimen.zb_dimen_20dp)
)
