/*
 * Declares the singleton root Dagger component of the app. Its module list supplies the bindings
 * of the application graph, and the interfaces it implements expose entry points through which
 * Hilt and non-injected code pull objects out of it. The class is abstract and empty, so all of
 * its methods come from those interfaces and Dagger generates the body. The activity-retained and
 * service component builder entry points let Hilt obtain builders for those child components from
 * this root.
 */
package adapters;

import com.zoho.modularization.AppCleanerEntryPoint;
import com.zoho.modularization.ClearDataUtil;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Component(
    modules = {
        base.BaseModule.class,
        accounts.AccountsModule.class,
        api.ewaybill.EWayBillApiModule.class,
        analytics.AnalyticsModule.class,
        ApplicationContextModule.class,
        attachments.AttachmentsModule.class,
        auth.AuthModule.class,
        banking.BankingModule.class,
        app.network.api.NetworkApiModule.class,
        app.di.module.SingletonHiltModule.class,
        cache.CacheModule.class,
        contacts.ContactsModule.class,
        custommodules.CustomModulesModule.class,
        comments.CommentsModule.class,
        contactinfo.ContactInfoModule.class,
        database.DatabaseModule.class,
        base.BaseBindsModule.class,
        datastore.DataStoreModule.class,
        dateformat.DateFormatModule.class,
        documents.DocumentsModule.class,
        documents.DocumentsBindsModule.class,
        dispatchers.DispatchersModule.class,
        contacts.ContactsBindsModule.class,
        estimates.EstimatesModule.class,
        com.zoho.finance.module.custommodule.database.CustomModuleDatabaseModule.class,
        custommodules.CustomModulesDataModule.class,
        custommodules.CustomModulesRepositoryModule.class,
        expenses.ExpensesModule.class,
        featureflags.FeatureFlagsModule.class,
        files.FilesModule.class,
        com.zoho.modularization.ModularizationModule.class,
        filters.FiltersModule.class,
        gst.GstModule.class,
        gst.GstApiModule.class,
        gst.GstRepositoryModule.class,
        gst.GstDataModule.class,
        gst.GstServiceModule.class,
        gst.GstStorageModule.class,
        gst.GstBindsModule.class,
        invoices.InvoicesModule.class,
        items.ItemsModule.class,
        items.ItemsBindsModule.class,
        location.LocationModule.class,
        logging.LoggingModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        com.zoho.invoice.ui.voiceInput.VoiceInputModule.class,
        organization.OrganizationModule.class,
        payments.PaymentsModule.class,
        configuration.ConfigurationModule.class,
        projects.ProjectsModule.class,
        com.zoho.invoice.modules.transactions.common.create.lineItem.domain.data.LineItemDataModule.class,
        reports.ReportsModule.class,
        com.zoho.invoice.ui.voiceInput.data.VoiceInputDataModule.class,
        SingletonModule.class,
        serialization.SerializationModule.class,
        com.zoho.network.NetworkModule.class,
        com.zoho.modularization.ModularizationBindsModule.class,
        session.SessionModule.class,
        settings.SettingsModule.class,
        storage.StorageModule.class,
        sync.SyncModule.class,
        com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeConnectorModule.class,
        taskdata.TaskDataModule.class,
        tasks.TasksModule.class,
        taskdata.TaskDataBindsModule.class,
        com.zoho.finance.module.task.database.TaskDatabaseModule.class,
        taskcomments.TaskCommentsModule.class,
        taskcomments.TaskCommentsBindsModule.class,
        organization.OrganizationBindsModule.class,
        taskfilters.TaskFiltersModule.class,
        taxes.TaxesModule.class,
        timesheets.TimesheetsModule.class,
        transactions.TransactionsModule.class,
        uploads.UploadsModule.class,
        usecases.UseCasesModule.class,
        usecases.UseCasesBindsModule.class,
        ActivityRetainedComponentModule.class,
        ActivitySubcomponentModule.class
    }
)
@Singleton
public abstract class AppComponent implements ApplicationInjector, com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemEntryPoint, com.zoho.invoice.ui.voiceInput.VoiceInputEntryPoint, com.zoho.invoice.ui.voiceInput.data.MasterDataCacheEntryPoint, ClearDataUtil.ClearDataEntryPoint, AppCleanerEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
