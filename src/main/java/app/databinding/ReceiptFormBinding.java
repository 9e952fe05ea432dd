/*
 * Holds the views of a receipt form: name and phone inputs, title and subtitle texts, an icon,
 * several layouts and a nested EmailToBinding. All of them come in through the constructor and are
 * kept as given. getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ReceiptFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RobotoRegularEditText nameInput;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final RobotoRegularTextView subtitleText;

  @NonNull
  public final RobotoRegularEditText phoneInput;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * This is a nested binding rather than a view; footerLayout is a separate LinearLayout field.
   */
  @NonNull
  public final EmailToBinding footer;

  /**
   * Eleven arguments in field order, five of them LinearLayouts and two of each text type; a swap
   * among same-typed ones still compiles.
   */
  public ReceiptFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nameLayout,
      @NonNull RobotoRegularEditText nameInput, @NonNull LinearLayout emailLayout,
      @NonNull ImageView iconView, @NonNull LinearLayout phoneLayout,
      @NonNull RobotoRegularTextView titleText, @NonNull RobotoRegularTextView subtitleText,
      @NonNull RobotoRegularEditText phoneInput, @NonNull LinearLayout footerLayout,
      @NonNull EmailToBinding footer) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.emailLayout = emailLayout;
    this.iconView = iconView;
    this.phoneLayout = phoneLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.phoneInput = phoneInput;
    this.footerLayout = footerLayout;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
