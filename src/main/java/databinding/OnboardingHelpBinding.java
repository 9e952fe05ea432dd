/*
 * Binds the help actions of the getting-started screen: four TextViews under a LinearLayout root.
 * OnboardingLayoutBinding builds it by calling bind on its help_layout child. bind fills all five
 * fields in a single constructor call.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of the getting-started screen's help actions (onboarding_help). */
public final class OnboardingHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView helpDocument;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView scheduleDemo;

  @NonNull
  public final TextView scheduleCall;

  public OnboardingHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView helpDocument,
      @NonNull TextView contactSupport, @NonNull TextView scheduleDemo, @NonNull TextView scheduleCall) {
    this.rootView = rootView;
    this.helpDocument = helpDocument;
    this.contactSupport = contactSupport;
    this.scheduleDemo = scheduleDemo;
    this.scheduleCall = scheduleCall;
  }

  @NonNull
  public static OnboardingHelpBinding bind(@NonNull View root) {
    // View.findViewById also matches root itself. The results go to the constructor in the order
    // help_document, contact_support, schedule_demo, schedule_call, and each is cast to TextView
    // as it is passed.
    return new OnboardingHelpBinding((LinearLayout) root, root.findViewById(R.id.help_document),
        root.findViewById(R.id.contact_support), root.findViewById(R.id.schedule_demo),
        root.findViewById(R.id.schedule_call));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
