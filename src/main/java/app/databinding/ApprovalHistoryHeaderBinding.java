/*
 * Binds the approval_history_header layout: a LinearLayout root holding a title text and a close
 * button image. inflate always passes false to the inflater and adds the root to the parent
 * itself, then calls bind. bind requires both children and fails fast with the missing view's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout approval_history_header: the views that ApprovalHistoryView reads.
 */
public final class ApprovalHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeButton;

  public ApprovalHistoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false gives the inflated root the parent's layout params without attaching it. If
    // attachToParent is true and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.approval_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ApprovalHistoryHeaderBinding((LinearLayout) rootView, titleText, closeButton);
    }
    // id still holds the last id tried. If the title is found but the close button is not, the
    // message names close_button.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
