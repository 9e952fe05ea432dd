/*
 * Draws the record details' menus: the rows of the "more" sheet and the buttons of the bottom bar.
 * The bar checks each option's key against loadingMenus, while each sheet row carries its own
 * isLoading flag. Either way, a busy entry ignores taps and shows a spinner in place of its label
 * or trailing icon. Clicks go back out through the given callbacks.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R
import model.MenuOption
import model.MenuProperties
import model.MoreMenuItem

/**
 * The rows of the "more" sheet; the first [customButtonCount] rows are the module's custom buttons
 * and are set apart from the standard actions by a divider.
 */
@Composable
fun MoreMenuItemsList(items: List<MoreMenuItem>, customButtonCount: Int) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            if (index == customButtonCount && customButtonCount > 0) {
                // The divider is drawn once, above the first standard row. For example, with a
                // count of 2 and 5 items it goes above index 2. With a count of 0, or when every
                // row is custom, the index never matches and no divider is drawn.
                HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
            }
            // clickable comes before padding, so the whole padded row takes the tap. A loading row
            // ignores taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !item.isLoading, onClick = item.onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description because the label beside it names the item.
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    colorFilter = item.iconColorFilter,
                    modifier = Modifier.size(20.dp),
                )
                // weight(1f) gives the label the row's leftover width and pushes the spinner or
                // trailing icon to the end. A null textColor falls back to the text style's
                // colour.
                Text(
                    text = item.label,
                    color = item.textColor ?: Color.Unspecified,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                )
                // The spinner takes precedence, so a loading row never shows its trailing icon.
                if (item.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else if (item.trailingIcon != null) {
                    Image(
                        painter = painterResource(item.trailingIcon),
                        contentDescription = null,
                        colorFilter = item.trailingIconColorFilter,
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
    }
}

/**
 * The buttons of the record details' bottom bar: the bar's actions, the main one filled, and the
 * "more" button that opens the sheet of the other actions.
 */
@Composable
fun RowScope.BottomActionMenuButtons(
    state: MenuProperties,
    iconSize: Dp,
    primaryColor: Color,
    dividerColor: Color,
    onMoreClick: () -> Unit,
    loadingMenus: Set<String>,
    backgroundColorSubmit: Color,
    isSecondaryStyle: Boolean,
    onMenuClick: (MenuOption) -> Unit,
    textColorSubmit: Color,
) {
    // The "more" button sits at the bar's start and stays clickable even while actions run.
    Box(
        modifier = Modifier
            .border(1.dp, dividerColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onMoreClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_zb_cm_details_more_icon),
            contentDescription = stringResource(R.string.zb_task_more),
            modifier = Modifier.size(iconSize),
        )
    }
    // The weighted spacer pushes the action buttons to the bar's far end.
    Spacer(modifier = Modifier.weight(1f))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // listOfNotNull drops missing actions. Tertiary and then secondary are drawn outlined on a
        // transparent background, to the left of the primary.
        listOfNotNull(state.tertiaryAction, state.secondaryAction).forEach { option ->
            MenuButton(option, loadingMenus, Color.Transparent, colorResource(R.color.zb_cm_primary_title), dividerColor, onMenuClick)
        }
        // The primary action comes last, filled with backgroundColorSubmit. In secondary style its
        // border takes the fill colour, so no outline shows; otherwise the border uses the divider
        // colour.
        state.primaryAction?.let { option ->
            MenuButton(
                option,
                loadingMenus,
                backgroundColorSubmit,
                textColorSubmit,
                if (isSecondaryStyle) backgroundColorSubmit else dividerColor,
                onMenuClick,
            )
        }
    }
}

/**
 * One bar button, with its colours set by the caller. It is disabled and shows a spinner while its
 * option's key is in loadingMenus.
 */
@Composable
private fun MenuButton(
    option: MenuOption,
    loadingMenus: Set<String>,
    background: Color,
    textColor: Color,
    borderColor: Color,
    onMenuClick: (MenuOption) -> Unit,
) {
    // Loading state is looked up by key, so options that share a key spin together.
    val isLoading = loadingMenus.contains(option.key)
    // background comes before border, so the outline is drawn over the fill with the same 8dp
    // corners.
    Box(
        modifier = Modifier
            .background(background, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(enabled = !isLoading) { onMenuClick(option) }
            .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            // The spinner uses the text colour so it stays visible on a filled button. The box
            // wraps its content, so the button takes the spinner's size while loading.
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp, color = textColor)
        } else {
            Text(text = option.label, color = textColor)
        }
    }
}
