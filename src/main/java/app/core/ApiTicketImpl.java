/*
 * Holds the ApiTicket service passed in, after NullChecks.checkParameter, as service.
 */
package app.core;

public final class ApiTicketImpl {
    public final ApiTicket service;

    public ApiTicketImpl(ApiTicket apiTicket) {
        NullChecks.checkParameter(apiTicket, "apiTicket");
        this.service = apiTicket;
    }
}
