package app.core;

/** Told when the user accepts the terms sheet (MusicPlayerUtils.showPolicyDialog). */
public interface PolicyCallback {
    void onPolicyAccepted();
}
