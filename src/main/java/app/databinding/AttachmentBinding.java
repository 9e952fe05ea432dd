/*
 * Wraps an attachment row whose root is a LinearLayout and gives typed access to three of its
 * children. The static bind method finds each required child by resource id in a fixed order. The
 * first child that is absent stops the search, its id is turned into a resource name, and a
 * NullPointerException carrying that name is thrown. getRoot hands back the root view stored by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class AttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final RobotoRegularTextView attachmentsText;

  @NonNull
  public final RobotoRegularTextView attachmentsCountText;

  public AttachmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attachmentLayout,
      @NonNull RobotoRegularTextView attachmentsText,
      @NonNull RobotoRegularTextView attachmentsCountText) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentsText = attachmentsText;
    this.attachmentsCountText = attachmentsCountText;
  }

  @NonNull
  public static AttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that finds nothing breaks out of this labeled block, so id still holds the id
    // that failed when the code after the block runs.
    missingId: {
      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachments;
      RobotoRegularTextView attachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsText == null) {
        break missingId;
      }

      id = R.id.attachments_count;
      RobotoRegularTextView attachmentsCountText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCountText == null) {
        break missingId;
      }

      // The filter icon must be present but is not kept in the binding.
      id = R.id.filter_icon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of another type makes this throw
      // ClassCastException.
      return new AttachmentBinding((LinearLayout) rootView, attachmentLayout, attachmentsText,
          attachmentsCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
