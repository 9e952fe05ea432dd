/*
 * Back-press callback for ProductDetailsFragment that closes the whole host activity through
 * getMActivity instead of popping back within it.
 */
package modules.product.details;

import androidx.activity.OnBackPressedCallback;

public final class ProductDetailsBackCallback extends OnBackPressedCallback {
    public final ProductDetailsFragment fragment;

    /**
     * enabled decides whether this callback takes back presses when registered.
     */
    public ProductDetailsBackCallback(ProductDetailsFragment productDetailsFragment, boolean enabled) {
        super(enabled);
        this.fragment = productDetailsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.getMActivity().finish();
    }
}
