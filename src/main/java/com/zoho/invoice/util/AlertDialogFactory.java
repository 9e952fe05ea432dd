/*
 * Static builders for AndroidX AlertDialogs: delete confirmations, plain OK messages, two-button
 * prompts and a dialog that cannot be cancelled. Each method builds the dialog from a Context or
 * an activity and returns it without showing it, so the caller must call show(). Button labels
 * come either from fixed shared string resources or from resource ids passed in, which must name
 * string resources or the lookup throws. Most methods create the dialog first and then add buttons
 * with setButton, while two set their buttons on the Builder instead.
 */
package com.zoho.invoice.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.invoice.base.BaseInsetDispatchActivity;
import com.zoho.invoice.ui.CouponDialogListener;
import com.zoho.invoice.ui.DefaultActivity;
import com.zoho.zsm.R;

@kotlin.Deprecated(message = "Use NewDialogUtil")
public final class AlertDialogFactory {

    /**
     * The id argument is the string resource used as the title. The message and the Delete and
     * Cancel labels are fixed resources.
     */
    public static AlertDialog createDeleteConfirmDialog(Context context, int id, DialogInterface.OnClickListener onDeleteClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setPositiveButton(R.string.zohoinvoice_android_common_delete, onDeleteClickListener);
        // With a null listener, Cancel is still shown, and pressing it only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null);
        alertDialogBuilder.setTitle(id);
        alertDialogBuilder.setMessage(R.string.zohoinvoice_android_common_delete_message);
        return alertDialogBuilder.create();
    }

    /** The same OK dialog, as the invoice settings screen names it. */
    public static AlertDialog createAlertDialog(Context context, String message) {
        return createOkDialog(context, message);
    }

    public static AlertDialog createOkDialog(Context context, String message){
        AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(message).create();
        // The no-op lambda gives OK a listener of its own. Pressing OK still closes the dialog,
        // because AlertDialog dismisses after a button click.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), (dialog, which) -> {});
        return alertDialog;
    }

    /**
     * Title and message arrive as ready strings, while both button labels are resource ids
     * resolved here through the activity.
     */
    public static AlertDialog createTwoButtonDialog(BaseInsetDispatchActivity activity, String title, String message, int positiveResId, int negativeResId, DialogInterface.OnClickListener onPositiveButtonListener, DialogInterface.OnClickListener onNegativeButtonListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(positiveResId), onPositiveButtonListener);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(negativeResId), onNegativeButtonListener);
        return alertDialog;
    }

    /**
     * There is no title. positiveButtonStr is the string resource id of the confirm label, and
     * Cancel uses the shared label with the caller's listener.
     */
    public static AlertDialog createMessageDialog(Context context, String message, int positiveButtonStr, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnClickListener negativeButtonClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(message).create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveButtonStr), positiveButtonClickListener);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.zohoinvoice_android_common_cancel), negativeButtonClickListener);
        return alertDialog;
    }

    public static AlertDialog createDeleteAccountDialog(Context context, DialogInterface.OnClickListener onDeleteButtonListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(R.string.bankbiz_android_delete_account_title).setMessage(R.string.bankbiz_android_delete_account_message).create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_delete), onDeleteButtonListener);
        // Cancel gets an empty listener, so pressing it does nothing beyond the dialog's own
        // dismissal.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.zohoinvoice_android_common_cancel), new EmptyClickListenerAlt());
        return alertDialog;
    }

    /**
     * This has the same shape as createTwoButtonDialog, but the negative listener is typed as a
     * CouponDialogListener, which setButton accepts as its click listener.
     */
    public static AlertDialog createActivityDialog(DefaultActivity activity, String title, String message, int positiveResId, int negativeResId, DialogInterface.OnClickListener onPositiveButtonListener, CouponDialogListener onNegativeButtonListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(positiveResId), onPositiveButtonListener);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(negativeResId), onNegativeButtonListener);
        return alertDialog;
    }

    public static AlertDialog createCancelableDialog(Context context, String title, String message, int positiveButtonStr, DialogInterface.OnClickListener onPositiveButtonListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveButtonStr), onPositiveButtonListener);
        // With cancelable set to false, Back and taps outside the dialog do not close it, so the
        // single positive button is the only way out unless the caller dismisses it.
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * Every text here is a resource id, and the negative button has no listener, so it only
     * dismisses.
     */
    public static AlertDialog createMessageDeleteDialog(Context context, int messageId, int positiveButtonStrId, int negativeButtonStrId, DialogInterface.OnClickListener onDeleteClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setPositiveButton(positiveButtonStrId, onDeleteClickListener);
        alertDialogBuilder.setNegativeButton(negativeButtonStrId, null);
        alertDialogBuilder.setMessage(messageId);
        return alertDialogBuilder.create();
    }

}
