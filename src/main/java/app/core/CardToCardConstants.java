/*
 * Holds two static uV0 fields, set from oN1.o and oN1.n when the class initializes.
 */
package app.core;

public abstract class CardToCardConstants {
    public static final uV0 firstValue = oN1.o;
    public static final uV0 secondValue = oN1.n;
}
