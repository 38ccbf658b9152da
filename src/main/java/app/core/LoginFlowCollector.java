/*
 * Reacts to each event from a watched flow by storing its boolean in a holder, and runs follow-up
 * actions only when that value actually changes. After the new value is stored, the code either
 * calls C71.h on the holder or, under one specific combination of flags, calls C71.i with the
 * provider, origin, flow state and listener. When the new value is true and the holder has a
 * layout, a new AN object is passed to Pc2.N with the scope. When the new value is false, the
 * start-connecting callback is invoked with null.
 */
package app.core;

import app.core.AN;
import app.core.BU1;
import app.core.Bs0;
import app.core.C71;
import app.core.L51;
import app.core.LC0;
import app.core.MU1;
import app.core.Pc2;
import app.core.Zq;
import app.core.aA0;
import app.core.ae0;
import kotlin.jvm.functions.Function1;
import app.core.d12;
import app.core.dO;
import app.core.dV1;
import app.core.qU1;

public final class LoginFlowCollector extends aA0 implements Function1 {
    public final LC0 $holder;
    public final boolean $wasRunning;
    public final boolean $wasSynced;
    public final MU1 $provider;
    public final BU1 $origin;
    public final Bs0 $flowState;
    public final L51 $listener;
    public final qU1 $onStartConnecting;
    public final dO $scope;
    public final Zq $convergingPort;

    public LoginFlowCollector(LC0 holder, boolean z, boolean z2, MU1 provider, BU1 origin, Bs0 flowState, L51 listener, qU1 onStartConnecting, dO scope, Zq convergingPort) {
        super(1);
        this.$holder = holder;
        this.$wasRunning = z;
        this.$wasSynced = z2;
        this.$provider = provider;
        this.$origin = origin;
        this.$flowState = flowState;
        this.$listener = listener;
        this.$onStartConnecting = onStartConnecting;
        this.$scope = scope;
        this.$convergingPort = convergingPort;
    }

    @Override
    public final Object invoke(Object obj) {
        ae0 event = (ae0) obj;
        LC0 holder = this.$holder;
        // An event that repeats the current value is ignored, so nothing below runs twice for the
        // same state.
        if (holder.b() != event.b()) {
            Boolean b = event.b();
            holder.f.setValue(b);
            // The else branch runs only when the new value is true, $wasRunning is true and
            // $wasSynced is false; every other combination calls C71.h.
            if (!holder.b() || !this.$wasRunning || this.$wasSynced) {
                C71.h(holder);
            } else {
                MU1 provider = this.$provider;
                BU1 origin = this.$origin;
                Bs0 flowState = this.$flowState;
                L51 listener = this.$listener;
                C71.i(provider, holder, origin, flowState, listener);
            }
            if (event.b()) {
                dV1 layout = holder.d();
                if (layout != null) {
                    AN task = new AN(this.$convergingPort, this.$origin, this.$holder, layout, this.$listener, null);
                    Pc2.N(this.$scope, null, null, task, 3);
                }
            }
            if (!event.b()) {
                this.$onStartConnecting.g(null);
            }
        }
        return d12.a;
    }
}
