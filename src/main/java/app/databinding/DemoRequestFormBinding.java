/*
 * Holds the views of the demo request sheet so that calling code can read and fill them without
 * repeated lookups. inflate is the only way to get an instance: it inflates the layout, optionally
 * adds it to a parent, and hands the root to the private constructor, which looks up each view by
 * id under the root scroll view. The binding sets no text or listeners of its own; whatever the
 * sheet shows is set by its caller through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/**
 * Binding of the schedule-a-demo sheet (demo_request_form): the title, the phone number, the convenient date and
 * time with their pickers and errors, the time zone, the billing queries with their error, and the send button.
 */
public final class DemoRequestFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView sheetTitle;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final EditText phoneNumberEt;

  @NonNull
  public final LinearLayout convenientDateLayout;

  @NonNull
  public final TextView convenientDateText;

  @NonNull
  public final TextView datePicker;

  @NonNull
  public final TextView datePickerError;

  @NonNull
  public final LinearLayout convenientTimeLayout;

  @NonNull
  public final TextView convenientTimeText;

  @NonNull
  public final TextView timePicker;

  @NonNull
  public final TextView timePickerError;

  @NonNull
  public final LinearLayout timeZoneLayout;

  @NonNull
  public final EditText timezoneField;

  @NonNull
  public final EditText billingQueriesEt;

  @NonNull
  public final TextView requirementsError;

  @NonNull
  public final Button save;

  /**
   * Each field takes whatever findViewById returns for its id beneath the root; no presence check
   * is made and no error is raised for a view that is not found.
   */
  private DemoRequestFormBinding(@NonNull ScrollView root) {
    this.rootView = root;
    this.sheetTitle = root.findViewById(R.id.sheet_title);
    this.phoneNumberLayout = root.findViewById(R.id.phone_number_layout);
    this.phoneNumberEt = root.findViewById(R.id.phone_number_et);
    this.convenientDateLayout = root.findViewById(R.id.convenient_date_layout);
    this.convenientDateText = root.findViewById(R.id.convenient_date_text);
    this.datePicker = root.findViewById(R.id.date_picker);
    this.datePickerError = root.findViewById(R.id.date_picker_error);
    this.convenientTimeLayout = root.findViewById(R.id.convenient_time_layout);
    this.convenientTimeText = root.findViewById(R.id.convenient_time_text);
    this.timePicker = root.findViewById(R.id.time_picker);
    this.timePickerError = root.findViewById(R.id.time_picker_error);
    this.timeZoneLayout = root.findViewById(R.id.time_zone_layout);
    this.timezoneField = root.findViewById(R.id.timezone_field);
    this.billingQueriesEt = root.findViewById(R.id.billing_queries_et);
    this.requirementsError = root.findViewById(R.id.requirements_error);
    this.save = root.findViewById(R.id.save);
  }

  @NonNull
  public static DemoRequestFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated sheet itself, and a
    // given parent only supplies its layout params.
    View root = inflater.inflate(R.layout.demo_request_form, parent, false);
    if (attachToParent) {
      // Adding here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The sheet's root must be a ScrollView, or this cast throws.
    return new DemoRequestFormBinding((ScrollView) root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
