/*
 * Shows three revenue reports as tabs in a view pager, with a header panel for choosing a date
 * range and, when there are several, a product. onCreate builds the presenter from the intent
 * extras and any saved presenter bundle, sets up the toolbar and header spinners, and only then
 * calls setupViewPager. That order matters because buildReportArgs reads the product spinner and
 * the presenter's product list when each tab's arguments are built. A stored preference flag
 * decides which fragment class renders the tabs, and a menu item switches the screen between the
 * header panel and the pager.
 */
package modules.reports.revenue

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import app.ui.pager.FragmentTabAdapter
import app.chart.axis.RevenueChartFragment
import app.chart.axis.RevenueGraphFragment
import app.chart.axis.RevenueGraphPresenter
import com.zoho.finance.gps.activity.RevenueReportClickListener
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.databinding.ViewPagerBinding
import modules.reports.model.Product
import app.common2.SpinnerHelper

class RevenueReportActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setupViewPager and before the menu is built, because both read
     * its product list and bundle.
     */
    lateinit var mPstr: RevenueGraphPresenter
    lateinit var mBinding: ViewPagerBinding
    /**
     * Stays null until setupViewPager runs, so onConfigurationChanged reaches it only through safe
     * calls.
     */
    var pagerAdapter: FragmentTabAdapter? = null

    companion object {
        /**
         * Tab selected when the presenter's bundle has no "index" entry.
         */
        const val defaultIndex = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Every theme choice currently resolves to the grey theme
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        mBinding = ViewPagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The activity needs intent extras here, because the !! throws without them. The saved
        // "presenter" bundle is null on a fresh start.
        val extras = intent.extras!!
        val apiController = ZIApiController(applicationContext)
        mPstr = RevenueGraphPresenter(
            extras,
            apiController,
            getSharedPreferences("ServicePrefs", MODE_PRIVATE),
            DatabaseAccessor(applicationContext),
            savedInstanceState?.getBundle("presenter")
        )

        setSupportActionBar(mBinding.toolbarContainer)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mBinding.toolbarContainer.visibility = View.VISIBLE
        mBinding.titleText.text = getString(R.string.reports_title)

        mBinding.headerLayout.runReportButton.setOnClickListener(
            RevenueReportClickListener(
                this,
                1
            )
        )
        // The header keeps the range spinner and run button but hides the from/to date fields.
        mBinding.headerLayout.dateRangeLayout.visibility = View.GONE
        mBinding.headerLayout.fromDateLayout.visibility = View.GONE
        mBinding.headerLayout.endDateLayout.visibility = View.GONE

        // The product picker is shown only for two or more products. With fewer, this code leaves
        // its visibility as set in the layout, and buildReportArgs checks that visibility.
        if (mPstr.getProductsList().size > 1) {
            mBinding.headerLayout.productsSpinnerLayout.visibility = View.VISIBLE

            val productsList = mPstr.getProductsList()
            val productDescriptions: MutableList<String> = ArrayList()
            // Position 0 is the "all products" entry, so product i of the list sits at spinner
            // position i + 1. For example, the list's third product (index 2) is at position 3,
            // which is why buildReportArgs passes an offset of 1.
            productDescriptions.add(getString(R.string.zsm_reports_all_products))

            for (product in productsList) {
                productDescriptions.add(product.name.toString())
            }
            val spinnerArrayAdapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_item, productDescriptions)
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinding.headerLayout.productsSpinner.adapter = spinnerArrayAdapter
        }

        val spinnerArray = resources.getStringArray(R.array.report_date_ranges)
        val spinnerArrayAdapter = ArrayAdapter(
            this,
            R.layout.custom_spinner_item_view, spinnerArray
        )
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        mBinding.headerLayout.rangeSpinner.adapter = spinnerArrayAdapter

        setupViewPager()
    }

    fun setupViewPager() {
        pagerAdapter = FragmentTabAdapter(supportFragmentManager)

        // Both branches add the same three report types in the same order, so the tab indices are
        // 0 = mrr, 1 = arpu, 2 = ltv. Only the fragment class differs.
        if (getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean("is_mrr_v3_enabled",false)) {

            var fragment = RevenueGraphFragment()
            fragment.arguments = buildReportArgs("mrr")
            pagerAdapter!!.addFragment(fragment, getString(R.string.zsm_dashboard_mrr))

            fragment = RevenueGraphFragment()
            fragment.arguments = buildReportArgs("arpu")
            pagerAdapter!!.addFragment(fragment, getString(R.string.zsm_dashboard_arpu))

            fragment = RevenueGraphFragment()
            fragment.arguments = buildReportArgs("ltv")
            pagerAdapter!!.addFragment(fragment, getString(R.string.zsm_dashboard_ltv))
        }
        else {

            var fragment = RevenueChartFragment()
            fragment.arguments = buildReportArgs("mrr")
            pagerAdapter!!.addFragment(fragment, getString(R.string.zsm_dashboard_mrr))

            fragment = RevenueChartFragment()
            fragment.arguments = buildReportArgs("arpu")
            pagerAdapter!!.addFragment(fragment, getString(R.string.zsm_dashboard_arpu))

            fragment = RevenueChartFragment()
            fragment.arguments = buildReportArgs("ltv")
            pagerAdapter!!.addFragment(fragment, getString(R.string.zsm_dashboard_ltv))
        }

        mBinding.viewpager.adapter = pagerAdapter
        // Tab labels come from the titles given to addFragment.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager)

        // select the requested tab
        val selectedTabIndex = mPstr.mBundle.getInt("index", defaultIndex)
        // TabLayout.getTabAt returns null for an index outside 0..2, so an out-of-range index
        // selects nothing and leaves the default tab.
        mBinding.tabs.getTabAt(selectedTabIndex)?.select()
    }

    /**
     * Arguments are read once, while the pager is built, so they reflect the product selection at
     * that moment.
     */
    fun buildReportArgs(reportType: String): Bundle {
        val bundle = bundleOf("report_type" to reportType)

        if (mBinding.headerLayout.productsSpinnerLayout.visibility == View.VISIBLE) {
            // At position 0 ("all products") no product_id is added, and the fragment gets only
            // report_type.
            if (mBinding.headerLayout.productsSpinner.selectedItemPosition != 0) {
                val productsList = mPstr.getProductsList()
                val currentProduct = SpinnerHelper.getSelectedItem(
                    mBinding.headerLayout.productsSpinner,
                    1, productsList
                ) as Product
                bundle.putString("product_id", currentProduct.product_id)
            }
        }

        return bundle
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        // Uses the same condition as the product picker, so the filter toggle exists only when
        // that picker is shown.
        if (mPstr.getProductsList().size > 1) {
            // The item's id is Menu.NONE, which is the id onOptionsItemSelected matches to toggle
            // the header.
            menu?.add(
                Menu.NONE,
                Menu.NONE,
                Menu.NONE,
                R.string.zsm_reports_date_range
            )?.setIcon(R.drawable.ic_sort_icon)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The header panel and the app bar plus pager are always shown opposite to each other,
            // so each tap flips between filtering and viewing reports.
            Menu.NONE -> {
                if (mBinding.headerLayout.rootView?.visibility== View.VISIBLE) {
                    mBinding.headerLayout.rootView?.visibility = View.GONE
                    mBinding.appbar?.visibility = View.VISIBLE
                    mBinding.viewpager?.visibility = View.VISIBLE
                } else {
                    mBinding.headerLayout.rootView?.visibility = View.VISIBLE
                    mBinding.appbar?.visibility = View.GONE
                    mBinding.viewpager?.visibility = View.GONE
                }
            }
        }
        // The superclass also sees the selection, including after finish() for the home button.
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // For each pager fragment, the view re-requests window insets at once if attached, or else
        // gets a listener attached to it. Fragments without a view are skipped.
        pagerAdapter?.fragments?.forEachIndexed { i, _ ->
            val view = pagerAdapter?.getItem(i)?.view
            view?.apply {
                if (isAttachedToWindow) {
                    requestApplyInsets()
                } else {
                    addOnAttachStateChangeListener(ViewAttachListener())
                }
            }
        }
    }
}
