/*
 * Builds the dashboard's quick-create strip in Compose inside a view binding: a header, then a
 * customize button stacked under a horizontally draggable row of action tiles. initViews needs
 * binding, fragment and context to be set first. It splits the items into selected and unselected,
 * fills the row up to four tiles and may start onboarding after delayMillis.
 * handleOnboardingRefresh counts sessions in shared preferences and sets showOnboarding, which the
 * composition reads only when its delayed effect runs. That flag is shared as one MutableState, so
 * the row slides aside and the customize button pulses, until a drag on the row clears it.
 */
package modules.dashboard.presentation

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import com.zoho.finance.util.putPreference
import com.zoho.invoice.compose.components.TextComponents.BodyText
import com.zoho.invoice.compose.components.TextComponents.HeaderText
import com.zoho.invoice.compose.components.IconComponents.Icon
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.roundToInt
import quickcreate.QuickCreateItem
import app.dashboard.QuickCreateItems
import modules.dashboard.presentation.bottomsheet.QuickCreateCustomizationFragment
import textsize.textSizeResource
import dialog.AppFlags
import app.databinding.ComposeContainerBinding
import theme.ComposeTheme

class QuickCreateHandler() {

    /**
     * Wait before onboarding is pushed into Compose state; handleOnboardingRefresh raises it to
     * 300 ms when the fragment changed, and nothing here sets it back to 0.
     */
    var delayMillis = 0L
    /**
     * Set by the session-count check in handleOnboardingRefresh and copied into Compose state by
     * the LaunchedEffect in initViews.
     */
    var showOnboarding = false
    /**
     * These lateinit fields must be assigned before initViews, handleOnboardingRefresh or a
     * customize click runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ComposeContainerBinding
    lateinit var fragment: DashboardFragment
    lateinit var context: Context


    @Composable
    fun QuickCreateHeader(
        @StringRes titleResId: Int = R.string.report_customize, onClick: () -> Unit = {},
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(resId = R.drawable.ic_quick_create_thunder)
                VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
                HeaderText(
                    text = stringResource(id = R.string.zohoinvoice_android_quick_create_header_text),
                    fontSize = textSizeResource(R.dimen.zf_size_15sp),
                    lineHeight = textSizeResource(R.dimen.zf_size_1_5sp),
                )
            }
        }
    }

    /**
     * Pulses while onboarding is on: repeatable runs five 500 ms reversing tweens, so going from
     * 1.0 to 1.2 takes 2.5 s (1→1.2→1→1.2→1→1.2) and ends on the target, because the iteration
     * count is odd.
     */
    @Composable
    fun CustomizeButton(modifier: Modifier, showOnboarding: MutableState<Boolean>) {
        val isVisible = remember {
            mutableStateOf(true)
        }
        // Overwritten from showOnboarding on every recomposition, so the outside state wins over
        // the toggle done by finishedListener.
        isVisible.value = showOnboarding.value
        val scale = if (isVisible.value) 1.2f else 1f
        val scaleAnim by animateFloatAsState(
            targetValue = scale, label = "",
            finishedListener = {
                isVisible.value = !isVisible.value
            },
            animationSpec = repeatable(
                iterations = 5,
                animation = tween(durationMillis = 500, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        )
        // A click opens the customization sheet through the fragment's child fragment manager;
        // graphicsLayer scales the drawing only, so the pulse does not change layout.
        Column(verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .clickable { QuickCreateCustomizationFragment().show(fragment.childFragmentManager, "quick_create_customization_fragment") }
                .graphicsLayer { scaleX = scaleAnim
                    scaleY = scaleAnim }
                .size(
                    width = dimensionResource(R.dimen.zb_dimen_85dp),
                    height = dimensionResource(R.dimen.zb_dimen_100dp),
                )
                .padding(top = dimensionResource(R.dimen.zf_size_12dp))
        ) {
            Icon(resId = R.drawable.ic_customize,)
            BodyText(
                text = stringResource(R.string.report_customize),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_15dp), ),
                color = Color.White,
                maxLines = 1,
            )
            VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
        }
    }

    /**
     * Declared on RowScope so weight(1f) can split the row width equally, e.g. four tiles each
     * take a quarter.
     */
    @Composable
    fun RowScope.QuickCreateTile(iconResId: Int, label: String, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .clickable { onClick() }
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zb_dimen_60dp))
                    .clip(MaterialTheme.shapes.small)
                    .background(colorResource(R.color.zb_dasboard_quick_create_tiles_bg))
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            ) {
                Icon(resId = iconResId, modifier = Modifier.align(Alignment.Center))
            }
            BodyText(
                text = label,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_5dp)),
            )
            VerticalSpacer(dimensionResource(R.dimen.zf_size_5dp))
        }
    }

    @Composable
    fun QuickCreateActions(
        activeItems: ArrayList<QuickCreateItem>,
        otherItems: ArrayList<QuickCreateItem>,
        showOnboarding: MutableState<Boolean>,
        maxOffset: Float,
        isOnboardingContent: MutableState<Boolean?>,
    ) {
        // Copies the class field into a local so the tile lambdas below use it.
        val context = context
        val dragOffset = remember { mutableStateOf(0f) }
        val isRevealed = remember { mutableStateOf(false) }
        // One-shot signal: a true value collapses the card once and is consumed by setting it to
        // null, so later recompositions do not collapse it again.
        if (isOnboardingContent.value == true) {
            isRevealed.value = false
            isOnboardingContent.value = null
        }
        // Starts at isRevealed and targets the opposite, so the transition animates once on first
        // composition; remember keeps it across recompositions.
        val transitionState = remember {
            MutableTransitionState(isRevealed.value).apply { targetState = !isRevealed.value }
        }
        val transition = updateTransition(transitionState, label = "cardTransition")
        // The card stays shifted while it is revealed or while onboarding is shown.
        val offsetTransition by transition.animateFloat(
            transitionSpec = { tween(durationMillis = 256) },
            label = "cardOffsetTransition",
        ) { state ->
            if (isRevealed.value && state || showOnboarding.value) maxOffset else 0f
        }
        // The resting animated offset and the live drag are added, so while dragging the row
        // follows the finger from wherever it rests.
        Row(
            modifier = Modifier
                .offset { IntOffset((offsetTransition + dragOffset.value).roundToInt(), 0) }
                .pointerInput(Unit) {
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            if (abs(dragOffset.value) > maxOffset / 2) {
                                isRevealed.value = dragOffset.value > 0
                            }
                            dragOffset.value = 0f
                            showOnboarding.value = false
                        },
                    ) { _, dragAmount ->
                        dragOffset.value = (dragOffset.value + dragAmount).coerceIn(-maxOffset, maxOffset)
                    }
                }
                .background(MaterialTheme.colorScheme.background),
        ) {
            // Selected items always come first and are all shown, even when there are more than
            // four.
            activeItems.forEach { item ->
                QuickCreateTile(
                    item.iconRes,
                    formatLabel(context, item.key, context.getString(item.titleRes)),
                ) { fragment.onQuickCreateItemClick(item) }
            }
            // Fills the row up to four tiles with the items that are not selected.
            if (activeItems.size < 4) {
                // Unselected items fill the gaps in order until the row has four tiles, or until
                // they run out.
                for ((index, item) in otherItems.withIndex()) {
                    QuickCreateTile(
                        item.iconRes,
                        formatLabel(context, item.key, context.getString(item.titleRes)),
                    ) { fragment.onQuickCreateItemClick(item) }
                    // Stops once four tiles are drawn: with one active item this breaks at index 2
                    // (three added), and with none it breaks at index 3.
                    if (activeItems.size + index == 3) {
                        break
                    }
                }
            }
        }
    }

    fun initViews(isOnboardingContent: Boolean?) {
        // Wrapped in state so QuickCreateActions can consume it; it is created outside
        // composition, so each call to initViews starts fresh.
        val selected = mutableStateOf<Boolean?>(null)
        selected.value = isOnboardingContent
        binding.rootView.visibility = View.VISIBLE
        binding.contentBinding.root.visibility = View.VISIBLE
        binding.composeView.setContent {
            val context = context
            val showOnboarding = remember { mutableStateOf(false) }
            val items = QuickCreateItems.items
            // Items are split by each item's current isSelected value into the fixed tiles and the
            // filler tiles.
            val allItems = QuickCreateItems.buildItems(context)
            val visibleItems = allItems.filterTo(ArrayList()) { it.isSelected.value }
            val otherItems = allItems.filterTo(ArrayList()) { !it.isSelected.value }


            // Onboarding is scheduled only when the feature flag is on and there are more than
            // four items; keyed on context, so the effect reruns only if the context changes.
            if (AppFlags.quickCreateEnabled && allItems.size > 4) {
                LaunchedEffect(context) {
                    delay(delayMillis)
                    // Reads the class field after the delay, so a value set before the delay ends
                    // is still picked up.
                    showOnboarding.value = this@QuickCreateHandler.showOnboarding
                }
            }

            ComposeTheme(false) {
                Column {
                    QuickCreateHeader()
                    // The Box stacks the row over the button; the row's background hides the
                    // button until the row slides by maxOffset, the same 85dp as the button's
                    // width.
                    Box {
                        CustomizeButton(Modifier, showOnboarding)
                        QuickCreateActions(
                            activeItems = visibleItems,
                            otherItems = otherItems,
                            showOnboarding = showOnboarding,
                            maxOffset = with(LocalDensity.current) { dimensionResource(R.dimen.zb_dimen_85dp).toPx() },
                            isOnboardingContent = selected,
                        )
                    }
                }
            }
        }
    }

    /**
     * Mileage gets a fixed label; estimates fill the creation template with the base currency code
     * instead of rawLabel; every other key fills it with rawLabel. String.format uses the default
     * locale.
     */
    private fun formatLabel(context: Context, key: String, rawLabel: String): String {
        return when (key) {
            "mileage_expense" -> context.getString(R.string.zb_qc_record_mileage)

            "estimates" -> {
                String.format(
                    context.getString(R.string.zb_quickaction_creation_text),
                    PreferenceUtil.getBaseCurrencyCode(context),
                )
            }

            else -> {
                String.format(
                    context.getString(R.string.zb_quickaction_creation_text),
                    rawLabel,
                )
            }
        }
    }

    /**
     * Runs its body only while AppFlags.onboardingCompleted is false and quick create is on, then
     * sets that flag, so later calls skip it while the flag stays true.
     */
    fun handleOnboardingRefresh(isFragmentChanged: Boolean){
        if (!AppFlags.onboardingCompleted && AppFlags.quickCreateEnabled) {
            if (isFragmentChanged) {
                delayMillis = 300L
            }
            val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val sessionCount = prefs.getInt("quick_create_onboarding_session_count", 0)
            // Increments only up to 11: a stored 10 becomes 11, and after that the count stays at
            // 11.
            if (sessionCount <= 10) {
                prefs.putPreference(
                    "quick_create_onboarding_session_count",
                    sessionCount + 1,
                )
            }
            // Read back after the write, so at the cap updatedCount stays 11.
            val updatedCount = prefs.getInt("quick_create_onboarding_session_count", 0)
            // Onboarding shows only on counted sessions 1, 2 and 10; sessions 3 to 9 and 11 onward
            // never show it.
            showOnboarding = (updatedCount == 1 || updatedCount == 2 || updatedCount == 10)
            AppFlags.onboardingCompleted = true
        }
    }
}
