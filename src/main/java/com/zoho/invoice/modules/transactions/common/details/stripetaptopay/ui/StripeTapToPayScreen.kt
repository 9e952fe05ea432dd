/*
 * Compose UI for a tap-to-pay collection flow: an amount entry screen with suggested-amount chips
 * and an on-screen keypad, plus result screens for success and failure. StripeTapToPayScreen picks
 * which of these to draw from the TapToPayLoadingState, and every screen reads its display values
 * from one StripeTapToPayUiState. Keypad presses and chip taps are not applied here. They go out
 * as strings through onKeyPadAction and updateAmountField, and the new amount comes back in a
 * later uiState. The screens are BoxScope extensions so their parts can be aligned to the top and
 * bottom of the caller's Box.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.invoice.compose.components.AmountText
import com.zoho.invoice.compose.components.IconImage
import com.zoho.invoice.compose.components.LoadingScreen
import com.zoho.invoice.compose.components.ParagraphText
import com.zoho.invoice.compose.components.TextComponents.StyledText
import com.zoho.invoice.compose.components.SymbolText
import com.zoho.invoice.compose.components.TitleBar
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.actionButton
import com.zoho.invoice.compose.components.filledButton
import com.zoho.zsm.R
import kotlinx.coroutines.delay
import textsize.textSizeResource
import shapes.IconBackgroundShape
import taptopay.StripeTapToPayUiState
import taptopay.TapToPayLoadingState
import theme.currencySymbolColor
import theme.descriptionColor
import theme.retryButtonColor

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Pill-shaped suggested-amount button. isSelected only switches the background and border colors,
 * and the tap is passed straight to onClick.
 */
@Composable
fun AmountChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    actionButton(
        actionTitle    = text,
        modifier       = Modifier.wrapContentSize().padding(horizontal = dimensionResource(R.dimen.zf_size_15dp)),
        backColor      = Color(if (isSelected) 0xFFF3F8FF else 0xFFECF2FC),
        contentColor   = MaterialTheme.colorScheme.onPrimary,
        borderColor    = Color(if (isSelected) 0xFF267DFF else 0xFFE2E4F0),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
        shape          = CircleShape,
        fontSize       = textSizeResource(R.dimen.text_size_small),
        onActionClick  = onClick
    )
}

@Composable
fun AmountView(
    amount: String,
    currencySymbol: String
) {
    Row(
        modifier              = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        // A blank symbol, whether empty or whitespace only, falls back to the rupee sign so the
        // amount is not drawn without a currency.
        SymbolText(
            text     = if (currencySymbol.isBlank()) "₹" else currencySymbol,
            color    = currencySymbolColor,
            fontSize = textSizeResource(R.dimen.zb_dimen_25sp)
        )
        AmountText(
            value       = amount,
            fontSize    = textSizeResource(R.dimen.sp_48),
            placeholder = "0.00"
        )
    }
}

/**
 * Keypad plus collect-payment button, aligned to the bottom of the enclosing Box. Navigation bar
 * padding keeps the button clear of the system bar.
 */
@Composable
fun BoxScope.BottomLayout(
    isAmountEmpty: Boolean,
    isPayEnabled: Boolean,
    onPayClick: () -> Unit,
    onKeyPadAction: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .navigationBarsPadding()
            .align(Alignment.BottomStart)
    ) {
        // Wraps the callback in a lambda remembered per onKeyPadAction, so CalculatorLayout
        // receives the same instance across recompositions until the callback itself changes.
        val onKeyClick = remember(onKeyPadAction) { { key: String -> onKeyPadAction(key) } }
        CalculatorLayout(isAmountEmpty, onKeyClick)
        // isEnabled comes from the caller. StripeTapToPayScreen turns it off while the payment is
        // Processing.
        filledButton(
            modifier      = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zf_size_8dp))
                .padding(
                    top    = dimensionResource(R.dimen.zf_size_15dp),
                    bottom = dimensionResource(R.dimen.layout_margin_25)
                ),
            actionTitle   = stringResource(R.string.zb_collect_payment),
            isEnabled     = isPayEnabled,
            shape         = CircleShape,
            onActionClick = onPayClick
        )
    }
}

/**
 * Twelve keys in a fixed three-column grid give four rows: 1 to 3, 4 to 6, 7 to 9, then delete, 0
 * and the decimal point. Each key sends its item.value string to onKeyClick, and the caller
 * interprets it.
 */
@Composable
fun CalculatorLayout(
    isAmountEmpty: Boolean,
    onKeyClick: (String) -> Unit
) {
    val keys = listOf(
        KeyPadItem.Digit("1"), KeyPadItem.Digit("2"), KeyPadItem.Digit("3"),
        KeyPadItem.Digit("4"), KeyPadItem.Digit("5"), KeyPadItem.Digit("6"),
        KeyPadItem.Digit("7"), KeyPadItem.Digit("8"), KeyPadItem.Digit("9"),
        KeyPadItem.Delete(), KeyPadItem.Digit("0"), KeyPadItem.Digit(".")
    )
    // The background is drawn with the shape before clip, and each key appends clickable after
    // clip, so the press ripple stays inside the rounded shape.
    val itemModifier = Modifier
        .padding(horizontal = dimensionResource(R.dimen.zb_dimen_5dp))
        .padding(vertical = dimensionResource(R.dimen.dp_3))
        .background(Color(0xFFF7F8FF), MaterialTheme.shapes.medium)
        .clip(MaterialTheme.shapes.medium)

    LazyVerticalGrid(
        columns               = GridCells.Fixed(3),
        modifier              = Modifier.padding(top = 5.dp),
        contentPadding        = PaddingValues(dimensionResource(R.dimen.zf_size_10dp)),
        verticalArrangement   = Arrangement.Center,
        horizontalArrangement = Arrangement.Center
    ) {
        items(keys) { item ->
            when (item) {
                is KeyPadItem.Delete -> {
                    // Created outside the isAmountEmpty check so the same source keeps tracking
                    // presses when that branch enters or leaves composition.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The repeat-delete effect only exists while there is something to delete.
                    // Once the amount becomes empty, this branch leaves composition and any
                    // running loop is cancelled.
                    if (!isAmountEmpty) {
                        val isPressed = interactionSource.collectIsPressedAsState()
                        // Keeps deleting while the key is held down
                        LaunchedEffect(isPressed.value) {
                            // The effect restarts whenever the pressed state flips, so releasing
                            // the key cancels this loop. For example, holding for about 350 ms
                            // sends three repeats, at 100, 200 and 300 ms, on top of the click
                            // that clickable delivers on release.
                            while (isPressed.value) {
                                delay(100)
                                onKeyClick(item.value)
                            }
                        }
                    }
                    // Padding is applied after clickable, so the whole padded area is the touch
                    // target, not just the icon.
                    IconImage(
                        drawableRes  = R.drawable.ic_delete_key_pad_icon,
                        modifier     = itemModifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication        = LocalIndication.current
                            ) { onKeyClick(item.value) }
                            .padding(
                                horizontal = dimensionResource(R.dimen.zf_size_35dp),
                                vertical   = dimensionResource(R.dimen.zb_dimen_15dp)
                            ),
                        contentScale = ContentScale.Fit
                    )
                }
                is KeyPadItem.Digit -> {
                    // Same touch-target rule as the delete key: the padding after clickable widens
                    // the tappable area around the digit.
                    StyledText(
                        text      = item.value,
                        modifier  = itemModifier
                            .clickable { onKeyClick(item.value) }
                            .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                        color     = MaterialTheme.colorScheme.onPrimary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Failure view drawn in three layers in the caller's Box. These are a centered message column, a
 * bottom row with contact-support and retry buttons, and a close icon at the top start that is
 * drawn last so it sits above the rest. Which action onRetry performs is chosen by the caller.
 */
@Composable
fun BoxScope.PaymentFailedScreen(
    uiState: StripeTapToPayUiState,
    message: String,
    closeScreen: () -> Unit,
    onRetry: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier            = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0.1f to Color(0xFFA51919).copy(alpha = 0.15f),
                    0.6f to Color.White
                )
            )
            .padding(top = dimensionResource(R.dimen.zf_size_20dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage(
            drawableRes = R.drawable.ic_cross,
            modifier    = Modifier
                .background(Color(0xFFA51919), IconBackgroundShape())
                .padding(dimensionResource(R.dimen.dp_30))
                .size(dimensionResource(R.dimen.dp40)),
            colorFilter = ColorFilter.tint(colorResource(R.color.white))
        )
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        // The amount is reformatted to two decimals. For example, "12.5" with symbol "$" gives
        // "$12.50", while a value that does not parse as a number, such as an empty string, leaves
        // only the symbol.
        val format: NumberFormat = DecimalFormat("0.00")
        val amount = uiState.amount.toDoubleOrNull()
        // The formatted resource string is split by line breaks into a header, amount and footer
        // by FailureDescription.
        FailureDescription(
            stringResource(
                R.string.zb_tap_to_pay_failed_desc,
                uiState.currencySymbol + (if (amount == null) "" else format.format(amount)),
                uiState.title,
                uiState.transactionInfo
            )
        )
        // The raw failure text. It is empty when the Failed state carried no message.
        ParagraphText(
            text      = message,
            modifier  = Modifier
                .padding(start = 30.dp, top = 20.dp, end = 30.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            color     = MaterialTheme.colorScheme.descriptionColor,
            fontSize  = textSizeResource(R.dimen.text_size_small)
        )
    }

    Row(
        modifier              = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(dimensionResource(R.dimen.zb_dimen_10dp))
            .padding(bottom = dimensionResource(R.dimen.dp16)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp))
    ) {
        // Contact support passes the same failure message to contactSupport, along with the
        // context captured from LocalContext.
        actionButton(
            actionTitle    = stringResource(R.string.zb_contact_support),
            modifier       = Modifier.weight(1f).fillMaxWidth(),
            backColor      = Color(0xFFF0F1F7),
            contentColor   = MaterialTheme.colorScheme.onPrimary,
            contentPadding = PaddingValues(15.dp),
            shape          = CircleShape,
            fontSize       = textSizeResource(R.dimen.text_size_small),
            onActionClick  = { contactSupport(context, message) }
        )
        actionButton(
            actionTitle    = stringResource(R.string.zohoinvoice_sdk_try_again),
            modifier       = Modifier.weight(1f).fillMaxWidth(),
            backColor      = MaterialTheme.colorScheme.retryButtonColor,
            contentColor   = MaterialTheme.colorScheme.secondary,
            contentPadding = PaddingValues(15.dp),
            shape          = CircleShape,
            fontSize       = textSizeResource(R.dimen.text_size_small),
            onActionClick  = onRetry
        )
    }

    // clip comes before clickable so the ripple is circular. The inner padding after clickable
    // shrinks the drawn cross inside the 40dp touch area.
    IconImage(
        drawableRes = R.drawable.ic_cross,
        modifier    = Modifier
            .align(Alignment.TopStart)
            .systemBarsPadding()
            .displayCutoutPadding()
            .padding(
                start = dimensionResource(R.dimen.zb_dimen_24dp),
                top   = dimensionResource(R.dimen.zb_dimen_24dp)
            )
            .size(dimensionResource(R.dimen.dp40))
            .clip(CircleShape)
            .clickable(onClick = closeScreen)
            .padding(dimensionResource(R.dimen.dp12)),
        colorFilter = ColorFilter.tint(Color.Red)
    )
}

/**
 * Wraps uiState with the success gradient tint and hands it to the shared result layout.
 */
@Composable
fun BoxScope.PaymentSuccessScreen(
    uiState: StripeTapToPayUiState,
    onPaymentSuccessful: () -> Unit
) {
    PaymentResultLayout(StripeTapToPayResultData(Color(0x909EF8C2), uiState), onPaymentSuccessful)
}

/**
 * Routes on loadingState: Loading shows a loading screen, Success shows the result animation, and
 * Failed shows the failure view. Ready and Processing share the entry screen and differ only in
 * whether the pay button is enabled. This keeps the entered amount visible while a payment runs.
 */
@Composable
fun BoxScope.StripeTapToPayScreen(
    uiState: StripeTapToPayUiState,
    loadingState: TapToPayLoadingState,
    canUserNavigateBack: State<Boolean>,
    updateAmountField: (String) -> Unit,
    onKeyPadAction: (String) -> Unit,
    discoverReaders: () -> Unit,
    createPaymentIntent: () -> Unit,
    onPaymentSuccessful: () -> Unit,
    onPayClick: () -> Unit,
    closeScreen: () -> Unit
) {
    when (loadingState) {
        is TapToPayLoadingState.Loading -> LoadingScreen(Modifier.fillMaxSize())
        is TapToPayLoadingState.Success -> PaymentSuccessScreen(uiState, onPaymentSuccessful)
        is TapToPayLoadingState.Ready, is TapToPayLoadingState.Processing -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
                    .statusBarsPadding()
                    .displayCutoutPadding()
                    .padding(top = dimensionResource(R.dimen.zb_dimen_10dp))
            ) {
                // The title bar and the amount column are laid out first. The keypad surface is
                // aligned to the bottom afterwards, so it is drawn over them.
                TopBar(uiState.title, canUserNavigateBack, closeScreen)
                ValueLayout(uiState.amount, uiState.currencySymbol, uiState.suggestedAmounts, updateAmountField)
                // The elevated Surface lies above ValueLayout's column. ValueLayout's large bottom
                // padding keeps the amount and chips out from under it.
                Surface(
                    modifier        = Modifier.fillMaxWidth().align(Alignment.BottomStart),
                    color           = colorResource(R.color.white),
                    tonalElevation  = 8.dp,
                    shadowElevation = 8.dp
                ) {
                    // isAmountEmpty is true only for an empty string. It disables key-repeat
                    // deleting in CalculatorLayout.
                    BottomLayout(
                        isAmountEmpty  = uiState.amount.isEmpty(),
                        isPayEnabled   = loadingState is TapToPayLoadingState.Ready,
                        onPayClick     = onPayClick,
                        onKeyPadAction = onKeyPadAction
                    )
                }
            }
        }
        is TapToPayLoadingState.Failed -> {
            // A null message becomes empty text.
            val message = loadingState.message ?: ""
            // retryPaymentIntent picks the retry path: true retries creating the payment intent,
            // false goes back to reader discovery.
            PaymentFailedScreen(
                uiState,
                message,
                closeScreen,
                if (loadingState.retryPaymentIntent) createPaymentIntent else discoverReaders
            )
        }
    }
}

/**
 * Plays the raw loader Lottie animation once over a gradient tinted by data.gradientColor. When
 * progress reaches 1, the success message slides in and a full-width button appears at the bottom
 * that calls onPaymentSuccessful.
 */
@Composable
fun BoxScope.PaymentResultLayout(
    data: StripeTapToPayResultData,
    onPaymentSuccessful: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))
    // With iterations = 1, progress ends at 1f. That value is the only trigger for both the
    // message and the button below.
    val progress by animateLottieCompositionAsState(composition = composition, iterations = 1)

    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.white))
    ) {
        LottieAnimation(
            composition = composition,
            progress    = { progress },
            modifier    = Modifier
                .background(
                    Brush.verticalGradient(
                        0.1f to data.gradientColor,
                        0.6f to Color.White
                    )
                )
                .fillMaxWidth()
        )

        // The offset pulls the message 150dp up so it overlaps the lower part of the animation.
        // slideInVertically { it } starts it one full height of its own below its final place.
        AnimatedVisibility(
            visible  = progress >= 1f,
            modifier = Modifier.offset(y = (-150).dp),
            enter    = slideInVertically { it },
            exit     = slideOutVertically { it }
        ) { PaymentSuccessMessage(data) }
    }

    // Placed outside the Column so it can align to the bottom of the caller's Box.
    if (progress >= 1f) {
        actionButton(
            actionTitle    = stringResource(R.string.mileage_tracking_snackbar_action),
            modifier       = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .padding(vertical = 30.dp)
                .navigationBarsPadding(),
            backColor      = MaterialTheme.colorScheme.onPrimary,
            contentColor   = MaterialTheme.colorScheme.surface,
            contentPadding = PaddingValues(15.dp),
            fontSize       = textSizeResource(R.dimen.text_size_medium),
            onActionClick  = onPaymentSuccessful
        )
    }
}

/**
 * Passes the current value of canUserNavigateBack to TitleBar, with closeScreen as the back action
 * and no extra actions.
 */
@Composable
fun TopBar(
    title: String,
    canUserNavigateBack: State<Boolean>,
    closeScreen: () -> Unit
) {
    TitleBar(
        title           = title,
        modifier        = Modifier,
        canNavigateBack = canUserNavigateBack.value,
        onBackClick     = closeScreen,
        actions         = {},
        backgroundColor = R.color.white
    )
}

@Composable
fun FailureDescription(description: String) {
    // The description holds three lines: header, amount and footer
    val lines = description.split("\n").take(3)
    // lines[0], lines[1] and lines[2] are indexed directly, so the description must contain at
    // least two line breaks. take(3) drops any text after a third break. The middle line, the
    // amount, is drawn largest and with extra vertical padding.
    StyledText(
        text     = lines[0],
        color    = Color(0xFF7C7D92),
        fontSize = textSizeResource(R.dimen.text_size_medium)
    )
    StyledText(
        text     = lines[1],
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
        fontSize = textSizeResource(R.dimen.text_size_extra_large)
    )
    StyledText(
        text     = lines[2],
        color    = Color(0xFF7C7D92),
        fontSize = textSizeResource(R.dimen.text_size_medium)
    )
}

/**
 * Amount display and suggested-amount chips. The shown amount lives in rememberSaveable state so
 * it survives recreation, and LaunchedEffect copies each new incoming amount into it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ValueLayout(
    amount: String,
    currencySymbol: String,
    suggestedAmounts: List<String>,
    updateAmountField: (String) -> Unit
) {
    var displayedAmount by rememberSaveable { mutableStateOf(amount) }
    // Also runs on first composition. If the saved value and the incoming amount differ after
    // recreation, the incoming amount replaces it once the effect runs.
    LaunchedEffect(amount) { displayedAmount = amount }

    // The top padding leaves room for the title bar, and the large bottom padding keeps this
    // column above the keypad surface that overlays the bottom of the Box.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top    = dimensionResource(R.dimen.zf_size_100dp),
                bottom = dimensionResource(R.dimen.zf_size_300dp)
            )
            .padding(horizontal = dimensionResource(R.dimen.zf_size_20dp))
    ) {
        AmountView(displayedAmount, currencySymbol)
        FlowRow(
            modifier              = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.zb_dimen_15dp)),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement   = Arrangement.Absolute.spacedBy(dimensionResource(R.dimen.dimens_7dp))
        ) {
            // A chip counts as selected only when its value equals amount as a string, so "100"
            // does not match "100.00". The chip label has the symbol prefixed, but
            // updateAmountField receives the bare value.
            suggestedAmounts.forEach { value ->
                AmountChip(currencySymbol + value, value == amount) { updateAmountField(value) }
            }
        }
    }
}
