/*
 * Back-press handler for an AddressFragment, enabled from construction: rather than leaving at
 * once, it asks the fragment's activity to show an exit-confirmation dialog, handing it a
 * FormFinishClickListener for the same fragment.
 */
package app.address3;

import androidx.activity.OnBackPressedCallback;

public final class ExitConfirmationCallback extends OnBackPressedCallback {
    public final AddressFragment fragment;

    public ExitConfirmationCallback(AddressFragment addressFragment) {
        super(true);
        this.fragment = addressFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        AddressFragment addressFragment = this.fragment;
        addressFragment.getMActivity().showExitConfirmationDialog(new FormFinishClickListener(addressFragment));
    }
}
