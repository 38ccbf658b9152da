package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** R8's merged holder; LoginPhoneFragment computes the SMS Retriever app hash with it. */
public final class LayerConfig {
    /** A placed child's graphics layer block (MultiActionLambda 12 places the child with it). */
    public final UnaryFunction layerBlock;

    public LayerConfig(UnaryFunction layerBlock) {
        this.layerBlock = layerBlock;
    }

    /**
     * The SMS Retriever hash of an app: SHA-256 of "packageName signature", its first 9 bytes in
     * base64 (no padding or wrapping), cut to 11 characters; null when SHA-256 is unavailable.
     */
    public static String computeHash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] hash = Arrays.copyOfRange(digest.digest(), 0, 9);
            String base64 = Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64.substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
