/*
 * Inflates or binds the webinar block of the banner, exposing its heading, subtext, date and time,
 * help text, two region layouts and two buttons. bind checks nine views in a fixed order and
 * builds the binding only when every one is found below the block's root; the first absent id ends
 * the checks and is reported in a NullPointerException. Both region layouts and both buttons must
 * exist in the layout for bind to succeed.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout support_and_cross_promotion_banner_webinar_layout: an included block of SupportAndCrossPromotionBannerBinding.
 */
public final class SupportAndCrossPromotionBannerWebinarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView webinarDescHeading;

  @NonNull
  public final TextView webinarDescSubtext;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout kenyaUkWebinarLayout;

  @NonNull
  public final TextView helpAndSupportText;

  @NonNull
  public final LinearLayout indiaWebinarLayout;

  @NonNull
  public final MaterialButton attendWebinarButton;

  @NonNull
  public final MaterialButton webinarButton;

  public SupportAndCrossPromotionBannerWebinarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView webinarDescHeading, @NonNull TextView webinarDescSubtext, @NonNull TextView dateAndTime, @NonNull LinearLayout root, @NonNull LinearLayout kenyaUkWebinarLayout, @NonNull TextView helpAndSupportText, @NonNull LinearLayout indiaWebinarLayout, @NonNull MaterialButton attendWebinarButton, @NonNull MaterialButton webinarButton) {
    this.rootView = rootView;
    this.webinarDescHeading = webinarDescHeading;
    this.webinarDescSubtext = webinarDescSubtext;
    this.dateAndTime = dateAndTime;
    this.root = root;
    this.kenyaUkWebinarLayout = kenyaUkWebinarLayout;
    this.helpAndSupportText = helpAndSupportText;
    this.indiaWebinarLayout = indiaWebinarLayout;
    this.attendWebinarButton = attendWebinarButton;
    this.webinarButton = webinarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportAndCrossPromotionBannerWebinarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportAndCrossPromotionBannerWebinarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the block's own root is returned; the parent, when given,
    // only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.support_and_cross_promotion_banner_webinar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportAndCrossPromotionBannerWebinarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The checks run top to bottom: with date_and_time and webinar_button both absent, bind
      // stops at date_and_time and the message names it, although webinar_button is missing too.
      id = R.id.webinar_desc_heading;
      TextView webinarDescHeading = ViewBindings.findChildViewById(rootView, id);
      if (webinarDescHeading == null) {
        break missingId;
      }

      id = R.id.webinar_desc_subtext;
      TextView webinarDescSubtext = ViewBindings.findChildViewById(rootView, id);
      if (webinarDescSubtext == null) {
        break missingId;
      }

      id = R.id.date_and_time;
      TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      // This id is also used inside the contact support block; since each bind searches only below
      // its own block's root, the two never pick up each other's view.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.kenya_uk_webinar_layout;
      LinearLayout kenyaUkWebinarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kenyaUkWebinarLayout == null) {
        break missingId;
      }

      id = R.id.help_and_support_text;
      TextView helpAndSupportText = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportText == null) {
        break missingId;
      }

      id = R.id.india_webinar_layout;
      LinearLayout indiaWebinarLayout = ViewBindings.findChildViewById(rootView, id);
      if (indiaWebinarLayout == null) {
        break missingId;
      }

      id = R.id.attend_webinar_button;
      // Looked up as a MaterialButton; a view with this id of another type would fail with a
      // ClassCastException rather than the missing-view error.
      MaterialButton attendWebinarButton = ViewBindings.findChildViewById(rootView, id);
      if (attendWebinarButton == null) {
        break missingId;
      }

      id = R.id.webinar_button;
      MaterialButton webinarButton = ViewBindings.findChildViewById(rootView, id);
      if (webinarButton == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout; the nine found views are passed
      // in the order the fields are declared.
      return new SupportAndCrossPromotionBannerWebinarLayoutBinding((LinearLayout) rootView, webinarDescHeading, webinarDescSubtext, dateAndTime, root, kenyaUkWebinarLayout, helpAndSupportText, indiaWebinarLayout, attendWebinarButton, webinarButton);
    }
    // getResourceName turns the id into its full "package:id/name" form for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
