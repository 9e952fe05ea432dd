/*
 * Wraps the reporting tag layout in a binding that holds its LinearLayout root and the tags
 * container, reached either by inflating the layout or by binding an existing root that must
 * contain that container.
 */
package databinding;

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
 * Binding of layout reporting_tag_layout: the views that TelriFenHandler reads.
 */
public final class ReportingTagLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagsContainer;

  public ReportingTagLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportingTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportingTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached afterwards, so bind receives this root and not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reporting_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportingTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      return new ReportingTagLayoutBinding((LinearLayout) rootView, tagsContainer);
    }
    // tags_container is the only lookup, so id here is always R.id.tags_container; an unknown id
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
