/*
 * Intercepts the system back press for a CreatePaymentLinkFragment and, instead of leaving at
 * once, asks the fragment's host activity to show an exit confirmation dialog.
 */
package app.common2;

import androidx.activity.OnBackPressedCallback;

import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.contact.create.contact.DialogActionClickListener;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final CreatePaymentLinkFragment activity;

    public BackPressedHandler(CreatePaymentLinkFragment activity) {
        // Passing true makes the callback enabled from the start, so it takes every back press as
        // soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        BaseFragment fragment = activity;
        fragment.getMActivity().showExitConfirmationDialog(new DialogActionClickListener(fragment, 3));
    }
}
