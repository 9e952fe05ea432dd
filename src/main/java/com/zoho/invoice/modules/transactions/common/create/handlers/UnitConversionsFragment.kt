/*
 * Bottom sheet that lists the unit conversions for one unit and unit group, with a search box. The
 * ids come from the arguments. Conversions are loaded from DatabaseAccessor into
 * ItemDetailsViewModel under the key "item_unit_conversions", and a child
 * CommonBottomSheetListFragment shows them. Each text change, and each view-model event of type
 * "item_unit_conversions", queries the database again, filters the result by the search text,
 * stores it in the view model and sends "update_filter_list".
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.modules.common.details.subModules.CommonBottomSheetListFragment
import com.zoho.invoice.modules.contact.create.contact.ContactSearchClickListener
import com.zoho.invoice.modules.contact.create.contact.MultiActionClickListener
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.databinding.UnitConversionsBinding
import paymentviewmodel.ItemDetailsViewModel

class UnitConversionsFragment: BaseBottomSheetFragment() {

    var binding: UnitConversionsBinding?= null
    private var viewModel: ItemDetailsViewModel? = null
    private var databaseAccessor:DatabaseAccessor?=null
    private var unitGroupId: String?=null
    private var unitId: String?=null
    private var conversionId: String?=null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UnitConversionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applies the toolbar style on each start, using the header card as the filter view.
        updateToolBarStyle(binding,binding?.filterHeader?.filterCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ItemDetailsViewModel::class.java]
        arguments?.let {
            unitId = it.getString("unit_id")
            unitGroupId = it.getString("unit_group_id")
            conversionId = it.getString("unit_conversion_id")
        }

        // Must be created before the list is seeded below, because queryUnitConversions returns
        // null while the accessor is null.
        databaseAccessor = DatabaseAccessor(mActivity.applicationContext)

        binding?.filterHeader?.titleView?.text = getString(R.string.unit)
        binding?.filterHeader?.closeIcon?.setOnClickListener(MultiActionClickListener(1,this))
        binding?.searchLayout?.searchText?.addTextChangedListener(searchWatcher)
        binding?.searchLayout?.searchText?.setOnEditorActionListener(SearchEditorActionListener(this))
        binding?.searchLayout?.clearSearch?.setOnClickListener(ContactSearchClickListener(1,this))

        viewModel?.eventLiveData?.observe(viewLifecycleOwner, Observer { event->
            event.peekContent().let { viewEvent ->
                if ("item_unit_conversions" == viewEvent.type){
                    filterUnitConversions()
                }
            }
        })

        // Removes any conversions list added by an earlier view, together with its back-stack
        // entry, before adding a new one. Without this, each recreated view would stack another
        // list.
        childFragmentManager.popBackStackImmediate("item_unit_conversions_fragment",FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = childFragmentManager.beginTransaction()
        // Seeds the view model with the unfiltered conversions before the list fragment is
        // committed.
        viewModel?.updateList("item_unit_conversions",queryUnitConversions())
        val args = Bundle()
        args.putSerializable("type", "item_unit_conversions")
        // The current conversion id is passed on to the list and may be null when no conversion is
        // set.
        args.putSerializable("additional_values", hashMapOf("unit_conversion_id" to conversionId))
        args.putString("empty_state_message",getString(R.string.zohoinvoice_android_search_noresult))
        args.putFloat("bottom_padding",90f)
        args.putFloat("top_padding",8f)
        transaction.add(R.id.unit_conversions, CommonBottomSheetListFragment().apply { arguments = args }).addToBackStack("item_unit_conversions_fragment").commit()
    }

    private fun queryUnitConversions(): ArrayList<UnitConversions>? {
        val additionalValues = hashMapOf("unit_id" to unitId, "unit_group_id" to unitGroupId)
        // The cast yields null rather than throwing if the accessor returns some other type.
        return databaseAccessor?.getEntityList("item_unit_conversions", additionalValues = additionalValues) as? ArrayList<UnitConversions>
    }

    // Narrows the stored conversions to those whose target unit matches the search text
    fun filterUnitConversions(){
        viewModel?.apply {
            // Queries the database again on every call instead of narrowing the last result. The
            // match ignores case: the text "kg" keeps target units "KG" and "Kgs". Empty text
            // keeps every entry whose target_unit is not null, and entries with a null target_unit
            // are always dropped.
            updateList("item_unit_conversions",queryUnitConversions()?.filter { it.target_unit?.contains(binding?.searchLayout?.searchText?.text?.toString() ?: "",true) == true } as ArrayList<Any>?)
            // Sent only after the filtered list is stored.
            sendEvent("update_filter_list","")
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when onViewCreated registers
     * it.
     */
    private val searchWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The null-safe chain gives null when there is no text, and "!= false" treats that the
            // same as blank. The clear button shows only when the field holds non-blank text.
            binding?.searchLayout?.clearSearch?.visibility = if(binding?.searchLayout?.searchText?.text?.toString()?.isNullOrBlank() != false) View.GONE else View.VISIBLE
            filterUnitConversions()
        }
    }
}
