/*
 * Wraps a LinearLayout row and its RobotoMediumTextView label as typed fields, and getRoot returns
 * the row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class LabelRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView labelText;

  /**
   * Only stores the references and does no lookup or check.
   */
  public LabelRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
