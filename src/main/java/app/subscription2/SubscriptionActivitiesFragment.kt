/*
 * Shows a subscription's activity history as a read-only comments list inside a loading layout.
 * onViewCreated builds a presenter, makes it the API controller's network callback and attaches
 * this view. The presenter later calls back showComments or showError. Comments are shown by
 * handing the presenter's list to a child comments fragment in fragment_container, with deleting
 * and adding disabled. onDestroyView clears the binding and detaches the presenter.
 */
package app.subscription2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.zsm.R

import app.databinding.LoadingBinding

import insets.WindowInsetsHelper

class SubscriptionActivitiesFragment: BaseFragment(), SubscriptionActivitiesView {

    lateinit var mPstr: SubscriptionActivitiesPresenter

    override fun showError(errorCode: Int, errorMessage: String) {
        mActivity.handleNetworkError(errorCode, errorMessage);
    }

    override fun showComments() {
        // Hides the progress bar and reveals the container. Binding is null after onDestroyView,
        // so these calls do nothing if a response arrives late.
        binding?.progressBar?.visibility = View.GONE
        binding?.frameLayout?.visibility = View.VISIBLE
        val bundle = Bundle()
        bundle.putSerializable("comments", mPstr.comments);
        bundle.putBoolean("can_show_delete_option", false);
        bundle.putBoolean("can_add_comment", false);
        val commentsFragment = ZBCommentsFragment()
        commentsFragment.arguments = bundle
        // commitAllowingStateLoss lets the replace go through even when the callback arrives after
        // state was saved, a case where commit would throw.
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, commentsFragment).commitAllowingStateLoss()
    }

    private var binding: LoadingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v: View = inflater.inflate(R.layout.subscription_recent_activities_fragment, container, false)
        binding = LoadingBinding.bind(v)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mPstr.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rootView?.clipToPadding = false
        binding?.rootView?.let { WindowInsetsHelper.applyInsets(
            it,
            intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()),
            addTopInset = true,
            addBottomInset = false,
            addLeftInset = false,
            addRightInset = false
        ) }
        // A missing argument bundle or key yields an empty id rather than null, since subsId is a
        // lateinit String.
        val subscriptionId = arguments?.getString("entity_id", "")?:""
        val mApp = mActivity.applicationContext
        val mApiRequestController = ZIApiController(mApp)
        mPstr = SubscriptionActivitiesPresenter()
        mPstr.subsId = subscriptionId
        mPstr.setMAPIRequestController(mApiRequestController)
        mPstr.getMAPIRequestController().setNetworkCallback(mPstr)
        mPstr.attachView(this)
        if(mPstr.comments == null) {
            // Request code 628 is the one the presenter matches in notifySuccessResponse. The
            // subscription id and the formatneeded query fragment are sent with it.
            ApiRequestHelper.sendGetRequest(mPstr.getMAPIRequestController(), 628, mPstr.subsId, "&formatneeded=true")
        } else {
            mPstr.getMView()?.showComments()
        }
    }
}
