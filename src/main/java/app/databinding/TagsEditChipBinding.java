/*
 * Inflates the tags edit chip layout without attaching it to the parent and wraps its LinearLayout
 * root, which getRoot returns.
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

public final class TagsEditChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TagsEditChipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsEditChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot returns the inflated layout root itself, while the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.tags_edit_chip_layout, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new TagsEditChipBinding((LinearLayout) root);
  }
}
