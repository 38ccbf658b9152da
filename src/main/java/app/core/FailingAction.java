package app.core;

/** An action that always fails (it throws); ClickHandler3's case 14 calls it. */
public interface FailingAction {
    void fail();
}
