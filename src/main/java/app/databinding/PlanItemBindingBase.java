/*
 * Base of the plan row data binding: it holds the row container, the image and the plan-name text,
 * set once by the constructor, and a bindable plan field that starts null until a caller sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import modules.subscription.model.Plan;

/**
 * Base class for the plan row binding (layout plan_line_item, a product's plans tab). PlanItemBinding binds plan.
 */
public abstract class PlanItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout planContainer;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final RobotoMediumTextView planNameText;

  @Bindable
  @Nullable
  public Plan plan;

  public PlanItemBindingBase(DataBindingComponent _bindingComponent, View _root, LinearLayout planContainer, ImageView planImage, RobotoMediumTextView planNameText) {
    // The third argument, 0, is ViewDataBinding's count of local observable fields, so this base
    // tracks no field changes itself.
    super((Object) _bindingComponent, _root, 0);
    this.planContainer = planContainer;
    this.planImage = planImage;
    this.planNameText = planNameText;
  }
}
