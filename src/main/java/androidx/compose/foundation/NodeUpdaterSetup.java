/*
 * Runs two node-updater steps for a Compose UI node and hands back the node's modifier setter.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import com.zoho.invoice.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;

public final class NodeUpdaterSetup {
    /**
     * Calls updaterSet with the key hash and its setter, then updaterReconcile on the second
     * composer; the returned setter is only fetched, not invoked.
     */
    public static Function2 modifierSetter(ComposeUiNode.Companion companion, Composer composer, Integer compositeKeyHash, Composer reconcileComposer) {
        ComposeJvm.updaterSet(composer, compositeKeyHash, companion.getSetCompositeKeyHash());
        ComposeJvm.updaterReconcile(reconcileComposer, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }
}
