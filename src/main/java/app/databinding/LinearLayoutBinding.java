/*
 * View binding that keeps only its root LinearLayout and returns it from getRoot. Callers
 * therefore reach any other view in this layout only by going through that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class LinearLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyItem,
      @NonNull RobotoMediumTextView emptyText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
