/*
 * Empty Hilt entry point installed in the fragment component for ExpenseSpinnerFragment; having no
 * members, it exposes no bindings.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ExpenseSpinnerFragment.class)
@GeneratedEntryPoint
public interface ExpenseSpinnerEntryPoint {
}
