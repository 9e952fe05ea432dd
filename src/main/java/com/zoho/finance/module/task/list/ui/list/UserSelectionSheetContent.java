/*
 * Composable lambda body that opens a user selection sheet over the stored user list, passing the
 * stored callbacks object and a search label taken from a string resource. The dismiss handler is
 * built from the stored sheet state, while the click and query handlers are created without any
 * captured data.
 */
package com.zoho.finance.module.task.list.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import model.User;

import com.finance.commentsandhistory.ui.UserSelectHandler;
import com.zoho.finance.module.task.taskcomponents.bottomsheet.AlertTypeRadioItem;
import com.zoho.zsm.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserSelectionSheetContent implements Function2 {
  public final List<User> users;

  public final UserSelectHandler sheetCallbacks;

  public final Object sheetState;

  public UserSelectionSheetContent(List<User> users, UserSelectHandler sheetCallbacks, Object sheetState) {
    this.users = users;
    this.sheetCallbacks = sheetCallbacks;
    this.sheetState = sheetState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    Composer composer = (Composer)composerArg;
    if (((((Number)changedFlags).intValue() & 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd();
    } else {
      // These three handlers are allocated anew on every composition that is not skipped rather
      // than remembered, so each recomposition passes UserSelectionSheet fresh instances.
      coil.compose.c_2 onItemClick = new coil.compose.c_2(1);
      coil.compose.f_2 onQueryChange = new coil.compose.f_2(1);
      androidx.compose.material.a_2 onDismiss = new androidx.compose.material.a_2(this.sheetState, 1);
      // The search label is resolved through the composer on each composition, so it follows the
      // current resource configuration.
      String searchLabel = StringResources_androidKt.stringResource(R.string.zb_task_search, composer, 0);
      AlertTypeRadioItem.UserSelectionSheet(this.users, onItemClick, onQueryChange, onDismiss, this.sheetCallbacks, searchLabel, composer, 1573304, 128);
    }
    return Unit.INSTANCE;
  }
}
