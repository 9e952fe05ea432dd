/*
 * A bottom sheet lists strings, narrows them as the user types in its search field, and hands the
 * tapped value back to the activity before closing. The caller must set dataList, title, entity
 * and selectedValue, plus searchList for "countries", before the view is created, because
 * onViewCreated and the search watcher read them. filteredList always holds the list the current
 * adapter shows, so a tapped position from SelectionAdapter maps to the right string. The pick is
 * published as a fragment result under "card_bottom_sheet", carrying "value" and "entity".
 */
package app.selection2

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R
import app.databinding.RecyclerListBinding

class SearchableListDialog : BaseBottomSheetFragment(), SelectionAdapter.SelectionListener {
    /**
     * Reassigned whenever a new adapter is set, because onItemSelected indexes this list with the
     * adapter's position.
     */
    var filteredList = arrayListOf<String>()
    lateinit var mBinding: RecyclerListBinding
    lateinit var dataList: ArrayList<String>
    lateinit var title: String
    lateinit var entity: String
    lateinit var selectedValue: String
    /**
     * Indexed in step with dataList, each entry a comma-separated list of alternative terms; it is
     * read only for "countries", so it must then be at least as long as dataList.
     */
    lateinit var searchList: ArrayList<String>
    val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Hidden before each edit and shown again in onTextChanged, so the clear icon ends up
            // visible after any edit, even when the text is emptied.
            mBinding.icon.visibility = View.GONE
        }

        override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
            mBinding.icon.visibility = View.VISIBLE
            val s = str.toString()
            // For "countries" a row also matches on its alternative terms; for example, with
            // "Germany" and search entry "DE,DEU", typing "deu" misses the name, but "DEU" matches
            // ignoring case, so "Germany" is kept.
            if (entity.equals("countries")) {
                val tempList = arrayListOf<String>()
                for (i in 0 until dataList.size) {
                    if (TextUtils.isEmpty(dataList[i]).not() && dataList[i].contains(s, true)) {
                        tempList.add(dataList[i])
                    } else {
                        val searchData = searchList[i]
                        if (TextUtils.isEmpty(searchData).not() && searchData.split(",").any { searchTemp -> searchTemp.contains(s, true) }) {
                            tempList.add(dataList[i])
                        }
                    }
                }
                filteredList = tempList
            } else {
                val tempList = arrayListOf<String>()
                for (i in dataList) {
                    if (i.contains(s, true)) {
                        tempList.add(i)
                    }
                }
                filteredList = tempList
            }
            // A fresh adapter is built on every keystroke and starts with no highlighted row.
            mBinding.recyclerView.adapter = SelectionAdapter(filteredList, this@SearchableListDialog)
        }

        override fun afterTextChanged(str: Editable) {
        }
    }

    /**
     * The position refers to filteredList, not dataList, since the rows shown may be a filtered
     * subset.
     */
    override fun onItemSelected(position: Int) {
        val result = Bundle().apply {
            putString("value", filteredList[position])
            putString("entity", entity)
        }
        // Delivered through the activity's fragment manager, so the listener must be registered
        // there under this key.
        requireActivity().supportFragmentManager.setFragmentResult("card_bottom_sheet", result)
        dismiss()
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Binds the layout by hand, checking each required child in turn; missingId tracks the current
     * lookup so the thrown exception names the first missing view. The root must be a LinearLayout
     * or the cast fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_layout, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.cancel_search
        val cancelSearch = ViewBindings.findChildViewById<ImageView>(view, R.id.cancel_search)
        if (cancelSearch != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.search_layout
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_layout) != null) {
                    missingId = R.id.search_view
                    val searchView = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.search_view)
                    if (searchView != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title)
                        if (titleView != null) {
                            mBinding = RecyclerListBinding(view as LinearLayout, cancelSearch, recyclerView, searchView, titleView)
                            return mBinding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.titleText.text = title
        // Sets the sheet to three quarters of the screen height; for example, 2000 px gives 1500.
        mBinding.root.layoutParams.height = (resources.displayMetrics.heightPixels * 0.75).toInt()
        mBinding.editText.addTextChangedListener(searchWatcher)
        mBinding.icon.setOnClickListener {
            // Clearing fires the watcher with an empty string, which every item contains, so the
            // full list returns.
            mBinding.editText.setText("")
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The unfiltered list is shown until a search is typed
        filteredList = dataList
        val adapter = SelectionAdapter(dataList, this)
        // indexOf gives -1 when the value is absent, which equals NO_POSITION, so no row is
        // highlighted.
        adapter.selectedPosition = dataList.indexOf(selectedValue)
        mBinding.recyclerView.scrollToPosition(dataList.indexOf(selectedValue))
        mBinding.recyclerView.adapter = adapter

        registerDialogBackPressCallback {
            dismiss()
        }
    }
}
