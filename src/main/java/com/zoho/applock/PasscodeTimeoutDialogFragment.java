/*
 * Builds a single-choice dialog of four passcode timeout labels (immediately, one, five and ten
 * minutes), each styled with the theme text color. The entry to preselect comes from the fragment
 * arguments. The chosen index goes to the hosting context, which must implement
 * OnTimeoutSelectedListener. The dialog window takes the theme background color.
 */
package com.zoho.applock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zoho.zsm.R;

import applock.crypto.ThemeConfig;
import applock.crypto.SpannableTextFactory;

public class PasscodeTimeoutDialogFragment extends DialogFragment {
    /**
     * Filled afresh on every onCreateDialog call. The array index is the id handed to the
     * listener: 0 immediately, 1 one minute, 2 five minutes, 3 ten minutes.
     */
    public final CharSequence[] timeoutOptions;

    public PasscodeTimeoutDialogFragment() {
        timeoutOptions = new CharSequence[4];
    }

    /**
     * Implemented by the hosting context to receive the chosen timeout index.
     */
    public interface OnTimeoutSelectedListener {
        void onTimeoutSelected(int id);
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String str = getResources().getString(R.string
                .generalsettings_applock_requirepasscode_immediately);
        ThemeConfig themeConfig = ThemeConfig.INSTANCE;
        SpannableString sp = SpannableTextFactory.create(themeConfig.getTextColor(), str);
        timeoutOptions[0]=sp;

        str = getResources().getString(R.string.generalsettings_applock_requirepasscode_afteroneMinute, "1");
        sp = SpannableTextFactory.create(themeConfig.getTextColor(), str);
        timeoutOptions[1] = sp;

        str = getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, "5");
        sp = SpannableTextFactory.create(themeConfig.getTextColor(), str);
        timeoutOptions[2] = sp;

        str = getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, "10");
        sp = SpannableTextFactory.create(themeConfig.getTextColor(), str);
        timeoutOptions[3] = sp;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        str = getResources().getString(R.string.generalsettings_applock_lock_information);
        sp = SpannableTextFactory.create(themeConfig.getTextColor(), str);
        builder.setTitle(sp);
        // Arguments must be set before the dialog is shown, and the value should lie in 0..3. A
        // missing key gives 0, which preselects "immediately".
        int check = getArguments().getInt("checkMessageData");
        builder.setSingleChoiceItems(timeoutOptions, check,
                (DialogInterface dialog, int id) -> {
                    ((OnTimeoutSelectedListener) getContext()).onTimeoutSelected(id);
                    // Cancelling right after reporting means one tap both picks and closes, so the
                    // dialog has no confirm button.
                    dialog.cancel();
                });
        Dialog mAlert = builder.create();
        Window window = mAlert.getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(themeConfig.getBackgroundColor()));
        }
        return mAlert;
    }
}
