/*
 * Wraps the more-details footer and keeps only its root LinearLayout; inflate passes the new view
 * to bind, which checks no children and only casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The more-details footer of a transaction details card. Layout details_more_footer. */
public final class DetailsMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DetailsMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that a given parent only supplies layout params; attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.details_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsMoreBinding bind(@NonNull View rootView) {
    return new DetailsMoreBinding((LinearLayout) rootView);
  }
}
