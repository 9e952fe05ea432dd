package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's goods/services type choice.
 */
public final class ItemTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton goodsRadio;

  @NonNull
  public final RadioButton goodsRadioButton;

  public ItemTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton goodsRadio, @NonNull RadioButton goodsRadioButton) {
    this.rootView = rootView;
    this.goodsRadio = goodsRadio;
    this.goodsRadioButton = goodsRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
