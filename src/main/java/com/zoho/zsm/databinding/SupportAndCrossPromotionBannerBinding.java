/*
 * Inflates or binds the banner layout and its two included blocks. inflate hands the new root to
 * bind, which finds the contact support and webinar include views and passes each to that block's
 * own bind, so a view missing inside an include fails there with that block's id. The finished
 * binding holds the root and both nested bindings.
 */
package com.zoho.zsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout support_and_cross_promotion_banner: the views that SupportBannerFragment reads.
 */
public final class SupportAndCrossPromotionBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SupportAndCrossPromotionBannerContactSupportLayoutBinding contactSupportLayout;

  @NonNull
  public final SupportAndCrossPromotionBannerWebinarLayoutBinding webinarLayout;

  public SupportAndCrossPromotionBannerBinding(@NonNull LinearLayout rootView, @NonNull SupportAndCrossPromotionBannerContactSupportLayoutBinding contactSupportLayout, @NonNull SupportAndCrossPromotionBannerWebinarLayoutBinding webinarLayout) {
    this.rootView = rootView;
    this.contactSupportLayout = contactSupportLayout;
    this.webinarLayout = webinarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportAndCrossPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportAndCrossPromotionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, while a
    // non-null parent still supplies its layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.support_and_cross_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportAndCrossPromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.contact_support_layout;
      // Searched among the descendants of rootView, not rootView itself.
      View contactSupportLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLayoutView == null) {
        break missingId;
      }
      SupportAndCrossPromotionBannerContactSupportLayoutBinding contactSupportLayout = SupportAndCrossPromotionBannerContactSupportLayoutBinding.bind(contactSupportLayoutView);

      id = R.id.webinar_layout;
      View webinarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (webinarLayoutView == null) {
        break missingId;
      }
      SupportAndCrossPromotionBannerWebinarLayoutBinding webinarLayout = SupportAndCrossPromotionBannerWebinarLayoutBinding.bind(webinarLayoutView);

      // The cast needs the layout's root to be a LinearLayout.
      return new SupportAndCrossPromotionBannerBinding((LinearLayout) rootView, contactSupportLayout, webinarLayout);
    }
    // Naming the id makes the message read "Missing required view with ID:
    // <package>:id/webinar_layout" when only that include is absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
