/*
 * Binds a section whose LinearLayout root holds a content layout and an included header part.
 * inflate builds the view and optionally adds it to parent. bind finds content_layout and hands
 * the view under header_binding to ContainerPartBinding.bind, so the header gets its own binding.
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

public final class SectionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ContainerPartBinding headerBinding;

  public SectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ContainerPartBinding headerBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView afterwards means a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLayoutBinding bind(@NonNull View rootView) {
    // Plain findViewById is used, which also checks the root itself and returns null without
    // throwing when nothing matches.
    LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
    ContainerPartBinding headerBinding = ContainerPartBinding.bind(rootView.findViewById(R.id.header_binding));
    return new SectionLayoutBinding((LinearLayout) rootView, contentLayout, headerBinding);
  }
}
