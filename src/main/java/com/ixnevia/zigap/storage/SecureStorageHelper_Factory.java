/*
 * Supplies SecureStorageHelper objects built from a Context. get takes the context from the stored
 * provider, casts it and passes it to newInstance, which calls the constructor. The qualifier
 * metadata records that the injected Context is the one Hilt qualifies as ApplicationContext, and
 * the scope metadata marks the binding as a singleton.
 */
package com.ixnevia.zigap.storage;

import app.core.InstanceProvider;
import app.core.SecureStorageHelper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SecureStorageHelper_Factory implements Factory<SecureStorageHelper> {
  private final InstanceProvider contextProvider;

  public SecureStorageHelper_Factory(InstanceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorageHelper get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SecureStorageHelper_Factory create(InstanceProvider contextProvider) {
    return new SecureStorageHelper_Factory(contextProvider);
  }

  public static SecureStorageHelper newInstance(Context context) {
    return new SecureStorageHelper(context);
  }
}
