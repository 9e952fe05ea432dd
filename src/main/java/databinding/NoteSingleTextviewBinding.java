/*
 * Binds a note row: a LinearLayout root with one TextView found by the id value. The inflate
 * overloads inflate note_single_textview and pass the root to bind. With a single lookup, bind
 * checks it directly and throws NullPointerException naming the id when the view is absent.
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
 * Binding of layout note_single_textview: the views that NotesPopupClickListener reads.
 */
public final class NoteSingleTextviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView value;

  public NoteSingleTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteSingleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteSingleTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with false returns the row's root; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.note_single_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteSingleTextviewBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labelled block; the failure is handled inline.
    int id = R.id.value;
    // The cast to TextView happens at this assignment, so a child with this id of another type
    // throws ClassCastException.
    TextView value = ViewBindings.findChildViewById(rootView, id);
    if (value == null) {
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
    // The row root must be a LinearLayout for this cast to succeed.
    return new NoteSingleTextviewBinding((LinearLayout) rootView, value);
  }
}
