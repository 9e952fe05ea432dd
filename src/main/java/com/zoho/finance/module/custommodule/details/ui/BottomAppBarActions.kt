/*
 * Renders the bottom bar of a details screen inside a Row: an optional wide labelled button for
 * the first action, then either one full-width "more" button when no action is set, or a group of
 * circular buttons for the middle action, the last action and "more". The class is a RowScope
 * composable function object, and invoke passes the caller's composer and flags on to the stored
 * content lambda. Colors arrive as Long values and are rebuilt into Compose colors. Ids in
 * disabledIds fade the matching buttons. Each action's click callback is remembered per context
 * menu state and action.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.internal.e
import androidx.compose.foundation.text.selection.o2_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.tf_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.finance.common.DispatchActionWithArgs
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.ThemedText
import com.zoho.finance.core.ui.components.WidthSpacer
import com.zoho.zsm.R
import app.detail.BottomBarAction

/**
 * The Long color fields hold packed Color bits, so Color(x.toULong()) rebuilds the Color from
 * them. cornerRadius, in dp, shapes only the wide first-action button and the "more" fallback;
 * every other button here is a circle.
 */
class BottomAppBarActions(
    val actions: BottomBarAction,
    val cornerRadius: Float,
    val backgroundColor: Long,
    val borderColor: Long,
    val onClick: o2_2,
    val disabledIds: Set<String>,
    val iconBackground: Long,
    val hasBorder: Boolean,
    val contextMenuState: e,
    val iconTint: Long,
) :
    Function3<RowScope, Composer, Int, Unit> {

    /**
     * The three slots are read on each composition. When a first action exists, the all-empty
     * check below is false, so the wide button is always followed by the circular group.
     */
    private val content: @Composable RowScope.() -> Unit = {
        val firstAction = actions.firstAction
        val lastAction = actions.lastAction
        val middleAction = actions.middleAction
        val menuState = contextMenuState
        if (firstAction != null) {
            val stringResId = firstAction.labelResId
            val isDisabled = disabledIds.contains(firstAction.id)
            // Disabled actions are drawn faded but stay clickable.
            val base =
                Modifier
                    .weight(1f)
                    .alpha(if (isDisabled) 0.38f else 1f)
                    .clip(RoundedCornerShape(cornerRadius.dp))
            // The fill uses iconBackground rather than backgroundColor, and the border is added
            // only when hasBorder is set. clip comes before the clickable on the Row, so the press
            // indication stays inside the rounded shape.
            val modifierBase =
                base.background(
                    color = Color(iconBackground.toULong()),
                    shape = RoundedCornerShape(cornerRadius.dp),
                ).then(
                    if (hasBorder) {
                        Modifier.border(
                            width = dimensionResource(R.dimen.zf_core_1dp),
                            color = Color(borderColor.toULong()),
                            shape = RoundedCornerShape(cornerRadius.dp),
                        )
                    } else {
                        // An empty Modifier makes then() a no-op when there is no border.
                        Modifier
                    },
                )
            // Keyed on the menu state and this action, so the same callback object survives
            // recompositions until either one changes, instead of clickable getting a new lambda
            // each time.
            val onActionClick = remember(menuState, firstAction) {
                ContextMenuActionCallback(menuState, firstAction)
            }
            Row(
                modifier = modifierBase.clickable(onClick = onActionClick),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val iconResId = firstAction.iconResId
                // The label resource is used twice: as the icon's content description and as the
                // visible text.
                IconImage(
                    iconResId,
                    Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                    colorFilter = ColorFilter.tint(Color(iconTint.toULong())),
                    description = stringResource(stringResId),
                )
                WidthSpacer(R.dimen.zf_core_6dp)
                val label = stringResource(stringResId)
                val fontSize = MaterialTheme.typography.bodyLarge.fontSize
                // The vertical zf_size_14dp padding sits on the text, not the Row, so the text
                // line plus that padding sets the button's height.
                ThemedText(
                    label,
                    Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_14dp)),
                    color = Color(iconTint.toULong()),
                    fontSize = fontSize,
                )
            }
        }
        if (firstAction == null && middleAction == null && lastAction == null) {
            // This is the fallback when all three slots are null: one weighted button filling the
            // row that only opens "more" through onClick. Its border is drawn whether or not
            // hasBorder is set. Padding comes after clickable, so the padded area is part of the
            // touch target.
            val modifierBase =
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .background(
                        color = Color(backgroundColor.toULong()),
                        shape = RoundedCornerShape(cornerRadius.dp),
                    ).border(
                        width = dimensionResource(R.dimen.zf_core_1dp),
                        color = Color(borderColor.toULong()),
                        shape = RoundedCornerShape(cornerRadius.dp),
                    ).clickable(onClick = onClick)
                    .padding(vertical = dimensionResource(R.dimen.zf_size_14dp))
            Row(
                modifier = modifierBase,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ThemedText(
                    stringResource(R.string.zb_cm_more),
                    color = colorResource(R.color.zb_cm_primary_title),
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                )
            }
        } else {
            // This spacer separates the wide first-action button, when there is one, from the
            // circle group. With no first action, the group starts after this gap.
            WidthSpacer(R.dimen.zb_dimen_10dp)
            val modifierBase = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_4dp))
            val horizontalArrangementBase =
                Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp))
            // The circles are laid out in the order middle, last, more, with zf_size_8dp between
            // them and aligned to the top of the row.
            Row(
                modifier = modifierBase,
                horizontalArrangement = horizontalArrangementBase,
                verticalAlignment = Alignment.Top,
            ) {
                if (middleAction != null) {
                    val isDisabled = disabledIds.contains(middleAction.id)
                    // The middle action is always a black filled circle with a white icon,
                    // whatever the color fields say. aspectRatio(1f) makes the box square before
                    // it is clipped to a circle.
                    val middleModifier =
                        Modifier
                            .aspectRatio(1f)
                            .alpha(if (isDisabled) 0.38f else 1f)
                            .clip(CircleShape)
                            .background(color = Color.Black, shape = CircleShape)
                    // Remembered the same way as the first action's callback, keyed on the menu
                    // state and the middle action.
                    val onMiddleClick = remember(menuState, middleAction) {
                        tf_2(1, menuState, middleAction)
                    }
                    Box(
                        modifier = middleModifier.clickable(onClick = onMiddleClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        IconImage(
                            middleAction.iconResId,
                            Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                            colorFilter = ColorFilter.tint(colorResource(R.color.zf_core_white)),
                            description = stringResource(middleAction.labelResId),
                        )
                    }
                }
                if (lastAction != null) {
                    val isDisabled = disabledIds.contains(lastAction.id)
                    // Unlike the middle circle, the last action uses backgroundColor and
                    // borderColor, always draws a border and tints its icon black.
                    val lastModifier =
                        Modifier
                            .aspectRatio(1f)
                            .alpha(if (isDisabled) 0.38f else 1f)
                            .clip(CircleShape)
                            .background(
                                color = Color(backgroundColor.toULong()),
                                shape = CircleShape,
                            ).border(
                                width = dimensionResource(R.dimen.zf_core_1dp),
                                color = Color(borderColor.toULong()),
                                shape = CircleShape,
                            )
                    val onLastClick = remember(menuState, lastAction) {
                        DispatchActionWithArgs(1, menuState, lastAction)
                    }
                    Box(
                        modifier = lastModifier.clickable(onClick = onLastClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        IconImage(
                            lastAction.iconResId,
                            Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                            colorFilter = ColorFilter.tint(Color.Black),
                            description = stringResource(lastAction.labelResId),
                        )
                    }
                }
                // The "more" circle is always present in this branch and is never faded. It calls
                // onClick directly rather than a callback remembered per action.
                val moreModifier =
                    Modifier
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .background(
                            color = Color(backgroundColor.toULong()),
                            shape = CircleShape,
                        ).border(
                            width = dimensionResource(R.dimen.zf_core_1dp),
                            color = Color(borderColor.toULong()),
                            shape = CircleShape,
                        ).clickable(onClick = onClick)
                Box(
                    modifier = moreModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    IconImage(
                        R.drawable.ic_zb_cm_details_more_icon,
                        description = stringResource(R.string.zb_cm_more),
                    )
                }
            }
        }
    }

    // Runs the composable body with the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        row: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        (content as (RowScope, Composer, Int) -> Unit)(row, composer, changed)
    }
}
