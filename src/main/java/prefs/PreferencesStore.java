/*
 * Presenter holding an optional SharedPreferences handle, which stays null until a caller assigns
 * it.
 */
package prefs;

import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PreferencesStore extends BasePresenter<Object> {
   @Nullable
   public SharedPreferences preferences;
}
