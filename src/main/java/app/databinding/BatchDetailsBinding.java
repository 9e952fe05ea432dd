/*
 * Binds a BatchDetails record, a module name and a unit string to a batch details card. The card
 * holds a batch number, a unit, a quantity, five included label-value rows and two storage list
 * includes. setVariable and onFieldChange set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits, recomputes only the texts and visibilities
 * whose inputs are marked, writes them, and then runs each child binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the same seven child bindings, so the
 * constructor must fill all of them first.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails;
import com.zoho.invoice.util.StringUtils;
import com.zoho.zsm.R;

import tracking.TransferOrderTracking;

public final class BatchDetailsBinding extends BaseBatchDetailsBinding {

    /**
     * Slot 0 (the root) includes seven layouts, which land at array slots 5 to 9 (the label-value
     * rows) and 10 to 11 (the storage lists).
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the 14-entry array
     * that mapBindings builds.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 and bit 2 come from onFieldChange, 4 is module, 8 is unit, 16 is batchDetails and 32
     * forces everything. Higher bits are set only inside executeBindings, to record which branch
     * of a derived value was taken.
     */
    public long mDirtyFlags;

    @Nullable
    public final LabelValueLayoutBinding mboundView10;

    @Nullable
    public final LabelValueLayoutBinding mboundView11;

    @Nullable
    public final LabelValueLayoutBinding mboundView6;

    @Nullable
    public final LabelValueLayoutBinding mboundView7;

    @Nullable
    public final LabelValueLayoutBinding mboundView9;

    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout", "item_batch_storage_list_layout", "item_batch_storage_list_layout"}, new int[]{5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.item_batch_storage_list_layout, R.layout.item_batch_storage_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additional_details_link, 4);
        sViewsWithIds.put(R.id.batch_number_layout, 12);
        sViewsWithIds.put(R.id.quantity_layout, 13);
    }

    public BatchDetailsBinding(@NonNull View view, @Nullable DataBindingComponent view2) {
        // mapBindings walks the inflated tree once and returns one view or include binding per
        // slot, indexed as laid out in sIncludes and sViewsWithIds.
        this(view2, view, ViewDataBinding.mapBindings(view2, view, 14, sIncludes, sViewsWithIds));
    }

    private BatchDetailsBinding(@Nullable DataBindingComponent view2, @NonNull View view, Object[] obj) {
        // The superclass receives the root, the three text views and the two storage list bindings
        // taken from their slots; obj[10] and obj[11] are the item_batch_storage_list_layout
        // includes.
        super(view2, view, (LinearLayout) obj[0], (RobotoMediumTextView) obj[1], (BatchStatusObservable) obj[11], (RobotoMediumTextView) obj[3], (RobotoMediumTextView) obj[2], (BatchStatusObservable) obj[10]);
        // The additional details link is a plain view-binding include; all of its children are required.
        Object additionalDetailsLink = obj[4];
        // When the link include was inflated, each of its four children must exist. missingId
        // moves forward as each child is found, so the exception names the first one missing. If
        // slot 4 is null, the whole check is skipped.
        checkLink:
        if (additionalDetailsLink != null) {
            View linkView = (View) additionalDetailsLink;
            int missingId = R.id.custom_field_error_text;
            if ((RobotoRegularTextView) ViewBindings.findChildViewById(linkView, R.id.custom_field_error_text) != null) {
                missingId = R.id.custom_field_link;
                if ((LinearLayout) ViewBindings.findChildViewById(linkView, R.id.custom_field_link) != null) {
                    missingId = R.id.custom_field_text;
                    if ((RobotoRegularTextView) ViewBindings.findChildViewById(linkView, R.id.custom_field_text) != null) {
                        missingId = R.id.info_down_arrow;
                        if ((ImageView) ViewBindings.findChildViewById(linkView, R.id.info_down_arrow) != null) {
                            // The labeled break jumps past the throw, and only after all four
                            // children were found.
                            break checkLink;
                        }
                    }
                }
            }
            String resourceName = linkView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every bit stays set until invalidateAll at the end narrows the flags to the full-rebind
        // bit 32.
        this.mDirtyFlags = -1;
        this.batchDetailsLayout.setTag(null);
        this.batchNumberText.setTag(null);
        setContainedBinding(this.batchStorageLayout);
        this.unitText.setTag(null);
        // The mboundView fields take slots 5 to 9 in declaration order, so mboundView10 is slot 5,
        // mboundView11 is slot 6, and mboundView6, mboundView7 and mboundView9 are slots 7, 8 and
        // 9.
        this.mboundView10 = (LabelValueLayoutBinding) obj[5];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (LabelValueLayoutBinding) obj[6];
        setContainedBinding(this.mboundView11);
        this.mboundView6 = (LabelValueLayoutBinding) obj[7];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (LabelValueLayoutBinding) obj[8];
        setContainedBinding(this.mboundView7);
        this.mboundView9 = (LabelValueLayoutBinding) obj[9];
        setContainedBinding(this.mboundView9);
        this.quantityText.setTag(null);
        setContainedBinding(this.storageListLayout);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is handed to all seven child bindings, so the includes observe under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
        this.storageListLayout.setLifecycleOwner(lifecycleOwner);
        this.batchStorageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (36 == i) {
            this.module = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
            return true;
        } else if (51 == i) {
            this.unit = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
            return true;
        } else if (14 != i) {
            return false;
        } else {
            this.batchDetails = (BatchDetails) obj;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Counts as pending if this binding has any dirty bit or if any of the seven children
        // still has work queued.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        if (this.storageListLayout.hasPendingBindings()) {
            return true;
        }
        if (this.batchStorageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask executeBindings tests, so the next pass recomputes
            // every value, including the constant labels and spacings that only bit 32 triggers.
            this.mDirtyFlags = 32;
        }
        this.mboundView10.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView9.invalidateAll();
        this.storageListLayout.invalidateAll();
        this.batchStorageLayout.invalidateAll();
        // The children are invalidated before requestRebind, so the single scheduled pass
        // refreshes them too.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock; a setVariable call during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String module = this.module;
        String unit = this.unit;
        BatchDetails batchDetails = this.batchDetails;
        // Mask 0x34 covers module, batchDetails and the full rebind, so every value derived from
        // the module is recomputed when any of these changes.
        long moduleDirty = dirtyFlags & 0x34L;
        boolean showDestinationBatch = true;
        int quantityInVisibility;
        boolean isTransferOrder;
        boolean isItemsModule;
        if (moduleDirty != 0L) {
            if (module != null) {
                // The module string picks the layout mode: "transfer_orders" allows the
                // destination batch row, and "items" switches the quantity to the balance and
                // shows the quantity-in row. A null module matches neither.
                isTransferOrder = module.equals("transfer_orders");
            } else {
                isTransferOrder = false;
            }
            if (moduleDirty != 0L) {
                if (isTransferOrder) {
                    // 0x20000000 records the transfer-order branch. It gates the multiple-batch
                    // read and the destination batch decision further down.
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            isItemsModule = "items".equals(module);
            if ((dirtyFlags & 0x34L) != 0L) {
                if (isItemsModule) {
                    // 0x80 means the items module, which reads the balance quantity; 0x40 means
                    // any other module, which reads the out quantity with a fallback.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= isItemsModule ? 32768L : 16384L;
            }
            // The quantity-in row shows only in the items module; for example, a null module gives
            // isItemsModule false, so the row is GONE.
            quantityInVisibility = (dirtyFlags & 0x24L) != 0L && !isItemsModule ? View.GONE : View.VISIBLE;
        } else {
            isTransferOrder = false;
            isItemsModule = false;
            quantityInVisibility = 0;
        }
        boolean unitEmpty;
        int unitVisibility;
        // Mask 0x38 covers unit, batchDetails and the full rebind.
        if ((dirtyFlags & 0x38L) != 0L) {
            unitEmpty = TextUtils.isEmpty(unit);
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= unitEmpty ? 134225920L : 67112960L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (unitEmpty) {
                    // 0x2000000 (unit empty) and 0x1000000 (unit present) both cause the in
                    // quantity to be read below; only the present branch builds the
                    // quantity-plus-unit text.
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // The unit view is GONE when the unit is null or "", and VISIBLE otherwise.
            unitVisibility = (dirtyFlags & 0x28L) != 0L ? unitEmpty ? View.GONE : View.VISIBLE : 0;
        } else {
            unitVisibility = 0;
            unitEmpty = false;
        }
        // Mask 0x30 covers batchDetails and the full rebind. A null batchDetails yields null
        // strings, which hide the three optional rows.
        long detailsDirty = dirtyFlags & 0x30L;
        int expiryDateVisibility;
        int externalBatchVisibility;
        int manufacturerDateVisibility;
        String batchNumber;
        String expiryDate;
        String manufacturerDate;
        String externalBatchNumber;
        String batchInNumber;
        if (detailsDirty != 0L) {
            if (batchDetails != null) {
                batchNumber = batchDetails.getBatch_number();
                expiryDate = batchDetails.getExpiry_date_formatted();
                manufacturerDate = batchDetails.getManufacturer_date_formatted();
                externalBatchNumber = batchDetails.getExternal_batch_number();
                batchInNumber = batchDetails.getBatch_in_number();
            } else {
                batchNumber = null;
                expiryDate = null;
                manufacturerDate = null;
                externalBatchNumber = null;
                batchInNumber = null;
            }
            boolean expiryDateEmpty = TextUtils.isEmpty(expiryDate);
            boolean manufacturerDateEmpty = TextUtils.isEmpty(manufacturerDate);
            boolean externalBatchNumberEmpty = TextUtils.isEmpty(externalBatchNumber);
            if (detailsDirty != 0L) {
                dirtyFlags |= expiryDateEmpty ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= manufacturerDateEmpty ? 524288L : 262144L;
            }
            // Each optional row is hidden when its value is null or empty; for example, an expiry
            // date of "" sets that row to GONE.
            expiryDateVisibility = expiryDateEmpty ? View.GONE : View.VISIBLE;
            externalBatchVisibility = externalBatchNumberEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= externalBatchNumberEmpty ? 2048L : 1024L;
            }
            manufacturerDateVisibility = manufacturerDateEmpty ? View.GONE : View.VISIBLE;
        } else {
            manufacturerDateVisibility = 0;
            externalBatchVisibility = 0;
            expiryDateVisibility = 0;
            batchNumber = null;
            expiryDate = null;
            manufacturerDate = null;
            externalBatchNumber = null;
            batchInNumber = null;
        }
        Double outQuantity;
        boolean outQuantityMissing;
        String balanceQuantityText;
        Double inQuantity;
        String inQuantityWithUnit;
        String inQuantityText;
        // The out, balance and in quantities are read only when a branch bit set above needs them:
        // 0x40 or 0x80 from the module block, 0x1000000 or 0x2000000 from the unit block.
        if ((dirtyFlags & 0x30000c0L) != 0L) {
            long outQuantityDirty = dirtyFlags & 0x40L;
            if (outQuantityDirty != 0L) {
                if (batchDetails != null) {
                    outQuantity = batchDetails.getOut_quantity();
                } else {
                    outQuantity = null;
                }
                outQuantityMissing = outQuantity == null;
                if (outQuantityDirty != 0L) {
                    if (outQuantityMissing) {
                        // 0x200 marks a missing out quantity, which later makes the quantity fall
                        // back to the in quantity.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                outQuantityMissing = false;
                outQuantity = null;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                Double balanceQuantity;
                if (batchDetails != null) {
                    balanceQuantity = batchDetails.getBalance_quantity();
                } else {
                    balanceQuantity = null;
                }
                if (balanceQuantity != null) {
                    // The balance uses Double.toString rather than StringUtils.formatDouble, so
                    // 3.0 is shown as "3.0".
                    balanceQuantityText = balanceQuantity.toString();
                } else {
                    balanceQuantityText = null;
                }
            } else {
                balanceQuantityText = null;
            }
            if ((dirtyFlags & 0x3000000L) != 0L) {
                if (batchDetails != null) {
                    inQuantity = batchDetails.getIn_quantity();
                } else {
                    inQuantity = null;
                }
                if (inQuantity != null) {
                    inQuantityText = inQuantity.toString();
                } else {
                    inQuantityText = null;
                }
                if ((dirtyFlags & 0x1000000L) != 0L) {
                    // With a unit present, an in quantity of 5.0 and a unit of "kg" give "5.0 kg".
                    inQuantityWithUnit = inQuantityText + " " + unit;
                } else {
                    inQuantityWithUnit = null;
                }
            } else {
                inQuantityText = null;
                inQuantityWithUnit = null;
                inQuantity = null;
            }
        } else {
            outQuantityMissing = false;
            inQuantityText = null;
            inQuantityWithUnit = null;
            balanceQuantityText = null;
            inQuantity = null;
            outQuantity = null;
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // An empty or null unit becomes "", so the text view is cleared. When no unit-related
            // bit is dirty, unit becomes null and is not written at all.
            if (unitEmpty) {
                unit = "";
            }
        } else {
            unit = null;
        }
        long transferOrderDirty = dirtyFlags & 0x20000000L;
        boolean multipleBatchAllowed;
        if (transferOrderDirty != 0L) {
            // The multiple-batch setting is a static field read only while bindings execute, so a
            // new value reaches this view only on the next rebind.
            multipleBatchAllowed = TransferOrderTracking.canAllowMultipleBatch;
            if (transferOrderDirty != 0L) {
                if (multipleBatchAllowed) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            multipleBatchAllowed = false;
        }
        // The quantity-in text is "5.0 kg" when a unit is present and the bare "5.0" when the unit
        // is empty.
        if ((dirtyFlags & 0x38L) != 0L) {
            if (!unitEmpty) {
                inQuantityText = inQuantityWithUnit;
            }
        } else {
            inQuantityText = null;
        }
        boolean inQuantityMissing;
        boolean cannotEditDestinationBatch;
        // 0x100200 means the out quantity is missing, or this is a transfer order that does not
        // allow multiple batches. inQuantity is fetched again here because in a module-only rebind
        // the unit block above did not load it.
        if ((dirtyFlags & 0x100200L) != 0L) {
            long inQuantityDirty = dirtyFlags & 0x200L;
            if (inQuantityDirty != 0L) {
                if (batchDetails != null) {
                    inQuantity = batchDetails.getIn_quantity();
                }
                inQuantityMissing = inQuantity == null;
                if (inQuantityDirty != 0L) {
                    if (inQuantityMissing) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                inQuantityMissing = false;
            }
            // The destination batch counts as not editable when batchDetails reports so, and also
            // when batchDetails is null.
            cannotEditDestinationBatch = (dirtyFlags & 0x100000L) != 0L ? !(batchDetails != null ? batchDetails.getCan_edit_destination_batch() : false) : false;
        } else {
            cannotEditDestinationBatch = false;
            inQuantityMissing = false;
        }
        String outQuantityText = (dirtyFlags & 0x100L) != 0L ? StringUtils.formatDouble(outQuantity) : null;
        // The destination row is shown for a transfer order when multiple batches are allowed, or
        // when they are not allowed and the destination batch cannot be edited. For example, a
        // transfer order with multiple batches not allowed and an editable destination gives GONE.
        // Every other module hides the row.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (!multipleBatchAllowed) {
                showDestinationBatch = cannotEditDestinationBatch;
            }
        } else {
            showDestinationBatch = false;
        }
        long destinationDirty = dirtyFlags & 0x34L;
        int destinationBatchVisibility;
        if (destinationDirty != 0L) {
            if (!isTransferOrder) {
                showDestinationBatch = false;
            }
            if (destinationDirty != 0L) {
                dirtyFlags |= showDestinationBatch ? 2147483648L : 1073741824L;
            }
            destinationBatchVisibility = showDestinationBatch ? View.VISIBLE : View.GONE;
        } else {
            destinationBatchVisibility = 0;
        }
        // The fallback chain for modules other than items: the formatted out quantity; if that is
        // missing, the formatted in quantity; if both are missing, "". For example, out null and
        // in 2.5 give formatDouble(2.5).
        String inQuantityFormatted = (dirtyFlags & 0x10000L) != 0L ? StringUtils.formatDouble(inQuantity) : null;
        if ((dirtyFlags & 0x200L) != 0L) {
            if (inQuantityMissing) {
                inQuantityFormatted = "";
            }
        } else {
            inQuantityFormatted = null;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            if (outQuantityMissing) {
                outQuantityText = inQuantityFormatted;
            }
        } else {
            outQuantityText = null;
        }
        long quantityDirty = dirtyFlags & 0x34L;
        // The main quantity is the balance text in the items module and the out/in fallback text
        // in every other module.
        String quantity = quantityDirty != 0L ? isItemsModule ? balanceQuantityText : outQuantityText : null;
        if ((dirtyFlags & 0x30L) != 0L) {
            // Batch number, destination batch value and the three optional rows depend only on
            // batchDetails, hence the 0x30 gate.
            TextViewBindingAdapter.setText(this.batchNumberText, batchNumber);
            this.mboundView10.setValue(batchInNumber);
            this.mboundView6.getRoot().setVisibility(externalBatchVisibility);
            this.mboundView6.setValue(externalBatchNumber);
            this.mboundView7.getRoot().setVisibility(manufacturerDateVisibility);
            this.mboundView7.setValue(manufacturerDate);
            this.mboundView9.getRoot().setVisibility(expiryDateVisibility);
            this.mboundView9.setValue(expiryDate);
        }
        // Both storage list bindings receive the module whenever the module or a full rebind is
        // dirty.
        if ((dirtyFlags & 0x24L) != 0L) {
            this.batchStorageLayout.setModule(module);
            this.mboundView11.getRoot().setVisibility(quantityInVisibility);
            this.storageListLayout.setModule(module);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            this.unitText.setVisibility(unitVisibility);
            TextViewBindingAdapter.setText(this.unitText, unit);
        }
        // Labels and spacings never change, so they are written only on the full-rebind bit.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.mboundView10.setSpacing(getRoot().getResources().getDimension(R.dimen.zf_size_6dp));
            this.mboundView10.setLabel(getRoot().getResources().getString(R.string.zb_destination_batch));
            this.mboundView11.setSpacing(getRoot().getResources().getDimension(R.dimen.zf_size_6dp));
            this.mboundView11.setLabel(getRoot().getResources().getString(R.string.zb_quantity_in));
            this.mboundView6.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
            this.mboundView6.setLabel(getRoot().getResources().getString(R.string.zb_manufacturer_batch_number));
            this.mboundView7.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
            this.mboundView7.setLabel(getRoot().getResources().getString(R.string.zb_manufactured_date));
            this.mboundView9.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
            this.mboundView9.setLabel(getRoot().getResources().getString(R.string.zb_expiry_date));
        }
        if (quantityDirty != 0L) {
            // The destination row's visibility and the quantity text depend on both module and
            // batchDetails, hence the 0x34 gate.
            this.mboundView10.getRoot().setVisibility(destinationBatchVisibility);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.mboundView11.setValue(inQuantityText);
        }
        // The child bindings run after their values are set above, so each include applies those
        // values in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView10);
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView6);
        ViewDataBinding.executeBindingsOn(this.mboundView7);
        ViewDataBinding.executeBindingsOn(this.mboundView9);
        ViewDataBinding.executeBindingsOn(this.storageListLayout);
        ViewDataBinding.executeBindingsOn(this.batchStorageLayout);
    }
}
