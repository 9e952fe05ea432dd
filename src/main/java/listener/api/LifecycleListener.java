/*
 * A pair of callbacks for start and stop events, each kept through KeepForSdk.
 */
package listener.api;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Listener for lifecycle events.
 */
public interface LifecycleListener {

  @KeepForSdk
  void onStart();

  @KeepForSdk
  void onStop();
}
