package com.zoho.invoice.address.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressSelectionListener

/**
 * The address sheet's adapter before its first list arrives: it holds no rows, so the list lays
 * out empty until the loaded AddressListAdapter replaces it.
 */
class InitialAddressAdapter(val listener: AddressSelectionListener) : RecyclerView.Adapter<InitialAddressAdapter.EmptyHolder>() {

    class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyHolder = EmptyHolder(View(parent.context))

    override fun onBindViewHolder(holder: EmptyHolder, position: Int) {}

    override fun getItemCount(): Int = 0
}
