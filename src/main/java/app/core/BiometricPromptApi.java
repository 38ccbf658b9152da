/*
 * Wraps the platform BiometricPrompt builder and crypto-object constructors in static steps. The
 * create and set forms only delegate to their new and apply twins, and the apply steps fill in
 * fixed title, subtitle and negative-button text. The four empty methods do nothing when called.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;
import java.util.concurrent.Executor;

/**
 * The platform BiometricPrompt calls of the PIN and profile screens (API 28 and up), one call a
 * step. The check and prepare steps only mark where the API level was checked.
 */
public final class BiometricPromptApi {
    public static void checkCryptoObjectApi() {
    }

    public static void prepareCryptoObject() {
    }

    public static void checkPromptBuilderApi() {
    }

    public static void prepareBuilder() {
    }

    /**
     * The crypto object carries this same Signature, so the prompt's result gives back the object
     * it was built with.
     */
    public static BiometricPrompt.CryptoObject newCryptoObject(Signature signature) {
        return new BiometricPrompt.CryptoObject(signature);
    }

    public static BiometricPrompt.CryptoObject createCryptoObject(Signature signature) {
        return newCryptoObject(signature);
    }

    public static BiometricPrompt.Builder newBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return newBuilder(context);
    }

    /**
     * Each apply step returns the builder from the platform setter, so the steps can be chained.
     */
    public static BiometricPrompt.Builder applyTitle(BiometricPrompt.Builder builder) {
        return builder.setTitle("ورود با اثر انگشت");
    }

    public static BiometricPrompt.Builder applySubtitle(BiometricPrompt.Builder builder) {
        return builder.setSubtitle("انگشت خود را روی حسگر بگذارید");
    }

    public static BiometricPrompt.Builder applyNegativeButton(BiometricPrompt.Builder builder, Executor executor,
            DialogInterface.OnClickListener listener) {
        // The listener runs on the given executor when the negative button is pressed.
        return builder.setNegativeButton("استفاده از رمز عبور", executor, listener);
    }

    public static BiometricPrompt.Builder setNegativeButton(BiometricPrompt.Builder builder, Executor executor,
            DialogInterface.OnClickListener listener) {
        return applyNegativeButton(builder, executor, listener);
    }
}
