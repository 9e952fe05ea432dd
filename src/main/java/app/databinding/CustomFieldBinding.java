/*
 * Holds direct references to the views of one custom-field row: a container, a remove button, a
 * check box, a spinner, an edit text, and left and right layouts. The class has no inflate or bind
 * method, so the caller finds these views itself and passes them to the constructor. Each field is
 * final and is set only there. getRoot and getRootLayout return the same root object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;

public final class CustomFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RobotoRegularEditText editText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  public CustomFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageButton removeButton, @NonNull RobotoRegularCheckBox checkBox,
      @NonNull Spinner spinner, @NonNull RobotoRegularEditText editText,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.container = container;
    this.removeButton = removeButton;
    this.checkBox = checkBox;
    this.spinner = spinner;
    this.editText = editText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
