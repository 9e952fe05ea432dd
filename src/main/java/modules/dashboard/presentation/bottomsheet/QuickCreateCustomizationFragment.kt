/*
 * Shows a bottom sheet where the user picks which modules appear as quick-create shortcuts, then
 * saves that choice. onViewCreated seeds the view model's state with freshly built items and hands
 * rendering to Compose, whose Content collects that state and lays out a header, a card of up to
 * four tiles, a scrollable module list and a bottom bar with a count and a save button. Selection
 * lives in each item's isSelected MutableState, so flipping it in place recomposes the card, list
 * and count together without a new state emission. Row clicks go to ToggleModuleAction and saving
 * goes to SaveSelectionAction.
 */
package modules.dashboard.presentation.bottomsheet

import dimens.DimensionResolver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.TextComponents.BodyText
import com.zoho.invoice.compose.components.IconComponents.ClickableIcon
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.SubHeaderText
import com.zoho.invoice.compose.components.TextActionButton
import com.zoho.invoice.compose.components.TextComponents.TitleText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import quickcreate.DashboardUiState
import app.dashboard.QuickCreateItems
import modules.dashboard.viewmodel.QuickCreateCustomizationViewModel
import app.databinding.AutoscanSheetBinding
import theme.ColorSchemeMapper
import kotlinx.coroutines.flow.update

class QuickCreateCustomizationFragment : BaseBottomSheetFragment() {
    /**
     * Holds the inflated sheet layout whose composeView hosts all UI; every access is null-safe.
     */
    private var binding: AutoscanSheetBinding? = null
    /**
     * Scoped to this fragment through viewModels(), so the state outlives a view recreation, but
     * onViewCreated replaces it each time.
     */
    private val viewModel: QuickCreateCustomizationViewModel by viewModels()
    /**
     * Returns false for the base class's root-insets flag; the Compose layout applies
     * navigation-bar insets itself, in Content's column and in SelectionSheet's bar.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AutoscanSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the whole state with newly built items and ignores the previous value, so a
        // selection not yet saved is lost whenever the view is recreated.
        viewModel.mutableState.update {
            DashboardUiState(QuickCreateItems.buildItems(mActivity))
        }
        // Content runs only after the state above is set, so its first collection already sees the
        // built items.
        binding?.composeView?.setContent {
            Content()
        }
    }

    @Composable
    fun Content() {

        // Collects only while the lifecycle is at least STARTED; a new DashboardUiState triggers
        // recomposition, while in-place isSelected changes recompose through their own
        // MutableState reads.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The Box stacks its children, so SelectionSheet, declared after the column, is drawn on
        // top of it at the bottom edge.
        Box {

            // The extra bottom padding keeps the list's end out from under the overlaid bar, and
            // the nested-scroll interop connection lets the LazyColumn's scrolling cooperate with
            // the View-based bottom sheet.
            Column(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zb_dimen_20dp))
                    .padding(bottom = dimensionResource(R.dimen.zb_dimen_50dp))
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Header(onClose = { dismiss() })
                VerticalSpacer()
                SelectionCard(state)
                VerticalSpacer()
                ModuleList(state)

            }


            SelectionSheet(
                state
            )

        }
    }

    @Composable
    fun RowScope.ModuleTile(
        @DrawableRes iconRes: Int,
        title: String
    ) {
        // weight(1f) gives every tile and every EmptySlot an equal share of the row, so four slots
        // split the width into quarters.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(
                padding = dimensionResource(R.dimen.zf_size_5dp),
            )
            // Order matters: clip, then background, then padding, so the tinted rounded square
            // stays 50dp while the icon is inset by 15dp inside it.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_size_50dp))
                    .clip(MaterialTheme.shapes.medium)
                    .background(colorResource(R.color.zb_dasboard_quick_create_tiles_bg))
                    .padding(dimensionResource(R.dimen.zf_size_15dp))
            ) {
                IconComponents(iconRes = iconRes)
            }

            ComponentText(
                text = title, modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_5dp))
            )
            VerticalSpacer(
                padding = dimensionResource(R.dimen.zf_size_5dp),
            )
        }
    }
    @Composable
    fun Header(
        onClose: () -> Unit
    ) {
        // The text column is centred in the full-width box and the close icon is pinned to the end
        // of the same box, so the title stays centred regardless of the icon.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleText(
                    text = stringResource(R.string.zohoinvoice_android_quick_create_header_text)
                )

                ComponentText(
                    text = stringResource(R.string.zb_select_any_four_modules)
                )
            }

            ClickableIcon(
                modifier = Modifier.align(Alignment.CenterEnd),
                iconRes = R.drawable.ic_zf_close_rounded,
                onClick = onClose
            )
        }

    }
    @Composable
    fun SelectionCard(
        uiState: DashboardUiState
    ) {
        Card(
            modifier = Modifier.fillMaxWidth()
            , colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            )
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_10dp))
            )
            {
                // Re-filtered on every recomposition, so tiles appear in item-list order, not in
                // the order the user picked them.
                val selected = uiState.items.filter { it.isSelected.value }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    selected.forEach {
                        // Builds each tile's caption from the module's title, except for two keys.
                        val activity = mActivity
                        val moduleName = getString(it.titleRes)
                        // For example, "mileage_expense" uses its fixed record-mileage string,
                        // "estimates" formats the creation template with the module name stored in
                        // preferences, and any other key formats the same template with the
                        // module's title.
                        val text = when (it.key) {
                            "mileage_expense" -> activity.getString(R.string.zb_qc_record_mileage)
                            "estimates" -> String.format(
                                activity.getString(R.string.zb_quickaction_creation_text),
                                PreferenceUtil.getEstimateModuleName(
                                    activity
                                )
                            )

                            else -> String.format(
                                activity.getString(R.string.zb_quickaction_creation_text),
                                moduleName
                            )
                        }
                        ModuleTile(
                            it.iconRes,
                            text
                        )

                    }

                    // Fill the remaining slots up to four with placeholders
                    if (selected.size < 4){
                        // For example, one selected module leaves three placeholders; with four or
                        // more, none are added and the selected tiles share the width.
                        repeat(4 - selected.size){
                            EmptySlot()
                        }
                    }
                }
            }
        }

    }

    @Composable
    fun RowScope.EmptySlot() {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(
                padding = dimensionResource(R.dimen.dimens_7dp),
            )

            // Width and dash intervals are raw pixels, not dp: a 7px line alternating 10px dashes
            // and 10px gaps.
            val stroke = Stroke(
                width = 7f,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(10f, 10f),
                    phase = 0f
                )
            )

            // Read here because the drawBehind lambda is not composable and cannot access
            // MaterialTheme.
            val dashColor = MaterialTheme.colorScheme.onPrimary
            // drawBehind comes before clip, so the dashed outline is drawn first on the unclipped
            // square bounds with square corners, and the clipped background with 40px rounded
            // corners is painted over it.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dimen_45dp))
                    .drawBehind {
                        drawRoundRect(
                            color = dashColor,
                            style = stroke
                        )
                    }
                    .clip(
                        MaterialTheme.shapes.large.copy(all = CornerSize(40f))
                    )
                    .background(Color(0xFFEBEDF6)),
            ) {
            }
            VerticalSpacer(
                padding = dimensionResource(R.dimen.zf_size_5dp),
            )
        }
    }

    @Composable
    fun ModuleList(uiState: DashboardUiState) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            SubHeaderText(stringResource(R.string.zb_suggested_modules))

            // Sets isSelected to false on every item of the view model's current state in place;
            // each reader recomposes, leaving all four card slots as placeholders and the count at
            // zero.
            TextActionButton(
                text = stringResource(R.string.zb_clear_all),
                color = ColorSchemeMapper.map(MaterialTheme.colorScheme),
                onClick = {
                    viewModel.state.value.items.forEach { it.isSelected.value = false }
                }
            )

        }


        VerticalSpacer(
            padding = dimensionResource(R.dimen.zf_size_5dp),
        )
        // Items are addressed by index into uiState.items, so list order is exactly the order in
        // which the items were built.
        LazyColumn() {
            items(uiState.items.size) { index ->
                val item = uiState.items[index]
                // The estimates row shows the name stored in preferences, while other rows show
                // the module's title resource; each click runs a ToggleModuleAction built from the
                // item, the whole state and this fragment.
                ModuleRow(
                    iconRes = item.iconRes,
                    title = when (item.key) {
                        "estimates" -> {
                            PreferenceUtil.getEstimateModuleName(requireContext())
                        }

                        else -> {
                            getString(item.titleRes)
                        }
                    },
                    isSelected = item.isSelected,
                    onClick = ToggleModuleAction(
                        item, uiState, this@QuickCreateCustomizationFragment
                    )
                )
            }

        }
        VerticalSpacer(
            padding = dimensionResource(R.dimen.zf_size_5dp),
        )


    }

    @Composable
    fun ModuleRow(
        @DrawableRes iconRes: Int,
        title: String,
        isSelected: MutableState<Boolean>,
        onClick: () -> Unit
    ) {
        // The vertical padding sits outside the clip, border and clickable, so the gap between
        // rows neither shows the border nor takes clicks, while the end padding lies inside the
        // clickable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(R.dimen.zf_size_8dp)
                )
                .clip(MaterialTheme.shapes.small)
                .border(
                    width = dimensionResource(R.dimen.zb_size_1dp),
                    color = if (isSelected.value) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        Color.Transparent
                    },
                    shape = MaterialTheme.shapes.small
                )
                .clickable {
                    onClick()
                }
                .padding(end = dimensionResource(R.dimen.zf_size_15dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dimen_45dp))
                        .clip(MaterialTheme.shapes.small)
                        .background(colorResource(R.color.zb_dasboard_quick_create_tiles_bg))
                        .padding(dimensionResource(R.dimen.zf_size_12dp)),
                    contentAlignment = Alignment.Center
                ) {
                    IconComponents(
                        iconRes = iconRes, modifier = Modifier.size(dimensionResource(R.dimen.zf_size_18dp))
                    )
                }
                VerticalSpacer(
                    padding = dimensionResource(R.dimen.zf_size_5dp),
                )
                BodyText(
                    text = title, fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
                )
            }
            // The tick sits at the row's far end because of SpaceBetween and is shown only for
            // selected items.
            if (isSelected.value){
                IconComponents(
                    iconRes = R.drawable.ic_list_selected_tick,
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_size_20dp))
                )
            }

        }
    }
    @Composable
    fun BoxScope.SelectionSheet(
        uiState: DashboardUiState,
    ) {
        // Uses the same filter as SelectionCard, so the count here always matches the number of
        // filled tiles.
        val simpleSheetSelectedList = uiState.items.filter { it.isSelected.value }
        // Background is applied before the navigation-bar inset padding, so the bar's colour
        // extends under the system navigation bar while its content stays above it.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .shadow(elevation = 1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .windowInsetsPadding(WindowInsets.navigationBars),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp))
                    .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The count block takes half the row width; the save button's fillMaxWidth then
                // fills only the remaining half.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(.5f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TitleText(simpleSheetSelectedList.size.toString())
                    VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
                    // The limit shown in this label is passed as the literal "4", matching the
                    // four slots SelectionCard lays out.
                    ComponentText(
                        text = stringResource(R.string.zb_selected_modules, "4"),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
                    )
                }

                // The selected list is captured at this composition; any selection change
                // recomposes this sheet and rebuilds the action with the new list.
                ActionButton(
                    text = stringResource(R.string.save),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = SaveSelectionAction(
                        simpleSheetSelectedList, uiState, this@QuickCreateCustomizationFragment
                    )
                )
            }
        }
    }
}
