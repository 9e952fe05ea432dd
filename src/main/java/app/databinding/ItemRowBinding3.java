/*
 * Holds the views of an item row, including three included sub-layouts that are kept as their own
 * bindings rather than flattened into views. Two fields share the TransactionDateBinding type, so
 * the same included layout appears twice in the row. Views are supplied ready-made through the
 * constructor, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemRowBinding3 implements ViewBinding {

  @NonNull
  public final RobotoRegularTextView subtitleText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final AppCompatImageView iconImage;
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * The first of the two TransactionDateBinding includes; trailingBinding is the other, so check
   * which field a change is meant for.
   */
  @NonNull
  public final TransactionDateBinding firstPanelBinding;
  @NonNull
  public final ProgressLayoutBinding secondaryBinding;
  @NonNull
  public final RobotoRegularTextView titleText;
  @NonNull
  public final RobotoRegularTextView labelText;
  @NonNull
  public final RobotoRegularTextView valueText;
  @NonNull
  public final TransactionDateBinding trailingBinding;

  /**
   * Takes twelve views in an order unlike the field list. Arguments of the same type, such as the
   * two date bindings, the four regular text views or the four LinearLayouts, can be swapped
   * without a compile error.
   */
  public ItemRowBinding3(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout, @NonNull RobotoRegularTextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView iconImage, @NonNull LinearLayout footerLayout, @NonNull TransactionDateBinding firstPanelBinding,
      @NonNull ProgressLayoutBinding secondaryBinding, @NonNull RobotoRegularTextView labelText, @NonNull RobotoRegularTextView valueText,
      @NonNull RobotoRegularTextView subtitleText, @NonNull TransactionDateBinding trailingBinding) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.firstPanelBinding = firstPanelBinding;
    this.secondaryBinding = secondaryBinding;
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.trailingBinding = trailingBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
