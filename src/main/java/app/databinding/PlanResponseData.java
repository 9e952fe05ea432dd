/*
 * Holds the views of the in-app subscription screen: toolbar, progress and current-plan blocks,
 * each wrapped in its own binding, and the LinearLayout the plans go in. The constructor is
 * private, so instances come only from bind, reached directly or through inflate on
 * inapp_subscription_layout. bind finds all four views first and only then binds the three
 * included blocks. A missing outer view is therefore reported before any included block is
 * checked.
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

import com.zoho.zsm.R;

/**
 * Binding of the in-app subscription screen (inapp_subscription_layout): the toolbar, the progress
 * row, the layout the plans are put in, and the current-plan block.
 */
public final class PlanResponseData implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarLabelBinding toolbar;

  @NonNull
  public final LoadingBinding progress;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final CurrentPlanBinding currentPlanLayout;

  /**
   * Private: within this class only bind calls it, so every field has passed its lookup.
   */
  private PlanResponseData(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbar,
      @NonNull LoadingBinding progress, @NonNull LinearLayout subscriptionLayout,
      @NonNull CurrentPlanBinding currentPlanLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.subscriptionLayout = subscriptionLayout;
    this.currentPlanLayout = currentPlanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here; callers pass a parent, or null, along with the attach
   * flag.
   */
  @NonNull
  public static PlanResponseData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inapp_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanResponseData bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }
      id = R.id.current_plan_layout;
      View currentPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanLayout == null) {
        break missingId;
      }
      // The three included bindings are built in the argument list after all lookups, left to
      // right: toolbar, then progress, then current plan. A failure inside one of them stops the
      // ones after it.
      return new PlanResponseData((LinearLayout) rootView, ToolbarLabelBinding.bind(toolbar),
          LoadingBinding.bind(progress), subscriptionLayout, CurrentPlanBinding.bind(currentPlanLayout));
    }
    // This local shares its name with the label above; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
