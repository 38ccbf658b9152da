/*
 * One-argument callback that writes its argument, or a value derived from it, into a shared
 * MutableState. The kind, fixed at construction, chooses how the argument is cast and checked.
 * Kind 7 reads the state instead of writing it, and emits lazy-row items from the list it holds.
 * Every branch except the default returns the unit value; the default returns a DeferredAction.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontFamily;

import com.ixnevia.zigap.model.subscriptionHistory.PaymentHistoryItem;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    public final MutableState state;

    /**
     * The state comes first and the kind second, which is the reverse of the field order.
     */
    public StateUpdateLambda(MutableState mutableState, int i) {
        super(1);
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                // Stores a copy, so the state holds a different object from the caller's
                // Configuration.
                Configuration configuration2 = new Configuration(configuration);
                ProvidableCompositionLocal configEntry = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                mutableState.setValue(configuration2);
                return unitValue;
            case 1:
                ToggleValue toggleValue = (ToggleValue) obj;
                // Stores onValue when selected is true, otherwise offValue.
                mutableState.setValue(toggleValue.selected ? toggleValue.onValue : toggleValue.offValue);
                return unitValue;
            case 2:
                List list = (List) obj;
                // Only this kind allows a null state; the list is then dropped.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unitValue;
            case 3:
                // Kinds 3 to 5 and 12 to 14 all turn any Number into an Integer, so a Long of 3 is
                // stored as Integer 3.
                mutableState.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unitValue;
            case 4:
                mutableState.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unitValue;
            case 5:
                mutableState.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unitValue;
            case 6:
                PaymentHistoryItem paymentHistoryItem = (PaymentHistoryItem) obj;
                Intrinsics.checkNotNullParameter(paymentHistoryItem, "clickedItem");
                mutableState.setValue(paymentHistoryItem);
                return unitValue;
            case 7:
                LazyListScope lazyRowScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
                // The list is read once per invocation. A list that is replaced later takes effect
                // on the next call.
                final List list2 = (List) mutableState.getValue();
                // Gives an item count equal to the list size, no keys, so items are identified by
                // position, a content-type lambda, and item content that reads from the same list.
                lazyRowScope.items(
                        list2.size(),
                        null,
                        new IndexedLambda(7, list2),
                        new ComposableAction(-632812321, true, new ItemLambda(1, list2)));
                return unitValue;
            case 8:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                mutableState.setValue(str);
                return unitValue;
            case 9:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "newValue");
                // Strip line breaks and accept at most 100 characters
                String sanitized = NumberParser.replace(NumberParser.replace(str2, "\n", ""), "\r", "");
                // A value longer than 100 characters leaves the previous state in place rather
                // than being cut. For example, "a\r\nb" is stored as "ab", but pasting 120
                // characters changes nothing.
                if (sanitized.length() <= 100) {
                    mutableState.setValue(sanitized);
                }
                return unitValue;
            case 10:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                mutableState.setValue(str3);
                return unitValue;
            case 11:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                FontFamily defaultLocale = OnboardingScreensKt.fontMedium;
                mutableState.setValue(str4);
                return unitValue;
            case 12:
                mutableState.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unitValue;
            case 13:
                mutableState.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unitValue;
            case 14:
                mutableState.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unitValue;
            case 15:
                // The throwable is not inspected; any failure closes the field being edited (NONE).
                Throwable th = (Throwable) obj;
                ProfileEditField errorType = ProfileEditField.NONE;
                FontFamily defaultLocale2 = OnboardingScreensKt.fontMedium;
                mutableState.setValue(errorType);
                return unitValue;
            case 16:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                FontFamily defaultLocale3 = OnboardingScreensKt.fontMedium;
                mutableState.setValue(str5);
                return unitValue;
            case 17:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "it");
                FontFamily defaultLocale4 = OnboardingScreensKt.fontMedium;
                mutableState.setValue(str6);
                return unitValue;
            case 18:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "it");
                mutableState.setValue(str7);
                return unitValue;
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // The DeferredAction, built with kind 12 and the same state, is handed back as the
                // DisposableEffect result.
                return new DeferredAction(12, mutableState);
        }
    }
}
