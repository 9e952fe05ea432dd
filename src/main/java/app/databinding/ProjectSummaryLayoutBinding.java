package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Chronometer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zoho.zsm.R;

/**
 * Binding of layout project_summary_layout: the views that DashboardProjectSummaryHolder reads.
 */
public final class ProjectSummaryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Chronometer elapsedTimer;

  @NonNull
  public final CharFilterBinding headerBinding;

  @NonNull
  public final MaterialCardView expensesCard;

  @NonNull
  public final TextView projectSelector;

  @NonNull
  public final MaterialButton startTimerButton;

  @NonNull
  public final MaterialButton pauseTimerButton;

  @NonNull
  public final MaterialCardView discardTimerButton;

  @NonNull
  public final MaterialButton stopTimerButton;

  @NonNull
  public final ProjectSummaryLayoutLoadingBindingBinding loadingBinding;

  public ProjectSummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull Chronometer elapsedTimer, @NonNull CharFilterBinding headerBinding, @NonNull MaterialCardView expensesCard, @NonNull TextView projectSelector, @NonNull MaterialButton startTimerButton, @NonNull MaterialButton pauseTimerButton, @NonNull MaterialCardView discardTimerButton, @NonNull MaterialButton stopTimerButton, @NonNull ProjectSummaryLayoutLoadingBindingBinding loadingBinding) {
    this.rootView = rootView;
    this.elapsedTimer = elapsedTimer;
    this.headerBinding = headerBinding;
    this.expensesCard = expensesCard;
    this.projectSelector = projectSelector;
    this.startTimerButton = startTimerButton;
    this.pauseTimerButton = pauseTimerButton;
    this.discardTimerButton = discardTimerButton;
    this.stopTimerButton = stopTimerButton;
    this.loadingBinding = loadingBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.elapsed_timer;
      Chronometer elapsedTimer = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimer == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      CharFilterBinding headerBinding = CharFilterBinding.bind(headerBindingView);

      id = R.id.expenses_card;
      MaterialCardView expensesCard = ViewBindings.findChildViewById(rootView, id);
      if (expensesCard == null) {
        break missingId;
      }

      id = R.id.project_selector;
      TextView projectSelector = ViewBindings.findChildViewById(rootView, id);
      if (projectSelector == null) {
        break missingId;
      }

      id = R.id.start_timer_button;
      MaterialButton startTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimerButton == null) {
        break missingId;
      }

      id = R.id.pause_timer_button;
      MaterialButton pauseTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseTimerButton == null) {
        break missingId;
      }

      id = R.id.discard_timer_button;
      MaterialCardView discardTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (discardTimerButton == null) {
        break missingId;
      }

      id = R.id.stop_timer_button;
      MaterialButton stopTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (stopTimerButton == null) {
        break missingId;
      }

      id = R.id.loading_binding;
      View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBindingView == null) {
        break missingId;
      }
      ProjectSummaryLayoutLoadingBindingBinding loadingBinding = ProjectSummaryLayoutLoadingBindingBinding.bind(loadingBindingView);

      return new ProjectSummaryLayoutBinding((LinearLayout) rootView, elapsedTimer, headerBinding, expensesCard, projectSelector, startTimerButton, pauseTimerButton, discardTimerButton, stopTimerButton, loadingBinding);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
