/*
 * Wraps the LinearLayout root of the communication_method_icon layout, which has no child views to
 * look up by id, so bind only casts the given view and inflate only inflates and optionally
 * attaches it.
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

/**
 * Binding of layout communication_method_icon: the views that CommunicationChannelAdapter, CommunicationClickListener read.
 */
public final class CommunicationMethodIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CommunicationMethodIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationMethodIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationMethodIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root itself is returned; with attachToParent true it is then
    // added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.communication_method_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationMethodIconBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new CommunicationMethodIconBinding((LinearLayout) rootView);
  }
}
