/*
 * Lists the payment methods Inapp and Bank. @Keep preserves the constant names through code
 * shrinking, so lookups by name still work.
 */
package com.ixnevia.zigap.ui.payment.order;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PaymentMethodType {
   Inapp,
   Bank;

   private static final EnumEntries<PaymentMethodType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PaymentMethodType> getEntries() {
      return $ENTRIES;
   }

}
