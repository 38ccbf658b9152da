/*
 * Holds the AdvertisementService that makes the advertisement POST, checked by NullChecks when
 * built.
 */
package app.core;

public final class AdvertisementApi {
    public final AdvertisementService service;

    public AdvertisementApi(AdvertisementService advertisementService) {
        NullChecks.checkParameter(advertisementService, "advertisementService");
        this.service = advertisementService;
    }
}
