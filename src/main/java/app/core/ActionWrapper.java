/*
 * Adapts a zero-argument function into another one whose result depends on a case number fixed at
 * construction. Every branch, including the default, calls the wrapped function exactly once per
 * invoke. Most branches discard its result and return the shared unit value or TRUE. The others
 * pass the result through, cast it, check a file extension, clamp a number, or log an analytics
 * event before or after the call.
 */
package app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public final class ActionWrapper extends BaseLambda implements NoArgFunction {
    /**
     * Picks the branch in invoke; any value outside 0 to 28 falls to the default, which behaves
     * like case 0.
     */
    public final int caseIndex;
    public final NoArgFunction wrapped;

    public ActionWrapper(NoArgFunction wrapped, int i) {
        super(0);
        this.caseIndex = i;
        this.wrapped = wrapped;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 0 to 8, 13, 16, 19 and 20 run the function only for its side effect and return
            // the unit value whatever it produced.
            case 0:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 1:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 2:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 3:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 4:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 5:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 6:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 7:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 8:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            // Cases 9 to 11 report TRUE even if the wrapped function returned something else, so
            // the caller always sees a handled result.
            case 9:
                this.wrapped.invoke();
                return Boolean.TRUE;
            case 10:
                this.wrapped.invoke();
                return Boolean.TRUE;
            case 11:
                this.wrapped.invoke();
                return Boolean.TRUE;
            case 12:
                // The cast fails with ClassCastException if the function returns another type; a
                // null result passes the cast and is returned as is.
                return (ProvidedValue) this.wrapped.invoke();
            case 13:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 14:
                // Case 14 hands the result back without any cast or check.
                return this.wrapped.invoke();
            case 15:
                return (ProvidedValue) this.wrapped.invoke();
            case 16:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 17:
                return (androidx.lifecycle.ViewModelStoreOwner) this.wrapped.invoke();
            case 18:
                return (ProvidedValue) this.wrapped.invoke();
            case 19:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 20:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            case 21: {
                // Preferences files must carry the "preferences_pb" extension
                File file = (File) this.wrapped.invoke();
                Checks.checkParameter(file, "<this>");
                String name = file.getName();
                Checks.checkValue(name, "getName(...)");
                // The extension is the text after the last dot, with "" when there is no dot. For
                // example, "settings.preferences_pb" passes, while "settings.pb" gives "pb" and
                // "settings" gives "", and both throw.
                if (!Checks.areEqual(StringExtensions.substringAfterLast('.', name, ""), "preferences_pb")) {
                    String message = "File extension for file: " + file
                            + " does not match required extension for Preferences file: preferences_pb";
                    throw new IllegalStateException(message.toString());
                }
                return file;
            }
            case 22:
                return (ProvidedValue) this.wrapped.invoke();
            case 23:
                return (ProvidedValue) this.wrapped.invoke();
            case 24:
                // The function must return a Number. Its float value is clamped into 0 to 1, so
                // 1.4 becomes 1.0 and -0.2 becomes 0.0.
                return PlayerHolder3.coerceIn(((Number) this.wrapped.invoke()).floatValue(), 0.0f, 1.0f);
            case 25: {
                // When analytics is not set, the event is skipped silently and the callback still
                // runs. Cases 25 and 26 log before the callback, so the event is recorded even if
                // the callback throws.
                FirebaseAnalytics analytics = FirebaseHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent("message_success_buy", null);
                }
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            }
            case 26: {
                FirebaseAnalytics analytics = FirebaseHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent("message_unsuccess_buy", null);
                }
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
            }
            case 27: {
                // Cases 27 and 28 log only after the callback returns, so a throwing callback
                // leaves no event.
                this.wrapped.invoke();
                FirebaseAnalytics analytics = FirebaseHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent("back_to_app_button", null);
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                this.wrapped.invoke();
                FirebaseAnalytics analytics = FirebaseHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent("back_to_app_button", null);
                }
                return UnitValue.INSTANCE;
            }
            default:
                this.wrapped.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
