/*
 * Value object holding an address list, attributes and an optional load-balancing config.
 * Equality, hashing and the text form are each built from all three fields.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ResolvedAddressGroup {
   public final List addresses;
   public final Attributes attributes;
   public final Object loadBalancingConfig;

   public ResolvedAddressGroup(List addresses, Attributes attributes,
       Object loadBalancingConfig) {
      // Copying into a new ArrayList before wrapping means later changes to the caller's list
      // don't show here. The config alone skips the checkNotNull step, so it may be null.
      this.addresses = DesugarCollections.unmodifiableList(new ArrayList(
          (Collection)((List)Coerce.checkNotNull(addresses, "addresses"))));
      this.attributes = (Attributes)Coerce.checkNotNull(attributes, "attributes");
      this.loadBalancingConfig = loadBalancingConfig;
   }

   public boolean equals(Object o) {
      if (!(o instanceof ResolvedAddressGroup)) {
         return false;
      } else {
         ResolvedAddressGroup that = (ResolvedAddressGroup)o;
         // equals and hashCode use the same three fields, so equal groups hash alike, and
         // Arrays.hashCode accepts a null config.
         return AppUtils.equalsNullSafe(this.addresses, that.addresses) && AppUtils.equalsNullSafe(this.attributes, that.attributes) && AppUtils.equalsNullSafe(this.loadBalancingConfig, that.loadBalancingConfig);
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.addresses, this.attributes, this.loadBalancingConfig});
   }

   public String toString() {
      MarkwonBuilder helper = ObjectsHelper.toStringHelper(this);
      helper.add(this.addresses, "addresses");
      helper.add(this.attributes, "attributes");
      // In the text the config is labelled loadBalancingPolicyConfig, not by its field name.
      helper.add(this.loadBalancingConfig, "loadBalancingPolicyConfig");
      return helper.toString();
   }
}
