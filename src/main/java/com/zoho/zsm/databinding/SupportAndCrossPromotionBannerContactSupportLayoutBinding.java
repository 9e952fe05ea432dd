/*
 * Inflates or binds the contact support block of the banner and exposes its inner root layout and
 * its three text views. bind looks up each view by id below the block's root; the binding is built
 * only when all four are found, otherwise a NullPointerException names the first absent id. The
 * banner's bind calls bind with the include view it found.
 */
package com.zoho.zsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout support_and_cross_promotion_banner_contact_support_layout: an included block of SupportAndCrossPromotionBannerBinding.
 */
public final class SupportAndCrossPromotionBannerContactSupportLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView callTiming;

  @NonNull
  public final TextView writeToUs;

  @NonNull
  public final TextView callUs;

  public SupportAndCrossPromotionBannerContactSupportLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView callTiming, @NonNull TextView writeToUs, @NonNull TextView callUs) {
    this.rootView = rootView;
    this.root = root;
    this.callTiming = callTiming;
    this.writeToUs = writeToUs;
    this.callUs = callUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportAndCrossPromotionBannerContactSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportAndCrossPromotionBannerContactSupportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the block's own root is returned; the parent, when given,
    // only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.support_and_cross_promotion_banner_contact_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportAndCrossPromotionBannerContactSupportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The inner view with id root is distinct from rootView, because the search covers only
      // rootView's descendants; the webinar block uses the same id, and each bind searches only
      // its own block.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.call_timing;
      TextView callTiming = ViewBindings.findChildViewById(rootView, id);
      if (callTiming == null) {
        break missingId;
      }

      id = R.id.write_to_us;
      TextView writeToUs = ViewBindings.findChildViewById(rootView, id);
      if (writeToUs == null) {
        break missingId;
      }

      id = R.id.call_us;
      TextView callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      return new SupportAndCrossPromotionBannerContactSupportLayoutBinding((LinearLayout) rootView, root, callTiming, writeToUs, callUs);
    }
    // With call_timing and call_us both absent, the lookups stop at call_timing, so only that name
    // appears in the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
