/*
 * Binds the time_picker_state layout, a LinearLayout root holding three NumberPicker views found
 * by the ids hour_picker, minute_picker and second_picker. Both inflate overloads inflate the
 * layout and pass the root to bind. bind returns a binding only when all three pickers are present
 * and otherwise throws NullPointerException naming the missing one. No picker value or range is
 * configured here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout time_picker_state: the views that TimeDisplayHolder reads.
 */
public final class TimePickerStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker secondPicker;

  public TimePickerStateBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker, @NonNull NumberPicker secondPicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root neither gets layout params from a container nor
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only informs the inflated root's layout params here; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.time_picker_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerStateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      // Reached only if hour_picker was found. If both minute_picker and second_picker are
      // missing, id stays at minute_picker and the message names it.
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.second_picker;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      // All three pickers were found; a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new TimePickerStateBinding((LinearLayout) rootView, hourPicker, minutePicker, secondPicker);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
