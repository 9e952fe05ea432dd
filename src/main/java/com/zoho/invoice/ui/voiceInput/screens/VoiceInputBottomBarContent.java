/*
 * Composes the voice input bottom bar from the view model's UI state. On each run it reads the
 * phase and builds a Box layout node by hand through the Composer. It works out whether saving is
 * allowed from a DraftReady draft. It then forwards the phase, progress, that save flag, the
 * proceeding flag and the mic, save and dismiss actions to VoiceInputBottomBar. The Composer calls
 * must stay in this order: start node, create or reuse it, set its policy, locals and modifier,
 * emit children, end node.
 */
package com.zoho.invoice.ui.voiceInput.screens;

import com.zoho.invoice.compose.ComposeJvm;
import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.TypedCommandAction;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar.VoiceInputBottomBarKt2;
import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft;
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState;
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputUiState;
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Draws the bottom bar in a Box padded for the navigation bars and the horizontal display cutout;
// nothing is drawn while the phase is Idle2.
public final class VoiceInputBottomBarContent implements Function2 {
    /**
     * Held as State rather than as a value, so each invocation sees the current UI state.
     */
    public final State<VoiceInputUiState> uiState;
    /**
     * Passed on as the State itself, so the bar reads the progress value where it draws.
     */
    public final State<Float> progress;
    /**
     * Used both to judge whether the current draft can be saved and as the target of the mic and
     * save actions.
     */
    public final VoiceInputViewModel viewModel;
    public final Function0<Unit> onDismiss;
    public final Context context;
    /**
     * Handed to the mic click handler together with the context and the UI state.
     */
    public final ManagedActivityResultLauncher<String, Boolean> pickerLauncher;

    public VoiceInputBottomBarContent(State<VoiceInputUiState> uiState, State<Float> progress, VoiceInputViewModel viewModel,
                                      Function0<Unit> onDismiss, Context context,
                                      ManagedActivityResultLauncher<String, Boolean> pickerLauncher) {
        this.uiState = uiState;
        this.progress = progress;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.context = context;
        this.pickerLauncher = pickerLauncher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // Compose passes change bits in $changed. When the bits under mask 11 equal 2 (inputs
        // unchanged) and the composer allows skipping, the previous output is reused and nothing
        // below runs.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Reading the state here subscribes this lambda, so a switch into or out of Idle2
            // recomposes it and adds or drops the whole Box.
            if (!(uiState.getValue().phase instanceof VoiceInputState.Idle2)) {
                // union keeps the larger inset on each side. For example, a 48px bottom navigation
                // bar and a 0px bottom cutout give 48px bottom padding, and only the cutout's left
                // and right sides count.
                Modifier bottomBarModifier = WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion,
                        WindowInsetsKt.union(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, $composer, 8),
                                ComposeJvm.only(WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, $composer, 8),
                                        WindowInsetsSides.Companion.getHorizontal_JoeWqyM())));
                // Top-start alignment without propagating min constraints; a cached policy is
                // reused when these arguments match.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                // The key, the local map and the materialized modifier are gathered before the
                // node is started and applied to it below; Long.hashCode folds the long key to an
                // int.
                int boxCompKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                CompositionLocalMap boxComps = $composer.getCurrentCompositionLocalMap();
                Modifier boxMod = ComposedModifierKt.materializeModifier($composer, bottomBarModifier);
                ComposeUiNode.Companion cuCompanion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> factory = cuCompanion.getConstructor();
                // invalidApplier throws, so composing without an applier fails here rather than
                // inside node creation.
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Opens the Box node. On first insertion a new ComposeUiNode is made from the
                // factory, and on later passes the existing node is reused. endNode below closes
                // it and must stay paired with this call.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Composer boxComposer = Updater.constructor_impl($composer);
                androidx.compose.animation.e.a(cuCompanion, boxComposer, boxPolicy, boxComposer, boxComps);
                // Sets the materialized modifier on the node after its measure policy and locals.
                Updater.set_impl_2(boxComposer, boxMod,
                        androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(cuCompanion, boxComposer, boxCompKey, boxComposer));
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                VoiceInputState phase = uiState.getValue().phase;
                // phase is passed on as it is. This second read only pulls a draft out of a
                // DraftReady phase; any other phase gives null.
                VoiceInputState phase2 = uiState.getValue().phase;
                VoiceInputState.DraftReady draftReadyState = phase2 instanceof VoiceInputState.DraftReady ? (VoiceInputState.DraftReady) phase2 : null;
                MatchedInvoiceDraft draft = draftReadyState != null
                        ? draftReadyState.draft : null;
                // Saving is offered only when a draft exists and the view model accepts it. For
                // example, any phase other than DraftReady gives a null draft, so canSave is false
                // and isDraftReady is never called.
                boolean canSave = draft != null && viewModel.isDraftReady(draft);
                boolean isProceeding = uiState.getValue().isProceeding;
                // The handler gets the State holder rather than a value read now, along with the
                // context and the launcher.
                VoiceInputMicClickHandler onMicClick = new VoiceInputMicClickHandler(
                        viewModel, context, pickerLauncher, uiState);
                TypedCommandAction onSave = new TypedCommandAction(viewModel, 6);
                // Children are emitted inside the open Box node. A mask of 0 tells the callee that
                // no parameter change is known, so it compares its parameters itself.
                VoiceInputBottomBarKt2.VoiceInputBottomBar(phase, progress, canSave, isProceeding,
                        onMicClick, onSave, onDismiss, $composer, 0);
                // Closes the Box node opened by startReusableNode.
                $composer.endNode();
            }
        }
        // Unit is returned on every path, including the skip and Idle2 cases.
        return Unit.INSTANCE;
    }
}
