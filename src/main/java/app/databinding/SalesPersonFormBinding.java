/*
 * Holds every view of the sales_person_form layout, including three included blocks bound by their
 * own binding classes: the title bar, the header and the employee spinner. inflate creates the
 * tree detached, adds it to parent when asked, and passes it to bind. bind walks ten ids in a
 * fixed order, and for each include it finds the include's root and immediately calls that block's
 * bind. The result is either a binding with all views present, or a NullPointerException naming
 * the first missing id, whether in this layout or inside one of the blocks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout sales_person_form: the views that AddSalesPerson, NewEmployeeBottomSheet, SalesPersonSaveClickListener read.
 */
public final class SalesPersonFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding; its views are reached as titleBar.titleText and titleBar.saveButton, separate
   * from the header's own titleText and saveButton.
   */
  @NonNull
  public final SalesPersonFormTitleBarBinding titleBar;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Another nested binding whose saveButton is a LinearLayout, not the MaterialButton of the title
   * bar, so code that touches either must pick the right block.
   */
  @NonNull
  public final SalesPersonFormHeaderBinding header;

  @NonNull
  public final SalesPersonFormEmployeeSpinnerBinding employeeSpinner;

  @NonNull
  public final LinearLayout employeeContainer;

  @NonNull
  public final TextView addEmployeeHint;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText emailEditText;

  /**
   * Public and unchecked: the views are stored as given, so an instance built here skips the
   * existence checks that bind performs.
   */
  public SalesPersonFormBinding(@NonNull LinearLayout rootView, @NonNull SalesPersonFormTitleBarBinding titleBar, @NonNull MaterialButton sendButton, @NonNull ProgressBar progressBar, @NonNull LinearLayout contentLayout, @NonNull SalesPersonFormHeaderBinding header, @NonNull SalesPersonFormEmployeeSpinnerBinding employeeSpinner, @NonNull LinearLayout employeeContainer, @NonNull TextView addEmployeeHint, @NonNull EditText nameEditText, @NonNull EditText emailEditText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.sendButton = sendButton;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.header = header;
    this.employeeSpinner = employeeSpinner;
    this.employeeContainer = employeeContainer;
    this.addEmployeeHint = addEmployeeHint;
    this.nameEditText = nameEditText;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPersonFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesPersonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.sales_person_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesPersonFormBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Binding the title bar here means a missing title_text or save_button inside it throws from
      // SalesPersonFormTitleBarBinding.bind, before send_button is even searched.
      SalesPersonFormTitleBarBinding titleBar = SalesPersonFormTitleBarBinding.bind(titleBarView);

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's own lookups run now, so its missing children are reported before
      // employee_spinner is looked up.
      SalesPersonFormHeaderBinding header = SalesPersonFormHeaderBinding.bind(headerView);

      id = R.id.employee_spinner;
      View employeeSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (employeeSpinnerView == null) {
        break missingId;
      }
      // A missing child inside the employee spinner block stops the walk here, before
      // employee_container is searched.
      SalesPersonFormEmployeeSpinnerBinding employeeSpinner = SalesPersonFormEmployeeSpinnerBinding.bind(employeeSpinnerView);

      id = R.id.employee_container;
      LinearLayout employeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeeContainer == null) {
        break missingId;
      }

      id = R.id.add_employee_hint;
      TextView addEmployeeHint = ViewBindings.findChildViewById(rootView, id);
      if (addEmployeeHint == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; another root type throws ClassCastException at this
      // cast.
      return new SalesPersonFormBinding((LinearLayout) rootView, titleBar, sendButton, progressBar, contentLayout, header, employeeSpinner, employeeContainer, addEmployeeHint, nameEditText, emailEditText);
    }
    // For example, if progress_bar is missing, the title bar has already been fully bound, id
    // still holds R.id.progress_bar, and the message ends with that id's resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
