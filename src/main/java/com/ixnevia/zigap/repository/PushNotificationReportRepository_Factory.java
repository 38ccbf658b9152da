/*
 * Creates PushNotificationReportRepository objects for injection. get() pulls an
 * ApiPushNotificationReportImpl from the stored provider, casts it, and passes it through
 * newInstance to the repository constructor.
 */
package com.ixnevia.zigap.repository;

import javax.inject.Provider;
import app.core.ApiPushNotificationReportImpl;
import app.core.PushNotificationReportRepository;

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
public final class PushNotificationReportRepository_Factory implements Factory<PushNotificationReportRepository> {
  // An untyped provider of the report API; get() is the only place its value is read.
  private final Provider apiPushNotificationReportImplProvider;

  public PushNotificationReportRepository_Factory(
      Provider apiPushNotificationReportImplProvider) {
    this.apiPushNotificationReportImplProvider = apiPushNotificationReportImplProvider;
  }

  @Override
  public PushNotificationReportRepository get() {
    // The fetch happens at call time, not at construction, so each repository is built with
    // whatever the provider returns at that moment.
    return newInstance((ApiPushNotificationReportImpl) apiPushNotificationReportImplProvider.get());
  }

  public static PushNotificationReportRepository_Factory create(
      Provider apiPushNotificationReportImplProvider) {
    return new PushNotificationReportRepository_Factory(apiPushNotificationReportImplProvider);
  }

  // Kept apart from get() so the same construction can run with an ApiPushNotificationReportImpl
  // that the caller supplies.
  public static PushNotificationReportRepository newInstance(
      ApiPushNotificationReportImpl apiPushNotificationReportImpl) {
    return new PushNotificationReportRepository(apiPushNotificationReportImpl);
  }
}
