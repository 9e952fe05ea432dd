/*
 * Binds the mileage rate editing layout. bind looks up six views by id in a fixed order and keeps
 * four of them (the rate field, the rate label, the close icon and the update button) together
 * with the root CoordinatorLayout. It throws naming the first view it cannot find. Both inflate
 * overloads create the layout and hand the result to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout edit_mileage_fragment, the sheet that edits a mileage rate (EditMileageFragment
 * finds the views itself and builds it); the toolbar label and layout are looked up but not kept.
 */
public final class EditMileageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RobotoRegularEditText mileageRateText;

  @NonNull
  public final RobotoRegularTextView ratePerMileLabel;

  @NonNull
  public final AppCompatImageView toolbarClose;

  @NonNull
  public final RobotoRegularTextView updateButton;

  public EditMileageBinding(@NonNull CoordinatorLayout rootView, @NonNull RobotoRegularEditText mileageRateText,
      @NonNull RobotoRegularTextView ratePerMileLabel, @NonNull AppCompatImageView toolbarClose,
      @NonNull RobotoRegularTextView updateButton) {
    this.rootView = rootView;
    this.mileageRateText = mileageRateText;
    this.ratePerMileLabel = ratePerMileLabel;
    this.toolbarClose = toolbarClose;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMileageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMileageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_mileage_fragment, parent, false);
    // A true attachToParent needs a non-null parent; the inflater is never told to attach, so root
    // remains the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMileageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the id reported if that lookup fails.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.mileage_rate_text;
      RobotoRegularEditText mileageRateText = ViewBindings.findChildViewById(rootView, id);
      if (mileageRateText == null) {
        break missingId;
      }

      id = R.id.rate_per_mile_label;
      RobotoRegularTextView ratePerMileLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratePerMileLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      AppCompatImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      // The label is required even though it is not kept: a missing toolbar_label throws just as a
      // kept view would.
      id = R.id.toolbar_label;
      RobotoMediumTextView toolbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabel == null) {
        break missingId;
      }

      // toolbar_layout is likewise required and then dropped.
      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.update_button;
      RobotoRegularTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws.
      return new EditMileageBinding((CoordinatorLayout) rootView, mileageRateText, ratePerMileLabel, toolbarClose, updateButton);
    }
    // Reached only by a break, so id names the first missing view in lookup order. For example,
    // toolbar_close is named when the close icon is absent, even if update_button is missing too.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
