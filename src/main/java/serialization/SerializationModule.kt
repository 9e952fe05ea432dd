package serialization

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The Gson instance that repositories and view models use for cached JSON. */
@Module
@InstallIn(SingletonComponent::class)
object SerializationModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
