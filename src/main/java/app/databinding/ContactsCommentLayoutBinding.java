/*
 * Binds a contact's comment screen with a shorter scheme than the other bindings: a private
 * helper, required, makes each lookup and throws at once, with no labelled block. bind first
 * assembles a LoadingOverlayBinding from four views, all looked up from this root, then pairs it
 * with the comment input row and the send button. Only the three-argument inflate is offered here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/** A contact's comments: the list's container with its loading state, and the new comment's row (the editor goes before the send button). Layout contacts_comment_layout. */
public final class ContactsCommentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LoadingOverlayBinding loadingLayout;

  @NonNull
  public final LinearLayout commentInputLayout;

  @NonNull
  public final ImageView sendButton;

  public ContactsCommentLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull LoadingOverlayBinding loadingLayout, @NonNull LinearLayout commentInputLayout, @NonNull ImageView sendButton) {
    this.rootLayout = rootLayout;
    this.loadingLayout = loadingLayout;
    this.commentInputLayout = commentInputLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContactsCommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsCommentLayoutBinding bind(@NonNull View rootView) {
    // Arguments run left to right, so loading_layout is checked before message_view, progress_bar
    // and container; a view of another class at one of the cast ids fails with ClassCastException.
    LoadingOverlayBinding loading = new LoadingOverlayBinding(required(rootView, R.id.loading_layout),
        (RobotoRegularTextView) required(rootView, R.id.message_view), (ProgressBar) required(rootView, R.id.progress_bar),
        (FrameLayout) required(rootView, R.id.container));
    // Looked up only after the overlay is built, so a missing overlay view is reported before
    // either of these two.
    return new ContactsCommentLayoutBinding((LinearLayout) rootView, loading,
        required(rootView, R.id.comment_input_layout), required(rootView, R.id.send_button));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      // Names the missing view by its full package:id/name resource name, the same message the
      // other bindings use.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}
