package database

import android.content.Context
import app.location.store.LocationDao
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.einvoice.database.EInvoiceDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import einvoice.permission.EInvoiceDao
import javax.inject.Singleton

/**
 * The app's Room databases and their DAOs. Each database class keeps its own process-wide
 * instance, so these hand out that instance. [DatabaseAccessor] is unscoped: it captures the
 * current organization when made.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideZFinanceDB(@ApplicationContext context: Context): ZFinanceDB = ZFinanceDB.getInstance(context)

    @JvmStatic
    @Provides
    @Singleton
    fun provideEInvoiceDatabase(@ApplicationContext context: Context): EInvoiceDatabase = EInvoiceDatabase.getInstance(context)

    @JvmStatic
    @Provides
    @Singleton
    fun provideCommonRoomDatabase(@ApplicationContext context: Context): CommonRoomDatabase = CommonRoomDatabase.getInstance(context)

    @JvmStatic
    @Provides
    fun provideLocationDao(database: ZFinanceDB): LocationDao = database.locationDao()

    @JvmStatic
    @Provides
    fun provideEInvoiceDao(database: EInvoiceDatabase): EInvoiceDao = database.dao()

    @JvmStatic
    @Provides
    fun provideDatabaseAccessor(@ApplicationContext context: Context): DatabaseAccessor = DatabaseAccessor(context)
}
