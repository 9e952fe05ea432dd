/*
 * Composable body that renders a super-admin dialog's content from the held SuperAdminDialog. On
 * each composition it caches two Function0 callbacks built from that dialog, rebuilding them only
 * when the dialog object changes. It then passes both callbacks and the dialog's userName to
 * SuperAdminDialogKt.Content.
 */
package com.zoho.invoice.modules.users.ui;

import androidx.compose.foundation.text.input.internal.DropdownDialogFunction0;
import androidx.compose.runtime.Composer;

import com.zoho.finance.module.custommodule.creation.ui.CreationActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UsersScreenContent implements Function2 {

    public final SuperAdminDialog $state;

    public UsersScreenContent(final SuperAdminDialog superAdminDialog) {
        $state = superAdminDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // A changed mask that gives 2 under mask 11 means the caller reports no argument change;
        // if the composer also allows skipping, the previous output is kept and nothing is
        // rebuilt.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        final SuperAdminDialog superAdminDialog = $state;
        Object value = superAdminDialog;
        composer.startReplaceGroup(-1445836946);
        boolean changed = composer.changed(value);
        Object rememberedValue = composer.rememberedValue();
        // A new callback is built when the dialog instance differs from the last composition or
        // nothing is stored yet; otherwise the stored Function0 is reused, so Content gets the
        // same object.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CreationActionLambda(superAdminDialog, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        // This second replace group has its own key, so its remembered slot is kept apart from the
        // first group's and the two cached callbacks never replace each other.
        composer.startReplaceGroup(-1445833634);
        boolean changed2 = composer.changed(value);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new DropdownDialogFunction0(superAdminDialog, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function1 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // Both cached actions and the user's name are passed through; the final 0 reports
        // no known-stable parameters.
        SuperAdminDialogKt.Content(function0, function1, superAdminDialog.userName, composer, 0);
        return Unit.INSTANCE;
    }
}
