package adapters;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.ApiModule;
import datasources.DataSourceModule;
import repositories.RepositoryModule;
import services.ServiceModule;
import stores.StoreModule;
import usecases.UseCaseModule;
import misc.MiscViewModelModule;
import providers.ViewModelProvidesModule;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2;
import com.zoho.invoice.modules.common.list.customization.EntityListColumnRepository;
import com.zoho.invoice.modules.common.list.customization.EntityListColumnViewModel;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import di.modules.SenderEmailViewModel;

/**
 * View-model component: one per view model, made by ViewModelComponentBuilderImpl. The map keys
 * are class names, so they match the keys of ActivityComponentImpl.getViewModelKeys, and each
 * value builds that view model with its dependencies.
 */
public final class HiltViewModelFactory2 implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final AppComponent2 component;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final SavedStateHandle savedStateHandle;

    public final HiltViewModelFactory2 viewModelFactory = this;

    public final Provider<CustomModuleDetailViewModel2> customModuleDetailViewModel2Provider;

    public final Provider<EntityListColumnViewModel> entityListColumnViewModelProvider;

    public final Provider<SenderEmailViewModel> senderEmailViewModelProvider;

    public final Provider<TemplateViewerViewModel2> templateViewerViewModel2Provider;

    public final Provider<com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel> taskCreateViewModelProvider;

    public final Provider<com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel> taskAutoCompleteViewModelProvider;

    public final Provider<com.zoho.finance.module.task.list.ui.list.TaskListViewModel> taskListViewModelProvider;

    public final Provider<com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel> taskSearchViewModelProvider;

    public final Provider<com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel> taskDetailViewModelProvider;

    public HiltViewModelFactory2(AppComponent2 component, ActivityRetainedComponentImpl activityRetainedComponent, RepositoryModule repositoryModule, ServiceModule serviceModule, UseCaseModule useCaseModule, ViewModelProvidesModule viewModelProvidesModule, MiscViewModelModule miscViewModelModule, DataSourceModule dataSourceModule, ApiModule apiModule, StoreModule storeModule, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.customModuleDetailViewModel2Provider = new SwitchingProvider<>(component, this, 0);
        this.entityListColumnViewModelProvider = new SwitchingProvider<>(component, this, 1);
        this.senderEmailViewModelProvider = new SwitchingProvider<>(component, this, 2);
        this.templateViewerViewModel2Provider = new SwitchingProvider<>(component, this, 3);
        this.taskCreateViewModelProvider = new SwitchingProvider<>(component, this, 4);
        this.taskAutoCompleteViewModelProvider = new SwitchingProvider<>(component, this, 5);
        this.taskListViewModelProvider = new SwitchingProvider<>(component, this, 6);
        this.taskSearchViewModelProvider = new SwitchingProvider<>(component, this, 7);
        this.taskDetailViewModelProvider = new SwitchingProvider<>(component, this, 8);
    }

    /** The task list's repository: server pages through the remote data source, stored in the task database. */
    com.zoho.finance.module.task.list.repo.TaskListRepoImpl taskListRepo() {
        com.zoho.finance.module.task.database.TaskDatabase db = component.taskDatabase.get();
        return new com.zoho.finance.module.task.list.repo.TaskListRepoImpl(
                new com.zoho.finance.module.task.list.remote.TaskRemoteDataSource(component.taskApiService.get()),
                new tasklist.TaskListRepositoryImpl(db.getTaskItemDao(), db.getTaskListDao(), db.getTaskAttachmentDao()),
                component.gson.get(), component.searchCriteriaHolder.get(), db.getTaskSummaryDao(), component.context());
    }

    /**
     * The keys are the view models' class names; the map resolves them lazily, so a class that is
     * never asked for is never loaded.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(9)
                .put("com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2", erase(customModuleDetailViewModel2Provider))
                .put("com.zoho.invoice.modules.common.list.customization.EntityListColumnViewModel", erase(entityListColumnViewModelProvider))
                .put("di.modules.SenderEmailViewModel", erase(senderEmailViewModelProvider))
                .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2", erase(templateViewerViewModel2Provider))
                .put("com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel", erase(taskCreateViewModelProvider))
                .put("com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel", erase(taskAutoCompleteViewModelProvider))
                .put("com.zoho.finance.module.task.list.ui.list.TaskListViewModel", erase(taskListViewModelProvider))
                .put("com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel", erase(taskSearchViewModelProvider))
                .put("com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel", erase(taskDetailViewModelProvider))
                .build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    private static javax.inject.Provider<ViewModel> erase(Provider<? extends ViewModel> provider) {
        return (javax.inject.Provider<ViewModel>) (javax.inject.Provider<?>) provider;
    }

    /** Builds the view model whose id it holds, new on each get. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent2 singletonComponent;

        public final HiltViewModelFactory2 viewModelFactory;

        public final int id;

        public SwitchingProvider(AppComponent2 singletonComponent, HiltViewModelFactory2 viewModelFactory, int id) {
            this.singletonComponent = singletonComponent;
            this.viewModelFactory = viewModelFactory;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    return (T) new CustomModuleDetailViewModel2(viewModelFactory.savedStateHandle, singletonComponent.gson.get());
                case 1:
                    return (T) new EntityListColumnViewModel(new EntityListColumnRepository(singletonComponent.databaseAccessor()));
                case 2:
                    return (T) new SenderEmailViewModel();
                case 3:
                    return (T) new TemplateViewerViewModel2(viewModelFactory.savedStateHandle);
                case 4:
                    return (T) new com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel(
                            new com.zoho.finance.module.task.creation.repo.TaskRepositoryImpl(singletonComponent.taskApiService.get()),
                            viewModelFactory.savedStateHandle, singletonComponent.taskApiService.get());
                case 5:
                    return (T) new com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteViewModel(
                            new com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete.AutoCompleteAPIServiceImpl(singletonComponent.autocompleteApi.get()));
                case 6:
                    return (T) new com.zoho.finance.module.task.list.ui.list.TaskListViewModel(
                            viewModelFactory.taskListRepo(), viewModelFactory.savedStateHandle,
                            singletonComponent.searchCriteriaHolder.get(), singletonComponent.context());
                case 7:
                    return (T) new com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel(
                            viewModelFactory.taskListRepo(), singletonComponent.searchCriteriaHolder.get(),
                            new com.zoho.finance.module.task.preferences.TaskPreferencesDataStore(singletonComponent.context()));
                case 8:
                    // The task's comments are stored through the task database's comment store.
                    return (T) new com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel(
                            new com.zoho.finance.module.task.detail.repo.TaskDetailRepo(
                                    new com.zoho.finance.module.task.detail.repository.TaskCommentsAndHistoryDao(singletonComponent.taskDatabase.get().getTaskDetailRepository()),
                                    singletonComponent.taskApiService.get()),
                            viewModelFactory.savedStateHandle);
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
