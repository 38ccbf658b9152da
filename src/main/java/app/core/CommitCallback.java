package app.core;

/**
 * The callbacks that a surface sync group runs once a surface joined it, by kind. Kind 2 is the
 * player surface's: media3's PlayerView has nothing to do then (the root surface's draw carries
 * the sync).
 */
public final class CommitCallback implements Runnable {
    public final int kind;

    public CommitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
