/*
 * Binds the getting-started screen: a ScrollView root with a close ImageView, two nested bindings
 * and the rounded panel. inflate inflates onboarding_layout and, in the same call, binds the
 * nested getting_started_layout and help_layout views through their own bind methods. A returned
 * object therefore carries ready sub-bindings whose views were found in that single inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.databinding.GettingStartedBinding;
import modules.gettingstarted.CustomCurvedRectangle;
import com.zoho.zsm.R;

/** Binding of the getting-started screen (onboarding_layout): its close icon, the task list and the help actions. */
public final class OnboardingLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final GettingStartedBinding gettingStartedLayout;

  @NonNull
  public final OnboardingHelpBinding helpLayout;

  /** The rounded panel that tapping the completed count expands and collapses. */
  @NonNull
  public final CustomCurvedRectangle curvedRectangle;

  public OnboardingLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView close,
      @NonNull GettingStartedBinding gettingStartedLayout, @NonNull OnboardingHelpBinding helpLayout,
      @NonNull CustomCurvedRectangle curvedRectangle) {
    this.rootView = rootView;
    this.close = close;
    this.gettingStartedLayout = gettingStartedLayout;
    this.helpLayout = helpLayout;
    this.curvedRectangle = curvedRectangle;
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so the returned view is the layout root and not parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.onboarding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a ScrollView; the nested bindings are built here rather than later, so
    // their views are found at inflation time, and help_layout must be a LinearLayout, since
    // OnboardingHelpBinding.bind casts it.
    return new OnboardingLayoutBinding((ScrollView) root, root.findViewById(R.id.close),
        GettingStartedBinding.bind(root.findViewById(R.id.getting_started_layout)),
        OnboardingHelpBinding.bind(root.findViewById(R.id.help_layout)),
        root.findViewById(R.id.curved_rectangle));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
