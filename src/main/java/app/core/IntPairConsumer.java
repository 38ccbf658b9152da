/*
 * Carries two ints and a kind code and hands them to whatever object it receives. As a Consumer2
 * it calls setPair for kind 2 and updatePair for every other kind; as a Callback it calls
 * onIntPair with the same pair for every kind.
 */
package app.core;

public final class IntPairConsumer implements Consumer2, Callback {
    public final int kind;
    public final int first;
    public final int second;

    public IntPairConsumer(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object x) {
        IntPairTarget valueForKey = (IntPairTarget) x;
        if (kind != 2) {
            valueForKey.updatePair(first, second);
        } else {
            valueForKey.setPair(first, second);
        }
    }

    @Override
    public void invoke(Object x) {
        PlayerEventListener pasPlayerEventListener = (PlayerEventListener) x;
        switch (kind) {
            case 0:
                pasPlayerEventListener.onIntPair(first, second);
                return;
            default:
                pasPlayerEventListener.onIntPair(first, second);
        }
    }
}
