/*
 * Continuation for PaymentPagingSource.loadPage: it stores the resumed value, sets the sign bit of
 * state, and calls loadPage again with itself.
 */
package app.core;

public final class PagingCollector extends ContinuationBase {
    public int flags;
    public final PaymentPagingSource owner;
    public int state;
    public Object value;

    public PagingCollector(PaymentPagingSource paymentPagingSource, Continuation2 continuation2) {
        super(continuation2);
        this.owner = paymentPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.loadPage(null, this);
    }

}
