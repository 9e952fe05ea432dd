/*
 * Contract a screen implements for its loading, empty and error states: toggling loading and the
 * progress bar, hiding content, showing or hiding the empty view, showing a message, and reporting
 * a network error code with an optional message.
 */
package app.ui.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgressAndErrorView {

    public abstract void setLoading(boolean loading);

    public abstract void hideContent();

    public abstract void hideEmptyView();

    public abstract void showEmptyView();

    public abstract void handleNetworkError(int errorCode, @Nullable String errorMessage);

    public abstract void showMessage(@NotNull String message);

    public abstract void showProgressBar(boolean show);
}
