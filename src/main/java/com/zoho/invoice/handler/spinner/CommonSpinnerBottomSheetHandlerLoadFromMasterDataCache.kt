package com.zoho.invoice.handler.spinner

import com.zoho.invoice.ui.voiceInput.data.MasterDataCache
import com.zoho.invoice.ui.voiceInput.data.MasterDataType
import kotlin.coroutines.cancellation.CancellationException

// Fills both lists from the cache; any failure while loading falls back to an empty list.
internal suspend fun CommonSpinnerBottomSheetHandler.loadFromMasterDataCache(
    cache: MasterDataCache,
    type: MasterDataType
) {
    // Coroutine cancellation is rethrown, so a cancelled load stops here instead of showing the
    // empty state.
    val cachedData = try {
        cache.loadData(type)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

    // Two separate copies, so filtering filteredItems never shrinks items.
    items = ArrayList(cachedData)
    filteredItems = ArrayList(cachedData)
    setLoadingVisible(false)
    setEmptyStateVisible(cachedData.isEmpty())
    setupRecyclerView()
}
