/*
 * Lets the user page through the templates held by the presenter, one page per template with a row
 * of dots marking the current page, and act on the template in view. onCreate picks a theme from
 * stored preferences, builds the presenter from the intent extras and any saved state, and then
 * either requests the templates (request code 466 in edit mode, 139 otherwise) or, when the
 * presenter already holds them, builds the pager at once. The toolbar menu is rebuilt for the page
 * in view. Menu actions open a progress dialog and send requests through the presenter's
 * controller, while handleEvent turns integer codes into UI changes. showError ends the screen
 * when the initial load fails and passes any other error to generic handling.
 */
package com.zoho.invoice.settings.template

import al.DialogUtils
import al.EntityUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.ui.GalleryTemplateChooserActivity
import com.zoho.invoice.ui.TemplatePageFragment

import com.zoho.zsm.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TemplatePickerActivity : Hilt_TemplatePickerActivity(), TemplatePickerView {
    /**
     * Nullable, so every use goes through safe calls; it is set in onCreate before anything else
     * reads it.
     */
    @JvmField
    var binding: TemplatePickerBinding? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TemplatePickerPresenter
    /**
     * One dot per pager page, rebuilt by setupPagerAndDots whenever the template list changes.
     */
    var pageDots: Array<ImageView?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val preferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; an unknown or missing preference falls back to the grey theme.
        setTheme(when (preferences.getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
            "grey_theme" -> R.style.Grey_Theme_Without_Action_Bar
            else -> R.style.Grey_Theme_Without_Action_Bar
        })
        super.onCreate(savedInstanceState)
        binding = TemplatePickerBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // The bundle saved under "presenter" goes into the constructor, so state held before a
        // configuration change can reach the new presenter.
        presenter = TemplatePickerPresenter(intent.extras,
            ZIApiController(applicationContext), savedInstanceState?.getBundle("presenter")).apply { attachView(this@TemplatePickerActivity) }
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // In edit mode the title is fixed; otherwise it follows entityType, and any unlisted type
        // shows the invoices title.
        when {
            presenter.isEditMode -> binding?.toolbar?.toolbar?.title =
                getString(R.string.zohoinvoice_android_choose_template)

            else -> binding?.toolbar?.toolbar?.title = when (presenter.entityType) {
                "estimates" -> EntityUtils.getEstimateTitle(this)
                "credit_notes" -> getString(R.string.zb_creditnotes_entity_name)
                "salesorder" -> getString(R.string.zb_so_title)
                "purchase_order" -> getString(R.string.po_title)
                else -> getString(R.string.zb_home_invoices)
            }
        }

        binding?.viewPager?.addOnPageChangeListener(TemplatePageChangeListener(this))

        // With no templates yet, the loading view is shown and a request is sent, with edit mode
        // using the presenter's extraParams and other modes passing the template group as a query
        // parameter.
        if (presenter.templates == null) {
            presenter.mView?.handleEvent(2, null)
            if (presenter.isEditMode)
                presenter.mAPIRequestController.sendGETRequest(466, additionalParams = presenter.extraParams)
            else presenter.mAPIRequestController.sendGETRequest(
                139, additionalParams = "&template_group=${presenter.templateGroup}"
            )
        } else {
            // Templates already present, so the pager is built and the content shown straight away
            // without a request.
            presenter.mView?.handleEvent(1, null)
            presenter.mView?.handleEvent(3, null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        binding?.toolbar?.toolbar?.apply {
            // The menu is inflated onto the toolbar and cleared first, so repeated calls from
            // invalidateOptionsMenu don't stack items.
            this.menu.clear()
            inflateMenu(R.menu.templates_menu)
            // Until templates exist, every item keeps its default visibility from the menu
            // resource.
            presenter.templates?.let {
                when {
                    presenter.isEditMode -> {
                        // "Use this template" appears only once the user has paged away from the
                        // template the presenter marks as selected.
                        if (selectedTemplateId != presenter.selectedTemplateId)
                            this.menu?.findItem(R.id.use_this_template)?.isVisible = true
                    }

                    else -> {
                        // Set-as-default shows only when isDefault is exactly false; a null flag
                        // or a missing page keeps it hidden.
                        if (it.getOrNull(binding?.viewPager?.currentItem ?: 0)?.isDefault == false)
                            this.menu.findItem(R.id.set_as_default)?.isVisible = true
                        this.menu.findItem(R.id.add_from_gallery)?.isVisible = true
                        // Bank details are offered only for invoices, and only when the current
                        // template type is not "custom"; a null type counts as not custom.
                        if (presenter.entityType == "invoices" && it.getOrNull(
                                binding?.viewPager?.currentItem ?: 0
                            )?.templateType != "custom")
                            this.menu.findItem(R.id.add_bank_details)?.isVisible = true
                        this.menu.findItem(R.id.delete_template)?.isVisible = true
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.use_this_template -> {
                // The page's template id is read before the progress dialog opens, so the request
                // carries the template that was in view when the item was tapped.
                val templateId = selectedTemplateId
                presenter.mView?.handleEvent(4, null)
                presenter.mAPIRequestController.sendPUTRequest(
                    467, presenter.entityId!!, action = templateId, additionalParams = presenter.extraParams
                )
            }

            R.id.set_as_default -> {
                val templateId = selectedTemplateId
                presenter.mView?.handleEvent(4, null)
                // The template id goes in as the second argument, the same slot that takes
                // entityId for the PUT above.
                presenter.mAPIRequestController?.sendPOSTRequest(142, templateId)
            }

            R.id.add_from_gallery -> {
                // The gallery list is passed only when the presenter has one; this screen finishes
                // once the gallery screen starts.
                Intent(this, GalleryTemplateChooserActivity::class.java).apply {
                    putExtra("templateGroup", presenter.templateGroup)
                    presenter.galleryList?.let { putExtra("templateGalleryList", it) }
                }.also { startActivity(it); finish() }
            }

            R.id.add_bank_details -> {
                Bundle().apply {
                    putString(
                        "template_id",
                        presenter.templates?.getOrNull(binding?.viewPager?.currentItem ?: 0)?.templateId
                    )
                    // The sheet gets both the id and the type of the template on the current page,
                    // and either value may be null.
                    putString("thermal", presenter.templates?.getOrNull(binding?.viewPager?.currentItem?:0)?.templateType)
                }.also { AddTemplateBankDetailsBottomSheetFragment().apply { arguments = it }
                    .show(supportFragmentManager, "") }
            }

            R.id.delete_template -> {
                // A default template is never deleted; a message is shown instead, and a
                // BadTokenException from showing it is ignored.
                if (presenter.templates?.getOrNull(binding?.viewPager?.currentItem ?: 0)?.isDefault == true) {
                    try {
                        DialogUtils.createMessageDialog(
                            this,
                            getString(R.string.settings_invoice_templates_delete_default_error_message)
                        ).show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                } else {
                    val templateId = selectedTemplateId
                    presenter.mView?.handleEvent(4, null)
                    presenter.mAPIRequestController?.sendDeleteRequest(140, templateId)
                }
            }
        }
        // Every item, handled or not, still goes to the superclass, which returns its result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resolves the template at the pager's current page, page 0 without a binding, and falls back
     * to an empty string when no template is there.
     */
    val selectedTemplateId: String
        get() {
            return presenter.templates?.getOrNull(binding?.viewPager?.currentItem ?: 0)?.templateId ?: ""
        }

    fun setupPagerAndDots() {
        binding?.dotsLayout?.removeAllViews()
        // A fresh adapter is set each time, so the page count always matches the presenter's list.
        val adapter = TemplatePagerAdapter(supportFragmentManager)
        binding?.viewPager?.adapter = adapter
        // Sized to the adapter count; with no templates, no dots are added.
        pageDots = Array<ImageView?>(adapter.count) { ImageView(this) }
        for (i in 0 until adapter.count) {
            pageDots?.get(i)?.background = ContextCompat.getDrawable(this, R.drawable.nonselecteditem_dot)
            binding?.dotsLayout?.addView(pageDots?.get(i), LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // setMargins takes pixels, so the gap of 4 on each side is not scaled for screen
                // density.
                setMargins(4, 0, 4, 0)
            })
        }
        pageDots?.getOrNull(binding?.viewPager?.currentItem ?: 0)?.background =
            ContextCompat.getDrawable(this, R.drawable.selected_item_dot)
        // Tint the selected dot with the current theme's accent colour
        (pageDots?.getOrNull(binding?.viewPager?.currentItem ?: 0)?.background as? GradientDrawable)?.let {
            val preferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            it.setColor(
                ContextCompat.getColor(
                    this, when (preferences.getString("app_theme", "grey_theme")) {
                        "bankbiz_theme" -> R.color.bankbiz_primary_color
                        "grey_theme" -> R.color.accent_color
                        else -> R.color.colorAccent
                    }
                )
            )
        }
        // Forces onCreateOptionsMenu to run again so item visibility reflects the rebuilt list.
        invalidateOptionsMenu()
    }

    /**
     * Codes 2 and 3 switch between loading view and content, 4 and 5 open and close the progress
     * dialog, 1 rebuilds the pager, 6 shows a message and returns RESULT_OK, 7 handles a delete,
     * and 8 handles a new default.
     */
    override fun handleEvent(type: Int?, data: Any?) {
        when (type) {
            2 -> {
                binding?.progressBarLayout?.progressView?.visibility = View.VISIBLE
                binding?.rootLayout?.visibility = View.GONE
            }

            3 -> {
                binding?.progressBarLayout?.progressView?.visibility = View.GONE
                binding?.rootLayout?.visibility = View.VISIBLE
            }

            4 -> {
                showAndCloseProgressDialogBox(true)
            }

            5 -> {
                showAndCloseProgressDialogBox(false)
            }

            1 -> setupPagerAndDots()

            6 -> {
                Toast.makeText(this, data as String, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            7 -> {
                // A missing binding yields -1, which skips removal but still rebuilds the pager.
                val currentPosition = binding?.viewPager?.currentItem ?: -1
                if (currentPosition > -1) presenter.templates?.removeAt(currentPosition)
                setupPagerAndDots()
                // Moves back one page when a later page was removed: deleting page 2 of 4 leaves 3
                // templates, 3 >= 2, so the pager goes to page 1.
                if (currentPosition > 0 && presenter.templates?.size?:0 >= currentPosition)
                    binding?.viewPager?.currentItem = currentPosition - 1
                val dialog = DialogUtils.createMessageDialog(
                    this,
                    getString(R.string.settings_invoice_templates_deleted_message)
                )
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }

            8 -> {
                val currentPosition = binding?.viewPager?.currentItem
                // All flags are cleared first so exactly one template ends up selected and
                // default.
                presenter.templates?.forEach { it.isSelected = false; it.isDefault = false }
                // Marks only the current page as selected and default and clears every other template.
                currentPosition?.let { presenter.templates?.get(it)?.apply { isSelected = true; isDefault = true } }
                setupPagerAndDots()
                // The pager gets a new adapter in setupPagerAndDots, so the page in view is set
                // again afterwards.
                currentPosition?.let {
                    binding?.viewPager?.currentItem = it
                }
                Toast.makeText(
                    applicationContext,
                    getString(R.string.settings_invoice_template_setasdefault),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Inner class, so each call reads the presenter's current list; each page gets its position
     * plus the whole list, group and selected id.
     */
    inner class TemplatePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return presenter.templates?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            return TemplatePageFragment.newInstance(
                position,
                presenter.templateGroup,
                presenter.selectedTemplateId,
                presenter.templates
            )
        }
    }

    override fun showError(requestCode: Int?, errorCode: Int, errorMessage: String?) {
        // A failed initial load leaves nothing to show, so the dialog's OK button closes the
        // screen; any exception while showing it is ignored.
        if (requestCode == 139 || requestCode == 466) {
            try {
                AlertDialog.Builder(this).setMessage(errorMessage).create().apply {
                    setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        getString(R.string.zohoinvoice_android_common_ok)
                    ) { _, _ -> finish() }
                    show()
                }
            } catch (e: Exception) {
            }
        } else {
            // For other requests, the progress dialog opened before the request is closed before
            // the error is handled.
            showAndCloseProgressDialogBox(false)
            handleNetworkError(errorCode, errorMessage)
        }
    }
}
