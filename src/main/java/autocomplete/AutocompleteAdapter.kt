package autocomplete

import androidx.recyclerview.widget.RecyclerView

/**
 * The picker's list adapter, which its host builds (autocomplete3.AutocompleteListener.createAdapter);
 * the fragment only hands it its click listener and refreshes it.
 */
abstract class AutocompleteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: Autocomplete.ItemCheckListener? = null
}
