/*
 * Shows a bottom sheet that the user cannot cancel, which lists locations and lets the user pick
 * one or add a new one through Stripe's address form. The view model is built lazily from this
 * fragment. It drives the UI by calling showDisplayValue with LocationListDisplay commands, which
 * cover progress, the list or empty state, messages and dismissal. Row taps and address-form
 * results go back to the view model. Work on the views relies on the binding that onCreateView
 * sets.
 */
package locationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.LocationListBinding
import app.databinding.StripeLocationListItemBinding

class LocationListBottomSheet : BaseBottomSheetFragment(),LocationListView {

    /**
     * Null until onCreateView runs, so every view access goes through safe calls.
     */
    private var binding: LocationListBinding? = null

    /**
     * Created on first access, which is normally loadLocations in onViewCreated; the factory
     * receives this fragment, and initializedBy links the presenter to it.
     */
    val viewModel: LocationListViewModel by lazy {
        LocationListViewModel.Factory().create(this).apply {
            initializedBy(this@LocationListBottomSheet)
        }
    }

    lateinit var addressLauncher: AddressLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside taps do nothing, so the sheet closes only through the close
        // button or a DismissBottomSheet command.
        isCancelable = false
        val bottomSheetBinding = LocationListBinding.inflate(inflater, container, false)
        binding = bottomSheetBinding
        return bottomSheetBinding.root
    }

    override fun onDestroyView() {
        (viewModel as? BasePresenter<*>)?.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.close?.setOnClickListener { dismiss() }
        binding?.locationEmptyView?.createLocationButton?.setOnClickListener({
            requireActivity().supportFragmentManager.addLocationFromStripe()
        })
        // Registers the Stripe address form with this fragment; its outcome is delivered to
        // onAddressLauncherResult.
        addressLauncher = AddressLauncher(this, ::onAddressLauncherResult)
        // Starts the load only after the buttons and the launcher are set up, so display commands
        // find them ready.
        viewModel.loadLocations()
    }

    private fun onAddressLauncherResult(result: AddressLauncherResult) {
        when (result) {
            is AddressLauncherResult.Succeeded -> viewModel.addLocation(result.address)
            is AddressLauncherResult.Canceled -> {}
        }
    }



    override fun showDisplayValue(displayValue: LocationListDisplay) {
        when (displayValue) {
            is LocationListDisplay.DismissBottomSheet -> {
                if (displayValue.refresh) {
                    // Posts an empty bundle under this key on the activity's fragment manager, so
                    // listeners registered there can reload after a location was added.
                    mActivity.supportFragmentManager.setFragmentResult(
                        "stripe_location_added",
                        Bundle()
                    )
                }
                this@LocationListBottomSheet.dismiss()
            }

            is LocationListDisplay.ProgressBar -> {
                 // While loading, both the list and the empty view are hidden, leaving only the
                 // spinner.
                 if (displayValue.show){
                     binding?.progressBar?.root?.visibility = View.VISIBLE
                     binding?.locationEmptyView?.root?.visibility = View.GONE
                     binding?.locationListView?.visibility = View.GONE
                 } else {
                     binding?.progressBar?.root?.visibility = View.GONE
                     // A null or empty locationList shows the empty view; otherwise the list is
                     // shown.
                     if (!viewModel.locationList.isNullOrEmpty()) {
                         binding?.locationListView?.visibility = View.VISIBLE
                     }else {
                         binding?.locationEmptyView?.root?.visibility = View.VISIBLE
                     }
                 }

            }

            is LocationListDisplay.ShowErrorDialogBox -> {
                DialogUtils.showMessageDialog(mActivity,displayValue.message)
            }

            is LocationListDisplay.ShowToast -> {
                InvoiceUtil.showToast(mActivity, displayValue.message)
            }

            is LocationListDisplay.ListView -> {
                when (val addressList = displayValue.view ) {
                    is LocationListDisplay.ListContent.ShowAddressList -> {
                        // The hint is visible only while an address list is shown; ShowEmptyList
                        // hides it again.
                        binding?.locationDisableHint?.visibility = View.VISIBLE

                        // last() needs at least one entry; the row that matches it gets the extra
                        // bottom margin.
                        val lastLocation = addressList.locationList.last()

                        addressList.locationList.forEach {
                            // The row is inflated without a parent, so it has no layout params
                            // until they are set here or it is added to the list.
                            val binding: StripeLocationListItemBinding = StripeLocationListItemBinding.inflate(
                                LayoutInflater.from(requireActivity())
                            )
                            if(it == lastLocation){
                                val param = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Keeps the default side and top margins and sets only the bottom
                                // margin, truncated to whole pixels by toInt.
                                param.setMargins(
                                    param.leftMargin,
                                    param.topMargin,
                                    param.rightMargin,
                                    resources.getDimension(R.dimen.zf_size_25dp).toInt()
                                )
                                binding.root.layoutParams = param
                            }
                            binding.locationName.let { locationName ->
                                locationName.visibility = if (StringUtils.isValidString(it.locationName))View.VISIBLE else View.GONE
                                locationName.text = it.locationName
                            }
                            binding.addressStreet1.let { street1 ->
                                street1.visibility = if (StringUtils.isValidString(it.address?.street1))View.VISIBLE else View.GONE
                                street1.text = it.address?.street1
                            }
                            binding.addressStreet2.let { street2 ->
                                street2.visibility = if ( StringUtils.isValidString(it.address?.street2)) View.VISIBLE else View.GONE
                                street2.text = it.address?.street2
                            }
                            // The divider follows the state/city line; both stay untouched when it is missing
                            it.address?.stateCity?.let { stateCity ->
                                val showStateCity = StringUtils.isValidString(stateCity)
                                binding.stateCity.visibility = if (showStateCity) View.VISIBLE else View.GONE
                                binding.divider.visibility = if (showStateCity) View.VISIBLE else View.GONE
                                binding.stateCity.text = stateCity
                            }
                            binding.country.let { country ->
                                country.visibility = if (StringUtils.isValidString(it.address?.country) ) View.VISIBLE else View.GONE
                                country.text = it.address?.country
                            }
                            binding.zipCode.let { zipCode ->
                                zipCode.visibility = if (StringUtils.isValidString(it.address?.zipCode)) View.VISIBLE else View.GONE
                                zipCode.text = it.address?.zipCode
                            }

                            // Each row gets its own listener bound to this location, so a tap
                            // selects exactly that entry.
                            binding.root.setOnClickListener(LocationClickListener(this,it))

                            // Rows are appended to whatever the list view already holds.
                            this.binding?.locationListView?.addView(binding.root)
                        }



                    }

                    is LocationListDisplay.ListContent.ShowEmptyList -> {
                        // The empty state hides the list and the hint and shows the button that
                        // starts adding a location.
                        binding?.locationDisableHint?.visibility = View.GONE
                        binding?.locationListView?.visibility = View.GONE
                        binding?.locationEmptyView?.root?.visibility = View.VISIBLE
                    }
                }
            }


        }
    }








}
