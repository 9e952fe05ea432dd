/*
 * Handler for a boolean change. It hides the software keyboard when a controller exists, then maps
 * its tag to one of three selection actions carrying the new value and sends that action to the
 * callback.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressInvOptionClickHandler implements Function1 {
    public final Function1<ProgressiveInvoiceAction, Unit> callback;
    public final SoftwareKeyboardController keyboardController;
    public final String tag;

    public ProgressInvOptionClickHandler(SoftwareKeyboardController softwareKeyboardController, String str, Function1<? super ProgressiveInvoiceAction, Unit> function1) {
        this.keyboardController = softwareKeyboardController;
        this.tag = str;
        this.callback = (Function1<ProgressiveInvoiceAction, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing fails with NullPointerException on null or ClassCastException on a non-Boolean
        // argument.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // With a null controller, only the action is sent.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.hide();
        }
        String str = this.tag;
        // The switch is on the tag's hash, and equals then confirms the match, because different
        // strings can share a hash. For example, tag "zb_progress_inv_option_one" with true sends
        // SelectedStateOneChanged(true). An unknown tag sends nothing, but the keyboard has
        // already been hidden.
        int hashCode = str.hashCode();
        if (hashCode != -2044392355) {
            if (hashCode != 1374402789) {
                if (hashCode == 1374407883 && str.equals("zb_progress_inv_option_two")) {
                    this.callback.invoke(new ProgressiveInvoiceAction.SelectedStateTwoChanged(booleanValue));
                }
            } else if (str.equals("zb_progress_inv_option_one")) {
                this.callback.invoke(new ProgressiveInvoiceAction.SelectedStateOneChanged(booleanValue));
            }
        } else if (str.equals("zb_progress_inv_option_three")) {
            this.callback.invoke(new ProgressiveInvoiceAction.SelectedStateThreeChanged(booleanValue));
        }
        return Unit.INSTANCE;
    }
}
