/*
 * Shows an e-way bill's line items above a fixed totals panel, inside a bottom sheet that cannot
 * be dragged. onViewCreated copies the taxes, taxable amount and total amount from the fragment
 * arguments into fields, asks ItemViewModel to load line items for the current company, and then
 * sets the Compose content. A Scaffold puts TotalsSection in its bottom bar and LineItemsList in
 * the body. The body collects the view model's flow, so it redraws when the items arrive. The
 * totals fields are plain vars rather than Compose state, so they must be set before setContent,
 * and later changes to them do not redraw the panel.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ComposeHostBinding
import kotlinx.coroutines.flow.asStateFlow

@AndroidEntryPoint
class ItemDetailsBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so a call made
     * while no view exists does nothing.
     */
    private var binding: ComposeHostBinding? = null
    /**
     * Scoped to this fragment, so the loaded line items live only as long as the fragment does.
     */
    private val itemViewModel: ItemViewModel by viewModels()
    /**
     * Starts empty but is overwritten in onViewCreated, with null when there are no arguments or
     * the value is not an ArrayList. With null, TotalsSection draws no tax rows.
     */
    private var taxes: ArrayList<Tax>? = arrayListOf()
    /**
     * Replaced by the "taxable_amount" argument, which is null if that key is absent. The UI shows
     * null as an empty string.
     */
    private var taxableAmount: String? = ""
    /**
     * Replaced by the "total_amount" argument. Like taxableAmount, the UI shows null as an empty
     * string.
     */
    private var totalAmount: String? = ""

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout is bound as ComposeHostBinding, so it must hold the views that
        // binding exposes, such as composeView and includedBinding.
        val view = inflater.inflate(R.layout.e_way_bill_item_details_layout, container, false)
        binding = ComposeHostBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so the binding is normally set by the time the toolbar
        // is styled.
        updateToolBarStyle(binding, binding?.includedBinding?.filterCard, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val taxes:ArrayList<Tax>? = if (arguments != null) {
            // From API 33 on, reading goes through TaxesBundleReader; older versions read the
            // "taxes" key with getSerializable. In both cases, as? turns a value of the wrong type
            // into null. The generic cast does not check the element type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TaxesBundleReader.getTaxesFromBundle(arguments) as? ArrayList<Tax>
            } else {
                arguments.getSerializable("taxes") as? ArrayList<Tax>
            }
        } else {
            null
        }
        // Must be assigned before setContent below, because TotalsSection reads these fields when
        // it first composes.
        this.taxes = taxes
        this.taxableAmount = arguments?.getString("taxable_amount")
        this.totalAmount = arguments?.getString("total_amount")

        // Loading starts before the content is set; LineItemsList picks up the result through the
        // view model's flow whenever it is emitted.
        itemViewModel.loadLineItems(CompanyUtil.getCompanyID())
        binding?.includedBinding?.titleView?.text = getString(R.string.item_details_label)
        binding?.includedBinding?.closeIcon?.setOnClickListener { dismiss() }
        binding?.composeView?.setContent {
            Scaffold(
                bottomBar = { TotalsSection() }
            ) { paddingValues ->
                LineItemsList(paddingValues)
            }
        }
        (view.parent as? View)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // Keeps the sheet from being dragged down; it runs once, after the sheet's parent
                // view has been attached.
                isDraggable = false
            }
        }
    }

    /**
     * Draws one line item as three rows: name and formatted total on one row, then rate X
     * quantity, then the HSN code. For example, a rateFormatted of "100.00" and a quantity of 3
     * show as "100.00 X 3".
     */
    @Composable
    fun ItemCard(item: EWayBillLineItem) {
        Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_20dp))) {
            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
            // IntrinsicSize.Min gives the row the height of its tallest child, so the name box can
            // align to the bottom of that height while the total stays at the top.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the name all the width the total does not use, so a long name
                // wraps instead of pushing the total off the row.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Bottom),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // With a null name the box stays empty, but its weight still keeps the total
                    // at the right edge.
                    item.name?.let {
                        TextComponents.EmphasizedText(
                            color = Color.Black,
                            fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp,
                            text = it
                        )
                    }
                }
                Box(
                    contentAlignment = Alignment.TopEnd
                ) {
                    TextComponents.EmphasizedText(
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp,
                        text = item.itemTotalFormatted ?: ""
                    )
                }
            }
            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_5dp))
            TextComponents.PlainText(
                text = "${item.rateFormatted} X ${item.quantity}",
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
            )
            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_5dp))
            TextComponents.PlainText(
                text = "HSN Code : ${item.hsnOrSac}",
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
            )
        }
    }

    /**
     * Draws a thick divider above a rounded gradient card. The card lists the taxable amount, one
     * row per tax, and the total, all taken from the fields set in onViewCreated.
     */
    @Composable
    fun TotalsSection() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                thickness = dimensionResource(R.dimen.zf_size_3dp),
                color = colorResource(R.color.zb_card_spot_shadow)
            )
            // Modifier order matters here: the first padding sits outside the clip and background,
            // giving the card a margin, and the last padding sits inside the gradient around the
            // text.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_20dp),
                        vertical = dimensionResource(R.dimen.zb_dimen_34dp)
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                colorResource(R.color.zb_sub_total_layout1_color),
                                colorResource(R.color.zb_sub_total_layout2_color)
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(0f, 1000f)
                        )
                    )
                    .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextComponents.PlainText(
                            text = getMActivity().getString(R.string.taxable_amount_label),
                            color = Color.Black,
                            fontSize = 14.sp
                        )
                        TextComponents.EmphasizedText(
                            color = Color.Black,
                            fontSize = 14.sp,
                            text = taxableAmount ?: ""
                        )
                    }

                    VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
                    // Each tax becomes a row labelled with its name and percentage; for example,
                    // name "CGST" with percentage 9 gives "CGST (9%)". A null or empty list adds
                    // no rows, and the total row follows straight after the spacer.
                    taxes?.forEach { tax ->
                        TaxRow(
                            label = "${tax.tax_name} (${tax.tax_percentage}%)",
                            value = tax.tax_amount_formatted
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextComponents.EmphasizedText(
                            color = Color.Black,
                            fontSize = 15.sp,
                            text = getMActivity().getString(R.string.zohoinvoice_android_total_total)
                        )
                        TextComponents.EmphasizedText(
                            color = Color.Black,
                            fontSize = 15.sp,
                            text = totalAmount ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Puts the label at the left and the value at the right, showing a null value as empty. It
     * then adds a spacer, which lands in the caller's Column beneath the row.
     */
    @Composable
    fun TaxRow(label: String, value: String?) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextComponents.PlainText(
                text = label,
                color = Color.Black,
                fontSize = 14.sp
            )
            TextComponents.PlainText(
                text = value ?: "",
                color = Color.Black,
                fontSize = 14.sp
            )
        }
        VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
    }

    @Composable
    fun LineItemsList(values: PaddingValues) {
        // collectAsState starts from the flow's current value, so the list first draws whatever
        // the view model holds, possibly nothing, then updates on each emission.
        val items: List<EWayBillLineItem> by itemViewModel.lineItems.asStateFlow().collectAsState()
        // Applying the Scaffold padding keeps the last items from being hidden behind the totals
        // bottom bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // weight(1f) lets the lazy list fill the Column's remaining height and scroll
                // within it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.White)
                ) {
                    // Items are addressed by index, so the list needs no keys; an empty list draws
                    // nothing.
                    items(items.size) { index ->
                        ItemCard(items[index])
                        // Only items before the last get a spacer and divider. For 3 items,
                        // indices 0 and 1 get dividers and index 2 gets the 25dp bottom spacer
                        // instead.
                        if (index != items.size - 1) {
                            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
                            Divider(
                                thickness = dimensionResource(R.dimen.zb_size_1dp),
                                color = colorResource(R.color.zb_new_divider_color)
                            )
                        } else {
                            VerticalSpacer(dimensionResource(R.dimen.zf_size_25dp))
                        }
                    }
                }
            }
        }
    }
}
