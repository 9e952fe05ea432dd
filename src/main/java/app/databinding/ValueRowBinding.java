/*
 * Holds a dashboard value row's root LinearLayout with its title and value text views. bind looks
 * up the two text views by id and builds the holder. It throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/** Binding of one value row under a dashboard chart: its title and its value. */
public final class ValueRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final TextView incomeValues;

  public ValueRowBinding(@NonNull LinearLayout rootView, @NonNull TextView incomeTitle, @NonNull TextView incomeValues) {
    this.rootView = rootView;
    this.incomeTitle = incomeTitle;
    this.incomeValues = incomeValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so this binding only wraps a row view that already exists, for
   * example one inflated or included elsewhere.
   */
  @NonNull
  public static ValueRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.income_title;
      TextView incomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeTitle == null) {
        break missingId;
      }
      id = R.id.income_values;
      TextView incomeValues = ViewBindings.findChildViewById(rootView, id);
      if (incomeValues == null) {
        break missingId;
      }
      // The cast requires the row's root to be a LinearLayout; another view type throws
      // ClassCastException.
      return new ValueRowBinding((LinearLayout) rootView, incomeTitle, incomeValues);
    }
    // Reached only by a break, with id still set to the lookup that failed; a row without
    // income_values therefore reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
