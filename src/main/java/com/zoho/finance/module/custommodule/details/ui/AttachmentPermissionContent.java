/*
 * Composable body that fills a bottom sheet with a permission dialog. It turns null title and
 * subtitle values into empty strings, builds a StoragePermissionRequestAction from the sheet
 * state, the activity-result launcher and the permission names, and supplies a dismiss callback
 * that hides the sheet. The dismiss callback is remembered against the sheet state, so it is
 * rebuilt only when that state object changes.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;

import components.BottomSheetState2;
import components.PermissionDialogKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AttachmentPermissionContent implements Function2 {

    /**
     * Kept so the grant action can start the system permission request; its result maps each
     * permission name to whether it was granted.
     */
    public final ManagedActivityResultLauncher<String[], Map<String, Boolean>> permissionLauncher;

    /**
     * Passed unchanged to StoragePermissionRequestAction; this body never reads or changes the
     * array.
     */
    public final String[] permissions;

    /**
     * Shared by the grant action and the dismiss callback; dismissing calls hide on it.
     */
    public final BottomSheetState2 resourceHolder;

    public final String subtitle;

    public final String title;

    public AttachmentPermissionContent(
            String str,
            String str2,
            BottomSheetState2 resource,
            ManagedActivityResultLauncher<String[], Map<String, Boolean>> managedActivityResultLauncher,
            String[] strArr) {
        this.title = str;
        this.subtitle = str2;
        this.resourceHolder = resource;
        this.permissionLauncher = managedActivityResultLauncher;
        this.permissions = strArr;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int i = flags;

        // Stability check for Composer + int
        if((i & 11) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        }
        else {

            // A null title or subtitle falls back to an empty string, so the dialog is always
            // given a non-null text.
            String title = this.title;
            if(title == null) {
                title = "";
            }

            int i3 = 4;

            String subtitle = this.subtitle;
            if(subtitle == null) {
                subtitle = "";
            }

            BottomSheetState2 resourceHolder = this.resourceHolder;
            ManagedActivityResultLauncher launcher = this.permissionLauncher;
            String[] perms = this.permissions;
            // Built fresh on each run, unlike the dismiss callback, so the dialog gets a new grant
            // action every time this body recomposes.
            StoragePermissionRequestAction stable = new StoragePermissionRequestAction(resourceHolder, launcher, perms);

            // The replace group keeps this remembered slot apart from other slots in the
            // composition.
            it.startReplaceGroup(1974984421);
            boolean changeMask = it.changed(resourceHolder);
            Object cached = it.rememberedValue();

            // The lambda is created on the first composition or when the sheet state is a
            // different object; otherwise the cached instance is reused.
            if(changeMask || cached == Composer.Companion.getEmpty()) {
                cached = (Function0<Unit>) () -> { resourceHolder.hide(); return Unit.INSTANCE; };
                it.updateRememberedValue(cached);
            }

            Function0 onDismissNone = (Function0) cached;
            it.endReplaceGroup();

            int i2 = 384;

            // The remembered dismiss lambda and the freshly built grant action are the dialog's
            // only callbacks.
            PermissionDialogKt.ShowPermissionDialog(
                    null, // modifier
                    title,
                    i3,
                    subtitle,
                    stable,
                    onDismissNone,
                    it,
                    i2,
                    0 // no argument left to its default
            );
        }

        return Unit.INSTANCE;
    }
}
