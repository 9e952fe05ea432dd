/*
 * Listener that receives a loaded Bundle and toggles a progress bar.
 */
package app.paymentgateway;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {
   void onDataLoaded(@NotNull Bundle bundle);

   void showProgressBar(boolean show);
}
