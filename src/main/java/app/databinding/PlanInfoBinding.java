/*
 * Binds a plan info panel whose root is a LinearLayout. bind checks that the amount, lineone,
 * linetwo, plan count and plan name views exist under the root, and throws naming the first one
 * that is missing. The resulting binding exposes only the root, so callers must find those
 * children themselves if they need them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class PlanInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlanInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanInfoBinding bind(@NonNull View rootView) {
    // Only verifies that the required child views exist; none of them is kept.
    int id;
    // The checks run in the order amount_tv, lineone, linetwo, plan_count_tv, plan_name_tv. Each
    // break leaves id holding the id that failed, and the code after the block turns it into a
    // resource name for the message.
    missingId: {
      id = R.id.amount_tv;
      RobotoRegularTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.lineone;
      View lineone = ViewBindings.findChildViewById(rootView, id);
      if (lineone == null) {
        break missingId;
      }

      id = R.id.linetwo;
      View linetwo = ViewBindings.findChildViewById(rootView, id);
      if (linetwo == null) {
        break missingId;
      }

      id = R.id.plan_count_tv;
      RobotoRegularTextView planCountTv = ViewBindings.findChildViewById(rootView, id);
      if (planCountTv == null) {
        break missingId;
      }

      id = R.id.plan_name_tv;
      RobotoRegularTextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new PlanInfoBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
