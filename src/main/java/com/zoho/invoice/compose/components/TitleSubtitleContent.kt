/*
 * Emits a padded column holding two full-width boxes: the first has a start-aligned title over a
 * subtitle, the second an action text at the end. Each layout node is emitted by hand in the same
 * steps: read the measure policy, key hash and composition locals, materialize the modifier, start
 * or reuse a node, then configure it through an Updater. Nesting comes only from the order of node
 * starts and endNode calls, so the inner column and text box must be closed before the action box
 * opens. The action text's click handler is remembered and rebuilt only when textState changes.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.v0_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.zoho.zsm.R
import dimens.DimensionResolver

// Title and subtitle on top, a clickable action text aligned to the end below them.
class TitleSubtitleContent(
    val title: String,
    val subtitle: String,
    val value: String,
    val textState: v0_2
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Mask 0xb checks the force bit 0 together with the change bits: changed 2 gives 2 and 0xb
        // = 2, so the group may skip if the composer allows it, while changed 3 gives 3 and always
        // recomposes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val arrangement = Arrangement.INSTANCE
            val spaceBetween = arrangement.spaceBetween
            val companion = Modifier.Companion
            val outerModifier = PaddingKt.padding_3ABfNKs(
                companion,
                PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_13dp, composer, 0)
            )
            // spaceBetween places the text box at the top and the action box at the bottom
            // whenever the column has spare height.
            val alignment = Alignment.Companion

            // Outer column
            val outerPolicy = ColumnKt.columnMeasurePolicy(spaceBetween, alignment.start, composer, 6)
            // The composite key hash is reduced to an Int by hashCode and later handed to the
            // modifier setter together with the node.
            val outerHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val outerLocalMap = composer.currentCompositionLocalMap
            // Materializing resolves any composed parts of the modifier against this composer
            // before it is set on the node.
            val outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier)
            val node = ComposeUiNode.Companion
            val outerConstructor = node.constructor
            // A node can only be emitted when the composer has an applier; without one,
            // invalidApplier is called before any node is started.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Each started node must be balanced by exactly one endNode, and the order of those
            // endNode calls decides which node is a child of which.
            composer.startReusableNode()
            // On first composition a new layout node is created from the ComposeUiNode
            // constructor; on recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(outerConstructor)
            } else {
                composer.useNode()
            }
            val outerUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.e.a(node, outerUpdater, outerPolicy, outerUpdater, outerLocalMap)
            // The modifier is set after the policy and locals, using a setter built from the node
            // companion, the updater and the key hash read above.
            Updater.set_impl_2(
                outerUpdater,
                outerMaterialized,
                androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(node, outerUpdater, outerHash, outerUpdater)
            )
            val columnScope = ColumnScopeInstance.INSTANCE

            // Box holding the title and subtitle
            val textBoxModifier = PaddingKt.padding_3ABfNKs(
                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_10dp, composer, 0)
            )
            // The box fills the width (mask 1 makes fillMaxWidth use its default fraction, so the
            // 0.0f is ignored), and centerStart puts its child at the start, vertically centered;
            // false keeps minimum constraints from being passed to the child.
            val textBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.centerStart, false)
            val textBoxHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val textBoxLocalMap = composer.currentCompositionLocalMap
            val textBoxMaterialized = ComposedModifierKt.materializeModifier(composer, textBoxModifier)
            val textBoxConstructor = node.constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Opened while the outer column is still open, so this box becomes the outer column's
            // first child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(textBoxConstructor)
            } else {
                composer.useNode()
            }
            val textBoxUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.e.a(node, textBoxUpdater, textBoxPolicy, textBoxUpdater, textBoxLocalMap)
            Updater.set_impl_2(
                textBoxUpdater,
                textBoxMaterialized,
                androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(node, textBoxUpdater, textBoxHash, textBoxUpdater)
            )
            val boxScope = BoxScopeInstance.INSTANCE

            // Inner column with the two texts
            val textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.top, alignment.start, composer, 0)
            val textColumnHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val textColumnLocalMap = composer.currentCompositionLocalMap
            // Only the empty Modifier companion is materialized, so the inner column adds no
            // padding or size of its own; its policy stacks children from the top, aligned to the
            // start.
            val textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, companion)
            val textColumnConstructor = node.constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Opened while the text box is open, so this column is the text box's only child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(textColumnConstructor)
            } else {
                composer.useNode()
            }
            val textColumnUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.e.a(node, textColumnUpdater, textColumnPolicy, textColumnUpdater, textColumnLocalMap)
            Updater.set_impl_2(
                textColumnUpdater,
                textColumnMaterialized,
                androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(node, textColumnUpdater, textColumnHash, textColumnUpdater)
            )
            val textAlign = TextAlign.Companion
            val titleAlign = TextAlign.box_impl(textAlign.getStart_e0LSkKk())
            // Both text sizes come from sp dimension resources, zf_size_18sp for the title and
            // zf_size_16sp for the subtitle.
            val titleSize = TextUnit.box_impl(DimensionResolver.textUnitResource(composer, R.dimen.zf_size_18sp))
            // 106 is binary 1101010, bits 1, 3, 5 and 6, exactly the positions of null, 0L, 0L and
            // 0, so TitleText uses its own defaults for those.
            TitleText(title, null, titleAlign, 0L, titleSize, 0L, 0, composer, 0, 106)
            VerticalSpacer(0, 0, composer, 1)
            val subtitleAlign = TextAlign.box_impl(textAlign.getStart_e0LSkKk())
            val subtitleSize = TextUnit.box_impl(DimensionResolver.textUnitResource(composer, R.dimen.zf_size_16sp))
            // 1002 is binary 1111101010, bits 1, 3 and 5 to 9, covering every null, 0L, 0 and
            // false passed here, so BodyText fills them with its defaults.
            BodyText(subtitle, null, subtitleAlign, 0L, subtitleSize, null, 0L, 0L, 0, false, composer, 0, 1002)
            // The first endNode closes the inner column and the second the text box, returning to
            // the outer column so the action box becomes its second child.
            composer.endNode()
            composer.endNode()

            // Box holding the action text
            val actionBoxModifier = PaddingKt.padding_3ABfNKs(
                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_12dp, composer, 0)
            )
            // centerEnd puts the action text at the end edge of the full-width box, vertically
            // centered; the end side follows the layout direction.
            val actionBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.centerEnd, false)
            val actionBoxHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val actionBoxLocalMap = composer.currentCompositionLocalMap
            val actionBoxMaterialized = ComposedModifierKt.materializeModifier(composer, actionBoxModifier)
            val actionBoxConstructor = node.constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(actionBoxConstructor)
            } else {
                composer.useNode()
            }
            val actionBoxUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.e.a(node, actionBoxUpdater, actionBoxPolicy, actionBoxUpdater, actionBoxLocalMap)
            Updater.set_impl_2(
                actionBoxUpdater,
                actionBoxMaterialized,
                androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(node, actionBoxUpdater, actionBoxHash, actionBoxUpdater)
            )
            val actionColor = ColorResources_androidKt.colorResource(R.color.blue, composer, 0)
            val labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).labelSmall
            val actionSize = TextUnit.box_impl(DimensionResolver.textUnitResource(composer, R.dimen.zf_size_14sp))
            // A replace group with a fixed key keeps the remembered slot at a stable position
            // across recompositions.
            composer.startReplaceGroup(625944123)
            val textState = this.textState
            val stateChanged = composer.changed(textState)
            var remembered = composer.rememberedValue()
            // On first composition the remembered value is Composer.Companion.empty, so a handler
            // is built; later it is rebuilt only when composer.changed reports a different
            // textState.
            if (stateChanged || remembered === Composer.Companion.empty) {
                // A reused handler keeps the same onClick instance across recompositions, so
                // ActionButton does not see a changed click argument.
                remembered = androidx.compose.foundation.text.contextmenu.internal.g0_2(textState, 3)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<*>
            composer.endReplaceGroup()
            // Mask 42 lets ActionButton fill in defaults for the parameters passed as null.
            ActionButton(value, null, actionColor, null, actionSize, null, labelSmall, onClick, composer, 0, 42)
            // Closes the action box and then the outer column, the two nodes still open at this
            // point.
            composer.endNode()
            composer.endNode()
        }
    }
}
