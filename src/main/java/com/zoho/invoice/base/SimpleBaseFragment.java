package com.zoho.invoice.base;

/**
 * Base of the sheets that are shown over any screen (the list customization sheet): a bottom sheet whose mActivity is
 * the hosting screen, set when it is attached.
 */
public abstract class SimpleBaseFragment extends BaseBottomSheetFragment {
}
