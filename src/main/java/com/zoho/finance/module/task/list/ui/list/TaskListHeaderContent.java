/*
 * Composable lambda body that lays out a vertical column holding a title from a string resource, a
 * small spacer and a line reporting how many tasks are selected. The column's layout node is built
 * by hand. It creates a new node or reuses the existing one, sets the node's measure policy,
 * composition locals and modifier, emits the children, and then closes the node. Because the count
 * is read from the selection state on each composition, a change to the selected ids recomposes
 * the text.
 */
package com.zoho.finance.module.task.list.ui.list;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposables;
import com.zoho.finance.core.ui.components.SpResources;
import com.zoho.finance.core.ui.components.TextComposables;
import com.zoho.invoice.compose.ComposeJvm;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskListHeaderContent implements Function2 {
  public final State<TaskListOperationState> selectionState;

  public TaskListHeaderContent(State<TaskListOperationState> selectionState) {
    this.selectionState = selectionState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    Composer composer = (Composer)composerArg;
    if (((((Number)changedFlags).intValue() & 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd();
    } else {
      // Children are centred vertically and aligned to the start edge.
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
              Alignment.Companion.getStart(), composer, 6);
      int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
      CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
      ComposeUiNode.Companion companion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> constructor = companion.getConstructor();
      // Emitting a node needs an applier; if there is none, invalidApplier is called before any
      // node is touched.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composer.startReusableNode();
      // On first composition a new node is created from the constructor; on recomposition the
      // existing node is reused.
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }

      // Each updaterSet pushes a value to the node only when inserting or when the value differs
      // from the one last set, so unchanged policy, locals and modifier cost nothing on
      // recomposition.
      Composer nodeComposer = ComposeJvm.updater(composer);
      ComposeJvm.updaterSet(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
      ComposeJvm.updaterSet(nodeComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
      ComposeJvm.updaterSet(nodeComposer, modifier,
              androidx.compose.foundation.NodeUpdaterSetup.modifierSetter(companion, nodeComposer, hashCode, nodeComposer));
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      TextComposables.TitleText(StringResources_androidKt.stringResource(R.string.zf_task_plural_title, composer,
              0), null, null, 0L, ComposeJvm.boxTextUnit(SpResources.dimenToSp(composer,
              R.dimen.zf_core_text_20sp)), null, 0L, 0L, null, null, 0,
              composer, 0, 0, 2030);
      FinanceComposables.SquareSpacer(R.dimen.zf_core_2dp, 0, composer, 0);
      // For example, three selected ids produce "3 " followed by the text of the selected-label
      // resource.
      String selectedText = this.selectionState.getValue().getSelectedTaskIds().size()+" "+StringResources_androidKt.stringResource(
              R.string.zb_task_selected, composer, 0);
      TextComposables.BodyText(0, 0, 1014, ColorResources_androidKt.colorResource(R.color.zb_task_placeholder_text_color, composer, 0), 0L, 0L, composer, null,
              null, null, null, selectedText);

      // This must pair with startReusableNode above; the title, spacer and count text are emitted
      // between the two calls as the column's children.
      composer.endNode();
    }
    return Unit.INSTANCE;
  }
}
