package app.core;

public abstract class SharedHelpers {
    /**
     * One shared NoUnderlineStyle instance, created when the class is first loaded.
     */
    public static final NoUnderlineStyle defaultHelper = new NoUnderlineStyle();
}
