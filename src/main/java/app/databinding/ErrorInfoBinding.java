/*
 * Binds the error_info layout, whose root is an InsetAwareLinearLayout, to its close icon, error
 * rows container, message text, okay button and title. inflate builds the tree detached, attaches
 * it only on request and passes the layout root to bind. bind resolves the five children in a
 * fixed order. It either returns the binding or throws a NullPointerException naming the first id
 * it did not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.zsm.R;

/**
 * Binding of the error info sheet (error_info): close icon, the error rows, the message, the okay button and the title.
 */
public final class ErrorInfoBinding implements ViewBinding {
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A LinearLayout separate from rootView; the lookup in bind searches only below the root, so
   * this id sits on a descendant.
   */
  @NonNull
  public final LinearLayout errorInfoRootview;

  @NonNull
  public final RobotoRegularTextView errorMessageTextview;

  @NonNull
  public final RobotoRegularButton okayButton;

  @NonNull
  public final RobotoRegularTextView title;

  public ErrorInfoBinding(@NonNull InsetAwareLinearLayout rootView, @NonNull ImageView closeIcon, @NonNull LinearLayout errorInfoRootview, @NonNull RobotoRegularTextView errorMessageTextview, @NonNull RobotoRegularButton okayButton, @NonNull RobotoRegularTextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.errorInfoRootview = errorInfoRootview;
    this.errorMessageTextview = errorMessageTextview;
    this.okayButton = okayButton;
    this.title = title;
  }

  @Override
  @NonNull
  public InsetAwareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id names exactly the absent view,
    // and the lookups after it never run.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.error_info_rootview;
      LinearLayout errorInfoRootview = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoRootview == null) {
        break missingId;
      }
      id = R.id.error_message_textview;
      RobotoRegularTextView errorMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextview == null) {
        break missingId;
      }
      id = R.id.okay_button;
      RobotoRegularButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }
      id = R.id.title;
      RobotoRegularTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // rootView is cast to InsetAwareLinearLayout, so binding a tree whose top view is of another
      // class throws ClassCastException instead of the missing-view error.
      return new ErrorInfoBinding((InsetAwareLinearLayout) rootView, closeIcon, errorInfoRootview, errorMessageTextview, okayButton, title);
    }
    // This local shares the label's name; Java keeps labels and variables in separate namespaces,
    // so both can exist together.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
