/*
 * Payment message kinds, each with an int code from 1 to 6 in declaration order.
 * Companion.fromValue maps a code back to its type by scanning getEntries in order, and the static
 * Companion field is the single instance created for it.
 */
package com.ixnevia.zigap.model.chat;

import app.core.RS;
import app.core.p40;

import app.core.ComposeNodeHelper;

import java.util.Iterator;

public enum PayMessageType {
    General(1),
    CardRegistration(2),
    InquiryDestinationCard(3),
    FinalizePayment(4),
    CardVerificationValue(5),
    OTP(6);
    
    private static final p40 $ENTRIES;
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        /**
         * The RS argument is ignored; this constructor only forwards to the private one, and the
         * static Companion field calls it with null.
         */
        public Companion(RS defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Falls back to General when no type has the given value
        public final PayMessageType fromValue(int value) {
            Object obj;
            Iterator it = PayMessageType.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                // The scan stops at the first match: fromValue(4) returns FinalizePayment, while
                // fromValue(0) or fromValue(7) runs off the end and leaves obj null.
                if (((PayMessageType) obj).getValue() == value) {
                    break;
                }
            }
            PayMessageType payMessageType = (PayMessageType) obj;
            return payMessageType == null ? PayMessageType.General : payMessageType;
        }
    }

    static {
        PayMessageType[] $values = values();
        $ENTRIES = ComposeNodeHelper.entriesOf($values);
    }

    PayMessageType(int value) {
        this.value = value;
    }

    public static p40 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
