package search

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.common.list.ListSortDetails

/**
 * Results of the sheets the search screen opens: a new sort ("list_sort_detials") reorders the
 * results, any other result (a record changed from a row's options) reloads them.
 */
class SearchFragmentResultListener(private val fragment: SearchFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable("list_sort_detials", ListSortDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getSerializable("list_sort_detials") as? ListSortDetails
        }
        if (sort != null) {
            fragment.mSearchPresenter.sortDetails = sort
            fragment.updateSortIcon()
        } else {
            fragment.changesMade = true
        }
        // Only results on screen are fetched again; recent searches stay as they are.
        if (fragment.mSearchPresenter.searchType == "search") {
            fragment.setLoadingVisible(true)
            fragment.mSearchPresenter.getDataFromCloud(false)
        }
    }
}
