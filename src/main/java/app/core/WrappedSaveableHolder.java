/*
 * A saveable state registry that sends registration, validity checks and lookups to a map-backed
 * registry, while rendering and disposal go to a wrapped renderer kept in a state holder. getAll
 * first disposes every key in keys on the wrapped renderer, if one is set, and then returns the
 * delegate's saved map. render draws content through the wrapped renderer and then attaches a
 * disposable effect keyed on the content key. The holder starts out null, so render and dispose
 * throw IllegalArgumentException until a renderer is set.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.SaveableStateRegistry.Entry;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WrappedSaveableHolder implements KeyValueStore, ComposeRenderer {
    public final KeyValueStore delegate;
    /**
     * These keys are disposed on the wrapped renderer each time getAll runs, and they keep
     * insertion order.
     */
    public final LinkedHashSet<Object> keys = new LinkedHashSet<>();
    public final AnimationState holder;

    public WrappedSaveableHolder(KeyValueStore keyValueStore, Map map) {
        // The keyValueStore argument is not stored; it only goes into the CanSaveCheck that the
        // map registry receives along with the restored map.
        CanSaveCheck canSaveCheck = new CanSaveCheck(keyValueStore, 0);
        CompositionLocalKey localRegistry = SaveableRegistries.LOCAL_REGISTRY;
        this.delegate = new MapSaveableRegistry(map, canSaveCheck);
        // The holder starts as null, and the holder is read on each getAll, render and dispose
        // call.
        this.holder = LazyFactory.stateOf(null, LazyMode.REFERENCE);
    }

    @Override
    public final Entry open(String key, Function0 function0) {
        return this.delegate.open(key, function0);
    }

    @Override
    public final boolean isValid(Object value) {
        return this.delegate.isValid(value);
    }

    @Override
    public final Map getAll() {
        ComposeRenderer composeRenderer = (ComposeRenderer) this.holder.getValue();
        if (composeRenderer != null) {
            Iterator<Object> it = this.keys.iterator();
            while (it.hasNext()) {
                composeRenderer.dispose(it.next());
            }
        }
        return this.delegate.getAll();
    }

    @Override
    public final Object get(String key) {
        return this.delegate.get(key);
    }

    @Override
    public final void render(Object obj, SuspendFunction2 suspendFunction2, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-697180401);
        int changed;
        // Following Compose's change flags, when bits under mask 6 are clear the key's change is
        // checked, giving 4 for changed and 2 for unchanged. Masks 48 and 384 do the same for
        // content (32 or 16) and for this (256 or 128).
        if ((6 & i) == 0) {
            changed = (composerImpl.changed(obj) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composerImpl.changed(suspendFunction2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composerImpl.changed(this) ? 256 : 128;
        }
        // The body is skipped only when all three arguments are unchanged and the composer is
        // skipping; for example, 2|16|128 = 146 matches.
        if ((changed & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeRenderer composeRenderer = (ComposeRenderer) this.holder.getValue();
            if (composeRenderer == null) {
                throw new IllegalArgumentException("null wrappedHolder".toString());
            }
            // Only the key and content change bits, under masks 14 and 112, are passed on to the
            // wrapped renderer.
            composeRenderer.render(obj, suspendFunction2, composerImpl, changed & 112 | (changed & 14));
            boolean keyChanged = composerImpl.changed(this) | composerImpl.changed(obj);
            Object remembered = composerImpl.rememberedValue();
            // A new effect lambda is remembered when this or the key changed, or when nothing has
            // been remembered yet.
            if (keyChanged || remembered == Empty.VALUE) {
                remembered = new CapturedLambda(this, 6, obj);
                composerImpl.updateRememberedValue(remembered);
            }
            Assert.disposableEffect(obj, (Function1) remembered, composerImpl);
        }
        // The restart scope re-invokes render with the same key, content and flags when this group
        // recomposes.
        ScopeUpdateScope handleV = composerImpl.endRestartGroup();
        if (handleV != null) {
            handleV.updateScope((kotlin.jvm.functions.Function2) new ComposableInvoker(this, obj, suspendFunction2, i, 6));
        }
    }

    @Override
    public final void dispose(Object key) {
        ComposeRenderer composeRenderer = (ComposeRenderer) this.holder.getValue();
        if (composeRenderer == null) {
            throw new IllegalArgumentException("null wrappedHolder".toString());
        }
        composeRenderer.dispose(key);
    }
}
