package databinding;

import android.view.LayoutInflater;
import android.view.View;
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
  private final LinearLayout rootView;

  @NonNull
  public final TimePickerStateHourPickerBinding hourPicker;

  @NonNull
  public final TimePickerStateMinutePickerBinding minutePicker;

  @NonNull
  public final TimePickerStateSecondPickerBinding secondPicker;

  private TimePickerStateBinding(@NonNull LinearLayout rootView, @NonNull TimePickerStateHourPickerBinding hourPicker, @NonNull TimePickerStateMinutePickerBinding minutePicker, @NonNull TimePickerStateSecondPickerBinding secondPicker) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
      View hourPickerView = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerView == null) {
        break missingId;
      }
      TimePickerStateHourPickerBinding hourPicker = TimePickerStateHourPickerBinding.bind(hourPickerView);

      id = R.id.minute_picker;
      View minutePickerView = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerView == null) {
        break missingId;
      }
      TimePickerStateMinutePickerBinding minutePicker = TimePickerStateMinutePickerBinding.bind(minutePickerView);

      id = R.id.second_picker;
      View secondPickerView = ViewBindings.findChildViewById(rootView, id);
      if (secondPickerView == null) {
        break missingId;
      }
      TimePickerStateSecondPickerBinding secondPicker = TimePickerStateSecondPickerBinding.bind(secondPickerView);

      return new TimePickerStateBinding((LinearLayout) rootView, hourPicker, minutePicker, secondPicker);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
