/*
 * Binds the plan-selection layout by finding its child views by id below the root and keeping them
 * with the root. bind checks each id in order, and at the first missing view it throws a
 * NullPointerException naming that id; otherwise it builds the binding and casts the root to
 * LinearLayout. The constructor itself does no lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class PlanSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addPlanButton;

  @NonNull
  public final LinearLayout createPlanLayout;

  @NonNull
  public final RobotoRegularTextView exchangeRateValue;

  /**
   * Found under the id flexlayout.
   */
  @NonNull
  public final FlexboxLayout planFlexLayout;

  /**
   * Found under the id plans_selection_header.
   */
  @NonNull
  public final LinearLayout plansHeaderLayout;

  @NonNull
  public final RobotoRegularTextView productNameValue;

  @NonNull
  public final Spinner productSpinner;

  @NonNull
  public final LinearLayout productsLayout;

  public PlanSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button addPlanButton,
      @NonNull LinearLayout createPlanLayout, @NonNull RobotoRegularTextView exchangeRateValue,
      @NonNull FlexboxLayout planFlexLayout, @NonNull LinearLayout plansHeaderLayout,
      @NonNull RobotoRegularTextView productNameValue, @NonNull Spinner productSpinner,
      @NonNull LinearLayout productsLayout) {
    this.rootView = rootView;
    this.addPlanButton = addPlanButton;
    this.createPlanLayout = createPlanLayout;
    this.exchangeRateValue = exchangeRateValue;
    this.planFlexLayout = planFlexLayout;
    this.plansHeaderLayout = plansHeaderLayout;
    this.productNameValue = productNameValue;
    this.productSpinner = productSpinner;
    this.productsLayout = productsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanSelectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after a break names the view that was missing.
    int id;
    // Any failed lookup breaks out here to the throw below; only a complete set reaches the
    // return.
    missingId: {
      id = R.id.add_plan_button;
      Button addPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.create_plan_layout;
      LinearLayout createPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPlanLayout == null) {
        break missingId;
      }

      id = R.id.exchange_rate_value;
      RobotoRegularTextView exchangeRateValue = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateValue == null) {
        break missingId;
      }

      id = R.id.flexlayout;
      FlexboxLayout planFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlexLayout == null) {
        break missingId;
      }

      id = R.id.plans_selection_header;
      LinearLayout plansHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (plansHeaderLayout == null) {
        break missingId;
      }

      id = R.id.product_name_value;
      RobotoRegularTextView productNameValue = ViewBindings.findChildViewById(rootView, id);
      if (productNameValue == null) {
        break missingId;
      }

      id = R.id.product_spinner;
      Spinner productSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productSpinner == null) {
        break missingId;
      }

      // products_label must be present as well: if it is absent, bind throws with its name.
      id = R.id.products_label;
      RobotoRegularTextView productsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productsLabel == null) {
        break missingId;
      }

      id = R.id.products_layout;
      LinearLayout productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PlanSelectionBinding((LinearLayout) rootView, addPlanButton, createPlanLayout,
          exchangeRateValue, planFlexLayout, plansHeaderLayout, productNameValue, productSpinner,
          productsLayout);
    }
    // getResourceName gives the full resource name, so a missing flexlayout view is reported with
    // a name ending in "id/flexlayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
