/*
 * Provider identified by the name "round_robin" whose methods return fixed answers: c() gives
 * true, b() gives 5, d wraps the helper in a new aw1, and e ignores its map and always returns an
 * L11 carrying "no service config".
 */
package app.core;

import app.core.L11;
import app.core.aw1;
import app.core.rF0;
import app.core.sF0;

import java.util.Map;

public final class RoundRobinProvider extends sF0 {
    public static final int PRIORITY_INDEX = 0;

    @Override
    public final rF0 d(ComposerError helper) {
        return new aw1(helper);
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public int b() {
        return 5;
    }

    @Override
    public String a() {
        return "round_robin";
    }

    @Override
    public L11 e(Map rawLoadBalancerPolicyConfig) {
        return new L11("no service config");
    }
}
