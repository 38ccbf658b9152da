/*
 * Supplies ApiIntroHolder objects by pulling an ApiIntroImpl from its provider and passing it
 * through newInstance into the ApiIntroHolder constructor; create is a static way to build the
 * factory.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiIntroHolder;
import app.core.ApiIntroImpl;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IntroRepository_Factory implements Factory<ApiIntroHolder> {
  private final Provider apiIntroImplProvider;

  public IntroRepository_Factory(Provider apiIntroImplProvider) {
    this.apiIntroImplProvider = apiIntroImplProvider;
  }

  @Override
  public ApiIntroHolder get() {
    // Makes one provider read and one new ApiIntroHolder per call; a wrong provider type throws
    // ClassCastException at the cast.
    return newInstance((ApiIntroImpl) apiIntroImplProvider.get());
  }

  public static IntroRepository_Factory create(
      Provider apiIntroImplProvider) {
    return new IntroRepository_Factory(apiIntroImplProvider);
  }

  public static ApiIntroHolder newInstance(ApiIntroImpl apiIntroImpl) {
    return new ApiIntroHolder(apiIntroImpl);
  }
}
