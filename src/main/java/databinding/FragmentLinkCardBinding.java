/*
 * Wraps an inflated layout whose root is a LinearLayout and holds one card view found beneath it.
 * Callers either inflate the layout through inflate, which hands the new root to bind, or pass an
 * existing root straight to bind. bind checks that the card exists and then builds the binding, or
 * throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.zsm.R;

/**
 * Binding of layout fragment_link_card: the views that ReportingTagClearListener reads.
 */
public final class FragmentLinkCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView additionalFeaturesCard;

  /**
   * Stores both references as given, without null checks; bind is the path that guarantees the
   * card was found.
   */
  public FragmentLinkCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView additionalFeaturesCard) {
    this.rootView = rootView;
    this.additionalFeaturesCard = additionalFeaturesCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root without adding it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.additional_features_card;
      MaterialCardView additionalFeaturesCard = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeaturesCard == null) {
        break missingId;
      }

      return new FragmentLinkCardBinding((LinearLayout) rootView, additionalFeaturesCard);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
