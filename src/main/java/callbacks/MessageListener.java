/*
 * Callback that receives a single non-null message string.
 */
package callbacks;

import org.jetbrains.annotations.NotNull;

public interface MessageListener {
   void onMessage(@NotNull String message);
}
