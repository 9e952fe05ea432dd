/*
 * Binds a LinearLayout header and its two text views; bind resolves both children by id under the
 * given root and throws NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/** Binding of a dashboard chart's header: its title and the period it shows, which opens the period filter. */
public final class CharFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView charTitle;

  @NonNull
  public final TextView selectedFilter;

  public CharFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView charTitle, @NonNull TextView selectedFilter) {
    this.rootView = rootView;
    this.charTitle = charTitle;
    this.selectedFilter = selectedFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to the shared error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.char_title;
      TextView charTitle = ViewBindings.findChildViewById(rootView, id);
      if (charTitle == null) {
        break missingId;
      }
      id = R.id.selected_filter;
      TextView selectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilter == null) {
        break missingId;
      }
      // Casts the root, so a root that is not a LinearLayout throws ClassCastException.
      return new CharFilterBinding((LinearLayout) rootView, charTitle, selectedFilter);
    }
    // getResourceName turns the int id into its full resource name, package prefix included, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
