/*
 * Dagger factory for ProfileSettingsViewModel. It stores five providers and, on each get(), takes
 * one instance from each and passes them to the constructor in declared order. create() only wraps
 * the providers, and newInstance() builds the view model from values that are already resolved, so
 * it can be called without any providers. Whether repositories are shared between view models
 * depends on the providers passed in.
 */
package com.ixnevia.zigap.ui.login.profile;

import app.core.ProfileSettingsViewModel;
import app.core.VoiceSettingRepository;
import app.core.ApiPrivacyHolder;
import app.core.DeleteAllWrapper;
import app.core.ProfileRepository;
import core.InstanceProvider;
import app.core.ContactRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileSettingsViewModel> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched while the factory is
   * being built.
   */
  private final InstanceProvider<VoiceSettingRepository> voiceSettingRepositoryProvider;

  private final InstanceProvider<ProfileRepository> profileRepositoryProvider;

  private final InstanceProvider<DeleteAllWrapper> deleteAllRepositoryProvider;

  private final InstanceProvider<ContactRepository> contactRepositoryProvider;

  private final InstanceProvider<ApiPrivacyHolder> privacyRepositoryProvider;

  /**
   * Only assigns the fields; a null provider is not detected here and fails at the first get().
   */
  public ProfileViewModel_Factory(InstanceProvider<VoiceSettingRepository> voiceSettingRepositoryProvider,
      InstanceProvider<ProfileRepository> profileRepositoryProvider,
      InstanceProvider<DeleteAllWrapper> deleteAllRepositoryProvider,
      InstanceProvider<ContactRepository> contactRepositoryProvider,
      InstanceProvider<ApiPrivacyHolder> privacyRepositoryProvider) {
    this.voiceSettingRepositoryProvider = voiceSettingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.deleteAllRepositoryProvider = deleteAllRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // Resolves all five providers on every call, left to right in argument order, and always
    // constructs a new view model. If any provider throws, the view model is not built.
    return newInstance(voiceSettingRepositoryProvider.get(), profileRepositoryProvider.get(), deleteAllRepositoryProvider.get(), contactRepositoryProvider.get(), privacyRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      InstanceProvider<VoiceSettingRepository> voiceSettingRepositoryProvider,
      InstanceProvider<ProfileRepository> profileRepositoryProvider,
      InstanceProvider<DeleteAllWrapper> deleteAllRepositoryProvider,
      InstanceProvider<ContactRepository> contactRepositoryProvider,
      InstanceProvider<ApiPrivacyHolder> privacyRepositoryProvider) {
    return new ProfileViewModel_Factory(voiceSettingRepositoryProvider, profileRepositoryProvider, deleteAllRepositoryProvider, contactRepositoryProvider, privacyRepositoryProvider);
  }

  public static ProfileSettingsViewModel newInstance(
      VoiceSettingRepository voiceSettingRepository, ProfileRepository profileRepository,
      DeleteAllWrapper deleteAllRepository, ContactRepository contactRepository,
      ApiPrivacyHolder privacyRepository) {
    // The arguments go straight to the constructor, with no checks, in the same order that get()
    // resolves them.
    return new ProfileSettingsViewModel(voiceSettingRepository, profileRepository, deleteAllRepository, contactRepository, privacyRepository);
  }
}
