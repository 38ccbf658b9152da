/*
 * Holds one AdvertisementApi in a final field after passing it through
 * Intrinsics.checkNotNullParameter.
 */
package app.core;

public final class AdvertisementHolder {
    public final AdvertisementApi impl;

    public AdvertisementHolder(AdvertisementApi advertisementImpl) {
        Intrinsics.checkNotNullParameter(advertisementImpl, "advertisementImpl");
        this.impl = advertisementImpl;
    }
}
