/*
 * Callback that receives an optional integer and an optional value.
 */
package modules.product.details;

import org.jetbrains.annotations.Nullable;

public interface ValueChangeListener {
    void onValueChanged(@Nullable Integer num, @Nullable Object obj);
}
