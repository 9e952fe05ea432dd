/*
 * Chooses between a loading placeholder and the scrollable record body, based on the detail load
 * state. While the state is InitialLoading it shows a tinted, padded column holding a shimmer
 * placeholder. In every other state it stacks a full-size tinted background layer under a
 * LazyColumn whose items come from CustomModuleDetailsLazyColumn. The shared LazyListState links
 * the two: its first visible index feeds a derived flag, and that flag is handed to the background
 * layer's graphics block.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import app.collections.ImmutableList
import app.detail.CustomModuleDetail
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.ModuleDetailLoadState
import com.zoho.zsm.R
import components.BottomSheetState2
import components.withBackgroundColors

@Composable
fun CustomModuleDetailBodyContent(
    detailState: State<ModuleDetailLoadState>,
    colorState: ImmutableList<Color>,
    listState: LazyListState,
    itemsState: State<CustomModuleDetail>,
    detailComponents: BottomSheetState2,
    viewModel: CustomModuleDetailViewModel,
    attachmentsState: AttachmentPreviewState,
    innerPadding: PaddingValues,
) {
    // Reading detailState.value here subscribes this composable to load-state changes, so the body
    // switches branches as soon as the state leaves InitialLoading.
    when (detailState.value) {
        is ModuleDetailLoadState.InitialLoading ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(bottom = dimensionResource(R.dimen.zf_core_10dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column carries the background colors from colorState and the
                // horizontal padding. The outer column applies the scaffold's inner padding and an
                // extra bottom gap.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withBackgroundColors(colors = colorState)
                        .padding(horizontal = dimensionResource(R.dimen.zf_core_15dp)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp)),
                    horizontalAlignment = Alignment.Start
                ) {
                    FinanceComposables.SquareSpacer(R.dimen.zf_core_10dp)
                    ShimmerPlaceholder()
                }
            }
        else -> {
            // derivedStateOf turns the often-changing first visible index into a boolean, so
            // readers are invalidated only when the flag flips. For example, index 0 or 1 gives
            // false, and index 2 or later gives true.
            val showSymbol = remember {
                derivedStateOf {
                    listState.firstVisibleItemIndex >= 2
                }
            }
            // Created once and given the State object rather than its current value, so the layer
            // block is not rebuilt when the flag changes.
            val graphicsLayer = remember { ScrollTranslationLayer(showSymbol) }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn first, so it sits behind the LazyColumn; the graphics layer transforms
                // only this background and not the list items.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(block = graphicsLayer)
                        .withBackgroundColors(colorState)
                )
                // Padding is summed per side from the fixed insets and innerPadding. The bottom
                // also adds the 50dp dimension, so the last item can scroll above the bottom
                // inset.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = dimensionResource(R.dimen.zf_size_15dp),
                        top = dimensionResource(R.dimen.zf_size_15dp),
                        end = dimensionResource(R.dimen.zf_size_15dp),
                        bottom = dimensionResource(R.dimen.zf_core_50dp) + dimensionResource(R.dimen.zf_size_15dp),
                    ) + innerPadding,
                    content = CustomModuleDetailsLazyColumn(
                        detail = itemsState,
                        detailComponents = detailComponents,
                        viewModel = viewModel,
                        attachments = attachmentsState
                    )
                )
            }
        }
    }
}
