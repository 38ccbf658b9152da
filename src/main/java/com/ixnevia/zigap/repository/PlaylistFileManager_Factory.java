/*
 * Makes FileManager objects from an Android Context read from a provider. The qualifier metadata
 * ties that Context to Hilt's application-context binding, and the Singleton scope metadata is
 * recorded on the class, while get() itself still builds a new FileManager on each call.
 */
package com.ixnevia.zigap.repository;

import app.core.FileManager;
import javax.inject.Provider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PlaylistFileManager_Factory implements Factory<FileManager> {
  private final Provider contextProvider;

  public PlaylistFileManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    // The provider result is cast to android.content.Context; a different type throws
    // ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static PlaylistFileManager_Factory create(Provider contextProvider) {
    return new PlaylistFileManager_Factory(contextProvider);
  }

  public static FileManager newInstance(Context context) {
    return new FileManager(context);
  }
}
