/*
 * Binds a revenue-recognition section whose root is a LinearLayout: bind looks up eight views by
 * id and builds the binding only when all are present, after which the fields give typed access to
 * the allocation method, recognition rule and service date layouts and their texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class RevenueRecognitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout allocationMethodLayout;

  @NonNull
  public final RobotoRegularTextView allocationMethodText;

  @NonNull
  public final RobotoRegularTextView endDateText;

  @NonNull
  public final LinearLayout recognitionRuleLayout;

  @NonNull
  public final RobotoRegularTextView recognitionRulesText;

  @NonNull
  public final LinearLayout serviceEndDateLayout;

  @NonNull
  public final LinearLayout serviceStartDateLayout;

  @NonNull
  public final RobotoRegularTextView startDateText;

  public RevenueRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allocationMethodLayout,
      @NonNull RobotoRegularTextView allocationMethodText,
      @NonNull RobotoRegularTextView endDateText, @NonNull LinearLayout recognitionRuleLayout,
      @NonNull RobotoRegularTextView recognitionRulesText,
      @NonNull LinearLayout serviceEndDateLayout,
      @NonNull LinearLayout serviceStartDateLayout,
      @NonNull RobotoRegularTextView startDateText) {
    this.rootView = rootView;
    this.allocationMethodLayout = allocationMethodLayout;
    this.allocationMethodText = allocationMethodText;
    this.endDateText = endDateText;
    this.recognitionRuleLayout = recognitionRuleLayout;
    this.recognitionRulesText = recognitionRulesText;
    this.serviceEndDateLayout = serviceEndDateLayout;
    this.serviceStartDateLayout = serviceStartDateLayout;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RevenueRecognitionBinding bind(@NonNull View rootView) {
    // The labeled block sends every failed lookup to one shared error path; id is set before each
    // lookup, so when control leaves the block it names the view that was not found.
    int id;
    missingId: {
      id = R.id.allocation_method_layout;
      // findChildViewById searches beneath the root rather than the root itself, and returns null
      // when no view carries the id.
      LinearLayout allocationMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (allocationMethodLayout == null) {
        break missingId;
      }

      id = R.id.allocation_method_tv;
      RobotoRegularTextView allocationMethodText = ViewBindings.findChildViewById(rootView, id);
      if (allocationMethodText == null) {
        break missingId;
      }

      // Example: if the layout lacks end_date_tv, the first two lookups succeed, id becomes
      // R.id.end_date_tv, this check breaks out, and the exception message ends with that
      // resource's name.
      id = R.id.end_date_tv;
      RobotoRegularTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.recognition_rule_layout;
      LinearLayout recognitionRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recognitionRuleLayout == null) {
        break missingId;
      }

      id = R.id.recognition_rules_tv;
      RobotoRegularTextView recognitionRulesText = ViewBindings.findChildViewById(rootView, id);
      if (recognitionRulesText == null) {
        break missingId;
      }

      id = R.id.service_end_date_layout;
      LinearLayout serviceEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceEndDateLayout == null) {
        break missingId;
      }

      id = R.id.service_start_date_layout;
      LinearLayout serviceStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceStartDateLayout == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      RobotoRegularTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new RevenueRecognitionBinding((LinearLayout) rootView, allocationMethodLayout,
          allocationMethodText, endDateText, recognitionRuleLayout, recognitionRulesText,
          serviceEndDateLayout, serviceStartDateLayout, startDateText);
    }
    // The local name missingId does not clash with the block label, since Java keeps labels and
    // variables apart; getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
