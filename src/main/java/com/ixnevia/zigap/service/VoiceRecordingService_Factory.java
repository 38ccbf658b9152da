/*
 * Supplies VoiceRecordingService objects: get delegates to newInstance, which constructs a new one
 * on every call, while create returns the factory held in VoiceRecordingServiceFactoryHolder
 * instead of making one.
 */
package com.ixnevia.zigap.service;

import app.core.VoiceRecordingService;
import app.core.VoiceRecordingServiceFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VoiceRecordingService_Factory implements Factory<VoiceRecordingService> {
  @Override
  public VoiceRecordingService get() {
    return newInstance();
  }

  /**
   * The factory has no fields, so one held instance can serve every caller.
   */
  public static VoiceRecordingService_Factory create() {
    return VoiceRecordingServiceFactoryHolder.INSTANCE;
  }

  public static VoiceRecordingService newInstance() {
    return new VoiceRecordingService();
  }
}
