/*
 * Empty Hilt entry point installed in the fragment component for ExpenseItemsBottomSheetFragment;
 * it declares no members, so it exposes no bindings.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ExpenseItemsBottomSheetFragment.class)
@GeneratedEntryPoint
public interface ExpenseItemsBottomSheetEntryPoint {
}
