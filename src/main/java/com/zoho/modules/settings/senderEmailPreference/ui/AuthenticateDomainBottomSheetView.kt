/*
 * Shows a bottom sheet for authenticating a sender email domain, plus small row, heading and
 * divider pieces. AuthenticateDomainBottomSheetView collects three view-model flows and hands them
 * to AuthenticateDomainContent. One effect requests the DKIM and SPF values on first composition.
 * Another fires the success and close callbacks once the domain state reports the domain as
 * verified. The view model owns all loaded data, and this composable only reacts to it.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.compose.components.IconComponents.ClickableIcon
import com.zoho.invoice.compose.components.TextComponents.StyledText
import androidx.compose.material3.HorizontalDivider as ThinDivider
import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel
import com.zoho.zsm.R
import dimens.DimensionResolver

@Composable
fun AuthenticateDomainBottomSheetView(
    viewModel: AuthenticateDomainViewModel = hiltViewModel(),
    domainName: String?,
    onAuthenticationSuccess: (() -> Unit)?,
    onCloseBottomSheet: () -> Unit
) {
    // Starts at 1 and survives configuration changes, so the loading effect keyed on it does not
    // refetch after a rotation.
    val verifyCountState = rememberSaveable { mutableStateOf(1) }
    // Held as the State object rather than read with "by", so the content receives the holder and
    // reads the current value itself.
    val verificationResultMap = viewModel.verificationResultFlow.collectAsStateWithLifecycle()
    val dkimSpfData by viewModel.dkimSpfValuesFlow.collectAsStateWithLifecycle()
    val domainState by viewModel.domainStateFlow.collectAsStateWithLifecycle()
    // This runs as an effect keyed on the verified flag, so the success and close callbacks fire
    // once when the domain reports as verified, not on every recomposition.
    LaunchedEffect(domainState?.domainDetails?.isVerified == true) {
        // If the flag starts false, or drops back to false, the effect reruns but takes the empty
        // branch. The success callback always runs before the sheet is closed.
        when {
            domainState?.domainDetails?.isVerified == true -> {
                onAuthenticationSuccess?.invoke()
                onCloseBottomSheet()
            }

            else -> {}
        }
    }
    // Keyed only on the count, so a change to domainName alone does not reload the DKIM record.
    LaunchedEffect(verifyCountState.value) {
        // A null domainName is sent as an empty string, so the view model always receives a
        // non-null name.
        viewModel.getDkimAndSpfValues(domainName.orEmpty())
    }
    val bgColor = colorResource(R.color.zb_authenticate_domain_bg)
    // The loaded record's domain name wins over the passed-in name. The title shows the passed-in
    // name only until DKIM data arrives, or as an empty string if both are null.
    val titleString = String.format(
        stringResource(R.string.zb_authenticate_domain),
        dkimSpfData?.domainName ?: domainName.orEmpty()
    )
    // The same onCloseBottomSheet is used for the sheet's own dismissal and for the custom close
    // icon, so both paths end the same way.
    BottomSheet(
        headerTitle = titleString,
        onCloseBottomSheet = onCloseBottomSheet,
        bottomSheetBackgroundColor = bgColor,
        closeIcon = { CloseIconBottomSheet(onCloseBottomSheet) }
    ) {
        AuthenticateDomainContent(
            verificationResultMap,
            dkimSpfData,
            domainState,
            authenticateDomainViewModel = viewModel,
            domainName = domainName.orEmpty()
        )
    }
}

@Composable
fun CopyableTextRow(modifier:Modifier = Modifier, text: String) {
    val context = LocalContext.current
    // The text gets 85 percent of the row width and the copy icon 15 percent. This keeps the icon
    // visible however long the value is.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Long values such as DNS records are cut to one line with an ellipsis. The copy action
        // still copies the full text.
        Text(
            text = text,
            modifier = Modifier.weight(0.85f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        // The icon is right-aligned inside its 15 percent slot. Its click action is built from the
        // current context and the same text that is shown.
        ClickableIcon(
            modifier = Modifier
                .weight(0.15f)
                .wrapContentWidth(align = Alignment.End),
            imageIcon = R.drawable.ic_copy_to_clip_board,
            onClick = CopyToClipboardAction(context, text)
        )
    }
}

@Composable
fun HeadingText(modifier: Modifier, text: String) {
    StyledText(
        text = text, modifier = modifier, textAlign = TextAlign.Start,
        fontSize = DimensionResolver.sp(R.dimen.zf_size_20sp),

    )
}

@Composable
fun DividerLine() {
    // The horizontal padding on the wrapping Box insets the 1dp line by 20dp on each side.
    Box(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zb_dimen_20dp),
        )
    ) {
        ThinDivider(
            thickness = dimensionResource(R.dimen.dp1),
            color = colorResource(R.color.zb_divider_line)
        )
    }

}
