/*
 * Builds the body of a general preferences screen in Jetpack Compose. It shows a loading
 * indicator, a rounding-increment setup screen, or a scrollable column of preference cards, in
 * that order of precedence. The column collects one preferences snapshot from the view model and
 * hands it, with the screen host, to each card section. Most cards appear only when a view model,
 * shared-preference or feature check passes. The caller's flag and helpText states drive the help
 * bottom sheet: the address card's preview and insert-placeholder actions receive them, and
 * closing the sheet resets both.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.FlowRow
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zoho.invoice.compose.components.BorderedCard
import com.zoho.invoice.compose.components.OneButtonDialog
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.preference.core.presentation.PlaceholderTextFieldCard
import com.zoho.zsm.R
import loading.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import settings.general.bottomsheet.showBottomSheet
import dimens.DimensionResolver

/**
 * Exactly one of three branches renders per composition, chosen by isLoading first, then
 * placeholder; for example, isLoading = true with placeholder = true still shows only the loading
 * indicator.
 */
@Composable
fun GeneralPreferenceScreenContent(
    innerPadding: PaddingValues,
    isLoading: Boolean,
    placeholder: Boolean,
    generalPreferenceScreenViewModel: GeneralPreferenceScreen,
    flag: MutableState<Boolean>,
    helpText: MutableState<String>,
    updatePreference: () -> Unit,
    resources: Resources,
    context: Context,
) {

    // The host object is what gets passed to the card sections, while this inner view model
    // supplies the flows, visibility checks and update events used directly in this function.
    val viewModel = generalPreferenceScreenViewModel.viewModel

    if (isLoading) {
        // Loading indicator
        LoadingIndicator(
            modifier = Modifier
                .fillMaxSize(),
            color = MaterialTheme.colorScheme.primary
        )
    } else if (placeholder) {
        // The innerPadding is handed over unchanged, so the setup screen applies the scaffold
        // insets itself.
        ConfigureRoundingIncrementScreen(
            paddingValues = innerPadding,
            viewModel = viewModel
        )

    } else {
        // Render the settings list
        Column(
            modifier = Modifier
                .padding(
                    start = innerPadding.calculateStartPadding(LocalLayoutDirection.current) +
                            dimensionResource(R.dimen.zb_dimen_15dp),
                    top = (innerPadding.calculateTopPadding()),
                    end = innerPadding.calculateEndPadding(LocalLayoutDirection.current) +
                            dimensionResource(R.dimen.zb_dimen_15dp),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .verticalScroll(rememberScrollState())
                .padding(bottom = dimensionResource(id = R.dimen.zf_size_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Section header for the module preference chips; the extra start padding here and on
            // the later headers sits inside the column's 15dp side margin.
            TextComponents.HeaderText(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.zf_size_5dp),
                        top = dimensionResource(R.dimen.zf_size_20dp),
                        bottom = dimensionResource(R.dimen.zf_size_7dp)
                    ),
                size = DimensionResolver.sp(R.dimen.zf_size_16sp),
                text = stringResource(id = R.string.zb_module_preference_title)
            )


            FlowRow {
                // FilterChipRow returns a function that is invoked right away with the
                // FlowRowScope receiver, so the chips wrap onto new lines when they overflow the
                // width.
                FilterChipRow(generalPreferenceScreenViewModel)(this)
            }

            // Collection follows the lifecycle, and reading .value here makes this composable
            // recompose on each emission; every card below receives the same snapshot from one
            // pass.
            val generalState = viewModel.preferencesFlow.collectAsStateWithLifecycle().value

            Divider(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.zf_size_18dp)),
                thickness = dimensionResource(R.dimen.zb_dimen_0_5dp),
                color = Color.LightGray
            )

            TextComponents.HeaderText(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.zf_size_5dp),
                        bottom = dimensionResource(R.dimen.zf_size_12dp)
                    ),
                size = DimensionResolver.sp(R.dimen.zf_size_16sp),
                text = stringResource(id = R.string.zb_other_preferences)
            )

            BorderedCard(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.zf_size_5dp),
                    )
            ) {
                // PdfAttachmentSection also returns a composable function, which is called
                // immediately inside the card.
                PdfAttachmentSection(generalPreferenceScreenViewModel, generalState)()
            }

            // These are read again on each recomposition, so a changed answer from the view model
            // shows or hides cards on the next pass.
            val isDecimalFormat = viewModel.isGermanyDecimalFormat()
            val sharedPref = viewModel.sharedPrefRepo
            val addressErrorMsg = viewModel.addressErrorMessage

            // The e-invoice attachment card and its spacer exist only when isGermanyDecimalFormat
            // returns true.
            if (isDecimalFormat) {
                VerticalSpacer()

                BorderedCard(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.zf_size_5dp),
                        )
                ) {
                    EInvoiceAttachmentSection(
                        generalPreferenceScreenViewModel,
                        generalState
                    )()
                }
            }

            VerticalSpacer()

            BorderedCard(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.zf_size_5dp),
                    )
            ) {
                // Unlike the attachment sections, this content is called directly and also
                // receives Resources to resolve its own strings.
                DiscountPreferenceContent(generalPreferenceScreenViewModel, resources, generalState)
            }

            // Both conditions must hold for the additional charges card: at least one of
            // isTaxInclusiveEditable or isRateAppShown is true, and isCameraAllowed is false. For
            // example, tax-inclusive editable with camera allowed hides the card.
            if ((viewModel.isTaxInclusiveEditable() || sharedPref.isRateAppShown())) {
                if (!sharedPref.isCameraAllowed()) {
                    VerticalSpacer()

                    BorderedCard(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.zf_size_5dp),
                            )
                    ) {
                        AdditionalChargesContent(
                            host = generalPreferenceScreenViewModel,
                            preferences = generalState
                        )
                    }
                }
            }
            if (sharedPref.isTrialActive()) {
                VerticalSpacer()
                // Starts at -1 and is remembered at this position in the composition, so it
                // survives recomposition but resets whenever isTrialActive turns false and later
                // true again.
                val selectedTemplate = remember { mutableIntStateOf(-1) }
                // This local state shadows the flag parameter inside this block, so
                // CardBindingInitializer toggles its own state and not the one that opens the help
                // bottom sheet.
                var flag = remember {
                    mutableStateOf(false)
                }

                BorderedCard(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.zf_size_5dp),
                        )
                ) {
                    CardBindingInitializer(
                        generalPreferenceScreenViewModel = generalPreferenceScreenViewModel,
                        flag = flag,
                        selectedTemplate = selectedTemplate,
                        generalState = generalState
                    )
                }
            }


            if (viewModel.isTaxEnabled()) {
                VerticalSpacer()

                // The collected value is converted to Double before being handed to the rows.
                val roundingIncrement = viewModel.roundingIncrement.collectAsStateWithLifecycle().value.toDouble()

                BorderedCard(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.zf_size_5dp),
                        )
                ) {
                    PreferenceRowsComposable(
                        state = generalPreferenceScreenViewModel,
                        item = generalState,
                        value = roundingIncrement
                    )
                }
            }

            // This is the last conditional card, so it alone carries extra bottom padding before
            // the address section.
            if (viewModel.featuresRepo.isContactPreferenceEnabled()){
                VerticalSpacer()

                BorderedCard(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.zf_size_5dp),
                            bottom = dimensionResource(R.dimen.zf_size_10dp),
                        )
                ) {
                    ContactsPreferenceScreen(
                        generalPreferenceScreenViewModel = generalPreferenceScreenViewModel,
                        generalState = generalState
                    )
                }
            }
            VerticalSpacer()

            Divider(color = colorResource(id = R.color.zb_grey_50))

            TextComponents.HeaderText(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.zb_dimen_5dp),
                        top = dimensionResource(R.dimen.dp18)
                    ),
                size = DimensionResolver.sp(R.dimen.zf_size_16sp),
                text = stringResource(id = R.string.organization_address_format)
            )
            // The error styling and message follow addressErrorMessage being non-empty; preview is
            // offered only when the text has a non-whitespace character. Each edit sends both the
            // plain text and the full TextFieldValue, so the selection and cursor are kept in the
            // stored state.
            PlaceholderTextFieldCard(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_18dp)),
                textFieldValue = generalState.textFieldValue,
                isError = addressErrorMsg.value.isNotEmpty(),
                errorMessage = addressErrorMsg.value,
                showPreview = generalState.textFieldValue.text.isNotBlank(),
                onPreviewClick = PreviewClickAction(flag, context, helpText, generalPreferenceScreenViewModel),
                onInsertPlaceHolderClick = BottomSheetAction(0, helpText, flag),
                onTextFieldValueChange = {
                    viewModel.updatePreferences(GeneralPreferenceEvent.OrgAddressPlaceholder(it.text, it))
                }
            )

            // The dialog stays on screen on every recomposition until its button clears
            // isAddressErrorCallback.
            if (viewModel.isAddressErrorCallback.value) {
                // Because it is not dismissable, back presses or outside taps do not close it;
                // only the button resets the callback flag.
                OneButtonDialog(
                    dialogText = addressErrorMsg.value,
                    positiveTextButton = stringResource(id = R.string.button_ok),
                    dismissable = false,
                    positiveTextButtonClicked = {
                        viewModel.isAddressErrorCallback.value = false
                    }
                )
            }

            // This is the flag parameter again, since the trial block's local flag is out of scope
            // here. The sheet shows only while it is true, so toggling in closeBottomSheet always
            // sets it to false, and helpText is emptied so the next opening starts with fresh
            // text.
            if (flag.value) {
                showBottomSheet(
                    helpText.value,
                    closeBottomSheet = {
                        flag.value = !flag.value
                        helpText.value = ""
                    }
                )
            }
        }
    }
}
