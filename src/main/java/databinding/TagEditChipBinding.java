/*
 * Binding for tag_edit_chip whose only member is the LinearLayout root. No child ids are looked
 * up, so bind never reports a missing view. inflate builds the tree, attaches it when asked, and
 * passes it to bind, which only casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout tag_edit_chip: the views that UpdateTelriFenFunction reads.
 */
public final class TagEditChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TagEditChipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagEditChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagEditChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_edit_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagEditChipBinding bind(@NonNull View rootView) {
    // The cast is the sole check. A root view of any other class throws ClassCastException, and no
    // ids inside it are verified.
    return new TagEditChipBinding((LinearLayout) rootView);
  }
}
