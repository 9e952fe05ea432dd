/*
 * Back press handler that finishes the activity held by the given subscription details fragment;
 * it only acts while enabled, starting from the passed flag.
 */
package modules.subscription.details;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final SubscriptionDetailsFragment fragment;

    public BackPressCallback(SubscriptionDetailsFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        this.fragment.getMActivity().finish();
    }
}
