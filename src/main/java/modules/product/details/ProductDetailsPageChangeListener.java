/*
 * Page callback for the product details pager that shows or hides the fragment's floating action
 * button by page: page 0 checks access to the "plans" module, page 1 "addons" and page 2
 * "coupons". Access shows the button, no access sets it GONE, and any other page index leaves it
 * as it was.
 */
package modules.product.details;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.databinding.ProductDetailsBinding;
import util.FeatureAccess;

public final class ProductDetailsPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ProductDetailsFragment fragment;

    public ProductDetailsPageChangeListener(ProductDetailsFragment productDetailsFragment) {
        this.fragment = productDetailsFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // Calls the base callback before applying the page's button rule.
        super.onPageSelected(i);
        // Example: selecting page 1 skips the first test and reaches the "addons" check, so a user
        // without addons access sees no button there.
        if (i != 0) {
            if (i != 1) {
                // Pages above 2 match no branch, so the button keeps its previous visibility.
                if (i == 2) {
                    if (FeatureAccess.INSTANCE.canAccessModule(this.fragment.getMActivity(), "coupons")) {
                        ProductDetailsBinding binding = this.fragment.binding;
                        // The binding can be null when the fragment's view is gone, so the button
                        // is then left alone.
                        FloatingActionButton fab = binding != null ? binding.fab : null;
                        if (fab != null) {
                            fab.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ProductDetailsBinding binding = this.fragment.binding;
                        FloatingActionButton fab = binding != null ? binding.fab : null;
                        if (fab != null) {
                            // GONE removes the FAB from layout.
                            fab.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (FeatureAccess.INSTANCE.canAccessModule(this.fragment.getMActivity(), "addons")) {
                ProductDetailsBinding binding = this.fragment.binding;
                FloatingActionButton fab = binding != null ? binding.fab : null;
                if (fab != null) {
                    fab.setVisibility(View.VISIBLE);
                }
            } else {
                ProductDetailsBinding binding = this.fragment.binding;
                FloatingActionButton fab = binding != null ? binding.fab : null;
                if (fab != null) {
                    fab.setVisibility(View.GONE);
                }
            }
        } else if (FeatureAccess.INSTANCE.canAccessModule(this.fragment.getMActivity(), "plans")) {
            ProductDetailsBinding binding = this.fragment.binding;
            FloatingActionButton fab = binding != null ? binding.fab : null;
            if (fab != null) {
                fab.setVisibility(View.VISIBLE);
            }
        } else {
            ProductDetailsBinding binding = this.fragment.binding;
            FloatingActionButton fab = binding != null ? binding.fab : null;
            if (fab != null) {
                fab.setVisibility(View.GONE);
            }
        }
    }
}
