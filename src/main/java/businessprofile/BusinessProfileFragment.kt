/*
 * Hosts the onboarding step where the user picks an industry and a billing model, and acts as the
 * view for BusinessProfilePresenter. onViewCreated builds the presenter, attaches this fragment,
 * wires clicks to the presenter's save calls and requests org details. The presenter then calls
 * back into showProgressBar, setContentVisible, loadIndustries, showError and launchMainActivity.
 * A billing choice arrives either from the three inline cards or as a "pin_model" string from the
 * "card_bottom_sheet" fragment result, and both routes end in saveBillingModelDetails.
 */
package businessprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener

import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.zsm.R

import database.DatabaseAccessor

import dialog.AppFlags

import app.databinding.BillingOptionsBinding

import modules.onboarding.details.businessProfile.BusinessProfileActivity
import modules.onboarding.details.businessProfile.BusinessProfilePresenter

class BusinessProfileFragment : BaseFragment(), BusinessProfileView {
    lateinit var binding: BillingOptionsBinding
    lateinit var presenter: BusinessProfilePresenter
    /**
     * Labels are kept in the same order as presenter.mIndustries, so dialog position n is the n-th
     * entry of that list when passed to saveBusinessIndustry.
     */
    val industryNames = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BillingOptionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Passing true shows l and hides g and f, and false reverses all three, so after each call
     * only one side is visible.
     */
    override fun setContentVisible(show: Boolean) {
        if (show) {
            binding.g.visibility = View.GONE
            binding.l.visibility = View.VISIBLE
            binding.f.visibility = View.GONE
        } else {
            binding.l.visibility = View.GONE
            binding.f.visibility = View.VISIBLE
            binding.g.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps h and i so that only one of them is visible at a time; loadIndustries ends by passing
     * false.
     */
    override fun setIndustryLoading(show: Boolean) {
        if(show){
            binding.h.visibility = View.GONE
            binding.i.visibility = View.VISIBLE
        }else{
            binding.i.visibility = View.GONE
            binding.h.visibility = View.VISIBLE
        }
    }

    var retryCount: Int? = 3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiController = ZIApiController(mActivity)
        val roomDatabase = DatabaseAccessor(mActivity)
        val sharedPref = mActivity.getSharedPreferences(
            "ServicePrefs", Context.MODE_PRIVATE)

        // The "presenter" bundle is null on first creation. attachView must run before the
        // getOrgDetails call below, because that call's results come back through this view.
        presenter = BusinessProfilePresenter(apiController, roomDatabase, sharedPref, savedInstanceState?.getBundle("presenter"))
        presenter.attachView(this)


        // Lets the user pick one of the loaded industries
        binding.j.setOnClickListener {
            // Before loadIndustries has run, industryNames is empty and the dialog lists no items.
            AlertDialog.Builder(mActivity)
                .setItems(industryNames.toTypedArray()) { _, position ->
                    presenter.saveBusinessIndustry(position)
                }
                .show()
        }
        // Clicking g repeats the same getOrgDetails request made at the end of this setup.
        binding.g.setOnClickListener { presenter.getOrgDetails() }

        binding.c.c.text = getString(R.string.zb_one_time_sale)
        binding.c.d.text = getString(R.string.zb_one_time_sale_text)
        binding.c.b.setBackgroundResource(R.drawable.one_time_billing)
        binding.c.a.setOnClickListener { presenter.saveBillingModelDetails(getString(R.string.zb_pin_model_one_time_sales)) }

        binding.d.c.text = getString(R.string.zb_subscription_based_sales)
        binding.d.d.text = getString(R.string.zb_subscription_based_text)
        binding.d.b.setBackgroundResource(R.drawable.subscriptions_billing)
        binding.d.a.background = ContextCompat.getDrawable(requireContext(),R.drawable.rounded_corner_bg)
        binding.d.a.setOnClickListener {
            presenter.saveBillingModelDetails(
                getString(R.string.zb_pin_model_subscription_based_sales)
            )
        }

        binding.e.c.text = getString(R.string.zb_subscription_both)
        binding.e.d.text = getString(R.string.zb_subscription_both_text)
        // The combined option starts with the selected background and tick, while the subscription
        // card gets the plain rounded background; none of the clicks change these drawables here.
        binding.e.a.background = ContextCompat.getDrawable(requireContext(),R.drawable.rounded_corner_selected_bg)
        binding.e.b.setBackgroundResource(R.drawable.ic_list_selected_tick)
        binding.e.a.setOnClickListener {
            presenter.saveBillingModelDetails(getString(R.string.zb_pin_model_subscription_one_time))
        }

        // Scoped to viewLifecycleOwner, the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitBackPressCallback(this))

        presenter.getOrgDetails()
        // The listener is registered on the activity's fragment manager, so a result posted there
        // under "card_bottom_sheet" reaches it, and it is dropped along with the view.
        requireActivity().supportFragmentManager.setFragmentResultListener("card_bottom_sheet", viewLifecycleOwner, cardSheetResultListener)
    }

    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding.f.visibility = View.GONE
            binding.g.visibility = View.GONE
            binding.l.visibility = View.VISIBLE
        } else {
            binding.f.visibility = View.VISIBLE
            binding.g.visibility = View.VISIBLE
            binding.l.visibility = View.GONE
        }
    }

    override fun launchMainActivity() {
        showProgressBar(false)
        (activity as BusinessProfileActivity).apply {
            AppFlags.isZohoServiceMode = true
            startActivity(Intent(this, GSFragmentActivity::class.java).apply {
                putExtra(
                    "org_to_be_switched",
                    CompanyUtil.getOrgId()
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            // finishAffinity closes this activity and the ones beneath it in the task, so pressing
            // back from the new screen does not return to onboarding.
            finishAffinity()
        }
    }

    override fun loadIndustries(){
        // Clearing first keeps repeated calls from appending duplicates. A null mIndustries leaves
        // the list empty, and the !! throws on any industry with null text.
        industryNames.clear()
        binding.j.text = getString(R.string.zb_select_industry_hint)
        presenter.mIndustries?.forEach {
            industryNames.add(it.text!!)
        }
        setIndustryLoading(false)
    }

    override fun showError(errorCode: Int, errorMessage: String) {
        mActivity.handleNetworkError(errorCode,errorMessage)
    }

    private val cardSheetResultListener = FragmentResultListener { _, bundle ->
        val type = bundle.getString("pin_model")
        // A null or unrecognised pin_model matches no branch and is ignored. Each match forwards
        // the same resource string it matched; for example, the one-time sales key is passed on as
        // that key.
        when(type){
            mActivity.getString(R.string.zb_pin_model_one_time_sales)-> presenter.saveBillingModelDetails(getString(R.string.zb_pin_model_one_time_sales))
            mActivity.getString(R.string.zb_pin_model_subscription_one_time)-> presenter.saveBillingModelDetails(getString(R.string.zb_pin_model_subscription_one_time))
            mActivity.getString(R.string.zb_pin_model_subscription_based_sales)-> presenter.saveBillingModelDetails(getString(R.string.zb_pin_model_subscription_based_sales))
        }

    }

}
