/*
 * Wraps the root LinearLayout of a layout that has no views with ids to bind, so the binding holds
 * only the root. Both inflate overloads lead into bind, which casts the root and checks nothing
 * else.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout activity_contact_list_progress_bar: the views that EmailContactChooseActivity reads.
 */
public final class ActivityContactListProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityContactListProgressBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout parameters, and
    // attachToParent decides afterwards whether to add the root, so passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_list_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListProgressBarBinding bind(@NonNull View rootView) {
    return new ActivityContactListProgressBarBinding((LinearLayout) rootView);
  }
}
