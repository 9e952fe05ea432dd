/*
 * Binds a row with a date field and a time field under a LinearLayout root. Only bind is offered,
 * with no inflate, so the caller passes a view already inflated, such as an included row of a
 * larger layout. bind requires date_field, then time_field, and throws NullPointerException naming
 * the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout date_time_fields: a date field and a time field side by side, an included block of
 * FormEditBinding.
 */
public final class DateTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView dateField;

  @NonNull
  public final RobotoRegularTextView timeField;

  public DateTimeBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView dateField,
      @NonNull RobotoRegularTextView timeField) {
    this.rootView = rootView;
    this.dateField = dateField;
    this.timeField = timeField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still naming it, so control skips
    // to the throw.
    missingId: {
      id = R.id.date_field;
      RobotoRegularTextView dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.time_field;
      RobotoRegularTextView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      // Both fields found; a root that is not a LinearLayout throws ClassCastException.
      return new DateTimeBinding((LinearLayout) rootView, dateField, timeField);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
