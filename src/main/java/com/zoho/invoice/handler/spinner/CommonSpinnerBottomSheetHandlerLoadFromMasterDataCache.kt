package com.zoho.invoice.handler.spinner

import com.zoho.invoice.ui.voiceInput.data.MasterDataCache
import com.zoho.invoice.ui.voiceInput.data.MasterDataType

// Fills both lists from the cache; any failure while loading falls back to an empty list.
internal suspend fun CommonSpinnerBottomSheetHandler.loadFromMasterDataCache(
    cache: MasterDataCache,
    type: MasterDataType
) {
    // Catching Throwable also traps coroutine cancellation, so a cancelled load still shows the
    // empty state.
    val cachedData = try {
        cache.loadData(type)
    } catch (e: Throwable) {
        emptyList()
    }

    // Two separate copies, so filtering filteredItems never shrinks items.
    items = ArrayList(cachedData)
    filteredItems = ArrayList(cachedData)
    setLoadingVisible(false)
    setEmptyStateVisible(cachedData.isEmpty())
    setupRecyclerView()
}
