/*
 * Renders one unit conversion row and marks it as selected when its id matches a label string.
 * setVariable takes the UnitConversions model under id 14 (bit 0x1) or the label under id 52 (bit
 * 0x2), invalidateAll sets bit 0x4, and each requests a rebind. executeBindings copies and clears
 * the flags. It recomputes the rate and unit texts only for bits 0x1 or 0x4, and recomputes the
 * selection look for any of the three bits, so changing only the label leaves the texts untouched.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.common.UnitConversions;
import com.zoho.invoice.util.StringUtils;
import com.zoho.zsm.R;

public final class UnitConversionBindingImpl extends UnitConversionBinding  {

    /**
     * Starts with every bit pending; the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public UnitConversionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private UnitConversionBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2 to 4 go to the superclass views, and slots 0 and 1 are the two layouts kept in
        // this class.
        super(bindingComponent, root, (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[3], (AppCompatImageView) bindings[2]);
        this.nameText.setTag(null);
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);
this.mboundView1 = (LinearLayout) bindings[1];
this.mboundView1.setTag(null);
this.symbolText.setTag(null);
this.helpIcon.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 or 0x2 bit. Because 0x4 falls inside both the
                // 0x5 and 0x7 masks, the next pass still redoes everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (14 == variableId) {
            this.unitConversions = (UnitConversions) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        if (52 == variableId) {
            // The label is only compared with the conversion id in executeBindings, so setting it
            // changes nothing but which row looks selected.
            this.label = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared together under the lock, so changes arriving during the view
        // writes schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnitConversions unitConversions = this.unitConversions;
        String unitLabel = this.label;
        boolean targetUnitNameIsEmpty = false;
        String symbolText = null;
        String targetUnitText = null;
        String rateText = null;
        String unitConversionId = null;
        Drawable background = null;
        Drawable tickIcon = null;
        String targetUnitName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            boolean isSelected = false;
            // Text values depend only on the model, so they are rebuilt for bit 0x1 or 0x4 and
            // skipped for a label-only change.
            if ((dirtyFlags & 0x5L) != 0) {
                String baseUnit = null;
                Double conversionRate = null;
                String targetUnit = null;
                if (unitConversions != null) {
                    targetUnitName = unitConversions.getMTargetUnitName();
                    baseUnit = unitConversions.getMBaseUnit();
                    conversionRate = unitConversions.getConversion_rate();
                    targetUnit = unitConversions.getTarget_unit();
                }
                targetUnitNameIsEmpty = TextUtils.isEmpty(targetUnitName);
                String formattedRate = StringUtils.formatDouble(conversionRate);
                // String concatenation turns a null target unit into the text "null".
                targetUnitText = targetUnit + "";
                if((dirtyFlags & 0x5L) != 0) {
                    if(targetUnitNameIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            // Bit 0x80 marks a non-empty target unit name; it is the bit that
                            // enables the bracketed suffix built after this block.
                            dirtyFlags |= 0x80L;
                    }
                }
                // Joins the formatted rate and the base unit with one space; for example, a base
                // unit of "pcs" gives the formatted rate followed by " pcs".
                rateText = formattedRate + " " + baseUnit;
            }
            if (unitConversions != null) {
                // The id is read on every pass through this branch, label-only changes included,
                // because the selection test needs it.
                unitConversionId = unitConversions.getUnit_conversion_id();
            }
            if (unitConversionId != null) {
                // Selection is an exact string match, and a null id or null label never selects.
                // For example, id "5" with label "5" selects, while label "6" does not.
                isSelected = unitConversionId.equals(unitLabel);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 80L;
                }
                else {
                        dirtyFlags |= 40L;
                }
            }
            // A selected row gets the selected background and an unselected row has its background
            // cleared to null, while the icon switches between a tick and an ellipse.
            background = (isSelected) ? AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_zb_selected_bg) : null;
            tickIcon = AppCompatResources.getDrawable(this.helpIcon.getContext(),
                    isSelected ? R.drawable.ic_zb_list_selected_tick : R.drawable.ic_zb_ellipse);
        }

        // The target unit name is appended in brackets only when it is present
        String targetUnitNameSuffix = (dirtyFlags & 0x80L) != 0 ? " (" + targetUnitName + ")" : null;
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, target unit "box" with name "Dozen" gives "box (Dozen)", and with an
            // empty name it gives just "box".
            symbolText = targetUnitText + (targetUnitNameIsEmpty ? "" : targetUnitNameSuffix);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The outer layout's tag carries the conversion id and, like the two texts, is set
            // only when bit 0x1 or 0x4 is present.
            TextViewBindingAdapter.setText(this.nameText, rateText); this.mboundView0.setTag(unitConversionId); TextViewBindingAdapter.setText(this.symbolText, symbolText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and icon are written for any dirty bit, so a label change alone updates
            // the selection look.
            ViewBindingAdapter.setBackground(this.mboundView1, background); ImageViewBindingAdapter.setImageDrawable(this.helpIcon, tickIcon);
        }
    }
}
