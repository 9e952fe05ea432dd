package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Holds the references passed to the constructor without lookup or null checks. Both detailsLayout
 * and noDetailsLayout are kept, and this class never changes their visibility.
 */
public final class RetainerCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final LinearLayout noDetailsLayout;

  @NonNull
  public final ImageView noDetailsView;

  @NonNull
  public final RobotoRegularEditText valueEdit;

  public RetainerCreationBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularCheckBox checkBox, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoRegularEditText valueEdit, @NonNull ImageView noDetailsView,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout noDetailsLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.valueEdit = valueEdit;
    this.noDetailsView = noDetailsView;
    this.detailsLayout = detailsLayout;
    this.noDetailsLayout = noDetailsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
