package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * Helper that applies composite-key-hash setup and deactivated-node reconcile, then hands back the
 * modifier setter; the two updater calls run on separate composers.
 */
public final class a0_2 {
    public static Function2 a(ComposeUiNode.Companion companion, Composer composer, Integer compositeKeyHash, Composer reconcileComposer) {
        Updater.set_impl_2(composer, compositeKeyHash, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(reconcileComposer, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }
}
