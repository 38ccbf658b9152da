/*
 * Builds a ConnectivityManager from a Context provider for dependency injection. get() looks the
 * system service up again on every call.
 */
package com.ixnevia.zigap.util

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Provider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
class CheckConnection_ProvideCMFactory(
  private val contextProvider: Provider<Context>
) : Factory<ConnectivityManager> {
  override fun get(): ConnectivityManager = provideCM(contextProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>): CheckConnection_ProvideCMFactory =
        CheckConnection_ProvideCMFactory(contextProvider)

    @JvmStatic
    fun provideCM(context: Context): ConnectivityManager =
        Preconditions.checkNotNullFromProvides(
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )
  }
}
