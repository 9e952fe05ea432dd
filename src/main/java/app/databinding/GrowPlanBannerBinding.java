/*
 * Gives typed access to a banner's feature text and icon and its detail text and icon. inflate
 * builds the layout and passes the root to bind. bind looks each view up by id in a fixed order:
 * feature text, feature icon, detail text, detail icon. It throws with the first missing id's name
 * instead of returning a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout grow_plan_banner: the views that BannerClickListener, BannerLayoutClickListener read.
 */
public final class GrowPlanBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView detailIcon;

  public GrowPlanBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView featureText, @NonNull ImageView featureIcon, @NonNull TextView detailText, @NonNull ImageView detailIcon) {
    this.rootView = rootView;
    this.featureText = featureText;
    this.featureIcon = featureIcon;
    this.detailText = detailText;
    this.detailIcon = detailIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowPlanBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowPlanBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params; the root is added to it by hand below.
    View root = inflater.inflate(R.layout.grow_plan_banner, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowPlanBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.feature_text;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.feature_icon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new GrowPlanBannerBinding((LinearLayout) rootView, featureText, featureIcon, detailText, detailIcon);
    }
    // If the banner lacks detail_icon, the three earlier lookups pass and the message names
    // detail_icon.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
