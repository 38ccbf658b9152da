/*
 * Sits between a name resolver and its listener. Errors are passed on first, and then a retry task
 * is queued on the resolver's executor. Each successful result is rebuilt with a retry handler
 * under a fixed attribute key before being forwarded. A result that already carries that key means
 * the resolver was wrapped twice, and it is rejected with IllegalStateException.
 */
package app.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a resolution listener: every result gets a retry handler attached to its attributes,
 * and every error schedules a retry on the resolver's executor.
 */
public final class RetryingResultListener extends FirebaseHolder {
  public final RetryingResolver delegateResolver;
  
  public final FirebaseHolder listener;
  
  public RetryingResultListener(final RetryingResolver delegateResolver, final FirebaseHolder listener) {
    this.delegateResolver = delegateResolver;
    this.listener = listener;
  }
  
  @Override
  public final void onResolved(final ErrorStatus action) {
    this.listener.onResolved(action);
    this.delegateResolver.executor.execute(new ActionRunnable(10, this));
  }
  
  @Override
  public final void resolveWithRetry(final ResolverResult resolutionResult) {
    final AttributeKey attributeKey = RetryingResolver.ATTRIBUTE_KEY;
    final AttributeMap oldAttrs = resolutionResult.attributes;
    if (oldAttrs.entries.get(attributeKey) == null) {
      Collections.emptyList();
      final AttributeMap newAttrs = AttributeMap.EMPTY;
      oldAttrs.getClass();
      final ResultRetryHandler option = new ResultRetryHandler(this.delegateResolver);
      // The new identity map starts with the handler and then copies the old entries whose keys
      // are absent. Since the handler key was just checked to be missing, every old entry gets
      // copied.
      final IdentityHashMap data = new IdentityHashMap(1);
      data.put(attributeKey, option);
      for (final Map.Entry entry : (Set<Map.Entry>) oldAttrs.entries.entrySet()) {
        if (!data.containsKey(entry.getKey())) {
          data.put((AttributeKey) entry.getKey(), entry.getValue());
        }
      }
      final AttributeMap attributes = new AttributeMap(data);
      // Addresses and service config are carried over unchanged; only the attributes differ.
      final ResolverResult result = new ResolverResult(resolutionResult.addresses, attributes, resolutionResult.serviceConfig);
      this.listener.resolveWithRetry(result);
      return;
    }
    throw new IllegalStateException("RetryingNameResolver can only be used once to wrap a NameResolver");
  }
}
