/*
 * Builds the primary email form binding from primary_email_layout. Both inflate overloads end in
 * bind, which looks up the name field and then the email field, and throws with the missing view's
 * resource name if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout primary_email_layout: the views that SavePrimaryEmailClickListener reads.
 */
public final class PrimaryEmailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText emailEditText;

  public PrimaryEmailLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEditText, @NonNull EditText emailEditText) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.primary_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.name_edit_text;
      // findChildViewById looks only among the root's children and their subtrees, so an id on the
      // root itself is not matched.
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new PrimaryEmailLayoutBinding((LinearLayout) rootView, nameEditText, emailEditText);
    }
    // id still holds the lookup that failed: if email_edit_text is missing, the name field found
    // first is dropped and the message names email_edit_text.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
