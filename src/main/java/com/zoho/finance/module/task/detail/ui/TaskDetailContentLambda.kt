/*
 * Draws the body of the task detail screen for one UI state, as a lambda that receives inner
 * padding, the Composer and change flags. Loading shows a padded, scrollable placeholder column.
 * Loaded, Refreshing and Updating share one Box that holds a scroll-linked background layer and
 * TaskDetailContent. Idle draws nothing. The constructor captures the state, colours, callbacks,
 * view model and isEditing flag, and invoke hands them on to TaskDetailContent and
 * CompletionPercentageChangeHandler. In every branch, each startReusableNode is closed by an
 * endNode in reverse order, and each replace group is closed before the branch ends.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.l2_2
import androidx.compose.material.og_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt

import com.finance.attachments.ui.AttachmentPreviewState
import com.stripe.android.ui.core.elements.OpenRelatedContactAction
import com.zoho.finance.core.ui.components.BackgroundModifierKt
import com.zoho.finance.core.ui.components.DemoModeDialog
import com.zoho.finance.core.ui.components.SpacerKt2
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailUiState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import com.zoho.zsm.R
import app.task.ui.OpenEntityHandler
import permission.PermissionState
import kotlin.jvm.functions.Function3
import task.TaskDetail
import comments2.CommentsAndHistoryState
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds everything the body needs as fields, so one instance can stand wherever a (PaddingValues,
 * Composer, Int) -> Unit composable lambda is expected; isEditing is passed on as the same
 * MutableState to CompletionPercentageChangeHandler.
 */
class TaskDetailContentLambda(
	val uiState: TaskDetailUiState,
	val backgroundColor: ImmutableList<@JvmSuppressWildcards Color>,
	val actions: TaskDetail,
	val navigator: CommentsAndHistoryState,
	val attachmentsHandler: AttachmentPreviewState,
	val stateHolder: OpenRelatedContactAction,
	val eventSink: OpenEntityHandler,
	val errorHandler: PermissionState,
	val viewModel: TaskDetailViewModel,
	val isEditing: MutableState<@JvmSuppressWildcards kotlin.Boolean>
) : Function3<@JvmSuppressWildcards PaddingValues, Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
	override fun invoke(innerPadding: PaddingValues, composer: Composer, it: Int) {
		var it = it
		// When the incoming flags carry no change information for innerPadding, ask the composer
		// whether it differs from the last call and record the answer in it.
		it = if (it and 0xe == 0) it or (if ((composer.changed(innerPadding))) 0x4 else 0x2) else it
		// Skip the whole body when nothing relevant changed and the composer allows skipping;
		// skipToGroupEnd still closes the group.
		if ((it and 0x5b == 0x12 && composer.skipping)) {
			composer.skipToGroupEnd()
			return
		}
		// Each branch sits in its own replace group with a distinct key, so switching state
		// replaces the previous branch's slots instead of reusing them.
		when (uiState) {
			is TaskDetailUiState.Loading ->{
				composer.startReplaceGroup(
					-1172407979
				)
				// The outer column fills the screen, is inset by innerPadding, and stacks its
				// children from the top, aligned to the start.
				val modifier = PaddingKt.padding(
					SizeKt.`fillMaxSize$default`(
						Modifier.Companion, 0.0f, 1,
						null
					),
					innerPadding
				)
				val measurePolicy = ColumnKt.columnMeasurePolicy(
					Arrangement.INSTANCE.getTop(),
					Alignment.Companion.getStart(), composer, 0
				)
				val compositeKeyHash: Int =
					ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
				val map: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
				val materialize: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
				val constructor = ComposeUiNode.Companion.Constructor
				// Emitting a node needs an applier; invalidApplier is called when there is none.
				if (composer.applier == null) {
					ComposablesKt.invalidApplier()
				}
				composer.startReusableNode()
				// Create a new layout node on first insertion; on recomposition, reuse the node
				// already in place.
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				val constructorImpl: Composer = Updater.constructor_impl(composer)
				androidx.compose.animation.e.a(ComposeUiNode.Companion,
					constructorImpl,
					measurePolicy,
					constructorImpl,
					map
				)

				Updater.set_impl_2(
					constructorImpl,
					materialize,
					androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(ComposeUiNode.Companion,
						constructorImpl,
						compositeKeyHash,
						constructorImpl
					)
				)
				// Scrollable column with the horizontally padded placeholder content
				val contentModifier: Modifier = ScrollKt.`verticalScroll$default`(
					PaddingKt.`padding_VpY3zN4$default`(
						BackgroundModifierKt.withBackgroundColors(
							SizeKt.`fillMaxWidth$default`(
								Modifier.Companion, 0.0f, 1,
								null
							),
							backgroundColor,
							composer
						),
						PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_15dp, composer, 0),
						0.0f, 2, null
					),
					ScrollKt.rememberScrollState(0, composer, 0, 1),
					false, null, false, 14, null
				)
				// Children are spaced by the same zf_core_15dp resource that gives the column its
				// horizontal padding.
				val contentMeasurePolicy = ColumnKt.columnMeasurePolicy(
					Arrangement.INSTANCE.spacedBy_0680j_4(
						PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_15dp, composer, 0)
					),
					Alignment.Companion.getStart(), composer, 0
				)
				val contentCompositeKeyHash: Int =
					ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
				val contentMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
				val contentMaterialize: Modifier = ComposedModifierKt.materializeModifier(composer, contentModifier)
				val contentConstructor = ComposeUiNode.Companion.Constructor
				if (composer.applier == null) {
					ComposablesKt.invalidApplier()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(contentConstructor)
				} else {
					composer.useNode()
				}
				val contentConstructorImpl: Composer = Updater.constructor_impl(composer)
				androidx.compose.animation.e.a(ComposeUiNode.Companion,
					contentConstructorImpl,
					contentMeasurePolicy,
					contentConstructorImpl,
					contentMap
				)

				Updater.set_impl_2(
					contentConstructorImpl,
					contentMaterialize,
					androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(ComposeUiNode.Companion,
						contentConstructorImpl,
						contentCompositeKeyHash,
						contentConstructorImpl
					)
				)
				// The placeholder content is a square spacer sized by zf_core_10dp, followed by
				// the demo mode dialog.
				SpacerKt2.SquareSpacer(R.dimen.zf_core_10dp, 0, composer, 0)
				DemoModeDialog.Render(Modifier.Companion, composer, 6)
				// Close the inner scrollable column first, then the outer padded column, matching
				// the two startReusableNode calls.
				composer.endNode()
				composer.endNode()
				composer.endReplaceGroup()
			}is TaskDetailUiState.Loaded, is TaskDetailUiState.Refreshing, is TaskDetailUiState.Updating ->{
				composer.startReplaceGroup(
					-1171342571
				)
				// A single remembered scroll state feeds both the background layer and
				// TaskDetailContent.
				val scrollState: ScrollState = ScrollKt.rememberScrollState(0, composer, 0, 1)
				val modifier: Modifier = SizeKt.`fillMaxSize$default`(
					Modifier.Companion, 0.0f, 1,
					null
				)
				val propagateMinConstraints: Boolean = false
				// The outer Box places its children at the top start without passing min
				// constraints down to them.
				val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
					Alignment.Companion.getTopStart(), propagateMinConstraints
				)
				val compositeKeyHash: Int =
					ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
				val map: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
				val materialize: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
				val constructor = ComposeUiNode.Companion.Constructor
				if (composer.applier == null) {
					ComposablesKt.invalidApplier()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				val constructorImpl: Composer = Updater.constructor_impl(composer)
				androidx.compose.animation.e.a(ComposeUiNode.Companion,
					constructorImpl,
					measurePolicy,
					constructorImpl,
					map
				)

				Updater.set_impl_2(
					constructorImpl,
					materialize,
					androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(ComposeUiNode.Companion,
						constructorImpl,
						compositeKeyHash,
						constructorImpl
					)
				)

				val modifier2: Modifier = SizeKt.`fillMaxSize$default`(
					Modifier.Companion, 0.0f, 1,
					null
				)
				// Remember the layer lambda and rebuild it only on first composition or when a
				// different ScrollState arrives, so the graphicsLayer modifier keeps the same
				// block across recompositions.
				composer.startReplaceGroup(
					-1285905685
				)
				val changed: Boolean = composer.changed(scrollState)
				var rememberedValue: Any? = composer.rememberedValue()
				if (changed || (rememberedValue === Composer.Companion.Empty)) {
					// The scroll value is read inside the layer block, so scrolling changes the
					// translation without recomposing; for example, a scroll of 240 px gives
					// translationY 240f, which shifts the background down by the scrolled
					// distance.
					rememberedValue = { layerScope: GraphicsLayerScope ->
						layerScope.translationY = scrollState.value.toFloat()
					}
					composer.updateRememberedValue(rememberedValue)
				}
				val layerBlock = rememberedValue as (GraphicsLayerScope) -> Unit
				composer.endReplaceGroup()
				// The background-only Box is emitted first, so TaskDetailContent, which comes
				// after it in the same Box, is drawn above it.
				BoxKt.Box(
					BackgroundModifierKt.withBackgroundColors(
						GraphicsLayerModifierKt.graphicsLayer(
							modifier2,
							layerBlock
						),
						backgroundColor,
						composer
					),
					composer,
					0
				)

				// A new handler is built on each composition from viewModel, actions and isEditing
				// and passed as the completion-percentage callback.
				val handler: CompletionPercentageChangeHandler = CompletionPercentageChangeHandler(
					viewModel,
					actions,
					isEditing
				)
				val onSubTaskItemClick: l2_2 = l2_2(
					viewModel,
					3
				)
				// The flags are built from it, so the change state recorded above for innerPadding
				// is carried on to TaskDetailContent.
				TaskDetailContent(
					scrollState = scrollState,
					innerPadding = innerPadding,
					actions = actions,
					commentsAndHistoryState = navigator,
					onCompletionPercentageChange = handler,
					onSubTaskItemClick = onSubTaskItemClick,
					attachmentsHandler = attachmentsHandler,
					stateHolder = stateHolder,
					eventSink = eventSink,
					errorHandler = errorHandler,
					composer = composer,
					0x200 or (it shl 3 and 0x70)
				)
				// Closes the outer Box node opened above.
				composer.endNode()
				composer.endReplaceGroup()
			}is TaskDetailUiState.Idle ->{
				// Idle opens and closes an empty group, so nothing is shown.
				composer.startReplaceGroup(
					-1169519678
				)
				composer.endReplaceGroup()
			}else -> throw og_2.a(composer, 1347652654)
		}


	}

}
