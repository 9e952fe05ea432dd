package com.zoho.invoice.modules.common.details.transactionList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import androidx.recyclerview.widget.RecyclerView

import billing.LineItemLayouts
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewListViewHolder
import com.zoho.zsm.R

class TransactionListAdapter(private val fragment: TransactionListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row layout of the view type and module, as the details screen's lists use; a null
        // module name is passed as an empty string.
        val module = fragment.mPresenter.module ?: ""
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            LineItemLayouts.layoutIdFor(viewType, module) ?: R.layout.invoices_line_item,
            parent,
            false
        )
        return DetailsRecyclerViewListViewHolder(binding, module, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // With a count of zero, RecyclerView never asks this adapter to create or bind a view
        // holder.
        return 0
    }
}
