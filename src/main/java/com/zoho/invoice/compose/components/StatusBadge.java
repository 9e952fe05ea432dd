/*
 * Draws a square status badge: a 35dp box filled with a color resource, with 12dp rounded corners,
 * that centers either a 16sp text or a 20dp image. TextOrImageBadge works out per-parameter change
 * flags and skips when nothing changed. Otherwise it emits a Box layout node by hand, followed by
 * its single child. On leaving the restart group it registers a BadgeLambda carrying the same
 * arguments, so the runtime can rerun just this badge when state it read changes.
 */
package com.zoho.invoice.compose.components;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.zsm.R;

import dimens.DimUtils;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class StatusBadge {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void TextOrImageBadge(boolean hasText, @Nullable String text, int colorRes, long textColor, int imageRes, @Nullable Composer composer, int changed) {
        // This restart group is closed by endRestartGroup at the end on both the skip path and the
        // draw path, so no early return may be added in between.
        Composer restartComposer = composer.startRestartGroup(1002123714);
        // Collect which parameters changed since the last composition.
        int dirty;
        // Each parameter owns three bits of the flags: hasText bits 1-3, text 4-6, colorRes 7-9,
        // textColor 10-12 and imageRes 13-15. If the caller left a slot empty, the composer is
        // asked whether that value changed. It writes the changed pattern (4 for hasText) or the
        // same pattern (2).
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(hasText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(colorRes) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(textColor) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.changed(imageRes) ? 16384 : 8192;
        }
        // The badge is skipped only when every slot holds its same value: 2 + 16 + 128 + 1024 +
        // 8192 = 9362. If text changed, its slot holds 32, which the mask drops, so the masked
        // value is 9346 and the badge redraws.
        if ((0xb6db & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // The defaults group is still opened and closed here, even though no parameter is
            // computed inside it.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            }
            restartComposer.endDefaults();
            Modifier.Companion companion = Modifier.Companion;
            // dimensionResource and colorResource are composable reads, so this modifier is
            // rebuilt on each drawing pass. colorRes's flags are shifted down by 6 into the first
            // slot position for colorResource.
            Modifier background = ComposeJvm.background(ComposeJvm.size(companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_35dp, restartComposer, 0)),
                    ColorResources_androidKt.colorResource(colorRes, restartComposer, dirty >> 6 & 0xe),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_12dp,
                    restartComposer, 0)));
            Alignment.Companion alignment = Alignment.Companion;
            // Inlined Box layout node with centered content.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            // The composite key hash and the current composition locals are captured before the
            // node starts, so the updater below can write them onto it.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, background);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // A null applier means this code is not running under a UI composition; the runtime
            // reports that before any node is created or reused.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition the node is created from ComposeUiNode's constructor; on later
            // passes the existing node is reused and only updated.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(restartComposer);
            androidx.compose.animation.e.a(nodeCompanion, nodeUpdater, measurePolicy, nodeUpdater, localMap);
            Updater.set_impl(nodeUpdater, materializedModifier,
                    androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(nodeCompanion, nodeUpdater, compositeKeyHash, nodeUpdater));
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Each branch has its own replace-group key, so flipping hasText replaces the child
            // instead of reusing slots left by the other kind of content.
            if (hasText) {
                restartComposer.startReplaceGroup(-163118711);
                long fontSize = DimUtils.textUnitResource(restartComposer, R.dimen.zf_size_16sp);
                // dirty >> 3 & 0x38e moves text's bits (4-6) into Text's first slot and
                // textColor's bits (10-12) into its third. For example, a changed text (32)
                // becomes 4.
                TextKt.Text__4IGK_g(text, boxScope.align(companion, alignment.getCenter()), textColor, fontSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, restartComposer, dirty >> 3 & 0x38e, 0, 131056);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-162765745);
                // Only imageRes's flags are forwarded, shifted from bits 13-15 down to the first
                // slot; the content scale and color filter are passed as null.
                IconComponentsKt.ResourceImage(imageRes,
                        ComposeJvm.size(companion,
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_20dp, restartComposer, 0)), null, null,
                        restartComposer, dirty >> 12 & 0xe, 12);
                restartComposer.endReplaceGroup();
            }
            // endNode closes the Box opened by startReusableNode and must come after the child
            // content.
            restartComposer.endNode();
        }
        // A scope is returned only when this group can be restarted on its own. With it, the
        // runtime can later call BadgeLambda, which reruns TextOrImageBadge with the same
        // arguments and the original changed flags.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new BadgeLambda(hasText, text, colorRes, textColor, imageRes, changed));
        }
    }
}
