/*
 * Gives typed access to the note card's title and value text views, either by inflating
 * transaction_note_card or by binding an existing view. Both views are required. bind finds them
 * in order and throws a NullPointerException carrying the resource name of the first one that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * A two-line card of the create-transaction screen: a title (or a list of items) and a value line.
 */
public final class TransactionNoteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final RobotoRegularTextView valueText;

  private TransactionNoteCardBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView titleText, @NonNull RobotoRegularTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionNoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, so the caller must set
    // layout params when adding the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionNoteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_note_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionNoteCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      RobotoRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.value_text;
      RobotoRegularTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here.
      return new TransactionNoteCardBinding((LinearLayout) rootView, titleText, valueText);
    }
    // Reached only through a break, so id is the lookup that returned null. For example, a missing
    // value_text puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
