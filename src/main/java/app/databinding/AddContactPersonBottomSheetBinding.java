/*
 * Binds the contact-person sheet through one shared helper instead of a labelled block. bind
 * evaluates seven required lookups left to right; each throws at once if its id is absent, and the
 * results go straight into the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The add-contact-person sheet of the WhatsApp share: name and mobile, a contact picker, close and save. Layout add_contact_person_bottom_sheet. */
public final class AddContactPersonBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView pickContactButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  public AddContactPersonBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickContactButton, @NonNull ImageView closeButton, @NonNull EditText firstNameEditText, @NonNull EditText lastNameEditText, @NonNull EditText mobileNumberEditText, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.pickContactButton = pickContactButton;
    this.closeButton = closeButton;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.mobileNumberEditText = mobileNumberEditText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here, so callers must pass a parent or null along with
   * the attach flag, and true needs a non-null parent.
   */
  @NonNull
  public static AddContactPersonBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_contact_person_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactPersonBottomSheetBinding bind(@NonNull View rootView) {
    // Arguments are evaluated in order, so the first missing id in the list is the one reported.
    // For example, a missing close_button throws before first_name_edit_text is looked up.
    return new AddContactPersonBottomSheetBinding((LinearLayout) rootView,
        required(rootView, R.id.pick_contact_button), required(rootView, R.id.close_button),
        required(rootView, R.id.first_name_edit_text), required(rootView, R.id.last_name_edit_text),
        required(rootView, R.id.mobile_number_edit_text), required(rootView, R.id.progress_bar),
        required(rootView, R.id.save_button));
  }

  /**
   * Returns the view with the given id, using findViewById to search the root itself and all its
   * descendants. The cast to T is unchecked because of erasure, so a view of the wrong type throws
   * ClassCastException at the caller's constructor argument, not here.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}
