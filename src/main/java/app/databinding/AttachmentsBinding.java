/*
 * Wraps the details_attachments_block layout, whose root must be a LinearLayout, with no child
 * views bound. The only inflate overload takes a parent and adds the root to it itself when
 * attachToParent is true.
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

/** The attachments block of a transaction details card. Layout details_attachments_block. */
public final class AttachmentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AttachmentsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_attachments_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root of another type throws ClassCastException.
    return new AttachmentsBinding((LinearLayout) rootView);
  }
}
