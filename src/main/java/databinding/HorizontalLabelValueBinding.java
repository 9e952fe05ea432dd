/*
 * Binds a row layout made of four text views under a LinearLayout root. Unlike the sibling
 * bindings, bind walks an id array in a loop and fills a parallel view array. The position of each
 * view in that array decides which constructor argument it becomes. inflate feeds its freshly
 * inflated root into the same path.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout details_horizontal_label_value_view, one row of a details screen's totals: the
 * label and value side by side and up to two info lines under the label. The views that
 * OtherDetailsFragment reads.
 */
public final class HorizontalLabelValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView firstInfo;

  @NonNull
  public final TextView secondInfo;

  public HorizontalLabelValueBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView value,
      @NonNull TextView firstInfo, @NonNull TextView secondInfo) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
    this.firstInfo = firstInfo;
    this.secondInfo = secondInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_horizontal_label_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLabelValueBinding bind(@NonNull View rootView) {
    // Order matters: index 0 becomes label, 1 value, 2 firstInfo and 3 secondInfo, so reordering
    // these ids without changing the constructor call swaps the views.
    int[] ids = {R.id.label, R.id.value, R.id.first_info, R.id.second_info};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // View.findViewById also matches the root itself, not only its descendants.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // Throws on the first gap: if first_info is missing, i is 2, label and value were already
        // found, and second_info is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The cast requires the inflated root to be a LinearLayout, the same as in the other bindings.
    return new HorizontalLabelValueBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
  }
}
