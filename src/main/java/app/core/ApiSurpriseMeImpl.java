/*
 * Keeps the SurpriseMeService it is given in service, after passing it to
 * NullChecks.checkParameter.
 */
package app.core;

public final class ApiSurpriseMeImpl {
    public final SurpriseMeService service;

    public ApiSurpriseMeImpl(SurpriseMeService surpriseMeService) {
        NullChecks.checkParameter(surpriseMeService, "surpriseMeService");
        this.service = surpriseMeService;
    }
}
