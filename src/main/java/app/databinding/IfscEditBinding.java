package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.zsm.R;

/**
 * Binding of layout ifsc_edit: the IFSC field with its progress bar while the code is looked up and
 * the mark shown once it is valid. LandeLinDetailsFragment builds it from the two views it finds;
 * the mark is found under the same root.
 */
public final class IfscEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularEditText ifscEditText;

  @NonNull
  public final ProgressBar ifscProgressBar;

  @Nullable
  public final ImageView validIndicator;

  public IfscEditBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularEditText ifscEditText,
      @NonNull ProgressBar ifscProgressBar) {
    this.rootView = rootView;
    this.ifscEditText = ifscEditText;
    this.ifscProgressBar = ifscProgressBar;
    this.validIndicator = ViewBindings.findChildViewById(rootView, R.id.ifsc_valid_indicator);
  }

  /** The IFSC code field under the name the save listener reads. */
  @NonNull
  public RobotoRegularEditText getIfscCode() {
    return ifscEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IfscEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ifsc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IfscEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ifsc_edittext;
      RobotoRegularEditText ifscEditText = ViewBindings.findChildViewById(rootView, id);
      if (ifscEditText == null) {
        break missingId;
      }

      id = R.id.ifsc_progressbar;
      ProgressBar ifscProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ifscProgressBar == null) {
        break missingId;
      }

      return new IfscEditBinding((RelativeLayout) rootView, ifscEditText, ifscProgressBar);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
