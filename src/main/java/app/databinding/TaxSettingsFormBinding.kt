/*
 * Gathers the tax settings form's views into a tree of holder classes that follows the layout's
 * nesting. The outer class finds each section by id from the form root, and each holder finds its
 * children from its own section root, going deeper for nested date and detail blocks. Every lookup
 * runs once, in declaration order, while the object is built; a missing id or a view of an
 * unexpected class makes construction throw. Three sections take an already built section and
 * expose its widgets under their own names, so those sections must come later. The companion
 * inflate builds the form from its layout resource.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.zoho.zsm.R

// Views of the tax settings form (res/layout/tax_settings_form.xml), grouped by the sections TaxSettingsFragment reads.
class TaxSettingsFormBinding(val root: View) {
    /**
     * Kotlin infers findViewById's type argument from the declared type. A null result fails the
     * non-null check, and a view of another class fails the cast, both while the binding is being
     * built.
     */
    val scrollContainer: ScrollView = root.findViewById(R.id.scroll_container)
    /**
     * Each holder takes the found view as a non-null View parameter. A section missing from the
     * layout therefore throws a NullPointerException when its holder is constructed, before any of
     * its children are looked up.
     */
    val forscroll = ForscrollViews(root.findViewById(R.id.forscroll))
    /**
     * View.findViewById checks the view itself and then searches its subtree depth first,
     * returning the first match. Example: tax_details_layout is also looked up inside
     * mexico_tax_details, and this lookup from the form root returns whichever of the two the
     * search reaches first.
     */
    val taxDetailsLayout = TaxDetailsLayoutViews(root.findViewById(R.id.tax_details_layout))
    val registrationLayout = RegistrationLayoutViews(root.findViewById(R.id.registration_layout))
    val filingLayout = FilingLayoutViews(root.findViewById(R.id.filing_layout))
    val trackingLayout = TrackingLayoutViews(root.findViewById(R.id.tracking_layout))
    /**
     * taxRegistrationLayout must stay above notesBlock, which reads its widgets while notesBlock
     * is being constructed.
     */
    val taxRegistrationLayout = TaxRegistrationLayoutViews(root.findViewById(R.id.tax_registration_layout))
    /**
     * vatLayout must stay declared above detailBlock. Property initialisers run top to bottom, so
     * moving vatLayout below detailBlock would pass null for vat and fail with a
     * NullPointerException.
     */
    val vatLayout = VatLayoutViews(root.findViewById(R.id.vat_layout))
    val taxPreferencesLayout = TaxPreferencesLayoutViews(root.findViewById(R.id.tax_preferences_layout))
    val gstLayout = GstLayoutViews(root.findViewById(R.id.gst_layout))
    /**
     * taxBasisLayout must stay declared above headerBlock for the same reason: headerBlock copies
     * its widgets during construction.
     */
    val taxBasisLayout = TaxBasisLayoutViews(root.findViewById(R.id.tax_basis_layout))
    val businessTaxLayout = BusinessTaxLayoutViews(root.findViewById(R.id.business_tax_layout))
    val mossLayout = MossLayoutViews(root.findViewById(R.id.moss_layout))
    val indiaTaxLayout = IndiaTaxLayoutViews(root.findViewById(R.id.india_tax_layout))
    val australiaTaxLayout = AustraliaTaxLayoutViews(root.findViewById(R.id.australia_tax_layout))
    val customsLayout = CustomsLayoutViews(root.findViewById(R.id.customs_layout))
    val contactTypeLayout = ContactTypeLayoutViews(root.findViewById(R.id.contact_type_layout))
    /**
     * The blocks from toolbar_block through summary_block each take only their own root, so their
     * order among themselves does not affect construction.
     */
    val toolbarBlock = ToolbarBlockViews(root.findViewById(R.id.toolbar_block))
    val itemsBlock = ItemsBlockViews(root.findViewById(R.id.items_block))
    val sortBlock = SortBlockViews(root.findViewById(R.id.sort_block))
    val filterBlock = FilterBlockViews(root.findViewById(R.id.filter_block))
    val detailsBlock = DetailsBlockViews(root.findViewById(R.id.details_block))
    val summaryBlock = SummaryBlockViews(root.findViewById(R.id.summary_block))
    /**
     * detailBlock is built from its own detail_block view plus the already built vatLayout. Many
     * of its members are vatLayout's widgets themselves, so both properties refer to one set of
     * widgets.
     */
    val detailBlock = DetailBlockViews(root.findViewById(R.id.detail_block), vatLayout)
    val headerBlock = HeaderBlockViews(root.findViewById(R.id.header_block), taxBasisLayout)
    val taxBlock = TaxBlockViews(root.findViewById(R.id.tax_block))
    val settingsPanel = SettingsPanelViews(root.findViewById(R.id.settings_panel))
    val previewPanel = PreviewPanelViews(root.findViewById(R.id.preview_panel))
    /**
     * The detail blocks below reuse generic child ids such as layout and reporting_period_spinner.
     * Each field gets the right widget only because its lookup starts at its own block.
     */
    val indiaTaxDetails = IndiaTaxDetailsViews(root.findViewById(R.id.india_tax_details))
    val usTaxDetails = UsTaxDetailsViews(root.findViewById(R.id.us_tax_details))
    val vatTaxDetails = VatTaxDetailsViews(root.findViewById(R.id.vat_tax_details))
    val euTaxDetails = EuTaxDetailsViews(root.findViewById(R.id.eu_tax_details))
    val australiaTaxDetails = AustraliaTaxDetailsViews(root.findViewById(R.id.australia_tax_details))
    val mexicoTaxDetails = MexicoTaxDetailsViews(root.findViewById(R.id.mexico_tax_details))
    val cfdiDetails = CfdiDetailsViews(root.findViewById(R.id.cfdi_details))
    val vatSection = VatSectionViews(root.findViewById(R.id.vat_section))
    val trnSection = TrnSectionViews(root.findViewById(R.id.trn_section))
    val gstinSection = GstinSectionViews(root.findViewById(R.id.gstin_section))
    val taxNumberSection = TaxNumberSectionViews(root.findViewById(R.id.tax_number_section))
    val gstSection = GstSectionViews(root.findViewById(R.id.gst_section))
    val includeOne = IncludeOneViews(root.findViewById(R.id.include_one))
    val notesBlock = NotesBlockViews(root.findViewById(R.id.notes_block), taxRegistrationLayout)
    /**
     * The id tax_return_start_date that this holder resolves is also resolved inside
     * tax_number_section. Starting each lookup from its own section root keeps the two TextViews
     * apart.
     */
    val taxReturnLayout = TaxReturnLayoutViews(root.findViewById(R.id.tax_return_layout))

    /**
     * The holders are plain nested classes, not inner ones, so they keep no reference to the outer
     * binding. Each one sees only the root it is given.
     */
    class ForscrollViews(val root: View) {
        val taxRegimeSpinner: Spinner = root.findViewById(R.id.tax_regime_spinner)
        val overLay = OverLayViews(root.findViewById(R.id.over_lay))
        // This holder exposes no children, but constructing it still requires over_lay to exist
        // inside forscroll.
        class OverLayViews(val root: View) {
        }
        // date_value is resolved from regime_date, so this finds the date_value under that block
        // and not one of the many other date_value views in the form.
        val regimeDate = RegimeDateViews(root.findViewById(R.id.regime_date))
        class RegimeDateViews(val root: View) {
            val dateValue: TextView = root.findViewById(R.id.date_value)
        }
    }
    /**
     * Three date blocks each hold a date_text or date_value view. The holder chains start_date,
     * period_layout then period_start_date, and range_layout then range_start_date are what keep
     * them apart.
     */
    class TaxDetailsLayoutViews(val root: View) {
        val startDate = StartDateViews(root.findViewById(R.id.start_date))
        class StartDateViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
        val periodLayout = PeriodLayoutViews(root.findViewById(R.id.period_layout))
        class PeriodLayoutViews(val root: View) {
            val periodStartDate = PeriodStartDateViews(root.findViewById(R.id.period_start_date))
            class PeriodStartDateViews(val root: View) {
                val dateValue: TextView = root.findViewById(R.id.date_value)
            }
        }
        val rangeLayout = RangeLayoutViews(root.findViewById(R.id.range_layout))
        class RangeLayoutViews(val root: View) {
            val rangeStartDate = RangeStartDateViews(root.findViewById(R.id.range_start_date))
            class RangeStartDateViews(val root: View) {
                val dateValue: TextView = root.findViewById(R.id.date_value)
            }
        }
    }
    class RegistrationLayoutViews(val root: View) {
        val registrationDate = RegistrationDateViews(root.findViewById(R.id.registration_date))
        class RegistrationDateViews(val root: View) {
            val dateValue: TextView = root.findViewById(R.id.date_value)
        }
    }
    /**
     * filing_date and effective_date each hold a date_value. Each holder searches only its own
     * block, so each field gets a different view even though the ids match.
     */
    class FilingLayoutViews(val root: View) {
        val filingDate = FilingDateViews(root.findViewById(R.id.filing_date))
        class FilingDateViews(val root: View) {
            val dateValue: TextView = root.findViewById(R.id.date_value)
        }
        val effectiveDate = EffectiveDateViews(root.findViewById(R.id.effective_date))
        class EffectiveDateViews(val root: View) {
            val dateValue: TextView = root.findViewById(R.id.date_value)
        }
    }
    /**
     * The holder exists to limit the date_value search to tracking_date.
     */
    class TrackingLayoutViews(val root: View) {
        val trackingDate = TrackingDateViews(root.findViewById(R.id.tracking_date))
        class TrackingDateViews(val root: View) {
            val dateValue: TextView = root.findViewById(R.id.date_value)
        }
    }
    /**
     * The ids tax_registered_switch, tax_reg_number and reporting_period_spinner recur across
     * several sections. Each class resolves them within its own section, so fields in different
     * classes point to different widgets.
     */
    class TaxRegistrationLayoutViews(val root: View) {
        val taxRegisteredSwitch: SwitchCompat = root.findViewById(R.id.tax_registered_switch)
        val taxRegNumber: EditText = root.findViewById(R.id.tax_reg_number)
        val taxRegNumberLabel: TextView = root.findViewById(R.id.tax_reg_number_label)
        val internationalTradeSwitch: SwitchCompat = root.findViewById(R.id.international_trade_switch)
        val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
        val taxRegisteredDateLayout = TaxRegisteredDateLayoutViews(root.findViewById(R.id.tax_registered_date_layout))
        class TaxRegisteredDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
        val taxReturnStartDateLayout = TaxReturnStartDateLayoutViews(root.findViewById(R.id.tax_return_start_date_layout))
        class TaxReturnStartDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * Holds the vat_layout section's widgets directly, plus three nested holders for the
     * accounting, flat rate and return blocks. detailBlock later exposes these same widgets by
     * reference.
     */
    class VatLayoutViews(val root: View) {
        val taxRegisteredSwitch: SwitchCompat = root.findViewById(R.id.tax_registered_switch)
        val taxRegNumber: EditText = root.findViewById(R.id.tax_reg_number)
        val taxRegNumberLabel: TextView = root.findViewById(R.id.tax_reg_number_label)
        val internationalTradeSwitch: SwitchCompat = root.findViewById(R.id.international_trade_switch)
        val vatMossSwitch: SwitchCompat = root.findViewById(R.id.vat_moss_switch)
        val niProtocolSwitch: SwitchCompat = root.findViewById(R.id.ni_protocol_switch)
        val domesticReverseChargeSwitch: SwitchCompat = root.findViewById(R.id.domestic_reverse_charge_switch)
        val eoriNumber: EditText = root.findViewById(R.id.eori_number)
        val taxNumber: EditText = root.findViewById(R.id.tax_number)
        val taxNumberInfo: ImageView = root.findViewById(R.id.tax_number_info)
        val eoriInfo: ImageView = root.findViewById(R.id.eori_info)
        val vatRegistrationNumberInfo: ImageView = root.findViewById(R.id.vat_registration_number_info)
        val taxRegistrationFields: LinearLayout = root.findViewById(R.id.tax_registration_fields)
        val secondaryTaxFields: LinearLayout = root.findViewById(R.id.secondary_tax_fields)
        val nonGermanTaxFields: LinearLayout = root.findViewById(R.id.non_german_tax_fields)
        /**
         * This date holder shares its class name with the one in TaxRegistrationLayoutViews but is
         * a separate nested class, and its search is limited to tax_accounting_layout.
         */
        val taxAccountingLayout = TaxAccountingLayoutViews(root.findViewById(R.id.tax_accounting_layout))
        class TaxAccountingLayoutViews(val root: View) {
            val cashBasisRadio: RadioButton = root.findViewById(R.id.cash_basis_radio)
            val accrualBasisRadio: RadioButton = root.findViewById(R.id.accrual_basis_radio)
            val taxRegisteredDateLayout = TaxRegisteredDateLayoutViews(root.findViewById(R.id.tax_registered_date_layout))
            class TaxRegisteredDateLayoutViews(val root: View) {
                val dateText: TextView = root.findViewById(R.id.date_text)
            }
        }
        val flatRateLayout = FlatRateLayoutViews(root.findViewById(R.id.flat_rate_layout))
        class FlatRateLayoutViews(val root: View) {
            val flatRateSchemeSwitch: SwitchCompat = root.findViewById(R.id.flat_rate_scheme_switch)
            val flatRatePercentageText: EditText = root.findViewById(R.id.flat_rate_percentage_text)
            val preDateText: TextView = root.findViewById(R.id.pre_date_text)
            val predatedFlatRateText: EditText = root.findViewById(R.id.predated_flat_rate_text)
            val accountingPeriodInfo: ImageView = root.findViewById(R.id.accounting_period_info)
        }
        val vatReturnLayout = VatReturnLayoutViews(root.findViewById(R.id.vat_return_layout))
        class VatReturnLayoutViews(val root: View) {
            val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
            val staggerGroupSpinner: Spinner = root.findViewById(R.id.stagger_group_spinner)
            val taxReturnStartDateLayout = TaxReturnStartDateLayoutViews(root.findViewById(R.id.tax_return_start_date_layout))
            class TaxReturnStartDateLayoutViews(val root: View) {
                val dateText: TextView = root.findViewById(R.id.date_text)
            }
        }
    }
    /**
     * purchase_reverse_charge_switch here and purchase_reverse_charge_checkbox in sortBlock are
     * different ids, so they are different views.
     */
    class TaxPreferencesLayoutViews(val root: View) {
        val purchaseReverseChargeSwitch: SwitchCompat = root.findViewById(R.id.purchase_reverse_charge_switch)
        val taxOverrideSwitch: SwitchCompat = root.findViewById(R.id.tax_override_switch)
        val purchaseTaxOverrideSwitch: SwitchCompat = root.findViewById(R.id.purchase_tax_override_switch)
    }
    /**
     * The four composition_rate RadioButtons are looked up one by one, so all four ids must exist
     * inside gst_layout or construction fails.
     */
    class GstLayoutViews(val root: View) {
        val taxRegisteredSwitch: SwitchCompat = root.findViewById(R.id.tax_registered_switch)
        val vatMossSwitch: SwitchCompat = root.findViewById(R.id.vat_moss_switch)
        val taxRegNumber: EditText = root.findViewById(R.id.tax_reg_number)
        val compositionSchemeSwitch: SwitchCompat = root.findViewById(R.id.composition_scheme_switch)
        val overseasSwitch: SwitchCompat = root.findViewById(R.id.overseas_switch)
        val salesReverseChargeSwitch: SwitchCompat = root.findViewById(R.id.sales_reverse_charge_switch)
        val gstnUserName: EditText = root.findViewById(R.id.gstn_user_name)
        val overseasAccountSpinner: Spinner = root.findViewById(R.id.overseas_account_spinner)
        val taxReturnMonth: TextView = root.findViewById(R.id.tax_return_month)
        val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
        val compositionRateOne: RadioButton = root.findViewById(R.id.composition_rate_one)
        val compositionRateTwo: RadioButton = root.findViewById(R.id.composition_rate_two)
        val compositionRateFive: RadioButton = root.findViewById(R.id.composition_rate_five)
        val compositionRateSix: RadioButton = root.findViewById(R.id.composition_rate_six)
        val taxRegisteredDateLayout = TaxRegisteredDateLayoutViews(root.findViewById(R.id.tax_registered_date_layout))
        class TaxRegisteredDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * headerBlock reads this section and exposes its number field, registered switch, reporting
     * period spinner, accrual radio and return start date block under its own names.
     */
    class TaxBasisLayoutViews(val root: View) {
        val taxRegisteredSwitch: SwitchCompat = root.findViewById(R.id.tax_registered_switch)
        val taxRegNumber: EditText = root.findViewById(R.id.tax_reg_number)
        val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
        val accrualBasisRadio: RadioButton = root.findViewById(R.id.accrual_basis_radio)
        val cashBasisRadio: RadioButton = root.findViewById(R.id.cash_basis_radio)
        val taxReturnStartDateLayout = TaxReturnStartDateLayoutViews(root.findViewById(R.id.tax_return_start_date_layout))
        class TaxReturnStartDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * legal_name is also resolved in tax_block. Each section's lookup returns its own EditText.
     */
    class BusinessTaxLayoutViews(val root: View) {
        val taxRegisteredSwitch: SwitchCompat = root.findViewById(R.id.tax_registered_switch)
        val taxRegNumber: EditText = root.findViewById(R.id.tax_reg_number)
        val legalName: EditText = root.findViewById(R.id.legal_name)
        val taxRegisteredDateLayout = TaxRegisteredDateLayoutViews(root.findViewById(R.id.tax_registered_date_layout))
        class TaxRegisteredDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    class MossLayoutViews(val root: View) {
        val vatMossSwitch: SwitchCompat = root.findViewById(R.id.vat_moss_switch)
        val eoriNumber: EditText = root.findViewById(R.id.eori_number)
    }
    class IndiaTaxLayoutViews(val root: View) {
        val gstinInfo: ImageView = root.findViewById(R.id.gstin_info)
        val overseasTradingInfo: ImageView = root.findViewById(R.id.overseas_trading_info)
    }
    class AustraliaTaxLayoutViews(val root: View) {
        val abnInfo: ImageView = root.findViewById(R.id.abn_info)
    }
    /**
     * eori_info is also looked up in vat_layout. The two lookups start from different section
     * roots, so customsLayout.eoriInfo and vatLayout.eoriInfo are separate views.
     */
    class CustomsLayoutViews(val root: View) {
        val eoriInfo: ImageView = root.findViewById(R.id.eori_info)
    }
    class ContactTypeLayoutViews(val root: View) {
        val contactTypeGroup: LinearLayout = root.findViewById(R.id.contact_type_group)
        val extraContactTypeOption: LinearLayout = root.findViewById(R.id.extra_contact_type_option)
    }
    /**
     * toolbar is typed as the AppCompat Toolbar, so the view under that id must be that class or a
     * subclass for the cast to pass.
     */
    class ToolbarBlockViews(val root: View) {
        val title: TextView = root.findViewById(R.id.title)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }
    /**
     * Several fields here are typed LinearLayout, including serviceSpinner and exportsSEISBtn. The
     * lookup casts to the declared type, so each view under those ids must be a LinearLayout.
     */
    class ItemsBlockViews(val root: View) {
        val llGST: LinearLayout = root.findViewById(R.id.ll_gst)
        val switchBusinessGST: SwitchCompat = root.findViewById(R.id.switch_business_gst)
        val switchGst: SwitchCompat = root.findViewById(R.id.switch_gst)
        val switchRegulation: SwitchCompat = root.findViewById(R.id.switch_regulation)
        val switchTaxOption: SwitchCompat = root.findViewById(R.id.switch_tax_option)
        val exportsSEISBtn: LinearLayout = root.findViewById(R.id.exports_seisbtn)
        val stockImport: LinearLayout = root.findViewById(R.id.stock_import)
        val serviceSpinner: LinearLayout = root.findViewById(R.id.service_spinner)
        val vatRow: LinearLayout = root.findViewById(R.id.vat_row)
        val compositionRow: LinearLayout = root.findViewById(R.id.composition_row)
        val taxRegisteredRow: LinearLayout = root.findViewById(R.id.tax_registered_row)
        val layoutTwo: LinearLayout = root.findViewById(R.id.layout_two)
        /**
         * This block uses CheckBox ids where other sections use SwitchCompat ids. Both classes
         * extend CompoundButton, which is the type the sections that share widgets expose.
         */
        val overseasAccountCheckbox: CheckBox = root.findViewById(R.id.overseas_account_checkbox)
        val overseasAccountSpinner: Spinner = root.findViewById(R.id.overseas_account_spinner)
        val taxRegisteredCheckbox: CheckBox = root.findViewById(R.id.tax_registered_checkbox)
        val taxRegNumber: EditText = root.findViewById(R.id.tax_reg_number)
        val vatMossCheckbox: CheckBox = root.findViewById(R.id.vat_moss_checkbox)
        val salesReverseChargeCheckbox: CheckBox = root.findViewById(R.id.sales_reverse_charge_checkbox)
        val gstnUserName: EditText = root.findViewById(R.id.gstn_user_name)
        val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
        val compositionSchemeCheckbox: CheckBox = root.findViewById(R.id.composition_scheme_checkbox)
        val compositionPercentageGroup: RadioGroup = root.findViewById(R.id.composition_percentage_group)
        val labelOne: TextView = root.findViewById(R.id.label_one)
        val labelTwo: TextView = root.findViewById(R.id.label_two)
        /**
         * registration_date and tax_registered_date_layout each resolve date_text inside their own
         * block, so the two dateText fields are different views.
         */
        val registrationDate = RegistrationDateViews(root.findViewById(R.id.registration_date))
        class RegistrationDateViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
            val dateLabel: TextView = root.findViewById(R.id.date_label)
            val dateSelector: LinearLayout = root.findViewById(R.id.date_selector)
        }
        val taxRegisteredDateLayout = TaxRegisteredDateLayoutViews(root.findViewById(R.id.tax_registered_date_layout))
        class TaxRegisteredDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    class SortBlockViews(val root: View) {
        val registeredLayout: LinearLayout = root.findViewById(R.id.registered_layout)
        val salesOverrideCheckbox: CheckBox = root.findViewById(R.id.sales_override_checkbox)
        val purchaseOverrideCheckbox: CheckBox = root.findViewById(R.id.purchase_override_checkbox)
        val purchaseReverseChargeCheckbox: CheckBox = root.findViewById(R.id.purchase_reverse_charge_checkbox)
    }
    /**
     * enableTaxButton is typed TextView, so a Button or any other TextView subclass under that id
     * passes the cast.
     */
    class FilterBlockViews(val root: View) {
        val enableTaxLayout: LinearLayout = root.findViewById(R.id.enable_tax_layout)
        val enableTaxHeading: TextView = root.findViewById(R.id.enable_tax_heading)
        val enableTaxMessage: TextView = root.findViewById(R.id.enable_tax_message)
        val enableTaxButton: TextView = root.findViewById(R.id.enable_tax_button)
    }
    /**
     * setup_date and first_return_date have the same shape. Each resolves date_label, date_text
     * and date_selector inside its own block.
     */
    class DetailsBlockViews(val root: View) {
        val oss: LinearLayout = root.findViewById(R.id.oss)
        val vatEndText: TextView = root.findViewById(R.id.vat_end_text)
        val registerDate: TextView = root.findViewById(R.id.register_date)
        val tvvatFiledPeriod: TextView = root.findViewById(R.id.tvvat_filed_period)
        val vatEndButton: TextView = root.findViewById(R.id.vat_end_button)
        val dateHint: TextView = root.findViewById(R.id.date_hint)
        val vatEndSwitch: SwitchCompat = root.findViewById(R.id.vat_end_switch)
        val setupDate = SetupDateViews(root.findViewById(R.id.setup_date))
        class SetupDateViews(val root: View) {
            val dateLabel: TextView = root.findViewById(R.id.date_label)
            val dateText: TextView = root.findViewById(R.id.date_text)
            val dateSelector: LinearLayout = root.findViewById(R.id.date_selector)
        }
        val firstReturnDate = FirstReturnDateViews(root.findViewById(R.id.first_return_date))
        class FirstReturnDateViews(val root: View) {
            val dateLabel: TextView = root.findViewById(R.id.date_label)
            val dateText: TextView = root.findViewById(R.id.date_text)
            val dateSelector: LinearLayout = root.findViewById(R.id.date_selector)
        }
    }
    /**
     * eori_number is resolved here, in vat_layout and in moss_layout. Each lookup starts from its
     * own section, so the three fields are distinct EditTexts.
     */
    class SummaryBlockViews(val root: View) {
        val svatoverride: LinearLayout = root.findViewById(R.id.svatoverride)
        val vatSwitch: SwitchCompat = root.findViewById(R.id.vat_switch)
        val mSpinner: LinearLayout = root.findViewById(R.id.m_spinner)
        val expandableLayout: LinearLayout = root.findViewById(R.id.expandable_layout)
        val vatMossCheckbox: CheckBox = root.findViewById(R.id.vat_moss_checkbox)
        val eoriNumber: EditText = root.findViewById(R.id.eori_number)
    }
    /**
     * vat is a plain constructor parameter, not a property, so it can be read only while the
     * initialisers run. After that, the block reaches those widgets through the fields copied from
     * it.
     */
    class DetailBlockViews(val root: View, vat: VatLayoutViews) {
        val others1: LinearLayout = root.findViewById(R.id.others1)
        val internationalTradeSwitch: SwitchCompat = root.findViewById(R.id.international_trade_switch)
        val tradeOutsideHint: TextView = root.findViewById(R.id.trade_outside_hint)
        val registrationNumberLabel: TextView = root.findViewById(R.id.registration_number_label)
        val viewLedger: LinearLayout = root.findViewById(R.id.view_ledger)
        val ossSwitch: SwitchCompat = root.findViewById(R.id.oss_switch)
        val departmentCheckbox: CheckBox = root.findViewById(R.id.department_checkbox)
        val tbEditVatFiledForm: LinearLayout = root.findViewById(R.id.tb_edit_vat_filed_form)
        val germanySettings: LinearLayout = root.findViewById(R.id.germany_settings)
        val rowOne: LinearLayout = root.findViewById(R.id.row_one)
        /**
         * These nine fields are vatLayout's widgets under other names, typed as CompoundButton,
         * EditText or TextView. Toggling taxRegisteredCheckbox changes
         * vatLayout.taxRegisteredSwitch because they are one object. Example:
         * detailBlock.eoriNumber.setText(x) also shows x through vatLayout.eoriNumber.
         */
        val taxRegisteredCheckbox: CompoundButton = vat.taxRegisteredSwitch
        val taxRegNumber: EditText = vat.taxRegNumber
        val taxRegNoLabel: TextView = vat.taxRegNumberLabel
        val internationalTradeCheckbox: CompoundButton = vat.internationalTradeSwitch
        val vatMossCheckbox: CompoundButton = vat.vatMossSwitch
        val niProtocolCheckbox: CompoundButton = vat.niProtocolSwitch
        val domesticReverseChargeCheckbox: CompoundButton = vat.domesticReverseChargeSwitch
        val eoriNumber: EditText = vat.eoriNumber
        val taxNumber: EditText = vat.taxNumber
        /**
         * The setup and first return dates sit one level deeper than in DetailsBlockViews. Each
         * block contains a date_field, and the label, text and selector are found inside that.
         */
        val setupDate = SetupDateViews(root.findViewById(R.id.setup_date))
        class SetupDateViews(val root: View) {
            val dateField = DateFieldViews(root.findViewById(R.id.date_field))
            class DateFieldViews(val root: View) {
                val dateLabel: TextView = root.findViewById(R.id.date_label)
                val dateText: TextView = root.findViewById(R.id.date_text)
                val dateSelector: LinearLayout = root.findViewById(R.id.date_selector)
            }
        }
        val firstReturn = FirstReturnViews(root.findViewById(R.id.first_return))
        class FirstReturnViews(val root: View) {
            val dateField = DateFieldViews(root.findViewById(R.id.date_field))
            class DateFieldViews(val root: View) {
                val dateLabel: TextView = root.findViewById(R.id.date_label)
                val dateText: TextView = root.findViewById(R.id.date_text)
                val dateSelector: LinearLayout = root.findViewById(R.id.date_selector)
            }
        }
        val certification = CertificationViews(root.findViewById(R.id.certification))
        class CertificationViews(val root: View) {
            val certificationDate: TextView = root.findViewById(R.id.certification_date)
            val certificationSwitch: SwitchCompat = root.findViewById(R.id.certification_switch)
            val customize: LinearLayout = root.findViewById(R.id.customize)
        }
        /**
         * This holder is built from vat's tax_accounting_layout root rather than from a view of
         * detail_block. findViewById therefore returns the same RadioButton as
         * vatLayout.taxAccountingLayout.accrualBasisRadio, exposed here as a CompoundButton.
         */
        val registrationDetails = RegistrationDetailsViews(vat.taxAccountingLayout.root)
        class RegistrationDetailsViews(val root: View) {
            val taxBasisCheckbox: CompoundButton = root.findViewById(R.id.accrual_basis_radio)
            val taxRegisteredDateLayout = TaxRegisteredDateLayoutViews(root.findViewById(R.id.tax_registered_date_layout))
            class TaxRegisteredDateLayoutViews(val root: View) {
                val dateText: TextView = root.findViewById(R.id.date_text)
            }
        }
        /**
         * The flat rate and return holders follow the same pattern. Their lookups repeat ones
         * vatLayout already made from the same roots, so their fields are vatLayout's views;
         * accounting_period_info is not exposed again here.
         */
        val flatRateLayout = FlatRateLayoutViews(vat.flatRateLayout.root)
        class FlatRateLayoutViews(val root: View) {
            val flatRateSchemeCheckbox: CompoundButton = root.findViewById(R.id.flat_rate_scheme_switch)
            val flatRatePercentage: EditText = root.findViewById(R.id.flat_rate_percentage_text)
            val preDateText: TextView = root.findViewById(R.id.pre_date_text)
            val predatedFlatRate: EditText = root.findViewById(R.id.predated_flat_rate_text)
        }
        val taxReturnLayout = TaxReturnLayoutViews(vat.vatReturnLayout.root)
        class TaxReturnLayoutViews(val root: View) {
            val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
            val staggerGroupSpinner: Spinner = root.findViewById(R.id.stagger_group_spinner)
            val taxReturnStartDateLayout = TaxReturnStartDateLayoutViews(root.findViewById(R.id.tax_return_start_date_layout))
            class TaxReturnStartDateLayoutViews(val root: View) {
                val dateText: TextView = root.findViewById(R.id.date_text)
            }
        }
    }
    /**
     * Its own views come from header_block. The registration number, registered switch, reporting
     * period spinner, accrual radio and return start date are taxBasisLayout's widgets, so
     * taxBasisCheckbox's checked state is that of accrual_basis_radio.
     */
    class HeaderBlockViews(val root: View, basis: TaxBasisLayoutViews) {
        val registrationNumberLabel: TextView = root.findViewById(R.id.registration_number_label)
        val rSpinner: Spinner = root.findViewById(R.id.r_spinner)
        val businessGstin: LinearLayout = root.findViewById(R.id.business_gstin)
        val switchInclusive: SwitchCompat = root.findViewById(R.id.switch_inclusive)
        val taxRegNumber: EditText = basis.taxRegNumber
        val taxRegisteredCheckbox: CompoundButton = basis.taxRegisteredSwitch
        val reportingPeriodSpinner: Spinner = basis.reportingPeriodSpinner
        val taxBasisCheckbox: CompoundButton = basis.accrualBasisRadio
        /**
         * tax_return_date is looked up inside header_block. The same id is used inside
         * trn_section, and each section resolves its own.
         */
        val taxReturnDate = TaxReturnDateViews(root.findViewById(R.id.tax_return_date))
        class TaxReturnDateViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
            val dateLabel: TextView = root.findViewById(R.id.date_label)
            val dateSelector: LinearLayout = root.findViewById(R.id.date_selector)
        }
        val taxReturnStartDateLayout = TaxReturnStartDateLayoutViews(basis.taxReturnStartDateLayout.root)
        class TaxReturnStartDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * This block has its own tax_reg_number, tax_registered_checkbox and date blocks, found within
     * tax_block and separate from the widgets with the same ids elsewhere. taxRegNoLabel is typed
     * EditText here, while the label fields in detailBlock and notesBlock are TextView.
     */
    class TaxBlockViews(val root: View) {
        val taxLayout: LinearLayout = root.findViewById(R.id.tax_layout)
        val switchCharge: SwitchCompat = root.findViewById(R.id.switch_charge)
        val tvdoNotUseThis: EditText = root.findViewById(R.id.tvdo_not_use_this)
        val taxRegNumber: EditText = root.findViewById(R.id.tax_reg_number)
        val legalName: EditText = root.findViewById(R.id.legal_name)
        val taxRegNoLabel: EditText = root.findViewById(R.id.tax_reg_no_label)
        val taxRegimeSpinner: Spinner = root.findViewById(R.id.tax_regime_spinner)
        val taxRegisteredCheckbox: CheckBox = root.findViewById(R.id.tax_registered_checkbox)
        val registrationDate = RegistrationDateViews(root.findViewById(R.id.registration_date))
        class RegistrationDateViews(val root: View) {
            val dateLabel: TextView = root.findViewById(R.id.date_label)
            val dateSelector: LinearLayout = root.findViewById(R.id.date_selector)
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
        val taxReturnStartDateLayout = TaxReturnStartDateLayoutViews(root.findViewById(R.id.tax_return_start_date_layout))
        class TaxReturnStartDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * All six lookups start at settings_panel, so tds_section and its check box and spinner must
     * each sit inside that panel.
     */
    class SettingsPanelViews(val root: View) {
        val settingsSwitch: SwitchCompat = root.findViewById(R.id.settings_switch)
        val tdsCheckBox: CheckBox = root.findViewById(R.id.tds_check_box)
        val tdsSection: LinearLayout = root.findViewById(R.id.tds_section)
        val tdsTypeSpinner: Spinner = root.findViewById(R.id.tds_type_spinner)
        val roundingSection: LinearLayout = root.findViewById(R.id.rounding_section)
        val roundingSpinner: Spinner = root.findViewById(R.id.rounding_spinner)
    }
    /**
     * The view under progress must be a ProgressBar or a subclass for the cast to pass.
     */
    class PreviewPanelViews(val root: View) {
        val progress: ProgressBar = root.findViewById(R.id.progress)
    }
    /**
     * The child id layout is resolved here inside gst_details, and also in vat_tax_details,
     * eu_tax_details, mexico_tax_details and cfdi_details. Each of those five fields depends on
     * its search starting at its own block.
     */
    class IndiaTaxDetailsViews(val root: View) {
        val gstinLayout: LinearLayout = root.findViewById(R.id.gstin_layout)
        val registeredOnLayout: LinearLayout = root.findViewById(R.id.registered_on_layout)
        val onlineFilingLayout: LinearLayout = root.findViewById(R.id.online_filing_layout)
        val accountSpinner: Spinner = root.findViewById(R.id.account_spinner)
        val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
        val accountLayout: LinearLayout = root.findViewById(R.id.account_layout)
        val appSpecificLayout: LinearLayout = root.findViewById(R.id.app_specific_layout)
        val gstDetails = GstDetailsViews(root.findViewById(R.id.gst_details))
        class GstDetailsViews(val root: View) {
            val layout: LinearLayout = root.findViewById(R.id.layout)
        }
    }
    class UsTaxDetailsViews(val root: View) {
        val cylaRelLayout: LinearLayout = root.findViewById(R.id.cyla_rel_layout)
        val taxReportingLayout: LinearLayout = root.findViewById(R.id.tax_reporting_layout)
        val vatReportingLayout: LinearLayout = root.findViewById(R.id.vat_reporting_layout)
        val taxRateLayout: LinearLayout = root.findViewById(R.id.tax_rate_layout)
    }
    /**
     * tax_registration_layout is also the id of a top-level section. Here it is resolved from
     * vat_tax_details, while the lookup from the form root returns whichever view with that id the
     * search reaches first.
     */
    class VatTaxDetailsViews(val root: View) {
        val taxRegistrationLayout: LinearLayout = root.findViewById(R.id.tax_registration_layout)
        val registrationDetailsLayout: LinearLayout = root.findViewById(R.id.registration_details_layout)
        val taxIdLabel: TextView = root.findViewById(R.id.tax_id_label)
        val gccOnlyLayout: LinearLayout = root.findViewById(R.id.gcc_only_layout)
        val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
        val taxReturnsLayout: LinearLayout = root.findViewById(R.id.tax_returns_layout)
        val taxReturnHeader = TaxReturnHeaderViews(root.findViewById(R.id.tax_return_header))
        class TaxReturnHeaderViews(val root: View) {
            val layout: LinearLayout = root.findViewById(R.id.layout)
        }
    }
    /**
     * registered_on_layout is also resolved in india_tax_details, and filing_layout also at the
     * top level. These lookups find only the copies inside eu_tax_details.
     */
    class EuTaxDetailsViews(val root: View) {
        val vatNumberLayout: LinearLayout = root.findViewById(R.id.vat_number_layout)
        val registeredOnLayout: LinearLayout = root.findViewById(R.id.registered_on_layout)
        val schemeLayout: LinearLayout = root.findViewById(R.id.scheme_layout)
        val germanyTaxLayout: LinearLayout = root.findViewById(R.id.germany_tax_layout)
        val vatReturnDetails = VatReturnDetailsViews(root.findViewById(R.id.vat_return_details))
        class VatReturnDetailsViews(val root: View) {
            val taxReturnsLayout: LinearLayout = root.findViewById(R.id.tax_returns_layout)
            val header = HeaderViews(root.findViewById(R.id.header))
            class HeaderViews(val root: View) {
                val layout: LinearLayout = root.findViewById(R.id.layout)
            }
        }
        val taxFilingOptions = TaxFilingOptionsViews(root.findViewById(R.id.tax_filing_options))
        class TaxFilingOptionsViews(val root: View) {
            val filingLayout: LinearLayout = root.findViewById(R.id.filing_layout)
        }
        val vatReturnSettings = VatReturnSettingsViews(root.findViewById(R.id.vat_return_settings))
        class VatReturnSettingsViews(val root: View) {
            val autoPopulateLayout: LinearLayout = root.findViewById(R.id.auto_populate_layout)
            val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
            val vatPeriodSpinner: Spinner = root.findViewById(R.id.vat_period_spinner)
        }
    }
    /**
     * reporting_period_spinner is resolved again here. Together with the other sections that
     * declare it, several distinct spinners share this one id, each reached only through its own
     * section.
     */
    class AustraliaTaxDetailsViews(val root: View) {
        val taxNumberLayout: LinearLayout = root.findViewById(R.id.tax_number_layout)
        val taxReturnsLayout: LinearLayout = root.findViewById(R.id.tax_returns_layout)
        val reportingPeriodSpinner: Spinner = root.findViewById(R.id.reporting_period_spinner)
    }
    class MexicoTaxDetailsViews(val root: View) {
        val taxIdLayout: LinearLayout = root.findViewById(R.id.tax_id_layout)
        val regimeLayout: LinearLayout = root.findViewById(R.id.regime_layout)
        /**
         * tax_details_layout and tax_id_layout are found here within mexico_tax_details, separate
         * from the top-level tax_details_layout section and from vatSection's tax_id_layout.
         */
        val taxDetailsLayout: LinearLayout = root.findViewById(R.id.tax_details_layout)
        val fiscalDetails = FiscalDetailsViews(root.findViewById(R.id.fiscal_details))
        class FiscalDetailsViews(val root: View) {
            val layout: LinearLayout = root.findViewById(R.id.layout)
        }
    }
    class CfdiDetailsViews(val root: View) {
        val layout: LinearLayout = root.findViewById(R.id.layout)
    }
    /**
     * The registration date sits two levels deep, date_picker inside registration_date_section,
     * and its container and text are found within date_picker.
     */
    class VatSectionViews(val root: View) {
        val vatRegisteredSwitch: SwitchCompat = root.findViewById(R.id.vat_registered_switch)
        val vatNumberField: EditText = root.findViewById(R.id.vat_number_field)
        val taxIdLayout: LinearLayout = root.findViewById(R.id.tax_id_layout)
        val taxIdField: EditText = root.findViewById(R.id.tax_id_field)
        val registrationDateSection = RegistrationDateSectionViews(root.findViewById(R.id.registration_date_section))
        class RegistrationDateSectionViews(val root: View) {
            val datePicker = DatePickerViews(root.findViewById(R.id.date_picker))
            class DatePickerViews(val root: View) {
                val dateContainer: LinearLayout = root.findViewById(R.id.date_container)
                val dateText: TextView = root.findViewById(R.id.date_text)
            }
        }
    }
    /**
     * Both date holders resolve date_text from their own block, so vatRegisteredDate.dateText and
     * taxReturnDate.dateText are distinct views.
     */
    class TrnSectionViews(val root: View) {
        val trnRegisteredSwitch: SwitchCompat = root.findViewById(R.id.trn_registered_switch)
        val trnField: EditText = root.findViewById(R.id.trn_field)
        val vatRegisteredDate = VatRegisteredDateViews(root.findViewById(R.id.vat_registered_date))
        class VatRegisteredDateViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
        val taxReturnDate = TaxReturnDateViews(root.findViewById(R.id.tax_return_date))
        class TaxReturnDateViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * compositionPercentageGroup is a RadioGroup here, as in itemsBlock, while gstLayout exposes
     * its composition rates as four separate RadioButtons.
     */
    class GstinSectionViews(val root: View) {
        val gstRegisteredSwitch: SwitchCompat = root.findViewById(R.id.gst_registered_switch)
        val gstinField: EditText = root.findViewById(R.id.gstin_field)
        val compositionSchemeSwitch: SwitchCompat = root.findViewById(R.id.composition_scheme_switch)
        val compositionPercentageGroup: RadioGroup = root.findViewById(R.id.composition_percentage_group)
        val overseasTradingSwitch: SwitchCompat = root.findViewById(R.id.overseas_trading_switch)
        val overseasTradingSpinner: Spinner = root.findViewById(R.id.overseas_trading_spinner)
    }
    class TaxNumberSectionViews(val root: View) {
        val taxRegisteredSwitch: SwitchCompat = root.findViewById(R.id.tax_registered_switch)
        val taxNumberField: EditText = root.findViewById(R.id.tax_number_field)
        val taxReturnStartDate = TaxReturnStartDateViews(root.findViewById(R.id.tax_return_start_date))
        class TaxReturnStartDateViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * gst_registered_date holds its own date_text. This tax_regime_spinner is separate from those
     * found in forscroll and tax_block.
     */
    class GstSectionViews(val root: View) {
        val gstRegistrationSwitch: SwitchCompat = root.findViewById(R.id.gst_registration_switch)
        val gstNumberField: EditText = root.findViewById(R.id.gst_number_field)
        val legalNameField: EditText = root.findViewById(R.id.legal_name_field)
        val taxRegimeSpinner: Spinner = root.findViewById(R.id.tax_regime_spinner)
        val gstRegisteredDate = GstRegisteredDateViews(root.findViewById(R.id.gst_registered_date))
        class GstRegisteredDateViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * Only the container two levels down is exposed, but options_layout must still be present for
     * its holder to be built.
     */
    class IncludeOneViews(val root: View) {
        val optionsLayout = OptionsLayoutViews(root.findViewById(R.id.options_layout))
        class OptionsLayoutViews(val root: View) {
            val container: LinearLayout = root.findViewById(R.id.container)
        }
    }
    /**
     * Every field here is one of taxRegistrationLayout's widgets. The five direct fields are the
     * same objects, and the two date holders search that section's date blocks again for
     * date_text, getting the same TextViews. notes_block itself must still exist, because root is
     * looked up and passed as non-null.
     */
    class NotesBlockViews(val root: View, reg: TaxRegistrationLayoutViews) {
        val taxRegisteredCheckbox: CompoundButton = reg.taxRegisteredSwitch
        val taxRegNumber: EditText = reg.taxRegNumber
        val taxRegNoLabel: TextView = reg.taxRegNumberLabel
        val internationalTradeCheckbox: CompoundButton = reg.internationalTradeSwitch
        val reportingPeriodSpinner: Spinner = reg.reportingPeriodSpinner
        val taxRegisteredDateLayout = TaxRegisteredDateLayoutViews(reg.taxRegisteredDateLayout.root)
        class TaxRegisteredDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
        val taxReturnStartDateLayout = TaxReturnStartDateLayoutViews(reg.taxReturnStartDateLayout.root)
        class TaxReturnStartDateLayoutViews(val root: View) {
            val dateText: TextView = root.findViewById(R.id.date_text)
        }
    }
    /**
     * This top-level TaxReturnLayoutViews is a different class from the one nested in
     * DetailBlockViews. This one wraps tax_return_layout and holds a single TextView.
     */
    class TaxReturnLayoutViews(val root: View) {
        val taxReturnStartDate: TextView = root.findViewById(R.id.tax_return_start_date)
    }

    companion object {
        /**
         * attachToParent is passed straight to LayoutInflater.inflate. When it is true and parent
         * is non-null, inflate returns parent, so root becomes the parent and every section lookup
         * searches the whole parent rather than just the form. With false, parent only supplies
         * layout params.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TaxSettingsFormBinding =
            TaxSettingsFormBinding(inflater.inflate(R.layout.tax_settings_form, parent, attachToParent))
    }
}
