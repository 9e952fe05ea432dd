/*
 * A Hilt entry point in the fragment component for AutoCompleteFragment. It declares no methods,
 * so HiltAutoCompleteFragmentBase casts to it without injecting anything.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = AutoCompleteFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AutoCompleteFragmentComponent {
}
