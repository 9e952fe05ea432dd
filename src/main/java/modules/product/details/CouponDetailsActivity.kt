/*
 * Shows one coupon's details with edit, status-toggle and delete actions. The presenter holds both
 * `coupon` and the `couponEditPage` wrapping it, and the screen reacts to integer codes passed to
 * `onValueChanged`: codes 5 and 6 swap the loading and details views, 2 renders, 3 and 4 open and
 * close the progress dialog, 7 and 9 finish or flip status, and 10 shows a toast. `onCreate`
 * either restores the coupon from saved state or requests it. `renderCoupon` rebuilds the rows and
 * the options menu from the current coupon. Edits return through `resultLauncher`, and
 * `hasChanges` decides whether leaving reports `is_changes_made` to the caller.
 */
package modules.product.details

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.organization.creation.OrganizationDialogClickListener
import com.zoho.zsm.R
import app.databinding.CouponDetailsBinding
import databinding.DetailRowBinding
import modules.product.create.CreateCouponActivity
import modules.product.model.CouponEditPage
import util.FeatureAccess
import permissions.PermissionChecker

class CouponDetailsActivity : BaseActivity(), ValueChangeListener {

    lateinit var binding: CouponDetailsBinding
    lateinit var presenter: CouponPresenter
    /**
     * Set after a status flip or a returned edit, kept across recreation through the saved state,
     * and read on back or home to decide whether to return `RESULT_OK`.
     */
    var hasChanges: Boolean = false

    /**
     * Registered as a field initializer because `registerForActivityResult` must be called before
     * the activity reaches STARTED; `CouponResultCallback` writes the edited coupon back into this
     * activity.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CouponResultCallback(this))

    override fun onValueChanged(type: Int?, data: Any?) {
        when (type) {
            5 -> {
                binding.loadingLayout.progressLayout.visibility = View.VISIBLE
                binding.detailsLayout.visibility = View.GONE
            }

            6 -> {
                binding.loadingLayout.progressLayout.visibility = View.GONE
                binding.detailsLayout.visibility = View.VISIBLE
            }

            2 -> {
                renderCoupon()
            }

            3 -> {
                showAndCloseProgressDialogBox(true)
            }

            4 -> {
                showAndCloseProgressDialogBox(false)
            }

            7 -> {
                // The progress dialog is closed before the activity finishes, and callers receive
                // `is_changes_made` true with `RESULT_OK`.
                showAndCloseProgressDialogBox(false)
                val intent = Intent().apply {
                    putExtra("is_changes_made", true)
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            9 -> {
                presenter.coupon?.apply {
                    // Toggles the status locally, without refetching: "active" becomes "inactive",
                    // and any other value, including "inactive" or null, becomes "active".
                    status = if (presenter.coupon?.status == "active") "inactive" else "active"
                }
                renderCoupon()
                hasChanges = true
            }

            10 -> {
                // Expects `data` to be the message String.
                Toast.makeText(this, data as String, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun addDetailRow(label: String, detail: String) {
        // Inflated with `attachToRoot` false and then added explicitly, so rows appear in the
        // order this is called.
        val detailRowBinding = DetailRowBinding.inflate(
            layoutInflater, binding.detailsContainer, false
        )
        detailRowBinding.labelText.text = label
        detailRowBinding.valueText.text = detail
        binding.detailsContainer.addView(detailRowBinding.root)
    }

    fun renderCoupon() {
        // With no coupon loaded, nothing is drawn and the menu is left as it was.
        presenter.coupon?.let { coupon ->
            binding.setCoupon(coupon)
            // Only "active" gets the `accepted_fill` colour; "inactive" and every other status
            // share `draft_fill`.
            when (coupon.status) {
                "active" -> binding.statusText.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.accepted_fill
                    )
                )

                "inactive" -> binding.statusText.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.draft_fill
                    )
                )

                else -> binding.statusText.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.draft_fill
                    )
                )
            }
            // `renderCoupon` runs again after status flips and edits, so old rows are cleared
            // first to avoid duplicates.
            binding.detailsContainer.removeAllViews()
            if (!coupon.type_formatted.isNullOrBlank()) {
                // The row appears only when `type_formatted` is non-blank; for "duration" the text
                // is built from `coupon.duration` instead of the formatted type.
                if (coupon.type == "duration") addDetailRow(
                    getString(R.string.zsm_coupon_redemptionType),
                    getString(R.string.zsm_coupon_redemption_limited_times, coupon.duration)
                )
                else
                    addDetailRow(
                        getString(R.string.zsm_coupon_redemptionType), coupon.type_formatted ?: ""
                    )

            }

            if (!coupon.expiry_at_formatted.isNullOrBlank()) addDetailRow(
                getString(R.string.zsm_coupon_validityUpto), coupon.expiry_at_formatted ?: ""
            )
            // Any value other than "none" and "select", null included, shows the all-plans label.
            // With "select", `plans` must be non-null.
            if (coupon.apply_to_plans != "none") {
                if (coupon.apply_to_plans == "select") {
                    addDetailRow(
                        getString(R.string.zsm_coupon_associatedplans), StringBuffer(StringBuffer("").apply {
                            coupon.plans!!.forEachIndexed { index, plan ->
                                plan.let {
                                    this.append(it.name)
                                    this.append(" (")
                                    this.append(it.code)
                                    this.append(")")
                                    // The separator goes between entries only, so plans A (a1) and
                                    // B (b1) give "A (a1), B (b1)".
                                    if (index < coupon.plans!!.size - 1) this.append(", ")
                                }
                            }
                        }).toString()
                    )

                } else {
                    addDetailRow(
                        getString(R.string.zsm_coupon_associatedplans),
                        getString(R.string.zsm_coupon_allPlans)

                    )
                }
            }
            if (coupon.apply_to_addons != "none") {
                // The `when` has no `else`, so any addon scope other than these four values adds
                // no row.
                when (coupon.apply_to_addons) {
                    "all_addons" -> addDetailRow(
                        getString(R.string.zsm_coupon_associatedaddons),
                        getString(R.string.zsm_coupon_allAddons)
                    )

                    "all_onetime" -> addDetailRow(
                        getString(R.string.zsm_coupon_associatedaddons),
                        getString(R.string.zsm_coupon_all_onetime_Addons)
                    )

                    "all_recurring" -> addDetailRow(
                        getString(R.string.zsm_coupon_associatedaddons),
                        getString(R.string.zsm_coupon_all_recurring_Addons)
                    )

                    "select" -> {
                        addDetailRow(
                            getString(R.string.zsm_coupon_associatedaddons),
                            StringBuffer(StringBuffer("").apply {
                                coupon.addons!!.forEachIndexed { index, addon ->
                                    addon.let {
                                        this.append(it.name)
                                        this.append(" (")
                                        this.append(it.code)
                                        this.append(")")
                                        if (index < coupon.addons!!.size - 1) this.append(", ")
                                    }
                                }
                            }).toString()
                        )
                    }

                }
            }
            // Only a positive limit gets a row; max_redemption may hold a decimal such as "5.00"
            // before trimming.
            if (!coupon.max_redemption.isNullOrEmpty() && coupon.max_redemption!!.toDouble() > 0) {
                addDetailRow(
                    getString(R.string.zsm_coupon_maxredemption),
                    InvoiceUtil.trimTrailingZeros(coupon.max_redemption!!)
                )
            }
            // Rebuilds the menu so its items follow the coupon that was just drawn, for example
            // the active/inactive label after a flip.
            invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before `super.onCreate` and inflation so the views pick it up.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = CouponDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        val apiController = ZIApiController(applicationContext)
        presenter = CouponPresenter(bundle, "coupons", apiController)
        presenter.attachView(this)
        binding.toolbarLayout.title.text = getString(R.string.zsm_coupon_details)
        val toolbar = findViewById<Toolbar>(R.id.details_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the coupon comes only from the serialized edit page; a missing or
        // mistyped entry leaves it null and triggers a fresh request below.
        savedInstanceState?.let {
            hasChanges = it.getBoolean("is_changes_made", false)
            presenter.couponEditPage =
                (it.getSerializable("couponDetails") as? CouponEditPage)
            presenter.coupon = presenter.couponEditPage?.coupon
        }


        if (presenter.coupon == null) {
            presenter.mView?.onValueChanged(5, null)
            // Falls back to an empty code when `couponCode` is null.
            ApiRequestHelper.sendRequest(
                presenter.mAPIRequestController,
                631,
                presenter.couponCode ?: "", "&formatneeded=true"
            )
        } else {
            // A restored coupon is shown straight away without any network request.
            presenter.mView?.onValueChanged(6, null)
            presenter.mView?.onValueChanged(2, null)
        }


        // Without changes the activity finishes with no explicit result, so the caller gets the
        // default `RESULT_CANCELED`.
        registerBackPressCallback {
            //User has changes
            if (hasChanges) {
                val intent = Intent().apply {
                    putExtra("is_changes_made", hasChanges)
                }
                setResult(RESULT_OK, intent)
                finish()

            } else finish()
        }


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // All items depend on a loaded coupon, so the menu stays empty until a render invalidates
        // it.
        presenter.coupon?.let {
            if (FeatureAccess.canCreateModule(
                    this, "coupons"
                )
            ) {
                menu?.add(
                    0, 1, 0, getString(R.string.edit_action)
                )?.setIcon(R.drawable.ic_zsm_edit_icon)
                    ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
            // Item 2's label is the opposite of the current status; a status other than "active"
            // or "inactive" gets no item 2.
            if (presenter.coupon?.status == "active") menu?.add(
                0, 2, 0, getString(R.string.zb_common_markasinactive)
            )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            else if (presenter.coupon?.status == "inactive") menu?.add(
                0, 2, 0, getString(R.string.zb_common_markasactive)
            )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)


            if (FeatureAccess.isModuleEnabled(this, "coupons")
                && PermissionChecker.hasDeletePermission(this, "coupon_permission")
            ) {
                menu?.add(
                    0, 3, 0, getString(R.string.zohoinvoice_android_common_delete)
                )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                val intent = Intent(this, CreateCouponActivity::class.java)
                val bundle = Bundle().apply {
                    putString("entity", "coupons")
                    // The whole edit page is handed to the editor, and `CouponResultCallback`
                    // receives the edited coupon when it returns.
                    putSerializable("couponDetails", presenter.couponEditPage)
                    putString("entity_id", presenter.coupon?.coupon_code)
                }
                intent.putExtras(bundle)
                resultLauncher.launch(intent)
            }

            2 -> {
                presenter.mView?.onValueChanged(3, null)
                // The action sent is the opposite of the current status, mirroring item 2's label.
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController,
                    211,
                    presenter.coupon?.coupon_code!!,
                    action = if (presenter.coupon?.status == "active") "markasinactive" else "markasactive"
                )
            }

            3 -> {
                // Nothing is deleted here; deletion depends on the listeners given to the
                // confirmation dialog.
                DialogUtils.showAlertDialogWithResIds(
                    this, "", getString(R.string.zsm_coupon_confirmdelete),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    OrganizationDialogClickListener(this, 1),
                    CouponDetailsClickListener()
                )

            }

            android.R.id.home -> {
                // Mirrors the back-press callback so home and back return the same result.
                if (hasChanges) {
                    val intent = Intent().apply {
                        putExtra("is_changes_made", hasChanges)
                    }
                    setResult(RESULT_OK, intent)
                    finish()

                } else finish()

            }
        }
        // `super` is called even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the edit page is saved, not the bare coupon; `onCreate` takes the coupon from it.
        outState.putSerializable("couponDetails", presenter.couponEditPage)
        outState.putBoolean("is_changes_made", hasChanges)
    }

    companion object {
        /** The state the screen opens in. */
        const val DEFAULT_STATE = 0
    }
}
