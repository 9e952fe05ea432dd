package app.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * Binding of layout create_tax_layout: the create/edit tax form's scroll view, its basic details
 * and tracking blocks, the progress bar and the toolbar. CreateTaxFragment looks the views up and
 * hands them to the constructor.
 */
public final class CreateTaxLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InsetAwareScrollView createTax;

  @NonNull
  public final CardView germanyTrackingPreferenceLayout;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final CustomerFormBinding taxBasicDetails;

  @NonNull
  public final SpinnerPairBinding taxTrackingDetailsLayout;

  @NonNull
  public final ToolbarLabelBinding toolbar;

  public CreateTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull InsetAwareScrollView createTax,
      @NonNull CardView germanyTrackingPreferenceLayout, @NonNull ProgressBarBinding progressBar,
      @NonNull CustomerFormBinding taxBasicDetails, @NonNull SpinnerPairBinding taxTrackingDetailsLayout,
      @NonNull ToolbarLabelBinding toolbar) {
    this.rootView = rootView;
    this.createTax = createTax;
    this.germanyTrackingPreferenceLayout = germanyTrackingPreferenceLayout;
    this.progressBar = progressBar;
    this.taxBasicDetails = taxBasicDetails;
    this.taxTrackingDetailsLayout = taxTrackingDetailsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
