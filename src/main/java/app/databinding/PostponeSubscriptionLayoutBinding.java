/*
 * Inflates postpone_subscription_layout, and the private constructor looks up each named view once
 * and keeps it in a final field. inflate is the only way to get an instance, and getRoot hands
 * back the root after its cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding for postpone_subscription_layout: the sheet's title, the date to move (label, picked
 * date, note), the save action, and the spinner shown while the change is sent.
 */
public final class PostponeSubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout sheetRoot;

  @NonNull
  public final TextView bottomSheetTitle;

  /** The form: hidden while the request runs. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView dateLabelTv;

  @NonNull
  public final RobotoRegularTextView dateTextTv;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final LinearLayout loadingSpinnerLayout;

  /**
   * The root is cast first, so a layout whose top view is not a LinearLayout throws
   * ClassCastException before any lookup runs; each findViewById searches the root and all of its
   * descendants by id.
   */
  private PostponeSubscriptionLayoutBinding(@NonNull View root) {
    this.sheetRoot = (LinearLayout) root;
    this.bottomSheetTitle = root.findViewById(R.id.bottom_sheet_title);
    this.rootLayout = root.findViewById(R.id.root_layout);
    this.dateLabelTv = root.findViewById(R.id.date_label_tv);
    this.dateTextTv = root.findViewById(R.id.date_text_tv);
    this.infoText = root.findViewById(R.id.info_text);
    this.saveTv = root.findViewById(R.id.save_tv);
    this.loadingSpinnerLayout = root.findViewById(R.id.loading_spinner_layout);
  }

  @NonNull
  public static PostponeSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view;
    // the explicit addView runs only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.postpone_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PostponeSubscriptionLayoutBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return sheetRoot;
  }
}
