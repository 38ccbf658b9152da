package app.core;

/** Compose's edit processor, whose failed batch of edit commands MultiActionLambda 25 writes out one line a command. */
public class ShareDialogRunnable {
}
