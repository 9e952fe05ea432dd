/*
 * Wraps a second date block with the same shape as the from-date one: a LinearLayout root with a
 * label, an EditText and a value TextView. bind checks the three ids in order and throws on the
 * first absent one, so the fields of a returned binding are never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_statement_to_date_layout: an included block of ContactStatementBinding.
 */
public final class ContactStatementToDateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText dateField;

  @NonNull
  public final TextView dateValue;

  public ContactStatementToDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull EditText dateField, @NonNull TextView dateValue) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.dateField = dateField;
    this.dateValue = dateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactStatementToDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactStatementToDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false during inflation; the explicit addView below is the only step that adds the
    // view to the parent.
    View root = inflater.inflate(R.layout.contact_statement_to_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactStatementToDateLayoutBinding bind(@NonNull View rootView) {
    // The ids match those of the from-date block, but the lookups search only under this block's
    // own root.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.date_field;
      EditText dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ContactStatementToDateLayoutBinding((LinearLayout) rootView, labelText, dateField, dateValue);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // The message ends in the package:type/entry name of the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
