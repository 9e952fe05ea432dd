/*
 * Wraps a LinearLayout root and two TextViews for picking a source. Either inflate overload
 * creates the views and hands them to bind, which can also wrap a view that is already inflated.
 * bind finds pick_file and then pick_document, and it throws naming the first that is absent, so a
 * returned binding always has both.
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
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout w9_attachment_source: the two sources the W9 attachment dialog (MileNexDialog) offers, a
 * file or a document.
 */
public final class ValueRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pickFile;

  @NonNull
  public final TextView pickDocument;

  public ValueRowBinding(@NonNull LinearLayout rootView, @NonNull TextView pickFile, @NonNull TextView pickDocument) {
    this.rootView = rootView;
    this.pickFile = pickFile;
    this.pickDocument = pickDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout params; attaching is left to the check below so that
    // inflate and bind share one path.
    View root = inflater.inflate(R.layout.w9_attachment_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.pick_file;
      TextView pickFile = ViewBindings.findChildViewById(rootView, id);
      if (pickFile == null) {
        break missingId;
      }

      id = R.id.pick_document;
      TextView pickDocument = ViewBindings.findChildViewById(rootView, id);
      if (pickDocument == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new ValueRowBinding((LinearLayout) rootView, pickFile, pickDocument);
    }
    // For example, with pick_file present and pick_document absent, the message carries the
    // resource name of pick_document.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
