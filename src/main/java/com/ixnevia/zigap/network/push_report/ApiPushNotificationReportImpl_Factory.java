/*
 * Produces ApiPushNotificationReportImpl objects for Dagger. The provider passed to create or the
 * constructor is kept, and each get call fetches an ApiPushNotificationReport from it, casts it
 * and forwards it to newInstance.
 */
package com.ixnevia.zigap.network.push_report;

import javax.inject.Provider;
import app.core.ApiPushNotificationReport;
import app.core.ApiPushNotificationReportImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiPushNotificationReportImpl_Factory implements Factory<ApiPushNotificationReportImpl> {
  /**
   * Raw, untyped provider whose output is cast in get rather than checked when the factory is
   * built.
   */
  private final Provider apiPushNotificationReportProvider;

  public ApiPushNotificationReportImpl_Factory(
      Provider apiPushNotificationReportProvider) {
    this.apiPushNotificationReportProvider = apiPushNotificationReportProvider;
  }

  @Override
  public ApiPushNotificationReportImpl get() {
    // A new object is made on every call, and whether the dependency inside is shared depends on
    // what the provider returns.
    return newInstance((ApiPushNotificationReport) apiPushNotificationReportProvider.get());
  }

  public static ApiPushNotificationReportImpl_Factory create(
      Provider apiPushNotificationReportProvider) {
    return new ApiPushNotificationReportImpl_Factory(apiPushNotificationReportProvider);
  }

  public static ApiPushNotificationReportImpl newInstance(
      ApiPushNotificationReport apiPushNotificationReport) {
    return new ApiPushNotificationReportImpl(apiPushNotificationReport);
  }
}
