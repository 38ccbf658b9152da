/*
 * Each shared instance is a zero-argument factory whose invoke() switches on its index and returns
 * a value. Results include random UUIDs, a test tag string, a frame clock built from the main
 * thread's choreographer, a player built from the application context, a main-looper Handler,
 * typography and colour bundles, a Boolean, Unit or null. Several indexes share a result because
 * empty case blocks fall through into the next case. Indexes 1 to 6, 27, 28 and every index above
 * 28 never return a value: they call an error helper with a composition-local name and then throw.
 * Nothing is cached here, so every invoke call repeats its work and builds its result again.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;

import app.core.CA0;
import kotlin.jvm.functions.Function0;
import app.core.vo1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument factories; the index given at construction decides what invoke() produces.
 * Every shared instance passes arity 0 to Lambda, and densityLocal (index 29), like any index
 * above 28, is served by the default branch.
 */
public final class DefaultLocalsProvider extends
        Lambda implements Function0 {

    // 0
    public static final DefaultLocalsProvider frameRateProvider
            = new DefaultLocalsProvider(0, 0);

    // 1
    public static final DefaultLocalsProvider configurationLocal
            = new DefaultLocalsProvider(0, 1);

    // 2
    public static final DefaultLocalsProvider contextLocal
            = new DefaultLocalsProvider(0, 2);

    // 3
    public static final DefaultLocalsProvider imageVectorCacheLocal
            = new DefaultLocalsProvider(0, 3);

    // 4
    public static final DefaultLocalsProvider resourceIdCacheLocal
            = new DefaultLocalsProvider(0, 4);

    // 5
    public static final DefaultLocalsProvider savedStateRegistryOwnerLocal
            = new DefaultLocalsProvider(0, 5);

    // 6
    public static final DefaultLocalsProvider viewLocal
            = new DefaultLocalsProvider(0, 6);

    // 7
    public static final DefaultLocalsProvider uuidProvider
            = new DefaultLocalsProvider(0, 7);

    // 8
    public static final DefaultLocalsProvider testTagProvider
            = new DefaultLocalsProvider(0, 8);

    // 9
    public static final DefaultLocalsProvider randomUuidProvider
            = new DefaultLocalsProvider(0, 9);

    // 10
    public static final DefaultLocalsProvider choreographerProvider
            = new DefaultLocalsProvider(0, 10);

    // 11
    public static final DefaultLocalsProvider unitProvider11
            = new DefaultLocalsProvider(0, 11);

    // 12
    public static final DefaultLocalsProvider unitProvider12
            = new DefaultLocalsProvider(0, 12);

    // 13
    public static final DefaultLocalsProvider unitProvider13
            = new DefaultLocalsProvider(0, 13);

    // 14
    public static final DefaultLocalsProvider contextBuilderProvider
            = new DefaultLocalsProvider(0, 14);

    // 15
    public static final DefaultLocalsProvider mainHandlerProvider
            = new DefaultLocalsProvider(0, 15);

    // 16
    public static final DefaultLocalsProvider nullProvider16
            = new DefaultLocalsProvider(0, 16);

    // 17
    public static final DefaultLocalsProvider unitProvider17
            = new DefaultLocalsProvider(0, 17);

    // 18
    public static final DefaultLocalsProvider unitProvider18
            = new DefaultLocalsProvider(0, 18);

    // 19
    public static final DefaultLocalsProvider unitProvider19
            = new DefaultLocalsProvider(0, 19);

    // 20
    public static final DefaultLocalsProvider unitProvider20
            = new DefaultLocalsProvider(0, 20);

    // 21
    public static final DefaultLocalsProvider colorSchemeProvider
            = new DefaultLocalsProvider(0, 21);

    // 22
    public static final DefaultLocalsProvider trueProvider
            = new DefaultLocalsProvider(0, 22);

    // 23
    public static final DefaultLocalsProvider lightColorsProvider
            = new DefaultLocalsProvider(0, 23);

    // 24
    public static final DefaultLocalsProvider darkThemeProvider
            = new DefaultLocalsProvider(0, 24);

    // 25
    public static final DefaultLocalsProvider nullProvider25
            = new DefaultLocalsProvider(0, 25);

    // 26
    public static final DefaultLocalsProvider nullProvider26
            = new DefaultLocalsProvider(0, 26);

    // 27
    public static final DefaultLocalsProvider autofillTreeLocal
            = new DefaultLocalsProvider(0, 27);

    // 28
    public static final DefaultLocalsProvider clipboardManagerLocal
            = new DefaultLocalsProvider(0, 28);

    // 29
    public static final DefaultLocalsProvider densityLocal
            = new DefaultLocalsProvider(0, 29);

    public final int index;

    /**
     * arity goes to Lambda unchanged; index is stored without a range check, so an unknown
     * index behaves like 29.
     */
    public DefaultLocalsProvider(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        switch (index) {
            case 0: {
                return vo1.b
                                .c(2147418112) + 65536;
            }
            case 1: {
                // Cases 1 to 6 each pass a composition-local name to b. If b returns, throw null
                // raises a NullPointerException, so none of these instances ever produces a value.
                AndroidCompositionLocals_androidKt
                        .b("LocalConfiguration");

                throw null;
            }
            case 2: {
                AndroidCompositionLocals_androidKt
                        .b("LocalContext");

                throw null;
            }
            case 3: {
                AndroidCompositionLocals_androidKt
                        .b("LocalImageVectorCache");

                throw null;
            }
            case 4: {
                AndroidCompositionLocals_androidKt
                        .b("LocalResourceIdCache");

                throw null;
            }
            case 5: {
                AndroidCompositionLocals_androidKt
                        .b("LocalSavedStateRegistryOwner");

                throw null;
            }
            case 6: {
                AndroidCompositionLocals_androidKt
                        .b("LocalView");

                throw null;
            }
            case 7: {
                // Indexes 7 and 9 behave the same: each call returns a new random UUID rather than
                // a stored one.
                return UUID.randomUUID();
            }
            case 8: {
                // A string literal, so every call returns the same interned String object.
                return "DEFAULT_TEST_TAG";
            }
            case 9: {
                return UUID.randomUUID();
            }
            case 10: {
                Choreographer currentChoreographer;
                // Choreographer.getInstance() returns the choreographer of the calling thread's
                // looper, so it is used directly only when invoke already runs on the main looper.
                boolean b = Looper
                        .myLooper() == Looper
                        .getMainLooper();
                if (b) {
                    currentChoreographer = Choreographer.getInstance();
                }
                else {
                    // off the main thread, obtain the main thread's choreographer by blocking on it
                    currentChoreographer
                            = (Choreographer)
                            AppUtils.runBlockingCoroutine(
                                    IoDispatcher.dispatcher,
                                    new ChoreographerLambda(2, null));
                }
                // Whatever thread invoke runs on, this handler is bound to the main looper. The
                // frame clock therefore always pairs the main choreographer with a main-thread
                // handler.
                Handler createAsync
                        = AnimatedContentComposable
                        .createHandler(Looper
                                .getMainLooper());
                FrameClock frameClock
                        = new FrameClock(
                                currentChoreographer,
                                createAsync);
                // Both the clock and its own key field go to ClientStream.create, and that result
                // is what index 10 returns.
                return ClientStream.create(
                        frameClock,
                        frameClock.key);
            }
            // The empty cases 11 and 12 fall through to case 13, so indexes 11, 12 and 13 all
            // return UnitValue.INSTANCE.
            case 11: {
            }
            case 12: {
            }
            case 13: {
                return UnitValue.INSTANCE;
            }
            case 14: {
                // Each call makes a new builder from the context stored in
                // PlayerHolder.appContext. Audio attributes from PlayerHolder.attributes are set
                // before enableDefaults and build, and the built result is returned without being
                // kept here.
                Context contextInitializer =
                        PlayerHolder.appContext;

                PlayerBuilder contextBuilder =
                        new PlayerBuilder(contextInitializer);

                contextBuilder.setAudioAttributes(
                        PlayerHolder.attributes);

                contextBuilder.enableDefaults();

                return contextBuilder.build();
            }
            case 15: {
                // Every call creates a new Handler on the main looper rather than reusing one.
                Looper mainHandler
                        = Looper.getMainLooper();
                return new Handler(mainHandler);
            }
            case 16: {
                return null;
            }
            // Cases 17 to 19 fall through to case 20 and return UnitValue.INSTANCE. Case 16
            // returns null on its own.
            case 17: {
            }
            case 18: {
            }
            case 19: {
            }
            case 20: {
                return UnitValue.INSTANCE;
            }
            case 21: {
                Key3 colorDefaults
                        = TypographyDefaults.key;

                // The tokens are first copied into locals and then passed positionally. The order
                // in which they are read here is not the argument order below.
                long colorToken
                        = TypographyTokens.token1;

                long colorToken2
                        = TypographyTokens.token2;

                long colorToken3
                        = TypographyTokens.token3;

                long colorToken4
                        = TypographyTokens.token4;

                long colorToken5
                        = TypographyTokens.token5;

                long colorToken6
                        = TypographyTokens.token6;

                long colorToken7
                        = TypographyTokens.token7;

                long colorToken8
                        = TypographyTokens.token8;

                long colorToken9
                        = TypographyTokens.token9;

                long colorToken10
                        = TypographyTokens.token10;

                long colorToken11
                        = TypographyTokens.token11;

                long colorToken12
                        = TypographyTokens.token12;

                long colorToken13
                        = TypographyTokens.token13;

                long colorToken14
                        = TypographyTokens.token14;

                long colorToken15
                        = TypographyTokens.token15;

                long colorToken16
                        = TypographyTokens.token16;

                long colorToken17
                        = TypographyTokens.token17;

                long colorToken18
                        = TypographyTokens.token18;

                long colorToken19
                        = TypographyTokens.token19;

                long colorToken20
                        = TypographyTokens.token20;

                long colorToken21
                        = TypographyTokens.token21;

                long colorToken22
                        = TypographyTokens.token22;

                long colorToken23
                        = TypographyTokens.token23;

                long colorToken24
                        = TypographyTokens.token24;

                long colorToken25
                        = TypographyTokens.token25;

                long colorToken26
                        = TypographyTokens.token26;

                long colorToken27
                        = TypographyTokens.token27;

                long colorToken28
                        = TypographyTokens.token28;

                long colorToken29
                        = TypographyTokens.token29;

                long colorToken30
                        = TypographyTokens.token30;

                long colorToken31
                        = TypographyTokens.token31;

                long colorToken32
                        = TypographyTokens.token32;

                long colorToken33
                        = TypographyTokens.token33;

                long colorToken34
                        = TypographyTokens.token34;

                long colorToken35
                        = TypographyTokens.token35;

                // TypographyValues takes 36 positional arguments built from 35 tokens. token1 is
                // passed both first and twentieth, and token35 sits in position 31, ahead of
                // token30 to token34. Any edit must keep this exact order, because a swap still
                // compiles when every argument is a long.
                return new TypographyValues(
                        colorToken,
                        colorToken2,
                        colorToken3,
                        colorToken4,
                        colorToken5,
                        colorToken6,
                        colorToken7,
                        colorToken8,
                        colorToken9,
                        colorToken10,
                        colorToken11,
                        colorToken12,
                        colorToken13,
                        colorToken14,
                        colorToken15,
                        colorToken16,
                        colorToken17,
                        colorToken18,
                        colorToken19,
                        colorToken,
                        colorToken20,
                        colorToken21,
                        colorToken22,
                        colorToken23,
                        colorToken24,
                        colorToken25,
                        colorToken26,
                        colorToken27,
                        colorToken28,
                        colorToken29,
                        colorToken35,
                        colorToken30,
                        colorToken31,
                        colorToken32,
                        colorToken33,
                        colorToken34);
            }
            case 22: {
                // The boolean is autoboxed to Boolean.TRUE because invoke returns Object.
                return true;
            }
            case 23: {
                Key3 nodesInstance
                        = ColorDefaults.key;

                // Five entries come from LazyFactory.of applied to fixed long literals. The other
                // seven reuse ColorValue.WHITE or ColorValue.BLACK.
                long color1Value = LazyFactory.of(4284612846L);

                long color2Value = LazyFactory.of(4281794739L);

                long color3Value = LazyFactory.of(4278442694L);

                long color4Value = LazyFactory.of(4278290310L);

                long pureWhite1 = ColorValue.WHITE;

                long pureWhite2 = ColorValue.WHITE;

                long color7Value = LazyFactory.of(4289724448L);

                long pureWhite3 = ColorValue.WHITE;

                long pureBlack1 = ColorValue.BLACK;

                long pureBlack2 = ColorValue.BLACK;

                long pureBlack3 = ColorValue.BLACK;

                long pureWhite4 = ColorValue.WHITE;

                // The arguments are positional and follow the declaration order above: four
                // of-values, two whites, one of-value, a white, three blacks and a final white.
                return new ColorSchemeValues(
                        color1Value,
                        color2Value,
                        color3Value,
                        color4Value,
                        pureWhite1,
                        pureWhite2,
                        color7Value,
                        pureWhite3,
                        pureBlack1,
                        pureBlack2,
                        pureBlack3,
                        pureWhite4);
            }
            case 24: {
                return new CA0(2, 0, true);
            }
            // Case 25 falls through to case 26, so both indexes return null.
            case 25: {
            }
            case 26: {
                return null;
            }
            case 27: {
                // Cases 27 and 28 and the default branch pass a name to LocalCompositions.error
                // and then throw null. None of them ever returns a value.
                LocalCompositions.error(
                        "LocalAutofillTree");

                throw null;
            }
            case 28: {
                LocalCompositions.error(
                        "LocalClipboardManager");

                throw null;
            }
            default: {
                LocalCompositions.error(
                        "LocalDensity");

                throw null;
            }
        }
    }
}
