/*
 * Has no inflate methods, so a binding exists only by calling bind on a view that is already
 * built, as ItemOtherDetailsLayoutBinding does with its view of id reporting_method_help_icon.
 * bind finds four child views by id and casts the root to LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item_details_section, a collapsible section of the item details tab: a header
 * with its title and expand icon over the section's rows.
 */
public final class ItemDetailsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionHeader;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout detailsLayout;

  public ItemDetailsSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionHeader, @NonNull TextView sectionTitle, @NonNull ImageView expandIcon, @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionTitle = sectionTitle;
    this.expandIcon = expandIcon;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order header, title, icon, details, and the first null breaks out with id
    // on that view. A section lacking both its title and its icon therefore reports only
    // section_title.
    missingId: {
      id = R.id.section_header;
      LinearLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root type fails with
      // ClassCastException, but only after all four lookups have succeeded.
      return new ItemDetailsSectionBinding((LinearLayout) rootView, sectionHeader, sectionTitle, expandIcon, detailsLayout);
    }
    // getResourceName turns the int id into its package:type/name form, so the failure message
    // names the view rather than a number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
