package com.zoho.invoice.modules.common.details.transactionList

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewListViewHolder

class TransactionListAdapter(private val fragment: TransactionListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder is built with a null first argument, and a null module name is passed as an
        // empty string.
        return DetailsRecyclerViewListViewHolder(null, fragment.mPresenter.module ?: "", viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // With a count of zero, RecyclerView never asks this adapter to create or bind a view
        // holder.
        return 0
    }
}
