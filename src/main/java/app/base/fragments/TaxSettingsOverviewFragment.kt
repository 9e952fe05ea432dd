/*
 * Shows the tax settings overview: six rows whose labels and visibility follow the organisation's
 * edition, which is read from PreferenceUtil into version, along with the tax-enabled, tax-rates
 * and service preferences. All the work runs once in onViewCreated, in this order: title, back
 * handling and toolbar, row labels, row visibility, then the click listeners. The binding exists
 * only between onCreateView and onDestroyView, so every access goes through binding? and does
 * nothing once the view is destroyed.
 */
package app.base.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import app.navigation.ModuleNavigator

import app.databinding.SummaryGridBinding

import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.DemoFooterClickListener
import com.zoho.invoice.handler.common.FragmentClickListener
import com.zoho.invoice.handler.common.SwitchClickListener
import com.zoho.invoice.modules.contact.create.contact.ContactFieldAndAttachmentClickListener
import com.zoho.invoice.modules.contact.create.contact.ContactOptionsClickListener
import com.zoho.invoice.modules.contact.create.contact.ContactSwitchClickListener
import com.zoho.invoice.modules.contact.create.contact.TaxSettingsClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class TaxSettingsOverviewFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    var binding: SummaryGridBinding? = null
    var version: Version? = null

    /**
     * Reads is_tax_registration_supported from the private ServicePrefs file, false when missing;
     * true gives the sixth row its saved label and shows that row in every edition.
     */
    fun isTaxRegistrationSupported(): Boolean {
        val sharedPref = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("is_tax_registration_supported", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SummaryGridBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        version = PreferenceUtil.getServiceVersion(mActivity)
        var strLabel: Int? = null

        // The title says VAT for uk, eu, kenya, germany and southafrica, and tax for every other
        // edition or a null version.
        binding?.includedItem?.label?.text =
            if (version != null && (version == Version.uk || version == Version.eu || version == Version.kenya || version == Version.germany || version == Version.southafrica))
                getString(com.zoho.zsm.R.string.vat)
            else getString(com.zoho.zsm.R.string.zohoinvoice_android_settings_tax)

        // Handling the hardware back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { ModuleNavigator.openModuleInPane(null, "settings", this@TaxSettingsOverviewFragment) }
        // The toolbar's back arrow goes through DemoFooterClickListener with kind 3, while the
        // hardware back press opens the settings module in the pane.
        binding?.includedItem?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(DemoFooterClickListener(this@TaxSettingsOverviewFragment, 3))
        }

        // VAT rates for the five VAT editions and for mx; tax rates otherwise, a null version
        // included. strLabel only carries the chosen resource id.
        binding?.valueFive?.text = if (version != null) {
            if (version == Version.uk || version == Version.eu || version == Version.kenya || version == Version.germany || version == Version.southafrica) {
                strLabel = com.zoho.zsm.R.string.zb_vat_rates
                getString(strLabel)
            }
            else if (version == Version.mx) {
                strLabel = com.zoho.zsm.R.string.zb_vat_rates
                getString(strLabel)
            }
            else  {
                strLabel = com.zoho.zsm.R.string.tax_rates
                getString(strLabel)

            }

        } else {
            strLabel = com.zoho.zsm.R.string.tax_rates
            getString(strLabel)
        }

        // With registration supported, a blank saved label such as spaces falls back to the tax
        // settings string; otherwise the label follows the edition, and Singapore's comes from
        // getRegionLabel given the GST settings string.
        binding?.valueSix?.text = if (isTaxRegistrationSupported()) {
            val savedLabel = PreferenceUtil.getSavedTaxSettingsLabel(mActivity)
            savedLabel.ifBlank { null } ?: getString(R.string.tax_settings)
        } else {
            when (version) {
                Version.india -> getString(R.string.gst_settings)
                Version.eu, Version.uk, Version.germany, Version.kenya, Version.southafrica -> getString(R.string.vat_setting)
                Version.singapore -> PreferenceUtil.getRegionLabel(mActivity, getString(R.string.gst_settings))
                else -> getString(R.string.tax_settings)
            }
        }


        // Only the US edition says tax authorities; all others, null included, say tax agencies.
        binding?.valueThree?.text =
            if (version == Version.us)
                getString(R.string.zb_tax_authorities)
            else
                getString(R.string.zb_tax_agencies)

        // Always shown for india, global and global_moss; shown for the listed editions only when
        // tax is enabled; hidden for the rest or a null version.
        binding?.rowFive?.visibility =
            when (version) {
                Version.india, Version.global, Version.global_moss ->
                    View.VISIBLE

                Version.australia, Version.us, Version.canada, Version.uk,
                Version.eu, Version.kenya, Version.germany, Version.southafrica,
                Version.bahrain, Version.uae, Version.saudiarabia,Version.mx, Version.singapore ->{
                    if (PreferenceUtil.isTaxEnabled(mActivity)) View.VISIBLE else View.GONE
                }

                else ->
                    View.GONE
            }

        // Outside india, us and canada, the row shows only for a global-edition organisation with
        // country code ES and tax enabled; this branch reads the edition from the stored
        // preferences, not from the version field.
        binding?.rowFour?.visibility =
            when (version) {
                Version.india, Version.us, Version.canada -> {
                    if (PreferenceUtil.isTaxEnabled(mActivity)) View.VISIBLE else View.GONE
                }
                else -> {
                    val sharedPref = PreferenceUtil.getPreferences(mActivity)
                    if (PreferenceUtil.getVersionFromPrefs(sharedPref) == Version.global &&
                        PreferenceUtil.getCountryCodeFromPrefs(sharedPref) == "ES") {
                        if (PreferenceUtil.isTaxEnabled(mActivity)) View.VISIBLE else View.GONE
                    } else {
                        View.GONE
                    }
                }
            }

        // India only, and only with tax enabled and the India tax flag not set to hidden.
        binding?.rowOne?.visibility =
            if (version == Version.india &&
                PreferenceUtil.isTaxEnabled(mActivity) &&
                !PreferenceUtil.isIndiaTaxHidden(PreferenceUtil.getPreferences(mActivity))
            ) View.VISIBLE else View.GONE

        // The first true branch wins: registration support shows the row for any edition, the US
        // needs tax enabled, and canada without registration support falls to GONE.
        binding?.rowSix?.visibility =
            when {

                isTaxRegistrationSupported() -> View.VISIBLE

                version == Version.india || version == Version.australia -> View.VISIBLE

                version == Version.uk || version == Version.eu || version == Version.kenya || version == Version.germany || version == Version.southafrica -> View.VISIBLE

                version == Version.bahrain ||
                version == Version.uae ||
                version == Version.saudiarabia ||
                version == Version.global ||
                version == Version.global_moss ||
                version == Version.mx||
                version == Version.singapore -> View.VISIBLE

                version == Version.us &&
                        PreferenceUtil.isTaxEnabled(mActivity) -> View.VISIBLE

                else -> View.GONE
            }

        // Shown only for us or canada with tax enabled.
        binding?.rowThree?.visibility =
            if ((version == Version.us || version == Version.canada) && PreferenceUtil.isTaxEnabled(mActivity)) View.VISIBLE else View.GONE

        // Follows the tax-rates preference alone, whatever the edition.
        binding?.rowTwo?.visibility =
            if (PreferenceUtil.isTaxRatesEnabled(PreferenceUtil.getPreferences(mActivity))) View.VISIBLE else View.GONE

        // Each value view gets a shared listener class built with this fragment and a numeric
        // kind.
        binding?.valueFive?.setOnClickListener(ContactFieldAndAttachmentClickListener(4, this))
        binding?.valueFour?.setOnClickListener(SwitchClickListener(this, 4))
        binding?.valueOne?.setOnClickListener(ContactSwitchClickListener(this, 3))
        binding?.valueSix?.setOnClickListener(TaxSettingsClickListener(this, 3))
        binding?.valueThree?.setOnClickListener(ContactOptionsClickListener(4, this))
        binding?.valueTwo?.setOnClickListener(FragmentClickListener(4, this))
    }
}
