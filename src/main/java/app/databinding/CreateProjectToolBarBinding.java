/*
 * Wraps a layout whose root view is itself the toolbar. inflate builds it and bind only casts that
 * root, so no child lookup runs and no view can be reported missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout create_project_tool_bar: an included block of CreateProjectBinding.
 */
public final class CreateProjectToolBarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  public CreateProjectToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProjectToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProjectToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_project_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The layout is the toolbar itself (its root). */
  @NonNull
  public static CreateProjectToolBarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a Toolbar throws ClassCastException here. The single object then fills
    // both rootView and toolbar, so either field reaches the same view.
    Toolbar toolbar = (Toolbar) rootView;
    return new CreateProjectToolBarBinding(toolbar, toolbar);
  }
}
