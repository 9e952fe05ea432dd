/*
 * Callback that receives a selected, non-null autocomplete item.
 */
package callbacks;

import models.AutoCompleteItem;

import org.jetbrains.annotations.NotNull;

public interface DetailsListener {
   void onDetailsSelected(@NotNull AutoCompleteItem item);
}
