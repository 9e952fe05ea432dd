/*
 * Builds a binding for the revenue recognition layout that exposes its LinearLayout root and the
 * text view for the recognition rule. Each inflate overload inflates the layout and passes the
 * root to bind, which can also be called on its own for an existing tree. bind requires the rule
 * text view beneath the root and throws otherwise.
 */
package databinding;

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
 * Binding of layout revenue_recognition: the views that BaseSubscriptionLineItemCreateActivity reads.
 */
public final class RevenueRecognitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView revenueRecognitionRule;

  public RevenueRecognitionBinding(@NonNull LinearLayout rootView, @NonNull TextView revenueRecognitionRule) {
    this.rootView = rootView;
    this.revenueRecognitionRule = revenueRecognitionRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevenueRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevenueRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned. A parent, if given, supplies the
    // root's layout params, and attaching happens only through addView below.
    View root = inflater.inflate(R.layout.revenue_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevenueRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.revenue_recognition_rule;
      TextView revenueRecognitionRule = ViewBindings.findChildViewById(rootView, id);
      if (revenueRecognitionRule == null) {
        break missingId;
      }

      return new RevenueRecognitionBinding((LinearLayout) rootView, revenueRecognitionRule);
    }
    // With only one lookup, id can only be R.id.revenue_recognition_rule at this point.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
