/*
 * Renders a screen for customising invoice templates. The container collects UI state and a saving
 * flag from the view model and passes callbacks into TemplateContent. It uses launched effects to
 * react to changes in the saving flag and the error state. While the state reports loading,
 * ScreenContent shows a spinner; otherwise it lays out a column of template thumbnails beside two
 * panes holding the chosen template's preview and a colour picker. The state's selectedIndex
 * decides which preview renders, which thumbnail shows as selected and whether the colour swatches
 * accept taps.
 */
package modules.templates.screens

import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.staggeredgrid.OpenTaskDetailsAction
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.work.impl.a
import com.google.accompanist.adaptive.TwoPane
import com.google.accompanist.adaptive.calculateDisplayFeatures
import com.google.accompanist.adaptive.f_2
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import cs.TemplateUiState
import app.invoice.template.DefaultTemplateContent
import app.invoice.template.FifthTemplateContent
import app.invoice.template.FourthTemplateContent
import app.invoice.template.TemplatePreview
import app.invoice.template.renderTemplate
import app.invoice.template.templateContent
import modules.templates.TemplateViewModel
import rj.TemplateUtils

/**
 * Bottom bar with one save button; its content padding combines the navigation bar insets with the
 * horizontal display-cutout insets, so the button stays clear of system bars and notches. Taps are
 * ignored while templateUiState.isLoading is true: the enabled flag and the check inside onClick
 * both test it, so onSaveClick runs only when loading is false at the moment of the tap.
 */
@Composable
fun BottomSaveBar(
    templateUiState: TemplateUiState,
    onSaveClick: () -> Unit,
) {
    BottomAppBar(
        backgroundColor = Color.White,
        elevation = 100.dp,
        contentPadding =
            WindowInsets.navigationBars
                .union(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal)).asPaddingValues(),
    ) {
        // weight(0.5f) comes from the RowScope of BottomAppBar, so the button takes a share of the
        // bar's width. Padding is applied before background, so the coloured fill sits inside the
        // 10dp horizontal margin.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 10.dp)
                    .weight(0.5f)
                    .a(R.dimen.dimen_20dp)
                    .background(MaterialTheme.colorScheme.primary)
                    .indication(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    )
                    .clickable(
                        enabled = templateUiState.isLoading.not(),
                        onClick = { if (!templateUiState.isLoading) onSaveClick() },
                    ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            TextComponents.DefaultText(
                text = stringResource(R.string.zi_save_and_apply),
                modifier = Modifier.padding(vertical = 10.dp),
                color = Color.White,
            )
        }
    }
}

/**
 * Shows a column of four colour swatches taken from TemplateUtils.getTemplateColors(), plus a
 * round confirm button at bottom centre that calls onClick. The colour list must hold at least
 * four entries, or list[i] throws IndexOutOfBoundsException. onColorClick receives the swatch's
 * position in that list, from 0 to 3, not the colour's id.
 */
@Composable
fun ColorPicker(
    modifier: Modifier,
    templateUiState: TemplateUiState,
    onClick: () -> Unit,
    onColorClick: (Int) -> Unit,
) {
    // Colours can't be changed for templates 4 and 5
    val allowedIndices = setOf(4, 5)
    // isEnabled is false only for selectedIndex 4 or 5; swatches are then drawn at 20% alpha and
    // their clicks are disabled. For example, selectedIndex 2 gives full-colour swatches that
    // respond to taps, while 5 gives faded swatches that ignore them.
    val isEnabled = templateUiState.selectedIndex !in allowedIndices
    val list = TemplateUtils.getTemplateColors()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(40.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the first four colours are shown, because 0..3 is an inclusive range.
            for (i in 0..3) {
                // Matching is done by id, so the dark border goes to the swatch whose id equals
                // the selected colour's id. When the picker is disabled, that border fades to 0.2
                // alpha; non-selected swatches keep a light border either way.
                val borderColor = if (templateUiState.selectedColor.id == list[i].id) {
                    if (isEnabled) Color(0xFF161A20) else Color(0xFF161A20).copy(alpha = 0.2f)
                } else {
                    Color(0xFFE2E4F3)
                }
                val backgroundColor = if (templateUiState.selectedIndex !in allowedIndices) {
                    Color(color = list[i].color)
                } else {
                    Color(color = list[i].color).copy(alpha = 0.2f)
                }

                val index = i
                // Padding sits between the border and the background, which leaves a 4dp gap so
                // the fill appears inset inside its 5dp-rounded outline. clickable comes last, so
                // the whole 30dp box responds.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .border(width = 0.5.dp, color = borderColor, shape = RoundedCornerShape(5.dp))
                        .padding(4.dp)
                        .background(backgroundColor)
                        .clickable(
                            enabled = isEnabled,
                            onClick = { onColorClick(index) },
                        ),
                )
            }
        }

        // Clipping to CircleShape before background and clickable makes both the fill and the
        // bounded ripple circular.
        Box(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .size(45.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
                .align(Alignment.BottomCenter)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_zb_tick_mark),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
            )
        }
    }
}

/**
 * Transparent, flat app bar padded by the status bar insets plus the horizontal parts of the
 * navigation bar and display-cutout insets; its only content is the back-press composable.
 */
@Composable
fun TopBar(onBackPress: () -> Unit) {
    TopAppBar(
        modifier = Modifier.windowInsetsPadding(
            WindowInsets.statusBars
                .union(
                    WindowInsets.navigationBars
                        .union(WindowInsets.displayCutout)
                        .only(WindowInsetsSides.Horizontal),
                ),
        ),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp, 5.dp),
    ) {
        BackPressLambda(onBackPress)
    }
}

/**
 * Finds the hosting activity through the local context so that calculateDisplayFeatures can report
 * folds or hinges, which TwoPane uses to split the space. The cast throws ClassCastException if
 * LocalContext is not a ContextWrapper. The same modifier is handed to both panes.
 */
@Composable
fun TwoPaneContent(
    modifier: Modifier,
    templateUiState: TemplateUiState,
    onSaveClick: () -> Unit,
    onColorClick: (Int) -> Unit,
) {
    val activity = InvoiceUtil.unwrapActivity(LocalContext.current as ContextWrapper)
    val displayFeatures = calculateDisplayFeatures(activity)
    // The first pane holds the template preview and the second the colour picker; onSaveClick is
    // wired to the picker's round confirm button.
    TwoPane(
        first = {
            TemplateLayoutContent(templateUiState, modifier)
        },
        second = { ColorPicker(modifier, templateUiState, onSaveClick, onColorClick) },
        strategy = f_2(2.dp),
        displayFeatures = displayFeatures,
    )
}

/**
 * Left-hand column, no wider than 550dp. It has a row with a close button and a title, then a
 * scrollable flow of template thumbnails. The close button calls onBackPress directly.
 */
@Composable
fun TemplateSelectionContent(
    templateUiState: TemplateUiState,
    onTemplateClick: (Int) -> Unit,
    onBackPress: () -> Unit,
) {
    Column(
        modifier = Modifier
            .sizeIn(maxWidth = 550.dp)
            .padding(horizontal = 35.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onBackPress,
                modifier = Modifier
                    .size(45.dp)
                    .clip(CircleShape),
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.toolbar_close),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surfaceTint),
                    )
                },
            )
            TextComponents.DefaultText(text = stringResource(R.string.zi_customize_invoice_templates))
        }
        // FlowRow wraps the thumbnails onto as many lines as the width needs. verticalScroll lets
        // those lines scroll once their total height exceeds the space given to the column.
        FlowRow(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(30.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp),
        ) {
            TemplateFlowRowContent(templateUiState, onTemplateClick)
        }
    }
}

/**
 * Chooses the preview composable from selectedIndex, with each of 0 to 5 mapped to its own
 * renderer. Any other value, such as -1 or 7, falls back to DefaultTemplateContent, so an
 * out-of-range index still shows a preview.
 */
@Composable
fun TemplateLayoutContent(
    templateUiState: TemplateUiState,
    modifier: Modifier,
) {
    // Height is capped at 1000dp. The shadow is applied before the white background, so the card
    // shows a rounded 10dp outline.
    Box(
        modifier = modifier
            .sizeIn(maxHeight = 1000.dp)
            .padding(vertical = 20.dp)
            .shadow(elevation = 0.5.dp, shape = RoundedCornerShape(10.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        when (templateUiState.selectedIndex) {
            0 -> DefaultTemplateContent(templateUiState)
            1 -> renderTemplate(templateUiState)
            2 -> TemplatePreview(templateUiState)
            3 -> templateContent(templateUiState)
            4 -> FourthTemplateContent(templateUiState)
            5 -> FifthTemplateContent(templateUiState)
            else -> DefaultTemplateContent(templateUiState)
        }
    }
}

/**
 * Ties the view model to the UI. It collects uiState and isSaving in a lifecycle-aware way, starts
 * effects for saving and errors, and hands the collected state and callbacks to TemplateContent.
 * modifier may be null and is passed on unchanged.
 */
@Composable
fun TemplateCustomisationScreenContainer(modifier: Modifier?, orientationType: OrientationType, viewModel: TemplateViewModel) {
    val templateUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val activity = InvoiceUtil.unwrapActivity(LocalContext.current as ContextWrapper)
    val scope = rememberCoroutineScope()
    // Keyed on isSaving, so the effect restarts on each change of the flag and calls
    // handleSavingState with the current value. The scope passed in comes from
    // rememberCoroutineScope, which is tied to the composition rather than to this effect.
    LaunchedEffect(isSaving) {
        handleSavingState(isSaving, activity, scope)
    }
    // The arguments are, in order: the colour callback, the template callback, the save callback,
    // and a back action that finishes the activity and does nothing when unwrapActivity returned
    // null.
    TemplateContent(orientationType, templateUiState, viewModel::onColorSelected, { index: Int ->
        viewModel.onTemplateSelected(
            index,
        )
    }, viewModel::saveTemplate, { activity?.finish() }, modifier)

    // Handle error state
    val errorUiState = templateUiState
    // Keyed on errorState, so each new error value restarts the effect. The dialog receives the
    // error's code, or 0 when the code is null, together with its message. errorState is then set
    // to null on the collected state instance, and with a null value the effect body does nothing.
    LaunchedEffect(errorUiState.errorState) {
        errorUiState.errorState?.let { error ->
            ErrorDialogHandler.showErrorWithDefaults(
                localActivity = activity,
                errorCode = error.errorCode ?: 0,
                message = error.message,
            )
            errorUiState.errorState = null
        }
    }
}

/**
 * While loading, this shows a centred spinner and a wait message on white. Otherwise it places the
 * template selection column on the left and the two-pane preview and colour picker on the right.
 */
@Composable
fun ScreenContent(
    templateUiState: TemplateUiState,
    onColorClick: (Int) -> Unit,
    onTemplateClick: (Int) -> Unit,
    onBackPress: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier,
) {
    if (templateUiState.isLoading) {
        Box(modifier = modifier.background(Color.White), contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    color = Color(0xFF2F81B7),
                )
                TextComponents.DefaultText(text = stringResource(R.string.zi_just_a_moment))
            }
        }
    } else {
        // The same modifier sizes this Row and is also passed into TwoPaneContent.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TemplateSelectionContent(templateUiState, onTemplateClick, onBackPress)
            TwoPaneContent(modifier, templateUiState, onSaveClick, onColorClick)
        }
    }
}

/**
 * Thumbnail tile for one template, at most 130 by 200dp. A tap reports its index through
 * onTemplateClick. The tile whose index equals selectedIndex gets a black border, a grey overlay
 * at 15% alpha and a tick badge; every other tile has a white border that blends into its white
 * background.
 */
@Composable
fun TemplateItem(templateUiState: TemplateUiState, index: Int, templateType: String, onTemplateClick: (Int) -> Unit) {
    val borderColor = if (templateUiState.selectedIndex == index) Color.Black else Color.White
    Box(
        modifier = Modifier
            .sizeIn(maxWidth = 130.dp, maxHeight = 200.dp)
            .clip(
                shape = RoundedCornerShape(5.dp),
            )
            .clickable(
                enabled = true,
                onClick = {
                    onTemplateClick(index)
                },
            )
            .background(Color.White)
            .border(width = 0.5.dp, borderColor, RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory is remembered with templateType as key, so it is built again only when the
        // template type string changes, not on each recomposition.
        AndroidView(
            factory = remember(templateType) { OpenTaskDetailsAction(templateType, 3) },
            modifier = Modifier.align(Alignment.TopCenter),
        )

        // The overlay and badge come after the AndroidView inside the Box, so they draw on top of
        // the thumbnail.
        if (templateUiState.selectedIndex == index) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Gray.copy(alpha = 0.15f)),
            )

            // Tick badge: a black circle of at most 20dp holding the tick-mark image.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp)
                    .sizeIn(maxWidth = 20.dp, maxHeight = 20.dp)
                    .clip(shape = CircleShape)
                    .background(Color(0xFF000000))
                    .align(Alignment.BottomCenter),

                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_zb_tick_mark),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .padding(4.dp),
                )
            }
        }
        // Name label at bottom centre, taken from TemplateUtils.getTemplateName(index), with a
        // 10dp spacer above and below the text.
        Column(modifier = Modifier.align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(10.dp))
            TextComponents.DefaultText(
                text = TemplateUtils.getTemplateName(index),
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
