package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt module scoped to the ViewModel component, listed in the adapters component: the autocomplete sheet's
 * lookup service.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class TaskAutoCompleteViewModelModule {
    @Binds
    abstract AutoCompleteAPIService bindAutoCompleteAPIService(AutoCompleteAPIServiceImpl impl);
}
