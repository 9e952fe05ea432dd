/*
 * Holds the views of a title bar whose root is a RelativeLayout. bind checks four child IDs in
 * order (cancel, save, sub_title, title) and keeps the save text view, the subtitle and the title.
 * The first absent ID stops the search and is reported by its resource name. The field names
 * differ from the IDs they come from: saveButton is R.id.save, subTitleText is R.id.sub_title and
 * titleText is R.id.title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView saveButton;

  @NonNull
  public final RobotoMediumTextView subTitleText;

  @NonNull
  public final RobotoMediumTextView titleText;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView saveButton,
      @NonNull RobotoMediumTextView subTitleText, @NonNull RobotoMediumTextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancel must exist for bind to succeed, yet no field holds it, so code that needs that view
      // looks it up from getRoot().
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      RobotoRegularTextView save = ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        break missingId;
      }

      id = R.id.sub_title;
      RobotoMediumTextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type fails this cast with ClassCastException
      // after all four lookups have succeeded.
      return new TitleBarBinding((RelativeLayout) rootView, save, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
