/*
 * Draws the inside of a confirmation card: an empty centered heading, the message in larger
 * centered text, and a row holding two equal-width buttons. The column and the row are emitted as
 * layout nodes by hand. Each one is started, created on first composition or reused afterwards,
 * given its measure policy, composition locals and modifier, and closed by endNode in reverse
 * order at the end. Cancel runs an ActionRunnable over showAlert, and confirm runs a
 * SpinnerSelectionAction over showAlert and action. Both handlers are remembered and rebuilt only
 * when their inputs change.
 */
package dialogs

import androidx.compose.foundation.NodeUpdaterSetup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import coil3.n_2
import com.zoho.finance.module.task.creation.ui.ActionRunnable
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.SpinnerSelectionAction
import com.zoho.zsm.R
import composeutil.TextUnitResources

/**
 * Implemented as a function type, so an instance can be passed directly as column content with its
 * three values captured.
 */
class ConfirmDialogCard(
    val message: String,
    val showAlert: MutableState<Boolean>,
    val action: n_2
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        p2: Int
    ) {
        // Nothing changed and skipping is allowed, so the whole card keeps its previous output.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Every modifier chain below starts from this plain Modifier.
        val companion = Modifier
        val modifier = companion
            .background(MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).background)
            .padding(PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_10dp, composer, 0))

        // Column layout node holding the texts and the button row
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
        // This key hash goes to the modifier setter below to identify the column node.
        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
        val constructor = ComposeUiNode.Constructor
        // Emitting a node needs an applier, so a missing one is reported before any node is
        // started.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        // On first composition a new ComposeUiNode is created; on recomposition the existing node
        // is reused, which keeps its state.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val composer1 = Updater.`constructor-impl`(composer)
        androidx.compose.animation.e.a(ComposeUiNode.Companion, composer1, policy, composer1, currentCompositionLocalMap)
        // The modifier was materialized against this composer, so composition-local reads inside
        // it resolve for this node.
        Updater.`set-impl`(composer1, modifier1, NodeUpdaterSetup.modifierSetter(ComposeUiNode.Companion, composer1, hashCode, composer1))

        // This first text is empty but still fills the width and sits above the message.
        TextComponents.AlignedText(
            "",
            companion.fillMaxWidth(),
            TextAlign.Center,
            0L,
            null,
            null,
            0L,
            0L,
            0,
            false,
            composer,
            48,
            1016
        )

        // The message gets vertical padding of its own, which separates it from the heading and
        // the button row.
        val modifier3 = companion
            .fillMaxWidth()
            .padding(vertical = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_8dp, composer, 0))
        // The font size comes from a dimension resource, so it follows the resource value rather
        // than a fixed number.
        val fontSize = TextUnitResources.spResource(composer, R.dimen.zf_size_18sp)
        TextComponents.AlignedText(
            message,
            modifier3,
            TextAlign.Center,
            0L,
            fontSize,
            null,
            0L,
            0L,
            0,
            false,
            composer,
            0,
            1000
        )

        // Row layout node holding the cancel and delete buttons
        val modifier4 = companion
            .padding(PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_16dp, composer, 0))
            .fillMaxWidth()
        // The two buttons get a fixed gap between them and are centered vertically.
        val policy1 = RowKt.rowMeasurePolicy(
            Arrangement.spacedBy(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_12dp, composer, 0)),
            Alignment.CenterVertically,
            composer,
            48
        )
        val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
        val modifier5 = ComposedModifierKt.materializeModifier(composer, modifier4)
        val constructor1 = ComposeUiNode.Constructor
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor1)
        } else {
            composer.useNode()
        }
        val composer2 = Updater.`constructor-impl`(composer)
        androidx.compose.animation.e.a(ComposeUiNode.Companion, composer2, policy1, composer2, currentCompositionLocalMap1)
        Updater.`set-impl`(composer2, modifier5, NodeUpdaterSetup.modifierSetter(ComposeUiNode.Companion, composer2, hashCode1, composer2))
        // RowScopeInstance supplies weight(), which the button modifiers need.
        val rowScope = RowScopeInstance

        // The fixed group key keeps this remembered slot in the same position on every
        // composition.
        composer.startReplaceGroup(518421763)
        // A new handler is built only on first composition, when the slot is still Empty, or when
        // showAlert has changed; otherwise the Button receives the same instance and can skip.
        val changed = composer.changed(showAlert)
        var closeAction = composer.rememberedValue()
        if (changed || closeAction == Composer.Empty) {
            closeAction = ActionRunnable(showAlert, 2)
            composer.updateRememberedValue(closeAction)
        }
        val onCancel = closeAction as Function0<Unit>
        composer.endReplaceGroup()
        // Both buttons take weight 1, so they split the width that remains after the gap equally.
        val cancelModifier = with(rowScope) {
            companion
                .background(
                    ColorResources_androidKt.colorResource(R.color.embossed_white, composer, 0),
                    RoundedCornerShape(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_35dp, composer, 0))
                )
                .height(PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_44dp, composer, 0))
                .weight(1.0f)
        }
        // Kotlin applies shl and or left to right, so this is ($stable shl 12) or 6; it is passed
        // as the change flags of both buttonColors calls.
        val buttonColorFlags = ButtonDefaults.`$stable` shl 12 or 6
        ButtonKt.Button(
            onCancel,
            cancelModifier,
            false,
            null,
            ButtonDefaults.buttonColors(Color.Transparent, 0L, 0L, 0L, composer, buttonColorFlags, 14),
            null,
            null,
            null,
            null,
            ComposableLambdas.cancelButton,
            composer,
            805306368,
            492
        )

        // The confirm handler is remembered under its own group key, separate from the cancel one.
        composer.startReplaceGroup(518450652)
        val changed1 = composer.changed(showAlert)
        // Boolean `or` does not short-circuit, so changed(action) runs even when showAlert
        // changed, and both slots are recorded on every composition.
        val confirmChanged = changed1 or composer.changed(action)
        var confirmAction = composer.rememberedValue()
        if (confirmChanged || confirmAction == Composer.Empty) {
            confirmAction = SpinnerSelectionAction(1, showAlert, action)
            composer.updateRememberedValue(confirmAction)
        }
        val onConfirm = confirmAction as Function0<Unit>
        composer.endReplaceGroup()
        // Transparent button colors let the warning background and the rounded shape from the
        // modifier show through.
        ButtonKt.Button(
            onConfirm,
            with(rowScope) {
                companion
                    .background(
                        ColorResources_androidKt.colorResource(R.color.zf_high_warning_button_background_color, composer, 0),
                        RoundedCornerShape(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_35dp, composer, 0))
                    )
                    .height(PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_44dp, composer, 0))
                    .weight(1.0f)
            },
            false,
            null,
            ButtonDefaults.buttonColors(Color.Transparent, 0L, 0L, 0L, composer, buttonColorFlags, 14),
            null,
            null,
            null,
            null,
            ComposableLambdaKt.rememberComposableLambda(-1464665974, true, DeleteButtonContent(), composer, 54),
            composer,
            805306368,
            492
        )
        // The first endNode closes the row and the second closes the column, matching the order in
        // which they were started.
        composer.endNode()
        composer.endNode()
    }
}
