/*
 * Holds typed references to a two-card action layout, where each card is made of a card view, an
 * icon, the icon's wrapper layout and a name label. The static bind method looks up every view
 * under the given root in a fixed order. Only when all eight are found does it build the holder
 * through the constructor; otherwise it throws, naming the first id it could not find. getRoot
 * returns the root LinearLayout, so the holder can be used wherever a ViewBinding is expected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class ActionCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView firstActionName;

  @NonNull
  public final MaterialCardView firstActionCard;

  @NonNull
  public final ImageView firstActionIcon;

  @NonNull
  public final LinearLayout firstActionIconLayout;

  @NonNull
  public final RobotoRegularTextView secondActionName;

  @NonNull
  public final MaterialCardView secondActionCard;

  @NonNull
  public final ImageView secondActionIcon;

  @NonNull
  public final LinearLayout secondActionIconLayout;

  /**
   * Parameter order differs from field order: for each card it is icon, icon wrapper, card, then
   * name, which is the order bind passes them. Swapping two arguments of the same type would still
   * compile but would attach views to the wrong fields.
   */
  public ActionCardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstActionIcon, @NonNull LinearLayout firstActionIconLayout,
      @NonNull MaterialCardView firstActionCard, @NonNull RobotoRegularTextView firstActionName,
      @NonNull ImageView secondActionIcon, @NonNull LinearLayout secondActionIconLayout,
      @NonNull MaterialCardView secondActionCard, @NonNull RobotoRegularTextView secondActionName) {
    this.rootView = rootView;
    this.firstActionName = firstActionName;
    this.firstActionCard = firstActionCard;
    this.firstActionIcon = firstActionIcon;
    this.firstActionIconLayout = firstActionIconLayout;
    this.secondActionName = secondActionName;
    this.secondActionCard = secondActionCard;
    this.secondActionIcon = secondActionIcon;
    this.secondActionIconLayout = secondActionIconLayout;
  }

  @NonNull
  public static ActionCardsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup returns null the nested
    // checks fall through with id naming the first missing view. For example, if first_action_name
    // is absent, id is first_action_name when control reaches the throw.
    int id = R.id.first_action_icon;
    ImageView firstActionIcon = ViewBindings.findChildViewById(rootView, R.id.first_action_icon);
    if (firstActionIcon != null) {
      id = R.id.first_action_icon_layout;
      LinearLayout firstActionIconLayout = ViewBindings.findChildViewById(rootView,
          R.id.first_action_icon_layout);
      if (firstActionIconLayout != null) {
        id = R.id.first_action_layout;
        // The card field is filled from the first_action_layout id.
        MaterialCardView firstActionCard = ViewBindings.findChildViewById(rootView,
            R.id.first_action_layout);
        if (firstActionCard != null) {
          id = R.id.first_action_name;
          RobotoRegularTextView firstActionName = ViewBindings.findChildViewById(rootView,
              R.id.first_action_name);
          if (firstActionName != null) {
            id = R.id.second_action_icon;
            ImageView secondActionIcon = ViewBindings.findChildViewById(rootView,
                R.id.second_action_icon);
            if (secondActionIcon != null) {
              id = R.id.second_action_icon_layout;
              LinearLayout secondActionIconLayout = ViewBindings.findChildViewById(rootView,
                  R.id.second_action_icon_layout);
              if (secondActionIconLayout != null) {
                id = R.id.second_action_layout;
                MaterialCardView secondActionCard = ViewBindings.findChildViewById(rootView,
                    R.id.second_action_layout);
                if (secondActionCard != null) {
                  id = R.id.second_action_name;
                  RobotoRegularTextView secondActionName = ViewBindings.findChildViewById(rootView,
                      R.id.second_action_name);
                  if (secondActionName != null) {
                    // Reached only when all eight lookups succeed. The root is cast to
                    // LinearLayout, so bind throws ClassCastException for a root of another type
                    // even when every child is present.
                    return new ActionCardsBinding((LinearLayout) rootView, firstActionIcon,
                        firstActionIconLayout, firstActionCard, firstActionName, secondActionIcon,
                        secondActionIconLayout, secondActionCard, secondActionName);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reaching here means at least one lookup failed; getResourceName turns the stored id into its
    // full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
