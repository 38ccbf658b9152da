/*
 * Supplies the view-model providers for one Hilt view-model component. The constructor builds 21
 * ComponentProvider instances, each holding the singleton component, this component and a distinct
 * index from 0 to 20. getHiltViewModelMap pairs every provider with the fully qualified class-name
 * string of its view model. The assisted map is empty. Three static helpers build repositories
 * around API objects taken from the singleton component's providers.
 */
package app.core;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class HiltViewModelFactoryComponent extends ViewModelComponentBase {
  /**
   * Source of the backgroundApiProvider, chatApiProvider and mediaApiProvider read by the static
   * helpers below.
   */
  public final AppSingletonComponent singletonComponent;

  public final ComponentProvider lwViewModelProvider;

  public final ComponentProvider chargeViewModelProvider;

  public final ComponentProvider contactViewModelProvider;

  public final ComponentProvider giftCardViewModelProvider;

  public final ComponentProvider sw0ViewModelProvider;

  public final ComponentProvider bH0ViewModelProvider;

  public final ComponentProvider mainViewModelProvider;

  public final ComponentProvider memoryViewModelProvider;

  public final ComponentProvider fZ0ViewModelProvider;

  public final ComponentProvider orderViewModelProvider;

  public final ComponentProvider paymentViewModelProvider;

  public final ComponentProvider hl1ViewModelProvider;

  public final ComponentProvider referralCodeViewModelProvider;

  public final ComponentProvider savedMusicViewModelProvider;

  public final ComponentProvider tF1ViewModelProvider;

  public final ComponentProvider xK1ViewModelProvider;

  public final ComponentProvider subscriptionHistoryViewModelProvider;

  public final ComponentProvider supportViewModelProvider;

  public final ComponentProvider surpriseMeViewModelProvider;

  public final ComponentProvider j82ViewModelProvider;

  public final ComponentProvider o82ViewModelProvider;

  public HiltViewModelFactoryComponent(  AppSingletonComponent singletonComponent,   SavedStateHolder savedStateHandleHolder) {
    this.singletonComponent = singletonComponent;
    // Indices run 0 to 20 in field order, one per provider, so no two fields share an index.
    this.lwViewModelProvider = new ComponentProvider(singletonComponent, this, 0);
    this.chargeViewModelProvider = new ComponentProvider(singletonComponent, this, 1);
    this.contactViewModelProvider = new ComponentProvider(singletonComponent, this, 2);
    this.giftCardViewModelProvider = new ComponentProvider(singletonComponent, this, 3);
    this.sw0ViewModelProvider = new ComponentProvider(singletonComponent, this, 4);
    this.bH0ViewModelProvider = new ComponentProvider(singletonComponent, this, 5);
    this.mainViewModelProvider = new ComponentProvider(singletonComponent, this, 6);
    this.memoryViewModelProvider = new ComponentProvider(singletonComponent, this, 7);
    this.fZ0ViewModelProvider = new ComponentProvider(singletonComponent, this, 8);
    this.orderViewModelProvider = new ComponentProvider(singletonComponent, this, 9);
    this.paymentViewModelProvider = new ComponentProvider(singletonComponent, this, 10);
    this.hl1ViewModelProvider = new ComponentProvider(singletonComponent, this, 11);
    this.referralCodeViewModelProvider = new ComponentProvider(singletonComponent, this, 12);
    this.savedMusicViewModelProvider = new ComponentProvider(singletonComponent, this, 13);
    this.tF1ViewModelProvider = new ComponentProvider(singletonComponent, this, 14);
    this.xK1ViewModelProvider = new ComponentProvider(singletonComponent, this, 15);
    this.subscriptionHistoryViewModelProvider = new ComponentProvider(singletonComponent, this, 16);
    this.supportViewModelProvider = new ComponentProvider(singletonComponent, this, 17);
    this.surpriseMeViewModelProvider = new ComponentProvider(singletonComponent, this, 18);
    this.j82ViewModelProvider = new ComponentProvider(singletonComponent, this, 19);
    this.o82ViewModelProvider = new ComponentProvider(singletonComponent, this, 20);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // 21 matches the number of put calls below; adding a view model means raising it here and in
    // the builder.
    ArgChecks.checkNonNegative(21, "expectedSize");
    KeyedMapBuilder builder = new KeyedMapBuilder(21, 8);
    int sentinel = ImageTypeResolver.initCount;
    // Keys are class-name strings, not Class objects. A key must equal the view model's fully
    // qualified name, which need not match the field name; lwViewModelProvider, for example, is
    // stored under app.core.PaymentViewModel2.
    builder.put("app.core.PaymentViewModel2", this.lwViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.charge.ChargeViewModel", this.chargeViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.contacts.ContactViewModel", this.contactViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.giftcard.GiftCardViewModel", this.giftCardViewModelProvider);
    builder.put("app.core.IntroViewModel", this.sw0ViewModelProvider);
    builder.put("app.core.ErrorContext", this.bH0ViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.main.MainViewModel", this.mainViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.memory.MemoryViewModel", this.memoryViewModelProvider);
    builder.put("app.core.MusicPlayerViewModel", this.fZ0ViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel", this.orderViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel", this.paymentViewModelProvider);
    builder.put("app.core.ProfileSettingsViewModel", this.hl1ViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel", this.referralCodeViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel", this.savedMusicViewModelProvider);
    builder.put("app.core.ShareViewModel", this.tF1ViewModelProvider);
    builder.put("app.core.ContactViewModel2", this.xK1ViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel", this.subscriptionHistoryViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.support.SupportViewModel", this.supportViewModelProvider);
    builder.put("com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel", this.surpriseMeViewModelProvider);
    builder.put("app.core.VoiceViewModel", this.j82ViewModelProvider);
    builder.put("shared.VoiceWakeWordViewModel", this.o82ViewModelProvider);
    // LazyClassKeyMap lets callers look entries up by class while the map itself stores only the
    // names.
    return LazyClassKeyMap.of(builder.build());
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Returns the shared empty map, so no view model here is offered for assisted creation.
    return ArrayFrozenMap.EMPTY;
  }

  /**
   * Despite the helper's name, it builds a ContactRepository. The ApiContact comes from
   * backgroundApiProvider; a provider yielding another type fails the cast with
   * ClassCastException.
   */
  public static ContactRepository createBackgroundModelFactory(HiltViewModelFactoryComponent component) {
    return new ContactRepository(new ApiContactImpl((ApiContact) component.singletonComponent.backgroundApiProvider.get()));
  }

  /**
   * Builds a SavedMusicRepository over the API object from chatApiProvider; each call creates new
   * repository and wrapper objects.
   */
  public static SavedMusicRepository createAssistantModelFactory(HiltViewModelFactoryComponent component) {
    return new SavedMusicRepository(new ApiSavedMusicImpl((ApiSavedMusic) component.singletonComponent.chatApiProvider.get()));
  }

  /**
   * Builds a PaymentRepository over the API object from mediaApiProvider.
   */
  public static PaymentRepository createMediaModelFactory(HiltViewModelFactoryComponent component) {
    return new PaymentRepository(new ApiPaymentImpl((ApiPayment) component.singletonComponent.mediaApiProvider.get()));
  }
}
