/*
 * Turns a list of entries into one request and sends it to a remote service. When l is called, it
 * converts each entry with e(true), collects the results through the builder from Vs0.t(), and
 * passes the built value to S1. The call also carries the listener's c field, the given sequence
 * and the stored callback id and sequence number.
 */
package app.core;

import android.os.RemoteException;

import java.util.List;

public final class BillingListRequest implements cQ0 {
    public final gQ0 billingProxy;
    public final List billingStatus;
    public final int callbackId;
    public final long sequenceNumber;

    public BillingListRequest(gQ0 billingResultListener, Vs0 sendInteraction, int callbackId, long sequenceNumber) {
        this.billingProxy = billingResultListener;
        this.billingStatus = sendInteraction;
        this.callbackId = callbackId;
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Entries are added to the builder in list order, so the built value keeps the order of the
     * stored list.
     */
    @Override
    public final void l(mq0 remoteService, int sequence) throws RemoteException {
        gQ0 callbackHolder = this.billingProxy;
        // Dereferences the proxy so that a null one fails with a NullPointerException before the
        // builder is created or the service is called.
        callbackHolder.getClass();
        Rs0 requestBuilder = Vs0.t();
        int index = 0;
        while (true) {
            List list = this.billingStatus;
            if (index >= list.size()) {
                break;
            }
            requestBuilder.a(((HQ0) list.get(index)).e(true));
            index++;
        }
        Cr1 requestList = requestBuilder.i();
        remoteService.S1(callbackHolder.c, sequence, new Sr(requestList), this.callbackId, this.sequenceNumber);
    }
}
