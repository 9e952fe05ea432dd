/*
 * Binds the document_details_details_progress_bar tree, a LinearLayout root with one ProgressBar.
 * An instance comes either from inflate or from DocumentDetailsBinding passing in the included
 * block's root view. In both cases bind performs the single checked lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout document_details_details_progress_bar: an included block of DocumentDetailsBinding.
 */
public final class DocumentDetailsDetailsProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public DocumentDetailsDetailsProgressBarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDetailsDetailsProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDetailsDetailsProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout parameters, and attached by
    // addView when asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.document_details_details_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDetailsDetailsProgressBarBinding bind(@NonNull View rootView) {
    // With one lookup, a failure here always reports progress_bar. A caller such as
    // DocumentDetailsBinding sees that id rather than its own include id.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DocumentDetailsDetailsProgressBarBinding((LinearLayout) rootView, progressBar);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
