/*
 * Builds the content of the pull-to-refresh container: an optional caution note with a tappable
 * link, then a filler or the currency list, chosen by screen state. A tap is mapped to a character
 * offset through the latest text layout, and the link annotation at that offset decides whether
 * openHelpDeskLink runs.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.work.impl.a_2
import com.zoho.finance.util.Version
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import com.zoho.zsm.R
import dimens.DimensionResolver
import uistate.ExchangeRateScreenState

class CurrencyListRefreshContent(
    val showCautionNote: Boolean,
    val contentPadding: PaddingValues,
    val callbacks: NavigateToCurrencyRouteAction,
    val viewModel: CurrencyListViewModel,
    val listState: androidx.compose.material.j1_2,
    val isFiltered: Boolean,
    val version: Version,
    val context: Context,
    val uiState: State<ExchangeRateScreenState<Unit>>,
    val isLoadingMore: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The note is drawn only when showCautionNote is true; when it is false, the Column
            // holds only the state-dependent content below.
            if (showCautionNote) {
                // Padding placed before background sits outside the tinted area as a margin, while
                // the padding after it spaces the icon and text inside the tinted area.
                Row(
                    modifier =
                        a_2.a(
                            Modifier
                                .fillMaxWidth()
                                .padding(dimensionResource(R.dimen.zf_size_10dp)),
                            R.dimen.zf_size_12dp,
                        )
                            .background(colorResource(R.color.zb_currency_conversion_type_note_bg))
                            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    IconComponents.icon(
                        resourceId = R.drawable.ic_zb_info_caution_orange,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zf_size_14dp)),
                    )

                    VerticalSpacer.spacer(R.dimen.zb_dimen_5dp)

                    val typography = MaterialTheme.typography
                    val centralBankOfGCCNote =
                        buildAnnotatedString {
                            // Only the caution label and its colon-space separator take the
                            // bodyMedium span style; the rest of the note uses the base style
                            // given to BasicText.
                            withStyle(typography.bodyMedium.toSpanStyle()) {
                                append(stringResource(R.string.zb_caution))
                                append(": ")
                            }
                            append(stringResource(R.string.zb_central_bank_of_gcc_caution_part1))
                            append(" ")
                            // Everything appended until the pop() after the styled span is covered
                            // by this annotation, so only the linked text answers taps; the
                            // surrounding spaces and both caution parts do not.
                            pushStringAnnotation(
                                tag = "central_bank_of_gcc_hyper_link",
                                annotation = "settings/currencies.html#exchange-rates",
                            )
                            withStyle(
                                SpanStyle(
                                    color = colorResource(R.color.zb_ic_org_creation_info),
                                    fontSize = typography.bodyLarge.fontSize,
                                ),
                            ) {
                                // Only the first character of the version's string form is
                                // upper-cased, so a value printed as "abc" becomes "Abc". An empty
                                // string stays empty and is passed to the format as is.
                                append(
                                    stringResource(
                                        R.string.zb_central_bank_of_gcc,
                                        version.toString().replaceFirstChar { it.uppercase() },
                                    ),
                                )
                            }
                            pop()
                            append(" ")
                            append(stringResource(R.string.zb_central_bank_of_gcc_caution_part2))
                        }

                    // Holds the latest layout from onTextLayout; it is null until the first layout
                    // pass, so a tap before then resolves no offset and does nothing.
                    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
                    val style =
                        typography.bodyMedium.copy(
                            color = colorResource(R.color.zb_black),
                            textAlign = TextAlign.Start,
                            lineHeight = DimensionResolver.sp(R.dimen.zb_dimen_21dp),
                        )

                    // pointerInput keyed on Unit starts its gesture loop once and keeps it across
                    // recompositions; it still sees new layouts because it reads textLayoutResult
                    // through State.
                    BasicText(
                        text = centralBankOfGCCNote,
                        modifier =
                            Modifier.pointerInput(Unit) {
                                // Opens the linked page when the annotated part of the note is tapped
                                detectTapGestures { pos ->
                                    val offset = textLayoutResult.value?.getOffsetForPosition(pos)
                                    // The offset is the character index under the tap. Querying
                                    // annotations over the range from that index to itself returns
                                    // those covering it, which can only be the single link
                                    // annotation pushed above, so taps on plain text yield an
                                    // empty list.
                                    offset?.let { async ->
                                        centralBankOfGCCNote.getStringAnnotations(async, async).firstOrNull()?.let {
                                            // The tag matches the one pushed above, and the
                                            // annotation's item is the relative help path given
                                            // there.
                                            if (it.tag == "central_bank_of_gcc_hyper_link") {
                                                openHelpDeskLink(context, it.item)
                                            }
                                        }
                                    }
                                }
                            },
                        style = style,
                        onTextLayout = { textLayoutResult.value = it },
                    )
                }
            }
            // Idle fills the remaining space with an empty filler; content and error states both
            // render the list, and a state matching neither branch adds nothing below the note.
            when (uiState.value) {
                is ExchangeRateScreenState.Idle -> {
                    VerticalSpacer.fill(Modifier.fillMaxSize())
                }

                is ExchangeRateScreenState.ContentState, is ExchangeRateScreenState.Error -> {
                    // isLoadingMore is unwrapped here, so a change to it recomposes this call and
                    // passes the new flag to the list.
                    CurrencyLazyList(
                        contentPadding = contentPadding,
                        callbacks = callbacks,
                        viewModel = viewModel,
                        listState = listState,
                        isFiltered = isFiltered,
                        isLoadingMore = isLoadingMore.value,
                    )
                }
            }
        }
    }
}
