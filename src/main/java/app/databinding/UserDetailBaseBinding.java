/*
 * Holds the views of a user list row for data binding: an icon, five text views and the bindable
 * User. The constructor takes the binding component, the root and each view, and stores the views
 * in final fields. The base class does no lookup and no rendering itself. Writing views from mUser
 * is left to its subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.email.User;

/**
 * Base class for the user list row binding (layout user_list_item). Subclasses bind mUser.
 */
public abstract class UserDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView superAdminIcon;

  @NonNull
  public final RobotoRegularTextView emailText;

  @NonNull
  public final RobotoRegularTextView mobileText;

  @NonNull
  public final RobotoMediumTextView nameText;

  @NonNull
  public final RobotoRegularTextView roleText;

  @NonNull
  public final RobotoSlabRegularTextView statusText;

  /**
   * mUser stays null until a subclass assigns it; nothing in this base class reads it.
   */
  @Bindable
  public User mUser;

  public UserDetailBaseBinding(DataBindingComponent _bindingComponent, View _root, ImageView superAdminIcon,
      RobotoRegularTextView emailText, RobotoRegularTextView mobileText, RobotoMediumTextView nameText,
      RobotoRegularTextView roleText, RobotoSlabRegularTextView statusText) {
    // The trailing 0 is the number of observable local fields handed to ViewDataBinding, so this
    // binding registers no field observers.
    super((Object) _bindingComponent, _root, 0);
    this.superAdminIcon = superAdminIcon;
    this.emailText = emailText;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
  }
}
