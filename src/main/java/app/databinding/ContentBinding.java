/*
 * Holds a LinearLayout root plus five nested bindings for the action, detail, header, footer and
 * summary parts of one content layout. The constructor only stores the references and getRoot
 * returns the root, so callers reach each part through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemIconTextBinding actionBinding;

  @NonNull
  public final DetailBinding detailBinding;

  @NonNull
  public final CardBindingInitializer headerBinding;

  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final SummaryBinding summaryBinding;

  public ContentBinding(@NonNull LinearLayout rootView, @NonNull ItemIconTextBinding actionBinding,
      @NonNull DetailBinding detailBinding, @NonNull CardBindingInitializer headerBinding,
      @NonNull FooterBinding footerBinding, @NonNull SummaryBinding summaryBinding) {
    // Every reference is stored as passed, with no lookup or null check here.
    this.rootView = rootView;
    this.actionBinding = actionBinding;
    this.detailBinding = detailBinding;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.summaryBinding = summaryBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
