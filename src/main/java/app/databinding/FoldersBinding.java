/*
 * Declares the data-binding base for a folder row, with title and subtitle text views and a
 * bindable FoldersList for subclasses to render.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.FoldersList;

public abstract class FoldersBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView subtitleText;

  @NonNull
  public final RobotoMediumTextView titleText;

  @Bindable
  public FoldersList mFolders;

  public FoldersBinding(View _root, DataBindingComponent _bindingComponent,
      RobotoMediumTextView titleText, RobotoRegularTextView subtitleText) {
    // The constructor takes the root before the binding component, but passes the component first
    // to the superclass, with zero tracked fields.
    super((Object) _bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

}
