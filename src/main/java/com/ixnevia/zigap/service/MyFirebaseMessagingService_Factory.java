/*
 * Builds a MyFirebaseMessagingService in two steps, construction and then field injection. get
 * makes a bare instance through newInstance and then sets its firebaseRepository from the stored
 * provider. create is only a static shortcut to the constructor, so the provider is not asked for
 * a value until get runs.
 */
package com.ixnevia.zigap.service;

import app.core.FirebaseRepository;
import core.InstanceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFirebaseMessagingService_Factory implements Factory<MyFirebaseMessagingService> {
  private final InstanceProvider firebaseRepositoryProvider;

  public MyFirebaseMessagingService_Factory(InstanceProvider firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public MyFirebaseMessagingService get() {
    MyFirebaseMessagingService instance = newInstance();
    // The provider result is cast, so a provider that yields another type fails here with a
    // ClassCastException.
    instance.firebaseRepository = (FirebaseRepository) firebaseRepositoryProvider.get();
    return instance;
  }

  public static MyFirebaseMessagingService_Factory create(
      InstanceProvider firebaseRepositoryProvider) {
    return new MyFirebaseMessagingService_Factory(firebaseRepositoryProvider);
  }

  public static MyFirebaseMessagingService newInstance() {
    return new MyFirebaseMessagingService();
  }
}
