/*
 * Holds typed references to the required views of the signature form layout, including a nested
 * ListItemBinding for its header row. inflate creates the layout with no parent and passes it to
 * bind. bind looks up sixteen ids under the root, throws if any is missing, and then hands the
 * found views to the constructor by array position. Callers either inflate a fresh sheet or bind a
 * view they inflated themselves, and then work only with the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.zsm.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoRegularTextView headerTitle;

  @NonNull
  public final RobotoMediumTextView input0Label;

  @NonNull
  public final RobotoRegularEditText input0Value;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final RobotoMediumTextView input0Value3;

  @NonNull
  public final InsetAwareLinearLayout dropDownLayout;

  @NonNull
  public final ImageView dynamicChevron;

  @NonNull
  public final LinearLayout contentBlock1;

  @NonNull
  public final LinearLayout contentBlock;

  @NonNull
  public final RobotoRegularEditText input0Value2;

  @NonNull
  public final ListItemBinding addressCard;

  @NonNull
  public final LinearLayout checkListContainer;

  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout container, @NonNull RobotoRegularTextView headerTitle,
      @NonNull RobotoMediumTextView input0Label, @NonNull RobotoRegularEditText input0Value,
      @NonNull LinearLayout headerRow, @NonNull RobotoMediumTextView input0Value3,
      @NonNull InsetAwareLinearLayout dropDownLayout, @NonNull ImageView dynamicChevron,
      @NonNull LinearLayout contentBlock1, @NonNull LinearLayout contentBlock,
      @NonNull RobotoRegularEditText input0Value2, @NonNull ListItemBinding addressCard,
      @NonNull LinearLayout checkListContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.container = container;
    this.headerTitle = headerTitle;
    this.input0Label = input0Label;
    this.input0Value = input0Value;
    this.headerRow = headerRow;
    this.input0Value3 = input0Value3;
    this.dropDownLayout = dropDownLayout;
    this.dynamicChevron = dynamicChevron;
    this.contentBlock1 = contentBlock1;
    this.contentBlock = contentBlock;
    this.input0Value2 = input0Value2;
    this.addressCard = addressCard;
    this.checkListContainer = checkListContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates layout signature_form (the signature sheet) and binds its views. */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.signature_form, null, false));
  }

  /**
   * Every lookup must succeed before any cast or construction happens, so a partly bound instance
   * is never returned.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // The position of each id in this array decides which field gets its view. Index 0
    // (loading_row) becomes headerContainer, index 1 (form_body) becomes container, and so on up
    // to index 13 (upload_section), which becomes checkListContainer. Reordering the array without
    // reordering the casts below moves views into other fields or fails a cast.
    int[] ids = {R.id.loading_row, R.id.form_body, R.id.signature_title, R.id.done_button,
        R.id.signature_label_value, R.id.cancel_row, R.id.pick_image_text, R.id.signature_inset_layout,
        R.id.signature_image, R.id.signature_preview_section, R.id.pick_image_layout,
        R.id.signature_name_value, R.id.signature_header, R.id.upload_section, R.id.signature_header_icon,
        R.id.signature_header_title};
    View[] views = new View[ids.length];
    // The loop stops at the first missing id, so the exception message names only that one, turned
    // into its resource name through the root's Resources.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Slots 12, 14 and 15 (signature_header, signature_header_icon and signature_header_title)
    // build the nested header binding directly rather than through a bind method on that class, so
    // no further lookup or check happens for it.
    ListItemBinding header = new ListItemBinding((RelativeLayout) views[12], (AppCompatImageView) views[14],
        (RobotoRegularTextView) views[15]);
    // Each cast throws ClassCastException if the layout declares a different view type for that
    // id, and this happens only after all sixteen lookups have succeeded.
    return new FormBinding((ConstraintLayout) rootView, (LinearLayout) views[0], (LinearLayout) views[1],
        (RobotoRegularTextView) views[2], (RobotoMediumTextView) views[3], (RobotoRegularEditText) views[4],
        (LinearLayout) views[5], (RobotoMediumTextView) views[6], (InsetAwareLinearLayout) views[7],
        (ImageView) views[8], (LinearLayout) views[9], (LinearLayout) views[10],
        (RobotoRegularEditText) views[11], header, (LinearLayout) views[13]);
  }
}
