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
 * Binding of layout time_picker_state_minute_picker: an included block of TimePickerStateBinding.
 */
public final class TimePickerStateMinutePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView run;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView formatter;

  private TimePickerStateMinutePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView run, @NonNull TextView value, @NonNull TextView formatter) {
    this.rootView = rootView;
    this.run = run;
    this.value = value;
    this.formatter = formatter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerStateMinutePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerStateMinutePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_picker_state_minute_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerStateMinutePickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.run;
      TextView run = ViewBindings.findChildViewById(rootView, id);
      if (run == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.formatter;
      TextView formatter = ViewBindings.findChildViewById(rootView, id);
      if (formatter == null) {
        break missingId;
      }

      return new TimePickerStateMinutePickerBinding((LinearLayout) rootView, run, value, formatter);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
