package app.core;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A cache key as ObjectKey (a copy of Glide's) implements it: Glide's Key, whose updateDiskCacheKey is {@code updateDigest} here. */
public interface Key2 {
    Charset CHARSET = Key.CHARSET;

    void updateDigest(MessageDigest messageDigest);
}
