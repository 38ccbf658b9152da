/*
 * Factory for FeedbackSuggestionAdapter, which needs no dependencies. create() hands back the
 * instance kept in FeedbackSuggestionAdapterHolder instead of allocating a new factory, while
 * get() still builds a new adapter on every call.
 */
package com.ixnevia.zigap.adapter;

import app.core.FeedbackSuggestionAdapter;
import app.core.FeedbackSuggestionAdapterHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackSuggestionAdapter_Factory implements Factory<FeedbackSuggestionAdapter> {
  @Override
  public FeedbackSuggestionAdapter get() {
    return newInstance();
  }

  public static FeedbackSuggestionAdapter_Factory create() {
    return FeedbackSuggestionAdapterHolder.INSTANCE;
  }

  public static FeedbackSuggestionAdapter newInstance() {
    return new FeedbackSuggestionAdapter();
  }
}
