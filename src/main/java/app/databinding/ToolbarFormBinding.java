package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for a layout whose root is a LinearLayout holding a toolbar, an icon, a card with
 * one text input and a footer.
 */
public final class ToolbarFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RobotoRegularEditText inputText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order differs from nothing else here, but callers pass views positionally, so
   * swapping two same-typed layouts would bind them wrongly without any compile error.
   */
  public ToolbarFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout contentLayout, @NonNull MaterialCardView cardView,
      @NonNull RobotoRegularEditText inputText, @NonNull LinearLayout footerLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.inputText = inputText;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
