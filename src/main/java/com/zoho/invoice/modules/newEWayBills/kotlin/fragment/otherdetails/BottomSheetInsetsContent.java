/*
 * Builds a Compose column laid out top to start, pads it by the bottom side of the navigation bar
 * insets only, and fills it with the fragment's item details content. The composer calls invoke
 * with a changed-flag word. When nothing changed it skips. Otherwise it emits a reusable layout
 * node, sets the node's measure policy, composition locals and modifier, composes the fragment's
 * content inside it, and closes the node.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Column padded by the bottom navigation bar inset that hosts the fragment's item details.
public final class BottomSheetInsetsContent implements Function2 {
    public final ItemDetailsBottomSheetFragment fragment;

    public BottomSheetInsetsContent(ItemDetailsBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the masked flags equal 2 and the composer reports skipping, the earlier output of
        // this group is kept and nothing below runs.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the bottom side of the navigation bar insets is applied, so the content sits
            // above the system navigation bar without extra padding at the top or sides.
            Modifier modifier = WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion,
                    ComposeJvm.only(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion,
                    composer, 8), WindowInsetsSides.Companion.getBottom_JoeWqyM()));
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            // The composite key hash is read before the node starts and is handed to the modifier
            // setter below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier fails before anything
            // is emitted.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created from the constructor; on recomposition the
            // existing node is reused, so the setters below only update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These updater writes must happen between startReusableNode and endNode so they land
            // on the node opened above.
            Composer nodeComposer = Updater.constructor_impl(composer);
            androidx.compose.animation.e.a(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializedModifier,
                    androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(companion, nodeComposer, hashCode, nodeComposer));
            ColumnScopeInstance instance = ColumnScopeInstance.INSTANCE;
            // The fragment's item details become the column's children because they are composed
            // before endNode closes the node.
            fragment.ItemDetailsContent(composer, 8);
            // Pairs with startReusableNode above; the composer's node stack stays balanced only if
            // both run.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
