package app.core;

/**
 * The app's globals (see AppGlobals), under the name the contact form reads the server's texts by.
 */
public abstract class LanguageStore extends AppGlobals {
}
