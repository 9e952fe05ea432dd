/*
 * Binds project_summary_layout. bind looks up 26 views among the root's children in one fixed
 * order and turns two of them, header_binding and loading_binding, into child bindings. It then
 * passes all of them with the root to the constructor, which stores each in a final field. Both
 * inflate overloads end in bind. The first missing id stops the lookups and throws a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Chronometer;
import androidx.annotation.NonNull;
import android.widget.ImageView;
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

  /**
   * A Chronometer counts up from a base time and shows the elapsed time as text; this binding only
   * holds it.
   */
  @NonNull
  public final Chronometer elapsedTimer;

  /**
   * A child binding built by CharFilterBinding.bind from the header_binding view, not a view
   * itself.
   */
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

  /**
   * Typed as MaterialCardView, not MaterialButton, so the view at discard_timer_button must be a
   * card.
   */
  @NonNull
  public final MaterialCardView discardTimerButton;

  @NonNull
  public final MaterialButton stopTimerButton;

  /**
   * A child binding over the included loading block, giving access to its retry button, message
   * text and progress bar.
   */
  @NonNull
  public final ProjectSummaryLayoutLoadingBindingBinding loadingBinding;

  @NonNull
  public final LinearLayout timerRunningGroup;

  @NonNull
  public final TextView startTimerLabel;

  @NonNull
  public final LinearLayout stopTimerGroup;

  /**
   * One of two on/off pairs of containers; the binding stores both halves and switches neither.
   */
  @NonNull
  public final LinearLayout timerControlsOn;

  @NonNull
  public final LinearLayout timerControlsOff;

  @NonNull
  public final LinearLayout projectControlsOn;

  @NonNull
  public final LinearLayout projectControlsOff;

  /**
   * Looked up under its own id, separately from the loading_binding include.
   */
  @NonNull
  public final LinearLayout loadingPlaceholder;

  @NonNull
  public final LinearLayout projectDetailsView;

  @NonNull
  public final LinearLayout timerStatusContainer;

  /**
   * An ImageView found independently of the start and pause MaterialButtons; each is required on
   * its own.
   */
  @NonNull
  public final ImageView playPauseTimerButton;

  @NonNull
  public final TextView associateProjectTv;

  /**
   * Typed as LinearLayout, so the view at project_task_name_tv must be one; projectNameTv and
   * taskNameTv are looked up by their own ids, not through it.
   */
  @NonNull
  public final LinearLayout projectTaskNameTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final ImageView associateProjectTimer;

  /**
   * The last view looked up in bind, so it is only reached once every other view has been found.
   */
  @NonNull
  public final TextView totalUnbilledExpense;

  /**
   * Fields are assigned in a different order from the parameters. Each final field is set once and
   * nothing reads them here, so that order has no effect. Callers must pass arguments in the
   * parameter order: many share a type, and a swap would still compile.
   */
  public ProjectSummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull Chronometer elapsedTimer, @NonNull CharFilterBinding headerBinding, @NonNull MaterialCardView expensesCard, @NonNull TextView projectSelector, @NonNull MaterialButton startTimerButton, @NonNull MaterialButton pauseTimerButton, @NonNull MaterialCardView discardTimerButton, @NonNull MaterialButton stopTimerButton, @NonNull ProjectSummaryLayoutLoadingBindingBinding loadingBinding, @NonNull LinearLayout timerRunningGroup, @NonNull TextView startTimerLabel, @NonNull LinearLayout stopTimerGroup, @NonNull LinearLayout timerControlsOn, @NonNull LinearLayout timerControlsOff, @NonNull LinearLayout projectControlsOn, @NonNull LinearLayout projectControlsOff, @NonNull LinearLayout loadingPlaceholder, @NonNull LinearLayout projectDetailsView, @NonNull LinearLayout timerStatusContainer, @NonNull ImageView playPauseTimerButton, @NonNull TextView associateProjectTv, @NonNull LinearLayout projectTaskNameTv, @NonNull TextView projectNameTv, @NonNull TextView taskNameTv, @NonNull ImageView associateProjectTimer, @NonNull TextView totalUnbilledExpense) {
    this.totalUnbilledExpense = totalUnbilledExpense;
    this.associateProjectTimer = associateProjectTimer;
    this.taskNameTv = taskNameTv;
    this.projectNameTv = projectNameTv;
    this.projectTaskNameTv = projectTaskNameTv;
    this.associateProjectTv = associateProjectTv;
    this.playPauseTimerButton = playPauseTimerButton;
    this.timerStatusContainer = timerStatusContainer;
    this.projectDetailsView = projectDetailsView;
    this.loadingPlaceholder = loadingPlaceholder;
    this.projectControlsOff = projectControlsOff;
    this.projectControlsOn = projectControlsOn;
    this.timerControlsOff = timerControlsOff;
    this.timerControlsOn = timerControlsOn;
    this.stopTimerGroup = stopTimerGroup;
    this.startTimerLabel = startTimerLabel;
    this.timerRunningGroup = timerRunningGroup;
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
    // With no parent and no attach, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params during inflation; when attachToParent is true it must be
    // non-null for addView.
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
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // so none of these ids may sit on the root.
      Chronometer elapsedTimer = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimer == null) {
        break missingId;
      }

      id = R.id.header_binding;
      // The included header is fetched as a plain View and only then bound; if it is missing, the
      // message names header_binding.
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // Whatever CharFilterBinding.bind throws passes through unchanged, so a failure inside the
      // header is not reported as header_binding.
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
      // This follows the header's pattern: a missing view inside the loading block throws from its
      // own bind and names that inner id, for example retry_button.
      ProjectSummaryLayoutLoadingBindingBinding loadingBinding = ProjectSummaryLayoutLoadingBindingBinding.bind(loadingBindingView);

      id = R.id.timer_running_group;
      LinearLayout timerRunningGroup = ViewBindings.findChildViewById(rootView, id);
      if (timerRunningGroup == null) {
        break missingId;
      }

      id = R.id.start_timer_label;
      TextView startTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimerLabel == null) {
        break missingId;
      }

      id = R.id.stop_timer_group;
      LinearLayout stopTimerGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopTimerGroup == null) {
        break missingId;
      }

      // The two halves of each on/off pair are required independently; either one missing aborts
      // the bind.
      id = R.id.timer_controls_on;
      LinearLayout timerControlsOn = ViewBindings.findChildViewById(rootView, id);
      if (timerControlsOn == null) {
        break missingId;
      }

      id = R.id.timer_controls_off;
      LinearLayout timerControlsOff = ViewBindings.findChildViewById(rootView, id);
      if (timerControlsOff == null) {
        break missingId;
      }

      id = R.id.project_controls_on;
      LinearLayout projectControlsOn = ViewBindings.findChildViewById(rootView, id);
      if (projectControlsOn == null) {
        break missingId;
      }

      id = R.id.project_controls_off;
      LinearLayout projectControlsOff = ViewBindings.findChildViewById(rootView, id);
      if (projectControlsOff == null) {
        break missingId;
      }

      id = R.id.loading_placeholder;
      LinearLayout loadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceholder == null) {
        break missingId;
      }

      id = R.id.project_details_view;
      LinearLayout projectDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsView == null) {
        break missingId;
      }

      id = R.id.timer_status_container;
      LinearLayout timerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerStatusContainer == null) {
        break missingId;
      }

      id = R.id.play_pause_timer_button;
      ImageView playPauseTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseTimerButton == null) {
        break missingId;
      }

      id = R.id.associate_project_tv;
      TextView associateProjectTv = ViewBindings.findChildViewById(rootView, id);
      if (associateProjectTv == null) {
        break missingId;
      }

      id = R.id.project_task_name_tv;
      LinearLayout projectTaskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectTaskNameTv == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.associate_project_timer;
      ImageView associateProjectTimer = ViewBindings.findChildViewById(rootView, id);
      if (associateProjectTimer == null) {
        break missingId;
      }

      id = R.id.total_unbilled_expense;
      TextView totalUnbilledExpense = ViewBindings.findChildViewById(rootView, id);
      if (totalUnbilledExpense == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws ClassCastException, but only
      // after all 26 lookups succeed.
      return new ProjectSummaryLayoutBinding((LinearLayout) rootView, elapsedTimer, headerBinding, expensesCard, projectSelector, startTimerButton, pauseTimerButton, discardTimerButton, stopTimerButton, loadingBinding, timerRunningGroup, startTimerLabel, stopTimerGroup, timerControlsOn, timerControlsOff, projectControlsOn, projectControlsOff, loadingPlaceholder, projectDetailsView, timerStatusContainer, playPauseTimerButton, associateProjectTv, projectTaskNameTv, projectNameTv, taskNameTv, associateProjectTimer, totalUnbilledExpense);
    }
    // id holds the last id assigned before the break. Example: if elapsed_timer, header_binding
    // and expenses_card are found but project_selector is missing, id is project_selector and the
    // message reads "Missing required view with ID: " followed by that resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
