/*
 * Lets the user choose a rounding increment, previews how sample amounts round under it, and saves
 * the choice through GeneralPreferenceViewModel. ConfigureRoundingIncrementScreen keeps a local
 * draft increment apart from the view model's committed roundingIncrement. Picking from
 * RoundingIncrementSheet changes only the draft and the preview, and nothing reaches the view
 * model until Apply calls updatePreferences. RoundingComparisonRow draws both the header row and
 * each sample row of the preview table. RoundingIncrementSummary is a separate compact block that
 * shows an already formatted value and leaves the configure action to its caller.
 */
package com.zoho.modules.settings.preference.general.presentation

import dimens.DimensionResolver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.BorderedCard
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.finance.core.ui.components.Divider as ColoredDivider
import com.zoho.invoice.compose.components.IconComponents.DrawableIcon
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.invoice.compose.components.TextComponents.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.DecimalUtil
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import com.zoho.zsm.R
import theme.accentColor
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Full-screen editor for the rounding increment. The state it holds is the draft increment and the
 * sheet-visibility flag, and both live only while this composable stays in composition.
 */
@Composable
fun ConfigureRoundingIncrementScreen(
    paddingValues: PaddingValues,
    viewModel: GeneralPreferenceViewModel
) {
    val roundingIncrement by viewModel.roundingIncrement.collectAsStateWithLifecycle()
    // The draft is seeded from the first collected roundingIncrement, and remember has no key, so
    // later emissions of the flow do not overwrite a selection the user has already made.
    val localIncrement = remember { mutableStateOf(roundingIncrement) }
    // The increment bottom sheet is composed only while this flag is true.
    val canShowIncrementBottomSheet = remember { mutableStateOf(false) }
    // These values are the choices listed in the bottom sheet.
    val increments by viewModel.taxRates.collectAsStateWithLifecycle()
    val layoutDirection = LocalLayoutDirection.current

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Scaffold insets are added to a horizontal margin. The extra bottom padding lets the last
        // preview rows scroll clear of the Apply button, which overlays the bottom of the
        // enclosing Box instead of sitting inside this scrolling column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(layoutDirection) + dimensionResource(R.dimen.zb_dimen_15dp),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(layoutDirection) + dimensionResource(R.dimen.zb_dimen_15dp),
                    bottom = paddingValues.calculateBottomPadding() + dimensionResource(R.dimen.zb_dimen_100dp)
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = stringResource(R.string.zb_android_rounding_increment_description),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.zf_size_20dp),
                    bottom = dimensionResource(R.dimen.zf_size_10dp)
                ),
                textAlign = TextAlign.Start,
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp)
            )

            LabelText(
                text = stringResource(R.string.zb_decimal_places),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.zf_size_10dp),
                    bottom = dimensionResource(R.dimen.zf_size_5dp),
                )
            )

            val outlineBorder = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(R.dimen.zf_size_10dp)
                )

            // Read-only field with a grey fill and no click handler, showing the configured
            // decimal places for context.
            Box(
                modifier = outlineBorder
                    .border(
                        width = dimensionResource(R.dimen.zb_dimen_0_5dp),
                        color = MaterialTheme.colorScheme.outline,
                        shape = MaterialTheme.shapes.medium
                    )
                    .background(
                        color = colorResource(R.color.zb_grey_20),
                        shape = MaterialTheme.shapes.medium
                    )
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp))
            ) {
                // Decimal places are read straight from sharedPrefRepo during composition rather
                // than from collected state, so the text changes only when this screen recomposes.
                StyledText(
                    text = viewModel.sharedPrefRepo.getDecimalPlaces().toString(),
                    textAlign = TextAlign.Start,
                    color = colorResource(R.color.zb_grey_70)
                )
            }

            LabelText(
                text = stringResource(R.string.zb_android_rounding_increment),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.zf_size_10dp),
                    bottom = dimensionResource(R.dimen.zf_size_5dp)
                )
            )

            // The field shows the draft increment, not the committed one, so it updates as soon as
            // the user picks from the sheet.
            val placeHolder = viewModel.formatIncrement(localIncrement.value)

            // The clip comes before clickable so the press ripple stays inside the rounded
            // outline. Tapping anywhere on the row opens the sheet.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.zf_size_10dp))
                    .clip(MaterialTheme.shapes.medium)
                    .clickable { canShowIncrementBottomSheet.value = true }
                    .border(
                        width = dimensionResource(R.dimen.zb_dimen_0_5dp),
                        color = MaterialTheme.colorScheme.outline,
                        shape = MaterialTheme.shapes.medium
                    )
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                StyledText(
                    text = placeHolder,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                )

                DrawableIcon(
                    resId = R.drawable.ic_arrow_down,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                )
            }

            // Picking an entry updates the draft and closes the sheet in one step. Dismissing only
            // closes the sheet and keeps the previous draft.
            if (canShowIncrementBottomSheet.value) {
                RoundingIncrementSheet(
                    increments = increments,
                    selectedIncrement = localIncrement.value,
                    formatIncrement = viewModel::formatIncrement,
                    onClose = { canShowIncrementBottomSheet.value = false },
                    onIncrementSelected = {
                        localIncrement.value = it
                        canShowIncrementBottomSheet.value = false
                    }
                )
            }

            // Separates the increment picker from the preview card below.
            VerticalSpacer()

            BorderedCard(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.zf_size_5dp)
                )
            ) {
                // Bold header row naming the before and after columns of the preview table.
                RoundingComparisonRow(
                    before = stringResource(R.string.zb_android_before_rounding),
                    after = stringResource(R.string.zb_android_after_rounding),
                    isBold = true
                )

                ColoredDivider(color = colorResource(R.color.zb_grey_50))

                // Recomputed only when the selected increment changes
                val roundedSamples = remember(localIncrement.value) {
                    // Because the remember is keyed on the draft, choosing a different increment
                    // reruns this block and rebuilds every sample pair.
                    val increment = localIncrement.value
                    // A zero or negative increment yields no samples, so the card shows only the
                    // header and divider.
                    if (increment <= 0.0) emptyList<Pair<String, String>>()
                    else {
                        // The same decimal-place setting shown in the read-only field sets the
                        // scale of every rounded result.
                        val decimals = viewModel.sharedPrefRepo.getDecimalPlaces()
                        // Building from the Double's string form gives an exact decimal step. For
                        // example, 0.05 becomes exactly 0.05, whereas BigDecimal(0.05) would carry
                        // the long binary expansion of the double.
                        val step = BigDecimal(increment.toString())
                        // Entries in pillData that do not parse as numbers are dropped rather than
                        // shown unrounded.
                        viewModel.pillData.mapNotNull { sampleStr ->
                            val amnt = sampleStr.toBigDecimalOrNull() ?: return@mapNotNull null
                            // When roundToMultiple returns null, the amount is just rounded to the
                            // decimal places. For example, 12.345 with 2 places and HALF_UP
                            // becomes 12.35.
                            val roundedAmnt = (DecimalUtil.roundToMultiple(
                                amount = amnt,
                                multiple = step,
                                scale = decimals,
                                mode = RoundingMode.HALF_UP
                            ) ?: amnt.setScale(decimals, RoundingMode.HALF_UP))
                            // toPlainString keeps the result out of exponent notation, so a value
                            // that would otherwise print as 1E+3 appears as 1000.
                            sampleStr to roundedAmnt.toPlainString()
                        }
                    }
                }

                // Sample rows, not bold
                for ((originalStr, roundedStr) in roundedSamples) {
                    // Each sample pair is drawn with normal weight, beneath the bold header.
                    RoundingComparisonRow(
                        before = originalStr,
                        after = roundedStr,
                        isBold = false
                    )
                }
            }
        }

        // The button is aligned to the bottom of the outer Box, so it stays fixed while the column
        // scrolls. Only at this point is the draft handed to the view model. The loading state is
        // always false here.
        ActionButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            isLoading = false,
            text = stringResource(R.string.zb_android_apply),
            onClick = { viewModel.updatePreferences(localIncrement.value) }
        )
    }
}

/**
 * Compact summary showing a caller-formatted increment next to a Configure control. It holds no
 * state, and its click does only what onConfigureClick does.
 */
@Composable
fun RoundingIncrementSummary(
    value: String,
    onConfigureClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.zb_dimen_40dp),
            end = dimensionResource(R.dimen.zf_size_10dp),
            bottom = dimensionResource(R.dimen.zf_size_10dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label and the current value sit on one line, with the value set slightly apart and
        // in label styling.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            StyledText(
                text = stringResource(R.string.zb_android_current_rounding_increment),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_grey_70),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp)
            )

            LabelText(
                text = value,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_5dp)),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
            )
        }

        // The clip comes before clickable so the ripple follows the small rounded shape. The
        // Button role and click label give accessibility services a named action, and heightIn
        // keeps a minimum height for the target.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.zf_size_8dp))
                .heightIn(min = dimensionResource(R.dimen.zb_dimen_20dp))
                .clip(MaterialTheme.shapes.small)
                .clickable(
                    role = Role.Button,
                    onClickLabel = stringResource(R.string.zb_android_configure),
                    onClick = onConfigureClick
                )
                .border(
                    width = dimensionResource(R.dimen.zb_dimen_0_5dp),
                    color = MaterialTheme.colorScheme.accentColor(),
                    shape = MaterialTheme.shapes.small
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_10dp),
                    vertical = dimensionResource(R.dimen.zf_size_5dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The gear icon and the text below share the accent tint, so the control reads as one
            // unit.
            DrawableIcon(
                resId = R.drawable.ic_zb_gear_filled,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.zf_size_5dp))
                    .size(dimensionResource(R.dimen.zb_dimen_16dp)),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.accentColor())
            )

            StyledText(
                text = stringResource(R.string.zb_android_configure),
                color = MaterialTheme.colorScheme.accentColor(),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp)
            )
        }
    }
}

/**
 * Two-column row in which each column takes equal weight, so before and after values line up
 * vertically across rows. The isBold flag applies the same weight to both cells.
 */
@Composable
fun RoundingComparisonRow(
    before: String,
    after: String,
    isBold: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_10dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal
        StyledText(
            text = before,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp),
            fontWeight = fontWeight
        )
        StyledText(
            text = after,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp),
            fontWeight = fontWeight
        )
    }
}

/**
 * Bottom-sheet list of increments, each shown through the supplied formatIncrement. The sheet
 * keeps no selection state of its own, so the caller decides what selecting or closing does.
 */
@Composable
fun RoundingIncrementSheet(
    increments: List<Double>,
    selectedIncrement: Double,
    formatIncrement: (Double) -> String,
    onClose: () -> Unit,
    onIncrementSelected: (Double) -> Unit
) {
    BottomSheet(
        onCloseBottomSheet = onClose,
        headerTitle = stringResource(R.string.zb_android_rounding_increment)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zb_dimen_5dp))
        ) {
            // An entry is drawn bold when its Double equals selectedIncrement with ==. Tapping an
            // entry reports that exact value back through onIncrementSelected.
            items(increments) { increment ->
                StyledText(
                    text = formatIncrement(increment),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onIncrementSelected(increment) }
                        .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                    fontWeight = if (increment == selectedIncrement) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
