package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout container_part: the views that EWayBillFilterFragment reads.
 */
public final class ContainerPartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The apply action of a filter sheet's title row (apply_button); null where the part has none. */
  public final MaterialButton applyButton;

  /** The reset action of a filter sheet's title row (reset_layout); null where the part has none. */
  public final LinearLayout resetLayout;

  /** The confirm action of a sheet's header (go_ahead_button); null where the part has none. */
  public final MaterialButton goAheadButton;

  /** The cancel action of a sheet's header (cancel_button); null where the part has none. */
  public final MaterialButton cancelButton;

  public ContainerPartBinding(@NonNull LinearLayout rootView) {
    this(rootView, null, null);
  }

  public ContainerPartBinding(@NonNull LinearLayout rootView, MaterialButton applyButton, LinearLayout resetLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetLayout = resetLayout;
    this.goAheadButton = rootView.findViewById(R.id.go_ahead_button);
    this.cancelButton = rootView.findViewById(R.id.cancel_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPartBinding bind(@NonNull View rootView) {
    MaterialButton applyButton = ViewBindings.findChildViewById(rootView, R.id.apply_button);
    LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, R.id.reset_layout);
    return new ContainerPartBinding((LinearLayout) rootView, applyButton, resetLayout);
  }
}
