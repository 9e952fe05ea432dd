/*
 * Binds the error_banner layout: an error message, a cancel button, a send-feedback button and a
 * feedback text inside a LinearLayout root. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves the four children in order and builds the binding, or throws naming
 * the first id it could not find.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout error_banner: the views that ErrorFeedbackClickListener, SwitchToFreeCallback read.
 */
public final class ErrorBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Both buttons are MaterialButton; each lookup is typed by its assignment, so a view of another
   * class under the id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton sendFeedbackButton;

  @NonNull
  public final TextView feedbackText;

  public ErrorBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage, @NonNull MaterialButton cancelButton, @NonNull MaterialButton sendFeedbackButton, @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.cancelButton = cancelButton;
    this.sendFeedbackButton = sendFeedbackButton;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false keeps the inflater from attaching; attaching is done by hand so that bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.error_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.send_feedback_button;
      MaterialButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // Fields are filled only here, after every lookup succeeded, so a returned binding never
      // holds a null view.
      return new ErrorBannerBinding((LinearLayout) rootView, errorMessage, cancelButton, sendFeedbackButton, feedbackText);
    }
    // id names the failing lookup; e.g. if only send_feedback_button is absent, the message ends
    // with that resource's full name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
