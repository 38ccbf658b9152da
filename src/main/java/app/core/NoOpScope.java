package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A node factory for Composer.createNode: hands on to the runtime's ComposeUiNode constructor.
 */
public final class NoOpScope implements Un0, NodeFactory, AnchoredGroupPath {
    private final Function0 factory;

    public NoOpScope(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }

    /**
     * The profile form's onBack after a new user's login (LoginCodeFragment hands it on): while the
     * login screen is on top, it opens the main screen and finishes the login, as the form's profile
     * handler does from LoginActivity. Later calls (the form's onStop) find no login screen on top.
     */
    public static final NoOpScope INSTANCE = new NoOpScope(() -> {
        java.util.ArrayList<android.app.Activity> activities = com.ixnevia.zigap.di.BaseApp.activities;
        android.app.Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (top instanceof com.ixnevia.zigap.ui.login.LoginActivity && !top.isFinishing()) {
            top.startActivity(new android.content.Intent(top, com.ixnevia.zigap.ui.main.MainActivity.class));
            top.finish();
        }
        return kotlin.Unit.INSTANCE;
    });
}
