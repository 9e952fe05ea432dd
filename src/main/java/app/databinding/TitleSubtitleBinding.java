/*
 * Abstract data binding with an icon, a caption and a body text view plus two bindable String
 * variables, title and subtitle; setTitle and setSubtitle are abstract, so a subclass decides how
 * a new value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RobotoLightTextView captionText;

  @NonNull
  public final RobotoRegularTextView bodyText;

  public TitleSubtitleBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView,
      RobotoLightTextView captionText, RobotoRegularTextView bodyText) {
    // Zero observable local fields are passed, so the superclass registers no field listeners.
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.captionText = captionText;
    this.bodyText = bodyText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

}
