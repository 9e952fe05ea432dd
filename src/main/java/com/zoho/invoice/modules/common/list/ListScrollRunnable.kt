/*
 * Loads thumbnails for the presenter's current entity into the fragment's recycler view, which is
 * passed even when it is null.
 */
package com.zoho.invoice.modules.common.list

import entity.EntityUtils

class ListScrollRunnable(val listFragment: ListFragment) : Runnable {
    override fun run() {
        val entity = listFragment.mListPresenter.entity
        EntityUtils.loadThumbnails(entity, listFragment.binding?.recyclerView)
    }
}
