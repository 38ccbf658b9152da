/*
 * Creates SessionsRepository objects for dependency injection: each get() asks the held provider
 * for an ApiSessionsImpl and builds a new repository around it through newInstance.
 */
package com.ixnevia.zigap.repository;

import app.core.SessionsRepository;
import javax.inject.Provider;
import app.core.ApiSessionsImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SessionsRepository_Factory implements Factory<SessionsRepository> {
  // Read only by get(); because its type is raw, the ApiSessionsImpl check is left to the cast
  // there.
  private final Provider apiSessionsImplProvider;

  public SessionsRepository_Factory(Provider apiSessionsImplProvider) {
    this.apiSessionsImplProvider = apiSessionsImplProvider;
  }

  @Override
  public SessionsRepository get() {
    return newInstance((ApiSessionsImpl) apiSessionsImplProvider.get());
  }

  // Has the same effect as the constructor, offered as a static method.
  public static SessionsRepository_Factory create(
      Provider apiSessionsImplProvider) {
    return new SessionsRepository_Factory(apiSessionsImplProvider);
  }

  public static SessionsRepository newInstance(ApiSessionsImpl apiSessionsImpl) {
    return new SessionsRepository(apiSessionsImpl);
  }
}
