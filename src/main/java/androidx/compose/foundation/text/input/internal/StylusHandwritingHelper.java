/*
 * Static helper that asks the given InputMethodManager to accept stylus handwriting delegation for
 * the given view.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public final class StylusHandwritingHelper {
    public static void acceptStylusHandwritingDelegation(final android.view.inputmethod.InputMethodManager inputMethodManager, final View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
