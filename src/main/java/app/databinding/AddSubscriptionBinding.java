/*
 * Turns an inflated add_subscription_layout into typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up the toolbar, the step label and the two buttons
 * by id, and either returns a binding holding all four or throws. Callers that already hold the
 * inflated root can call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the new-subscription screen (add_subscription_layout): the toolbar with its title, the step label,
 * the container the customer, plan and term steps are shown in, and the back and next buttons.
 */
public final class AddSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstStep;

  @NonNull
  public final Button back;

  @NonNull
  public final Button next;

  /**
   * Private, so instances come only from bind, which passes each view only after finding it; every
   * field is therefore set to a found view.
   */
  private AddSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView firstStep, @NonNull Button back, @NonNull Button next) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstStep = firstStep;
    this.back = back;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is inflated without a parent's layout
    // params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but never attaches here;
    // attachToParent true needs a non-null parent, since parent.addView runs on it.
    View root = inflater.inflate(R.layout.add_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out of this labelled block,
    // id still names the view that was missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.first_step;
      TextView firstStep = ViewBindings.findChildViewById(rootView, id);
      if (firstStep == null) {
        break missingId;
      }
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four views were found.
      return new AddSubscriptionBinding((LinearLayout) rootView, toolbar, firstStep, back, next);
    }
    // getResourceName turns the int id into its package:type/name string, so the error names the
    // missing view's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
