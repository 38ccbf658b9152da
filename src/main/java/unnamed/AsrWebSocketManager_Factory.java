/*
 * Builds AsrWebSocketManager instances for Dagger: create wraps a provider, and each get call asks
 * that provider for a client and passes it to newInstance, so the factory itself keeps no manager.
 */
package unnamed;

import app.core.AsrClient;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AsrWebSocketManager_Factory implements Factory<AsrWebSocketManager> {
  private final Provider clientProvider;

  public AsrWebSocketManager_Factory(Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AsrWebSocketManager get() {
    // The raw provider result is cast to AsrClient, so a provider that yields any other type fails
    // here with a ClassCastException.
    return newInstance((AsrClient) clientProvider.get());
  }

  public static AsrWebSocketManager_Factory create(Provider clientProvider) {
    return new AsrWebSocketManager_Factory(clientProvider);
  }

  public static AsrWebSocketManager newInstance(AsrClient client) {
    return new AsrWebSocketManager(client);
  }
}
