package com.adivery.sdk;

/**
 * Stand-in for an internal interface of the Adivery ads SDK (com.adivery), which no registry serves:
 * a callback that takes one value. Ads are not rebuilt.
 */
public interface t2 {
    void a(Object obj);
}
