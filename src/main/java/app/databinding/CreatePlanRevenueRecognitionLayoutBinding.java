/*
 * Holds the create_plan_revenue_recognition_layout views, a LinearLayout at the top and the
 * rule_name text view, once bind has confirmed that rule_name exists below the root. inflate
 * builds the tree and passes it to bind. bind can also wrap a tree that was inflated elsewhere, as
 * long as its top view is a LinearLayout.
 */
package app.databinding;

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
 * Binding of layout create_plan_revenue_recognition_layout: an included block of CreatePlanBinding.
 */
public final class CreatePlanRevenueRecognitionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass with id rule_name binds. A view of another type at
   * that id throws ClassCastException during bind instead of the missing-view message.
   */
  @NonNull
  public final TextView ruleName;

  public CreatePlanRevenueRecognitionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ruleName) {
    this.rootView = rootView;
    this.ruleName = ruleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlanRevenueRecognitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlanRevenueRecognitionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_plan_revenue_recognition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlanRevenueRecognitionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.rule_name;
      TextView ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      return new CreatePlanRevenueRecognitionLayoutBinding((LinearLayout) rootView, ruleName);
    }
    // Reached only when the lookup broke out. id still holds rule_name's resource, so the message
    // ends with that view's full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
