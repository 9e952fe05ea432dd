/*
 * A RecyclerView adapter tied to a ListFragment whose item count is fixed at 0, so no rows are
 * created or bound; any holder it builds uses the presenter's entity.
 */
package com.zoho.invoice.modules.common.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ListFragmentAdapter(private val fragment: ListFragment): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListItemViewHolder(null, fragment.mListPresenter.entity, viewType, false)
    }

    override fun getItemCount() = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
