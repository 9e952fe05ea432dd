package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout apply_credits_other_branches: the views that OtherBranchesCreditsFragment reads.
 */
public final class ApplyCreditsOtherBranchesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ApplyCreditsOtherBranchesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_credits_other_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCreditsOtherBranchesBinding bind(@NonNull View rootView) {
    return new ApplyCreditsOtherBranchesBinding((LinearLayout) rootView);
  }
}
