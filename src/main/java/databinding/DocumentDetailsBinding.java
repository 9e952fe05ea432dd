/*
 * Binds the document_details tree: a root LinearLayout plus twelve references, two of which are
 * nested bindings for the included progress bar and toolbar blocks. bind looks up each child in a
 * fixed order and stops at the first one absent. For an included block, it finds the block's root
 * by id and delegates to that block's own bind, which searches inside the view. The inflate
 * overloads only create the tree and then call bind, so every route to an instance other than the
 * public constructor passes the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout document_details: the views that DocumentDetailsFragment reads.
 */
public final class DocumentDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectListHint;

  /**
   * This is a binding over the included progress bar block rather than a view; its root is the
   * view found under R.id.details_progress_bar.
   */
  @NonNull
  public final DocumentDetailsDetailsProgressBarBinding detailsProgressBar;

  @NonNull
  public final NestedScrollView detailsScrollview;

  @NonNull
  public final TextView previewPdf;

  /**
   * This is a binding over the included toolbar block; its root is the view found under
   * R.id.details_toolbar.
   */
  @NonNull
  public final DocumentDetailsDetailsToolbarBinding detailsToolbar;

  @NonNull
  public final TextView detailsFileName;

  @NonNull
  public final TextView detailsFileSize;

  @NonNull
  public final TextView detailsFileUplodedBy;

  @NonNull
  public final TextView imageLoadingBar;

  @NonNull
  public final ImageView file;

  @NonNull
  public final LinearLayout associateView;

  @NonNull
  public final LinearLayout associateViewRoot;

  public DocumentDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView selectListHint, @NonNull DocumentDetailsDetailsProgressBarBinding detailsProgressBar, @NonNull NestedScrollView detailsScrollview, @NonNull TextView previewPdf, @NonNull DocumentDetailsDetailsToolbarBinding detailsToolbar, @NonNull TextView detailsFileName, @NonNull TextView detailsFileSize, @NonNull TextView detailsFileUplodedBy, @NonNull TextView imageLoadingBar, @NonNull ImageView file, @NonNull LinearLayout associateView, @NonNull LinearLayout associateViewRoot) {
    this.rootView = rootView;
    this.selectListHint = selectListHint;
    this.detailsProgressBar = detailsProgressBar;
    this.detailsScrollview = detailsScrollview;
    this.previewPdf = previewPdf;
    this.detailsToolbar = detailsToolbar;
    this.detailsFileName = detailsFileName;
    this.detailsFileSize = detailsFileSize;
    this.detailsFileUplodedBy = detailsFileUplodedBy;
    this.imageLoadingBar = imageLoadingBar;
    this.file = file;
    this.associateView = associateView;
    this.associateViewRoot = associateViewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree is created standalone and not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself; the explicit addView does. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDetailsBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the first view not found, and the message is built from
    // it.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.select_list_hint;
      RecyclerView selectListHint = ViewBindings.findChildViewById(rootView, id);
      if (selectListHint == null) {
        break missingId;
      }

      id = R.id.details_progress_bar;
      // The included block's root is fetched as a plain View first, so a missing include breaks
      // out with details_progress_bar as the reported id before the nested bind runs.
      View detailsProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (detailsProgressBarView == null) {
        break missingId;
      }
      // A missing view inside the block throws from the nested bind. That message names the
      // block's own id, progress_bar, not an id of this layout.
      DocumentDetailsDetailsProgressBarBinding detailsProgressBar = DocumentDetailsDetailsProgressBarBinding.bind(detailsProgressBarView);

      id = R.id.details_scrollview;
      NestedScrollView detailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (detailsScrollview == null) {
        break missingId;
      }

      id = R.id.preview_pdf;
      TextView previewPdf = ViewBindings.findChildViewById(rootView, id);
      if (previewPdf == null) {
        break missingId;
      }

      id = R.id.details_toolbar;
      View detailsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (detailsToolbarView == null) {
        break missingId;
      }
      // Same as for the progress bar block: a missing toolbar_container throws from the nested
      // bind under its own id.
      DocumentDetailsDetailsToolbarBinding detailsToolbar = DocumentDetailsDetailsToolbarBinding.bind(detailsToolbarView);

      id = R.id.details_file_name;
      TextView detailsFileName = ViewBindings.findChildViewById(rootView, id);
      if (detailsFileName == null) {
        break missingId;
      }

      id = R.id.details_file_size;
      TextView detailsFileSize = ViewBindings.findChildViewById(rootView, id);
      if (detailsFileSize == null) {
        break missingId;
      }

      id = R.id.details_file_uploded_by;
      TextView detailsFileUplodedBy = ViewBindings.findChildViewById(rootView, id);
      if (detailsFileUplodedBy == null) {
        break missingId;
      }

      id = R.id.image_loading_bar;
      TextView imageLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingBar == null) {
        break missingId;
      }

      id = R.id.file;
      ImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.associate_view;
      LinearLayout associateView = ViewBindings.findChildViewById(rootView, id);
      if (associateView == null) {
        break missingId;
      }

      id = R.id.associate_view_root;
      LinearLayout associateViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (associateViewRoot == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed. For example, if every view up to
      // details_scrollview is found but preview_pdf is absent, id stays at R.id.preview_pdf, the
      // views already found are dropped, and the exception names preview_pdf.
      return new DocumentDetailsBinding((LinearLayout) rootView, selectListHint, detailsProgressBar, detailsScrollview, previewPdf, detailsToolbar, detailsFileName, detailsFileSize, detailsFileUplodedBy, imageLoadingBar, file, associateView, associateViewRoot);
    }
    // getResourceName gives the full package:type/entry form of the id for the exception text.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
