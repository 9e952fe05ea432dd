/*
 * Resolves two radio buttons, goodsRadio and goodsRadioButton, from an existing root; this class
 * has no inflate. bind checks goods_radio before goods_radio_button and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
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

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it is the missing one.
    int id;
    missingId: {
      id = R.id.goods_radio;
      RadioButton goodsRadio = ViewBindings.findChildViewById(rootView, id);
      if (goodsRadio == null) {
        break missingId;
      }
      id = R.id.goods_radio_button;
      RadioButton goodsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (goodsRadioButton == null) {
        break missingId;
      }
      // A root of another type than LinearLayout throws ClassCastException here.
      return new ItemTypeBinding((LinearLayout) rootView, goodsRadio, goodsRadioButton);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
