/*
 * Back-press handler that finishes the activity returned by the fragment's getMActivity, which
 * closes the whole screen on back.
 */
package subscription;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final SubscriptionFragment fragment;

    public BackPressCallback(SubscriptionFragment fragment) {
        // Passing true enables the callback from construction, so it handles back presses as soon
        // as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.getMActivity().finish();
    }
}
