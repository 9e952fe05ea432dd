/*
 * Declares an empty Hilt module installed in the ViewModel component, so it contributes no
 * bindings.
 */
package com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class AdvancedSearchViewModelModule {
}
