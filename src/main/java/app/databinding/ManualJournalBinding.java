/*
 * Abstract data-binding base that exposes label, value, subtitle and container views and a
 * bindable ManualJournalList field for subclasses to read when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ManualJournalList;

public abstract class ManualJournalBinding extends ViewDataBinding {
  @Bindable
  public ManualJournalList mManualJournal;

  @NonNull
  public final RobotoRegularTextView labelView;

  @NonNull
  public final RobotoMediumTextView valueView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoRegularTextView subtitleView;

  public ManualJournalBinding(DataBindingComponent bindingComponent, View root,
      RobotoRegularTextView labelView, RobotoMediumTextView valueView, LinearLayout container,
      RobotoRegularTextView subtitleView) {
    // The 0 tells ViewDataBinding that this binding observes no fields, so changes inside the
    // journal object do not by themselves trigger a rebind.
    super((Object) bindingComponent, root, 0);
    this.labelView = labelView;
    this.valueView = valueView;
    this.container = container;
    this.subtitleView = subtitleView;
  }
}
