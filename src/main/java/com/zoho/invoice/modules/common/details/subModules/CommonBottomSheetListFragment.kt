/*
 * Shows one list taken from an ItemDetailsViewModel shared with the parent fragment, and picks
 * that list by the "type" argument. When the list is null or empty, it shows an empty-state header
 * instead. onViewCreated reads the empty icon, message, extra adapter values and top/bottom
 * padding from the arguments, and then refreshContent switches between the RecyclerView and the
 * header. Each event on the view model's eventLiveData re-reads the list for the same key and
 * rebuilds the adapter. A tapped row is sent back to the view model as an "on_list_item_clicked"
 * dispatch.
 */
package com.zoho.invoice.modules.common.details.subModules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import com.zoho.zsm.R
import app.databinding.ListContainerBinding
import paymentviewmodel.ItemDetailsViewModel

class CommonBottomSheetListFragment : BaseFragment(), DetailsRecyclerViewAdapter.OnListItemClicked {
    private var binding: ListContainerBinding? = null
    /**
     * Scoped to the parent fragment, so this fragment reads the same items map and event stream
     * that the parent holds rather than a private copy.
     */
    private val viewModel: ItemDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    var listType = ""
    var items : ArrayList<*>? = null
    var additionalValues : HashMap<String, Any> ?= null
    var bottomPadding = 80f
    var topPadding = 8f
    // Drawable resource id kept as text
    var emptyIcon = ""
    var emptyMessage = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListContainerBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs a String under "type". This value is the key into viewModel.items and is
        // also passed to the adapter. When the key is absent from the map, items keeps whatever it
        // held before.
        listType = arguments?.getSerializable("type") as String
        if (viewModel.items.containsKey(listType)) {
            viewModel.items[listType].also {
                items = it
            }
        }

        // Safe cast: a missing value, or one of a different type, leaves additionalValues null.
        additionalValues = arguments?.getSerializable("additional_values") as? HashMap<String, Any>
        emptyMessage = arguments?.getString("empty_state_message") ?: getString(R.string.list_empty_message)
        // The default is the numeric resource id turned into text, so that refreshContent can
        // parse it back with toInt. A value passed in the arguments must also be an integer
        // string.
        emptyIcon = arguments?.getString("empty_state_icon") ?: R.drawable.ic_common_empty_state.toString()
        // getFloat returns 0f for an absent key, not null, so the default is passed to it directly.
        topPadding = arguments?.getFloat("top_padding", 8f) ?: 8f
        bottomPadding = arguments?.getFloat("bottom_padding", 80f) ?: 80f

        binding?.recyclerView?.let {
            it.setPadding(it.paddingLeft, CompanyUtil.convertDpToPx(topPadding), it.paddingRight, CompanyUtil.convertDpToPx(bottomPadding))
        }

        // The empty-state header gets the same bottom padding as the list, so both states end at
        // the same inset.
        binding?.headerBinding?.root?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, CompanyUtil.convertDpToPx(bottomPadding))
        }

        binding?.recyclerView?.setHasFixedSize(true)

        val linearLayoutManager = LinearLayoutManager(mActivity)

        binding?.recyclerView?.layoutManager = linearLayoutManager
        refreshContent()

        viewModel.eventLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A missing key keeps the previous items instead of clearing them, and every event
                // still redraws.
                if (viewModel.items.containsKey(listType)) {
                    items = viewModel.items[listType]
                }
                refreshContent()
            }
        )
    }

    override fun onViewClick(pos: Int, view: Any?) {

    }

    override fun onListItemClicked(any: Any?) {
        // Only String payloads pass through; anything else is dispatched as an empty string.
        viewModel.dispatch("on_list_item_clicked", any as? String ?: "")
    }

    internal fun refreshContent() {
        // Null and zero-size lists both take the empty branch. Otherwise a new adapter is built on
        // every call, so no adapter state survives a refresh.
        if ((items?.size ?: 0) == 0) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.headerBinding?.root?.visibility = View.VISIBLE
            binding?.headerBinding?.emptyImage?.setImageDrawable(ContextCompat.getDrawable(mActivity, emptyIcon.toInt()))
            binding?.headerBinding?.emptyText?.text = emptyMessage
        } else {
            val listAdapter = DetailsRecyclerViewAdapter(items, listType, mActivity, additionalValues)
            listAdapter.setListItemClickListener(this)
            binding?.recyclerView?.adapter = listAdapter
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.headerBinding?.root?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the view hierarchy is not held after destruction. Every later access
        // goes through ?. and does nothing.
        binding = null
    }
}
