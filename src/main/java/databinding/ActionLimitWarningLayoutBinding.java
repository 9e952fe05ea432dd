/*
 * Wraps the inflated action_limit_warning_layout so callers get its LinearLayout root and two
 * TextViews, limitExceedWarningText and closeWarning, as final fields instead of repeated lookups.
 * Both inflate overloads inflate the layout detached and hand the root to bind. bind finds each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find. The binding only holds references and keeps no other state.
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
 * Binding of layout action_limit_warning_layout: the views that ListFragment reads.
 */
public final class ActionLimitWarningLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView limitExceedWarningText;

  @NonNull
  public final TextView closeWarning;

  public ActionLimitWarningLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView limitExceedWarningText, @NonNull TextView closeWarning) {
    this.rootView = rootView;
    this.limitExceedWarningText = limitExceedWarningText;
    this.closeWarning = closeWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLimitWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionLimitWarningLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so bind runs on a detached root; when
    // attachToParent is true the root is added afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.action_limit_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionLimitWarningLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.limit_exceed_warning_text;
      TextView limitExceedWarningText = ViewBindings.findChildViewById(rootView, id);
      if (limitExceedWarningText == null) {
        break missingId;
      }

      id = R.id.close_warning;
      TextView closeWarning = ViewBindings.findChildViewById(rootView, id);
      if (closeWarning == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActionLimitWarningLayoutBinding((LinearLayout) rootView, limitExceedWarningText, closeWarning);
    }
    // This is reached only by a break, so id holds the missing view's id; getResourceName turns it
    // into a name of the form package:id/close_warning for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
