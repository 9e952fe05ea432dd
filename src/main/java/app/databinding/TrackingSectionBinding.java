/*
 * Holds thirteen child views of the inflated row2 layout plus its LinearLayout root. inflate
 * inflates the layout and passes its root to bind. bind looks each child up by id in a fixed order
 * and, only if all are found, passes them to the constructor. The first absent view ends the
 * search and becomes a NullPointerException naming its resource. The fields are final and public,
 * so callers read the views directly after binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.invoice.common.BarcodeScannerView;
import com.zoho.zsm.R;

/**
 * Binding of layout row2: the views that TrackingUtil reads.
 */
public final class TrackingSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowSection;

  @NonNull
  public final TextView lableTextViewHeader;

  /**
   * Despite its name this field is an ImageView, and bind looks it up as one.
   */
  @NonNull
  public final ImageView addTextViewWithArrow;

  @NonNull
  public final TextView metaDataListTextView;

  @NonNull
  public final TextView addTextViewWithoutArrow;

  @NonNull
  public final LinearLayout addTrackingLayout;

  /**
   * Typed as a LinearLayout, not an image view; bind requires a LinearLayout with id
   * border_image_view.
   */
  @NonNull
  public final LinearLayout borderImageView;

  @NonNull
  public final BarcodeScannerView scanIcon;

  /**
   * A RecyclerView; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView sortMetaList;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView row;

  @NonNull
  public final TextView text1;

  /**
   * Stores the references as given, with no checks. bind calls it only after every one of the
   * thirteen lookups returned a view.
   */
  public TrackingSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowSection, @NonNull TextView lableTextViewHeader, @NonNull ImageView addTextViewWithArrow, @NonNull TextView metaDataListTextView, @NonNull TextView addTextViewWithoutArrow, @NonNull LinearLayout addTrackingLayout, @NonNull LinearLayout borderImageView, @NonNull BarcodeScannerView scanIcon, @NonNull RecyclerView sortMetaList, @NonNull TextView text2, @NonNull ImageView icon, @NonNull TextView row, @NonNull TextView text1) {
    this.rootView = rootView;
    this.rowSection = rowSection;
    this.lableTextViewHeader = lableTextViewHeader;
    this.addTextViewWithArrow = addTextViewWithArrow;
    this.metaDataListTextView = metaDataListTextView;
    this.addTextViewWithoutArrow = addTextViewWithoutArrow;
    this.addTrackingLayout = addTrackingLayout;
    this.borderImageView = borderImageView;
    this.scanIcon = scanIcon;
    this.sortMetaList = sortMetaList;
    this.text2 = text2;
    this.icon = icon;
    this.row = row;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens below, once, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingSectionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.row_section;
      // ViewBindings.findChildViewById searches the root's child views and their descendants, not
      // the root itself, and returns null when no match exists.
      LinearLayout rowSection = ViewBindings.findChildViewById(rootView, id);
      if (rowSection == null) {
        break missingId;
      }

      id = R.id.lable_text_view_header;
      TextView lableTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (lableTextViewHeader == null) {
        break missingId;
      }

      id = R.id.add_text_view_with_arrow;
      ImageView addTextViewWithArrow = ViewBindings.findChildViewById(rootView, id);
      if (addTextViewWithArrow == null) {
        break missingId;
      }

      id = R.id.meta_data_list_text_view;
      TextView metaDataListTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaDataListTextView == null) {
        break missingId;
      }

      id = R.id.add_text_view_without_arrow;
      TextView addTextViewWithoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (addTextViewWithoutArrow == null) {
        break missingId;
      }

      id = R.id.add_tracking_layout;
      LinearLayout addTrackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTrackingLayout == null) {
        break missingId;
      }

      id = R.id.border_image_view;
      LinearLayout borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      // The lookup's generic result is cast to BarcodeScannerView on assignment, so a view of
      // another class under scan_icon throws ClassCastException rather than breaking out.
      id = R.id.scan_icon;
      BarcodeScannerView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.sort_meta_list;
      RecyclerView sortMetaList = ViewBindings.findChildViewById(rootView, id);
      if (sortMetaList == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.row;
      TextView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root cast requires row2's top-level view to be a LinearLayout; otherwise a
      // ClassCastException is thrown here instead of a binding being returned.
      return new TrackingSectionBinding((LinearLayout) rootView, rowSection, lableTextViewHeader, addTextViewWithArrow, metaDataListTextView, addTextViewWithoutArrow, addTrackingLayout, borderImageView, scanIcon, sortMetaList, text2, icon, row, text1);
    }
    // For example, if scan_icon is absent, the seven earlier lookups have succeeded and id equals
    // R.id.scan_icon. The message then ends with that resource's full name from getResourceName.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
