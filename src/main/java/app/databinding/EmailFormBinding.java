/*
 * Holds typed references to a form with subject, name and description inputs, an attachments
 * container, a submit button, a progress bar and a WebView. The constructor only stores what it is
 * given, so the caller must locate each view, and getRoot returns the root LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmailFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText subjectInput;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order (description, name, progress bar, attachments, submit, subject, web view)
   * is not the field order. Three parameters are EditText, so swapping them compiles but attaches
   * the inputs to the wrong fields.
   */
  public EmailFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descriptionInput, @NonNull EditText nameInput,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout attachmentsLayout,
      @NonNull Button submitButton, @NonNull EditText subjectInput, @NonNull WebView webView) {
    this.rootView = rootView;
    this.attachmentsLayout = attachmentsLayout;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.subjectInput = subjectInput;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
