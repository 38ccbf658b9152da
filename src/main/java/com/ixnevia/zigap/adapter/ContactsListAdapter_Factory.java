/*
 * Supplies ContactsAdapter instances built from an application Context and a FragmentActivity,
 * each fetched from its provider at the moment get() runs. create() only stores the two providers,
 * and nothing is resolved until get(). Every get() constructs a fresh adapter through
 * newInstance(), which takes both values directly and bypasses the providers.
 */
package com.ixnevia.zigap.adapter;

import app.core.ContactsAdapter;
import javax.inject.Provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContactsListAdapter_Factory implements Factory<ContactsAdapter> {
  private final Provider contextProvider;

  private final Provider fragmentActivityProvider;

  public ContactsListAdapter_Factory(Provider contextProvider,
      Provider fragmentActivityProvider) {
    this.contextProvider = contextProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public ContactsAdapter get() {
    // Provider order matters here: the first value is cast to Context and the second to
    // FragmentActivity.
    return newInstance((Context) contextProvider.get(), (FragmentActivity) fragmentActivityProvider.get());
  }

  public static ContactsListAdapter_Factory create(Provider contextProvider,
      Provider fragmentActivityProvider) {
    return new ContactsListAdapter_Factory(contextProvider, fragmentActivityProvider);
  }

  public static ContactsAdapter newInstance(Context context, FragmentActivity fragmentActivity) {
    return new ContactsAdapter(context, fragmentActivity);
  }
}
