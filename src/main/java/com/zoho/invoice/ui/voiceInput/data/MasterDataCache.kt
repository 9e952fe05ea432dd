package com.zoho.invoice.ui.voiceInput.data

import autocomplete.api.AutoCompleteApi
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.ui.voiceInput.match.PickerEntityOption
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The customers and items the voice draft matches spoken names against and its pickers list,
 * fetched through the autocomplete endpoints and kept for the app's lifetime. Records created from
 * the voice screen are added at once, so the pickers find them without another fetch.
 */
@Singleton
class MasterDataCache @Inject constructor(private val api: AutoCompleteApi) {

    private val mutex = Mutex()
    private val entries = mapOf(
        MasterDataType.CUSTOMERS to LinkedHashMap<String, PickerEntityOption>(),
        MasterDataType.ITEMS to LinkedHashMap<String, PickerEntityOption>(),
    )
    private val loaded = mutableSetOf<MasterDataType>()
    private val loadMutex = Mutex()

    private fun url(type: MasterDataType) = when (type) {
        MasterDataType.CUSTOMERS -> "autocomplete/contact"
        MasterDataType.ITEMS -> "autocomplete/product"
    }

    private fun params(type: MasterDataType, searchText: String) = when (type) {
        MasterDataType.CUSTOMERS -> mapOf("contact_type" to "customer", "search_text" to searchText)
        MasterDataType.ITEMS -> mapOf("search_text" to searchText)
    }

    /** Asks the server for the records of [type] matching [searchText] and keeps them. */
    private suspend fun fetch(type: MasterDataType, searchText: String): List<PickerEntityOption> {
        val results = api.fetchSuggestions(url(type), params(type, searchText)).results.orEmpty()
            .map { PickerEntityOption(it.id, it.text) }
        mutex.withLock { results.forEach { entries.getValue(type)[it.id] = it } }
        return results
    }

    private suspend fun ensureLoaded(type: MasterDataType) {
        loadMutex.withLock {
            if (type in loaded) return@withLock
            fetch(type, "")
            loaded += type
        }
    }

    /** Loads both lists ahead of the first lookup. */
    suspend fun warmUp() {
        ensureLoaded(MasterDataType.CUSTOMERS)
        ensureLoaded(MasterDataType.ITEMS)
    }

    private suspend fun load(type: MasterDataType): List<PickerEntityOption> {
        ensureLoaded(type)
        return mutex.withLock { entries.getValue(type).values.toList() }
    }

    /** The kept customers / items (PickerResultTask finds the picked one among them). */
    suspend fun loadCustomers() = load(MasterDataType.CUSTOMERS)

    suspend fun loadItems() = load(MasterDataType.ITEMS)

    /** The records of [type] as picker rows (id and name). */
    suspend fun loadData(type: MasterDataType): List<CommonSpinnerObj> {
        return load(type).map {
            CommonSpinnerObj().apply {
                id = it.id
                primaryText = it.name
            }
        }
    }

    suspend fun addCustomer(entry: PickerEntityOption) {
        mutex.withLock { entries.getValue(MasterDataType.CUSTOMERS)[entry.id] = entry }
    }

    suspend fun addItem(entry: PickerEntityOption) {
        mutex.withLock { entries.getValue(MasterDataType.ITEMS)[entry.id] = entry }
    }

    /** The customer named [name]: an exact (case-blind) match, else the only one the search finds. */
    suspend fun resolveContact(name: String): PickerEntityOption? = resolve(MasterDataType.CUSTOMERS, name)

    /** The item named [name], found the same way as a customer. */
    suspend fun resolveItem(name: String): PickerEntityOption? = resolve(MasterDataType.ITEMS, name)

    private suspend fun resolve(type: MasterDataType, name: String): PickerEntityOption? {
        val wanted = name.trim()
        if (wanted.isEmpty()) return null
        val known = mutex.withLock { entries.getValue(type).values.firstOrNull { it.name.trim().equals(wanted, true) } }
        if (known != null) return known
        val found = fetch(type, wanted)
        return found.firstOrNull { it.name.trim().equals(wanted, true) } ?: found.singleOrNull()
    }
}
