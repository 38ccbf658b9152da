package app.core;

/** A when-branch that no case matched (Kotlin's NoWhenBranchMatchedException), by the place it was thrown. */
public final class BranchException extends RuntimeException {
    public final int site;

    public BranchException(int site, byte unused) {
        super("No when branch matched (" + site + ")");
        this.site = site;
    }
}
