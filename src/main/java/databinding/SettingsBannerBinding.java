/*
 * Holds the four child views of a settings banner card, found once so callers read fields instead
 * of repeating lookups. Callers either inflate the layout, which builds the view tree and then
 * runs bind on its root, or pass an already inflated root straight to bind. bind fails fast with a
 * NullPointerException naming the first absent id, so a returned binding always has every field
 * set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout settings_banner_layout: one card of the settings screen's banner pager (its
 * card, icon, title and description), as SettingsBannerAdapter reads them.
 */
public final class SettingsBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvSettingsBanner;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final RobotoRegularTextView tvBannerDescription;

  @NonNull
  public final RobotoMediumTextView tvBannerTitle;

  public SettingsBannerBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvSettingsBanner,
      @NonNull ImageView ivBannerIcon, @NonNull RobotoRegularTextView tvBannerDescription,
      @NonNull RobotoMediumTextView tvBannerTitle) {
    this.rootView = rootView;
    this.cvSettingsBanner = cvSettingsBanner;
    this.ivBannerIcon = ivBannerIcon;
    this.tvBannerDescription = tvBannerDescription;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach, so it can still use parent to build the root's layout
    // params while addView below does the attaching; attachToParent true with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.settings_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a break leaves the block, it still holds the
    // id that was not found; lookups run card, icon, description, title, and only the first
    // absence is reported.
    missingId: {
      id = R.id.cv_settings_banner;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) break missingId;
      id = R.id.iv_banner_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.tv_banner_description;
      RobotoRegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) break missingId;
      id = R.id.tv_banner_title;
      RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SettingsBannerBinding((FrameLayout) rootView, card, icon, description, title);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
