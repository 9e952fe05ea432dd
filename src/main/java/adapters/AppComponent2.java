/*
 * Builds the app-wide objects once and hands them out. The constructor stores the context module.
 * initialize then wraps one switching provider per scoped binding in DoubleCheck, so each binding
 * is built on its first get and reused after that. A switching provider reads other bindings back
 * through this component's fields at get time, so one get can pull a whole chain. For example, the
 * task menu helper asks for the task API service, which asks for Retrofit. The entry-point methods
 * pass these objects to the app delegate, the voice feature and the builders of the child
 * components.
 */
package adapters;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.zoho.core.database.CommonRoomDatabase;
import com.zoho.finance.database.ZFinanceDB;
import com.zoho.finance.einvoice.database.EInvoiceDatabase;
import com.zoho.finance.module.custommodule.database.CustomModuleDatabase;
import com.zoho.finance.module.custommodule.database.CustomModuleDatabaseModule;
import com.zoho.finance.module.custommodule.navigation.CustomModuleNotificationNavigator;
import com.zoho.finance.module.task.database.TaskDatabase;
import com.zoho.finance.module.task.database.TaskDatabaseModule;
import com.zoho.invoice.common.ZIAppDelegate;
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import database.DatabaseAccessor;
import database.DatabaseModule;
import datastore.DataStoreModule;

import ia.CleanerProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import serialization.SerializationModule;
import settings.AppSettings;

/**
 * Singleton component built once per process by the application. Scoped bindings are held in
 * double-checked providers, so every caller gets the same instance; unscoped ones are made anew on
 * each get. Child components (retained, activity, fragment, view model) read their application
 * bindings from the public providers here.
 */
public final class AppComponent2 extends AppComponent {
    /**
     * This module is the source of the application context that context() returns for every
     * binding.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * A reference to this component, passed to each switching provider and to the retained builder
     * so they can reach the provider fields.
     */
    public final AppComponent2 singletonComponent = this;

    /**
     * The preferences store and the app-settings store each come from DataStoreModule with the
     * application context, one instance of each.
     */
    public Provider<DataStore<Preferences>> preferencesDataStore;

    public Provider<DataStore<AppSettings>> appSettingsDataStore;

    public Provider<Gson> gson;

    public Provider<ZFinanceDB> zFinanceDB;

    public Provider<EInvoiceDatabase> eInvoiceDatabase;

    public Provider<TaskDatabase> taskDatabase;

    public Provider<CustomModuleDatabase> customModuleDatabase;

    public Provider<CommonRoomDatabase> commonRoomDatabase;

    public Provider<VoicePoweredFeatureManager> voicePoweredFeatureManager;

    public Provider<ta.DetailCacheStore> taskRepository;

    public Provider<na.CreationDraftLocalDataSource> moduleRepository;

    /**
     * A single Retrofit instance. Ids 12, 13 and 14 below build their services from it.
     */
    public Provider<retrofit2.Retrofit> retrofit;

    public Provider<com.zoho.invoice.ui.voiceInput.data.MasterDataCache> masterDataCache;

    public Provider<taskapi.TaskApiService> taskApiService;

    /** The task screens' advanced search criteria, one copy for the app. */
    public Provider<com.zoho.finance.module.task.list.ui.search.SearchCriteriaHolder> searchCriteriaHolder;

    public Provider<api.ewaybill.AutocompleteApi> autocompleteApi;

    public Provider<tasks.TaskMenuHelper> taskIndicatorProvider;

    /** The same helper as taskIndicatorProvider, for the screens that take it without Optional. */
    public Provider<tasks.TaskMenuHelper> taskIndicatorHelper;

    /** The app's stored preferences (ServicePrefs/UserPrefs), one reader for the app. */
    public Provider<com.zoho.core.sharedpreference.AppPreferences> appPreferences;

    /**
     * initialize has to run here, before anything reads a provider field, because every provider
     * field starts out null.
     */
    public AppComponent2(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        initialize();
    }

    private void initialize() {
        // Each id here must match a case in SwitchingProvider.get. With a wrong id, get builds the
        // wrong type, and the unchecked cast does not fail until the value is used.
        this.preferencesDataStore = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonComponent, 0));
        this.appSettingsDataStore = DoubleCheck.provider(new SwitchingProvider<DataStore<AppSettings>>(singletonComponent, 1));
        this.gson = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonComponent, 2));
        this.zFinanceDB = DoubleCheck.provider(new SwitchingProvider<ZFinanceDB>(singletonComponent, 3));
        this.eInvoiceDatabase = DoubleCheck.provider(new SwitchingProvider<EInvoiceDatabase>(singletonComponent, 4));
        this.taskDatabase = DoubleCheck.provider(new SwitchingProvider<TaskDatabase>(singletonComponent, 5));
        this.customModuleDatabase = DoubleCheck.provider(new SwitchingProvider<CustomModuleDatabase>(singletonComponent, 6));
        this.commonRoomDatabase = DoubleCheck.provider(new SwitchingProvider<CommonRoomDatabase>(singletonComponent, 7));
        this.voicePoweredFeatureManager = DoubleCheck.provider(new SwitchingProvider<VoicePoweredFeatureManager>(singletonComponent, 8));
        // Ids 9 and 10 both read customModuleDatabase, so both get the same database instance.
        this.taskRepository = DoubleCheck.provider(new SwitchingProvider<ta.DetailCacheStore>(singletonComponent, 9));
        this.moduleRepository = DoubleCheck.provider(new SwitchingProvider<na.CreationDraftLocalDataSource>(singletonComponent, 10));
        this.retrofit = DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(singletonComponent, 11));
        this.masterDataCache = DoubleCheck.provider(new SwitchingProvider<com.zoho.invoice.ui.voiceInput.data.MasterDataCache>(singletonComponent, 12));
        this.taskApiService = DoubleCheck.provider(new SwitchingProvider<taskapi.TaskApiService>(singletonComponent, 13));
        this.autocompleteApi = DoubleCheck.provider(new SwitchingProvider<api.ewaybill.AutocompleteApi>(singletonComponent, 14));
        // The first get builds the helper from taskApiService (id 13), which first needs retrofit
        // (id 11). Each of the three is built only once.
        this.taskIndicatorProvider = DoubleCheck.provider(new SwitchingProvider<tasks.TaskMenuHelper>(singletonComponent, 15));
        // This line must come after the one above, or the alias would copy null. Once it runs,
        // both fields hand out the same helper.
        this.taskIndicatorHelper = taskIndicatorProvider;
        this.searchCriteriaHolder = DoubleCheck.provider(new SwitchingProvider<com.zoho.finance.module.task.list.ui.search.SearchCriteriaHolder>(singletonComponent, 16));
        this.appPreferences = DoubleCheck.provider(new SwitchingProvider<com.zoho.core.sharedpreference.AppPreferences>(singletonComponent, 17));
    }

    /** The application context of the process. */
    public final Context context() {
        // Each call asks the module again; no context is stored in a field.
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Unscoped: the accessor captures the current organization when it is made, so each request
     * gets a fresh one.
     */
    public final DatabaseAccessor databaseAccessor() {
        return new DatabaseAccessor(context());
    }

    @Override // adapters.ZIAppDelegateEntryPoint
    public final void injectAppDelegate(ZIAppDelegate appDelegate) {
        // A new network implementation is made for each injection, while the data store is the
        // shared singleton from id 1.
        appDelegate.coreNetworkInterface = new CoreNetworkImpl(context());
        appDelegate.dataStore = appSettingsDataStore.get();
    }

    @Override // com.zoho.modularization.AppCleanerEntryPoint
    public final Map<String, CleanerProvider> getCleaners() {
        // Returns a one-entry immutable map and makes a new navigator on each call.
        return Collections.<String, CleanerProvider>singletonMap("custom_module", new CustomModuleNotificationNavigator());
    }

    @Override // com.zoho.invoice.ui.voiceInput.VoiceInputEntryPoint
    public final VoicePoweredFeatureManager voiceInputService() {
        // Hands out the manager built once from id 8 with an empty optional.
        return voicePoweredFeatureManager.get();
    }

    @Override // dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // No module contributes to the set, so the fix stays enabled.
        return Collections.emptySet();
    }

    @Override // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Makes a new builder on each call. It is tied to this component so that retained
        // components can reach the singleton providers.
        return new ActivityRetainedComponentBuilderImpl(singletonComponent);
    }

    @Override // dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Unlike the retained builder, this builder takes no component reference.
        return new ServiceComponentBuilderImpl();
    }

    /**
     * One provider class for every scoped binding; the id picks what get() builds. Wrapped in
     * DoubleCheck, each id builds once.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent2 singletonComponent;

        /**
         * Selects the case that get runs; it is set once at construction.
         */
        public final int id;

        public SwitchingProvider(AppComponent2 singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The context is fetched for every id, though several cases do not use it.
            Context context = singletonComponent.context();
            switch (id) {
                case 0:
                    return (T) DataStoreModule.providePreferencesDataStore(context);
                case 1:
                    return (T) DataStoreModule.provideAppSettingsDataStore(context);
                case 2:
                    // Gson needs no context. The view-model factory's custom module and task
                    // bindings share this one instance.
                    return (T) SerializationModule.provideGson();
                case 3:
                    return (T) DatabaseModule.provideZFinanceDB(context);
                case 4:
                    return (T) DatabaseModule.provideEInvoiceDatabase(context);
                case 5:
                    return (T) TaskDatabaseModule.provideTaskDatabase(context);
                case 6:
                    return (T) CustomModuleDatabaseModule.provideCustomModuleDatabase(context);
                case 7:
                    return (T) DatabaseModule.provideCommonRoomDatabase(context);
                case 8:
                    // No on-device model service is bound, so the optional is empty.
                    return (T) new VoicePoweredFeatureManager(context, Optional.empty());
                case 9:
                    // customModuleDatabase.get() builds id 6 on first use, so asking for id 9
                    // before id 6 still yields a single database.
                    return (T) new ta.DetailCacheStore(singletonComponent.customModuleDatabase.get());
                case 10:
                    return (T) new na.CreationDraftLocalDataSource(singletonComponent.customModuleDatabase.get());
                case 11:
                    // The OkHttp client is made here, inside the Retrofit build, and is not held
                    // as a binding of its own.
                    return (T) com.zoho.network.NetworkModule.INSTANCE.provideRetrofit(com.zoho.network.NetworkModule.INSTANCE.provideOkHttpClient());
                case 12:
                    // The voice screen's customers and items, fetched through the autocomplete endpoints.
                    return (T) new com.zoho.invoice.ui.voiceInput.data.MasterDataCache(singletonComponent.retrofit.get().create(autocomplete.api.AutoCompleteApi.class));
                case 13:
                    // Retrofit.create returns a proxy that implements the interface, and
                    // DoubleCheck keeps just one of them.
                    return (T) singletonComponent.retrofit.get().create(taskapi.TaskApiService.class);
                case 14:
                    return (T) singletonComponent.retrofit.get().create(api.ewaybill.AutocompleteApi.class);
                case 15:
                    // Returns the implementation class where TaskMenuHelper is expected, through
                    // the unchecked cast.
                    return (T) new tasks.TaskMenuHelperImpl(singletonComponent.taskApiService.get());
                case 16:
                    // A plain new holder. Because DoubleCheck keeps it, every screen that asks for
                    // it shares its state.
                    return (T) new com.zoho.finance.module.task.list.ui.search.SearchCriteriaHolder();
                case 17:
                    return (T) new com.zoho.core.sharedpreference.AppPreferencesImpl(context);
                default:
                    // Reached only for an id outside 0 to 17. It fails at once and reports the id.
                    throw new AssertionError(id);
            }
        }
    }
}
