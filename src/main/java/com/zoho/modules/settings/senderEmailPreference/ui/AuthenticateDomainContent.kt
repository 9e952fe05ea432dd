/*
 * Renders the domain authentication screen from a UI state: a loading indicator while the state is
 * Loading, and otherwise a scrollable column with the DKIM host name and value, explanatory text
 * and any verification message, with an authenticate button laid over its bottom edge. Success and
 * Error draw the same content, and Error also raises a toast with its message once per state
 * value. The DKIM record and verification status may be null: missing host or value fields show as
 * empty text, and a missing message is left out. Clicking the button builds an
 * AuthenticateDomainAction from the view model, the DKIM record and the domain name, then invokes
 * it.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.ComponentTextInput
import loading.LoadingIndicator
import com.zoho.invoice.compose.components.SaveButton
import com.zoho.invoice.compose.components.SaveButtonDecoration
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.settings.preferences.SignatureUiState as UiState
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel
import com.zoho.zsm.R
import authentication.AuthenticationState
import authentication.DkimRecord

/**
 * uiState is passed as a State rather than a plain value, so each read of uiState.value below
 * subscribes this composable to changes, and a new state recomposes the whole screen.
 */
@Composable
fun AuthenticateDomainContent(
    uiState: State<UiState<Unit>>,
    dkimRecord: DkimRecord?,
    verificationStatus: AuthenticationState?,
    authenticateDomainViewModel: AuthenticateDomainViewModel,
    domainName: String
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.zb_authenticate_domain_bg)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading gets its own branch, while Success and Error fall through to one shared layout;
        // an Error therefore still shows the last DKIM record and the button, so the user can
        // retry.
        when (uiState.value) {
            UiState.Loading -> {
                // The indicator fills the width and a quarter of the available height, lifted by
                // the dp80 bottom padding rather than centred on the screen.
                LoadingIndicator(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.dp80))
                        .fillMaxWidth()
                        .fillMaxHeight(fraction = 0.25f)
                )
            }

            is UiState.Success, is UiState.Error -> {
                // A Box is used so the SaveButton can be aligned to BottomCenter on top of the
                // scrolling column. The navigation-bar inset padding on the bottom side only keeps
                // that button above the system bar.
                Box(
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The state is bound to a local val so the smart cast to UiState.Error can
                    // reach its message; any other state yields null, and then no toast effect is
                    // composed.
                    val errorMessage = when (val state = uiState.value) {
                        is UiState.Error -> state.message
                        else -> null
                    }
                    // The toast is raised in an effect keyed on the state, so it shows once per
                    // error rather than on every recomposition while the state stays Error.
                    errorMessage?.let { message ->
                        val context = LocalContext.current
                        // LocalContext is read during composition, just above, because composition
                        // locals can't be read inside the effect's coroutine.
                        LaunchedEffect(uiState.value) {
                            InvoiceUtil.showToast(context, message)
                        }
                    }
                    // rememberScrollState keeps the scroll offset across recompositions, for
                    // example when the verification message appears. The column scrolls underneath
                    // the overlaid button.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        VerticalSpacer(id = R.dimen.zb_dimen_10dp)
                        ComponentText(
                            text = stringResource(id = R.string.zb_domain_authentication_desc),
                            textAlign = TextAlign.Start
                        )


                        ComponentTextInput(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                            labelText = stringResource(id = R.string.zb_dkim)
                        )

                        // This rounded card groups the host name and value rows, the copy hint and
                        // the optional verification message on a separate background colour.
                        Column(
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.zb_sender_email_preference_content_bg),
                                    shape = RoundedCornerShape(
                                        dimensionResource(id = R.dimen.zb_dimen_10dp)
                                    )
                                )
                                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ComponentTextInput(
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_16dp)),
                                labelText = stringResource(id = R.string.zb_host_name)
                            )
                            VerticalSpacer(id = R.dimen.zb_dimen_5dp)
                            // Either a null record or a null host name gives an empty string here,
                            // so the row still takes up space and the layout does not jump when
                            // the record arrives.
                            CopyableTextRow(text = dkimRecord?.hostName ?: "")
                            VerticalSpacer(id = R.dimen.zb_dimen_16dp)
                            DividerLine()
                            ComponentTextInput(
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_16dp)),
                                labelText = stringResource(id = R.string.zb_value).uppercase()
                            )
                            VerticalSpacer(id = R.dimen.zb_dimen_5dp)
                            CopyableTextRow(text = dkimRecord?.value ?: "")
                            VerticalSpacer(id = R.dimen.zb_dimen_16dp)
                            DividerLine()
                            HeadingText(
                                text = stringResource(id = R.string.zb_copy_dkim_value_desc),
                                modifier = Modifier.padding(
                                    vertical = dimensionResource(id = R.dimen.zb_dimen_16dp)
                                ),
                            )
                            // Shown only when the status, its result and the result's message are
                            // all non-null, in failure red, followed by a spacer so the card's
                            // bottom edge keeps its gap.
                            verificationStatus?.result?.message?.let { message ->
                                ComponentText(
                                    text = message,
                                    textAlign = TextAlign.Start,
                                    fontColor = colorResource(id = R.color.failure_red)
                                )
                                VerticalSpacer(id = R.dimen.zb_dimen_16dp)
                            }
                        }
                        // The app name string is substituted into the DKIM description through
                        // String.format, so the description resource is expected to carry a format
                        // placeholder.
                        HeadingText(
                            text = stringResource(id = R.string.zb_dkim_desc).format(stringResource(R.string.app_name)),
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                        )
                        // The bottom padding is applied before the background, so it adds empty
                        // space outside the grey box: the navigation bar inset plus dp80, for
                        // example 24dp + 80dp = 104dp. That space lets this last note scroll clear
                        // of the overlaid SaveButton. The inner 13dp padding comes after the
                        // background and pads the text inside the box.
                        HeadingText(
                            text = stringResource(R.string.zb_authenticate_domain_note),
                            modifier = Modifier
                                .padding(
                                    bottom = WindowInsets.navigationBars
                                        .asPaddingValues()
                                        .calculateBottomPadding()
                                                + dimensionResource(R.dimen.dp80)
                                )
                                .background(
                                    color = colorResource(id = R.color.zb_gray).copy(alpha = 0.1f),
                                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                                )
                                .padding(dimensionResource(id = R.dimen.zf_size_13dp))
                        )
                        VerticalSpacer(R.dimen.zb_dimen_16dp)
                    }
                    // The button has the screen's own background colour so scrolled content
                    // doesn't show through behind it. Each click builds a fresh
                    // AuthenticateDomainAction with the current dkimRecord, which may be null, and
                    // invokes it at once.
                    SaveButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(colorResource(id = R.color.zb_authenticate_domain_bg)),
                        text = stringResource(id = R.string.zb_authenticate),
                        decoration = SaveButtonDecoration.LINE_BACKGROUND,
                        onSaveClick = {
                            AuthenticateDomainAction(
                                authenticateDomainViewModel,
                                dkimRecord,
                                domainName
                            ).invoke()
                        }
                    )
                }
            }
        }
    }
}
