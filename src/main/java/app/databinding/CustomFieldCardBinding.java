/*
 * Wraps the custom-field card layout: a card and a LinearLayout for the fields, under a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which finds the two views
 * by id, in order, and throws naming the first one absent.
 */
package app.databinding;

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
 * Binding of layout custom_field_card: the views that BaseSubscriptionLineItemCreateActivity reads.
 */
public final class CustomFieldCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final MaterialCardView customFieldsCard;

  /**
   * Public constructor that builds a binding from views already in hand, bypassing the lookup in
   * bind.
   */
  public CustomFieldCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customFieldsLayout, @NonNull MaterialCardView customFieldsCard) {
    this.rootView = rootView;
    this.customFieldsLayout = customFieldsLayout;
    this.customFieldsCard = customFieldsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_field_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.custom_fields_layout;
      LinearLayout customFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsLayout == null) {
        break missingId;
      }

      id = R.id.custom_fields_card;
      MaterialCardView customFieldsCard = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsCard == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new CustomFieldCardBinding((LinearLayout) rootView, customFieldsLayout, customFieldsCard);
    }
    // id holds whichever lookup failed, so its resource name identifies the missing view.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
