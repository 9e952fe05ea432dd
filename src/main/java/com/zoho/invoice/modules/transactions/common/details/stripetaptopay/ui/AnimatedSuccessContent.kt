/*
 * Builds the body shown inside an animated success transition: a full-width column, centred on
 * both axes, that holds one multi-line message. invoke emits the column as a UI node directly and
 * installs its measure policy, composition locals and modifier. It then renders a localized
 * success string filled from the result data: the formatted amount, the payment detail and the
 * payment reference. The reusable-node start must stay paired with endNode, and startReplaceGroup
 * with endReplaceGroup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.e
import androidx.compose.foundation.NodeUpdaterSetup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.zoho.zsm.R
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.jvm.functions.Function3

class AnimatedSuccessContent(
    val screenState: StripeTapToPayResultData
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, unusedFlags: Int) {
        // Centered full-width column emitted as a layout node
        val modifier = Modifier.fillMaxWidth()
        // The measure policy stacks children in the centre, both vertically and horizontally.
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
        val companion = ComposeUiNode.Companion
        val constructor = companion.Constructor
        // Fails fast when there is no applier to attach the new node to.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a fresh layout node is created; on recomposition the existing node
        // is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val nodeComposer = Updater.`constructor-impl`(composer)
        e.a(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
        Updater.`set-impl`(nodeComposer, materializedModifier, NodeUpdaterSetup.modifierSetter(companion, nodeComposer, hashCode, nodeComposer))
        val columnScope = ColumnScopeInstance
        composer.startReplaceGroup(680430464)
        val stripeUiState = screenState.stripeUiState
        val currency = stripeUiState.currency
        val amount = stripeUiState.amount
        // DecimalFormat uses the default locale's symbols, so the decimal separator follows the
        // device locale.
        val format: NumberFormat = DecimalFormat("0.00")
        // An amount of "12.5" with currency "$" becomes "$12.50". A non-numeric amount leaves only
        // the currency text.
        val parsedAmount = amount.toDoubleOrNull()
        // The template receives three arguments in order: the currency-prefixed amount, the
        // payment detail and the payment reference.
        StripeTapToPayScreenKt.MultiLineText(
            StringResources_androidKt.stringResource(
                R.string.zb_tap_to_pay_success_desc,
                arrayOf<Any?>(
                    currency + (if (parsedAmount == null) "" else format.format(parsedAmount).toString()),
                    stripeUiState.paymentDetail, stripeUiState.paymentReference
                ),
                composer, 64
            ),
            composer, 0
        )
        // Closes the group opened before the text, then the column node. Swapping these calls
        // would unbalance the composer's groups.
        composer.endReplaceGroup()
        composer.endNode()
    }
}
