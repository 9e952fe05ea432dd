/*
 * Builds the modal bottom sheet used across the app, with an optional titled header and a close or
 * delete button in it. BottomSheet owns the sheet state and a coroutine scope, and when a title is
 * given it renders SheetHeader, whose close slot is a DialogCancelClickListener built from that
 * state, that scope, the caller's closeIcon and the dismiss callback. CloseIcon and DeleteIcon are
 * BoxScope extensions, so they are meant to be called inside the header's Box and align to its end
 * or start edge. Landscape and portrait split top inset handling between the sheet and the header.
 */
package com.zoho.invoice.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R
import dimens.DimensionResolver

/**
 * Modifier order matters here: the outer padding lies outside the clip, so it is not clickable.
 * The ripple is clipped to the small shape, the border is drawn on that same shape, and the 2dp
 * inner padding keeps the icon off the border.
 */
@Composable
fun BoxScope.CloseIcon(onCloseClick: CloseClickListener) {
    val shape = MaterialTheme.shapes.small
    IconComponents.Icon(
        icon = R.drawable.ic_close_22dp,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dimens_7dp),
                top = 0.dp,
                end = dimensionResource(R.dimen.zb_dimen_20dp),
                bottom = 0.dp
            )
            .clip(shape)
            .clickable(onClick = onCloseClick)
            .background(colorResource(R.color.zb_white), shape)
            .border(
                dimensionResource(R.dimen.zb_dimen_0_3dp),
                colorResource(R.color.zb_grey_border_color),
                shape
            )
            .padding(dimensionResource(R.dimen.dimen_2dp))
            .align(Alignment.CenterEnd),
        colorFilter = ColorFilter.tint(
            colorResource(R.color.zb_black_icon)
        )
    )
}

/**
 * Uses the same close drawable as CloseIcon, but tinted red, placed at the start edge with 20dp on
 * both sides, and without a background or border.
 */
@Composable
fun BoxScope.DeleteIcon(
    onCloseClick: CloseClickListener,
) {
    IconComponents.ClickableIcon(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp), vertical = 0.dp)
            .align(Alignment.CenterStart),
        icon = R.drawable.ic_close_22dp,
        colorFilter = ColorFilter.tint(
            color = colorResource(R.color.delete_red),
        ),
        onClick = onCloseClick,
    )
}

/**
 * The Box is 60dp tall below any top inset, and closeIcon is drawn last, so it sits above the
 * centered title.
 */
@Composable
fun SheetHeader(
    headerText: String,
    backgroundColor: Color,
    closeIcon: @Composable BoxScope.() -> Unit
) {
    // In landscape, BottomSheet already adds status bar padding to the whole sheet, so the header
    // skips the top inset there to avoid padding twice.
    val modifier = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Modifier
    } else {
        Modifier.windowInsetsPadding(
            WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
        )
    }
    // Background comes before the inset padding and height comes after it, so with a 24dp top
    // inset the box measures 84dp, is coloured over all 84dp, and the title is centred in the
    // lower 60dp.
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(backgroundColor).then(modifier)
            .height(dimensionResource(R.dimen.zb_dimen_60dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The title is limited to 70% of the width, so the icon slots at either edge have room
        // without overlapping long text.
        ComponentText(
            text = headerText,
            modifier = Modifier.fillMaxWidth(0.7f).align(Alignment.Center),
            color = colorResource(R.color.zb_primary_title),
            textAlign = TextAlign.Center,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_16dp)
        )
        closeIcon()
    }
}

/**
 * When fullHeight is true the sheet opens straight to full height, skipping the partly expanded
 * state. When isCancellable is false, drag gestures are disabled, and the same flag goes into the
 * sheet properties.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    headerTitle: String? = null,
    fullHeight: Boolean = true,
    onCloseBottomSheet: () -> Unit,
    isCancellable: Boolean = true,
    bottomSheetBackgroundColor: Color = colorResource(R.color.zb_common_spinner_body_bg),
    headerColor: Color = colorResource(R.color.zb_common_spinner_header_bg),
    windowInsets: WindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom),
    closeIcon: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Survives recomposition and is cancelled when BottomSheet leaves the composition. Its only
    // use here is handing it, together with the sheet state, to DialogCancelClickListener.
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = fullHeight
        )
    // The caller's modifier comes first, and status bar padding is added only in landscape, which
    // pairs with the header leaving out its top inset there.
    val bottomSheetModifier = modifier.then(
        if (
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            Modifier.statusBarsPadding()
        } else {
            Modifier
        }
    )
    // Only the top corners are rounded, because the sheet rests on the bottom edge.
    val shape = RoundedCornerShape(
        topStart = dimensionResource(R.dimen.zb_dimen_15dp),
        topEnd = dimensionResource(R.dimen.zb_dimen_15dp),
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )
    // isCancellable is the second positional argument, so the same flag also governs dismissal at
    // the window level.
    val properties = ModalBottomSheetProperties(true, isCancellable)
    // The drag handle slot calls AddIconHolder.addIconLambda directly with the current composer.
    // The content insets default to the bottom safe-drawing area, keeping content clear of the
    // navigation bar.
    ModalBottomSheet(
        onDismissRequest = onCloseBottomSheet,
        modifier = bottomSheetModifier,
        sheetState = modalBottomSheetState,
        sheetGesturesEnabled = isCancellable,
        shape = shape,
        containerColor = bottomSheetBackgroundColor,
        dragHandle = { AddIconHolder.addIconLambda.invoke(currentComposer, 0) },
        contentWindowInsets = { windowInsets },
        properties = properties
    ) {
        // With a null title no header is drawn at all, so closeIcon and the listener are unused.
        // With a title, the listener is built even when closeIcon is null.
        headerTitle?.let {
            SheetHeader(
                headerText = it,
                backgroundColor = headerColor,
                closeIcon = DialogCancelClickListener(
                    closeIcon = closeIcon,
                    fullHeight = fullHeight,
                    coroutineScope = coroutineScope,
                    modalBottomSheetState = modalBottomSheetState,
                    onCloseBottomSheet = onCloseBottomSheet
                )
            )
        }
        // Caller content is placed after the header in the sheet's column, so it appears below it.
        content()
    }
}
