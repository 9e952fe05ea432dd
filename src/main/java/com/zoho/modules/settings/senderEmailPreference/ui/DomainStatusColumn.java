/*
 * Composable body that lays out a column arranged from the top and aligned to the start. The
 * column holds a top app bar whose title depends on the domain type. Beneath the bar, an
 * authentication warning appears only for an unauthenticated domain. The column node is created on
 * first insertion and reused afterwards, and its measure policy, composition locals and modifier
 * are written to it each time the body runs. The held onClick is passed into the bar.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposablesKt;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DomainStatusColumn implements Function2 {
    public final SenderEmailPreferenceDomainType domainType;
    public final Function0<Unit> onClick;

    public DomainStatusColumn(SenderEmailPreferenceDomainType senderEmailPreferenceDomainType, Function0<Unit> function0) {
        this.domainType = senderEmailPreferenceDomainType;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            // The measure policy is obtained before the node starts, because it is written into
            // that node a few steps later.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The long composite key hash is folded to an int with Long.hashCode, because the
            // modifier setter below takes an int.
            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // A null applier goes to invalidApplier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This must be matched by the endNode call at the end of the branch. Every node
            // emitted in between, including the bar and the warning, becomes a child of this
            // column.
            composer.startReusableNode();
            // Inserting means this slot is being composed for the first time, so a new node is
            // built from the constructor. On later passes, useNode reuses the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The writes below target this column's node through nodeComposer rather than the
            // outer composer.
            Composer nodeComposer = Updater.constructor_impl(composer);
            androidx.compose.animation.e.a(ComposeUiNode.Companion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            // The modifier is set after the measure policy and the locals, together with the int
            // key hash computed above.
            Updater.set_impl_2(nodeComposer, materializeModifier, androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(ComposeUiNode.Companion, nodeComposer, currentCompositeKeyHashCode, nodeComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The title text depends only on domainType.
            String title = SenderEmailPreferenceComposables.DomainTypeTitle(this.domainType, composer);
            FinanceComposablesKt.AppTopBar(null, ColorResources_androidKt.colorResource(com.zoho.zsm.R.color.zb_setting_status, composer, 0), title, false, null, null, null, this.onClick, composer, 0, 121);
            // The replace group wraps the conditional warning, so adding or removing it when
            // domainType changes does not shift later slots. It must pair with endReplaceGroup.
            composer.startReplaceGroup(-1435745765);
            if (this.domainType == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
                // The warning is called with false as its flag. Every other domain type emits
                // nothing inside the group.
                SenderEmailPreferenceComposables.AuthenticateWarning(false, composer, 0, 1);
            }
            composer.endReplaceGroup();
            // This closes the node opened by startReusableNode. Without it, later emits would be
            // attached to this column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
