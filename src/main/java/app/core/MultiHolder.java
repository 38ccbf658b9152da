/*
 * Four untyped public slots whose meaning depends on which constructor or factory filled them,
 * with each group of methods casting the slots for one role only. The roles are view bindings for
 * two dialogs, a call dispatcher with ready and running deques and a lazily built thread pool, a
 * chain of script scopes with an evaluator, an action-mode callback adapter with wrapper caches,
 * SystemIdInfo queries and inserts on a WorkDatabase, decay-animation vector updates, adapter
 * view-type mapping, an analytics latch wait, a lock runner, a channel collector and a codepoint
 * table read from a byte buffer. A method is only valid on an instance built for its own role;
 * otherwise its casts throw ClassCastException, or NullPointerException where a slot was left
 * null.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.avatar.Avatar;
import com.ixnevia.zigap.model.avatar.AvatarData;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;

import j$.util.Map$_EL;
import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

import unnamed.CacheHelpersKt;

/**
 * Holder of four untyped slots, shared by several unrelated helpers that each
 * interpret the slots in their own way.
 */
public final class MultiHolder
implements
        BundleCallback,
        ActionModeCallback,
        RetryCallback,
        AvatarCallback {

    /**
     * No slot is final or typed, and no method checks which role an instance was built for, so
     * every cast below depends on the caller pairing each method with the right constructor.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;


    /**
     * Stores the four values in order; both inflate factories pass the root ConstraintLayout
     * first, followed by three child views.
     */
    public MultiHolder(Object first, Object second, Object third, Object fourth) {
        this.primary    = first;
        this.secondary  = second;
        this.tertiary   = third;
        this.quaternary = fourth;
    }


    /**
     * Inflates the delete-account layout without attaching it to a parent and requires four
     * children to be present. Only the root, the cancel button, the delete button and the
     * description text are stored; the title is checked for presence but not kept.
     */
    public static MultiHolder inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_delete_account, null, false);

        // id always holds the view being looked up, so when a lookup returns null the exception
        // names that view; for example, if btn_cancel is found but btn_delete is not, the message
        // names btn_delete.
        int id = R.id.btn_cancel;
        MaterialButton cancelBtn = (MaterialButton) ViewFinder.findView(view, R.id.btn_cancel);
        if (cancelBtn != null) {

            id = R.id.btn_delete;
            MaterialButton deleteBtn = (MaterialButton) ViewFinder.findView(view, R.id.btn_delete);

            if (deleteBtn != null) {

                id = R.id.tv_desc;
                TextView tvDesc = (TextView) ViewFinder.findView(view, R.id.tv_desc);

                if (tvDesc != null) {

                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewFinder.findView(view, R.id.tv_title);

                    if (tvTitle != null) {
                        return new MultiHolder(
                                (ConstraintLayout) view,
                                cancelBtn,
                                deleteBtn,
                                tvDesc);
                    }
                }
            }
        }

        // Reached only after a null lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(id));
    }


    /**
     * Same nested-lookup pattern for the location-permission layout, with seven views checked. The
     * root, the accept and cancel buttons and the close image are stored; the location image,
     * divider, description and title only need to exist.
     */
    public static MultiHolder inflateLocationPermission(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialoge_permission_location, null, false);

        int id = R.id.btn_accept_location;
        MaterialButton btnAccept = (MaterialButton) ViewFinder.findView(view, R.id.btn_accept_location);

        if (btnAccept != null) {

            id = R.id.btn_cancel_location;
            MaterialButton btnCancel = (MaterialButton) ViewFinder.findView(view, R.id.btn_cancel_location);

            if (btnCancel != null) {

                id = R.id.close_location;
                ImageView closeLoc = (ImageView) ViewFinder.findView(view, R.id.close_location);

                if (closeLoc != null) {

                    id = R.id.img_location;
                    ImageView imgLoc = (ImageView) ViewFinder.findView(view, R.id.img_location);

                    if (imgLoc != null) {

                        id = R.id.materialDivider;
                        View divider = ViewFinder.findView(view, R.id.materialDivider);

                        if (divider != null) {

                            id = R.id.tv_desc_location;
                            TextView tvDesc = (TextView) ViewFinder.findView(view, R.id.tv_desc_location);

                            if (tvDesc != null) {

                                id = R.id.tv_title_location;
                                TextView tvTitle = (TextView) ViewFinder.findView(view, R.id.tv_title_location);

                                if (tvTitle != null) {
                                    return new MultiHolder(
                                            (ConstraintLayout) view,
                                            btnAccept,
                                            btnCancel,
                                            closeLoc);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(id));
    }


    /**
     * Sums the tertiary and quaternary deques under this instance's monitor, the same lock that
     * promoteReadyCalls, cancelAll and finishCall hold while they change those deques.
     */
    public synchronized int runningAndQueuedCount() {
        Object deque2 = this.tertiary;
        Object deque3 = this.quaternary;
        return ((ArrayDeque) deque2).size() + ((ArrayDeque) deque3).size();
    }


    /**
     * Serialises callables into one chain, using the tertiary object as the lock. The callable
     * runs on the primary executor after the task currently held in secondary. Secondary is then
     * replaced with a further continuation of the new task, so the next submission waits for this
     * one. The caller gets tTask itself, not the stored tail built with ProviderStub.
     */
    public LocationTask submitWithCallback(Callable getterFunction) {
        synchronized (this.tertiary) {
            Executor executor = (Executor) this.primary;
            CallableTask taskWrapper =
                    new CallableTask(13, getterFunction);

            LocationTask tTask = ((LocationTask) this.secondary).continueWith(executor, taskWrapper);

            ProviderStub providerStub = new ProviderStub(5);
            this.secondary = tTask.continueWith((Executor) this.primary, providerStub);
            return tTask;
        }
    }


    /**
     * Same chaining as submitWithCallback, except that the callable is attached with
     * continueWithTask instead of continueWith.
     */
    public LocationTask submitWithCallbackAndCancel(Callable getterFunction) {
        synchronized (this.tertiary) {
            Executor executor = (Executor) this.primary;
            CallableTask taskWrapper =
                    new CallableTask(13, getterFunction);

            LocationTask tTask = ((LocationTask) this.secondary).continueWithTask(executor, taskWrapper);

            ProviderStub providerStub = new ProviderStub(5);
            this.secondary = tTask.continueWith((Executor) this.primary, providerStub);
            return tTask;
        }
    }


    /**
     * Makes a child scope whose parent is this scope and which shares this scope's evaluator; the
     * child starts with empty variable and constant maps from the scope constructor.
     */
    public MultiHolder copyWithParent() {
        return new MultiHolder(this, (Evaluator) this.secondary);
    }


    /**
     * Runs statements in order and returns the last result, or UNDEFINED for an empty array. The
     * budget check after each conversion casts tertiary to MultiHolder, so this overload fits the
     * kind-27 runtime, where primary is the evaluator and tertiary the root scope, not a plain
     * scope whose tertiary is a HashMap. Function and class values get a second pass through the
     * evaluator in the given scope.
     */
    public JsValue2 evaluate(MultiHolder scope, Statement... statements) {
        JsValue2 result = JsValue2.UNDEFINED;

        for (Statement statement : statements) {
            result = OrderComposables.toJsValue(statement);
            MiscUtils.checkInstructionBudget((MultiHolder) this.tertiary);

            if (result instanceof JsFunctionValue || result instanceof JsClassValue) {
                Evaluator evaluator = (Evaluator) this.primary;
                result = evaluator.evaluate(scope, result);
            }
        }

        return result;
    }


    /**
     * Evaluates statements in key order using this scope and its evaluator. The first BreakSignal
     * stops the walk and is returned as is, so the caller can see the break; otherwise the last
     * result is returned, or UNDEFINED when there are no keys.
     */
    public JsValue2 evaluate(ScriptStatements scriptStatements) {
        JsValue2 result = JsValue2.UNDEFINED;

        Iterator<?> positions = scriptStatements.keyIterator();
        while (positions.hasNext()) {
            Integer position = (Integer) positions.next();

            JsValue2 statement = scriptStatements.get(position);
            result = ((Evaluator) this.secondary).evaluate(this, statement);

            if (result instanceof BreakSignal) {
                break;
            }
        }

        return result;
    }


    public JsValue2 evaluate(JsValue2 unevaluated) {
        return ((Evaluator) this.secondary).evaluate(this, unevaluated);
    }


    /**
     * Walks from this scope through the parent links in primary until null, and the first map that
     * holds the key wins, so inner bindings shadow outer ones. If no scope in the chain has the
     * name, it throws IllegalArgumentException with "<key> is not defined".
     */
    public JsValue2 lookupVariable(String key) {
        MultiHolder scope = this;

        do {
            if (((HashMap<?, ?>) scope.tertiary).containsKey(key)) {
                return (JsValue2) ((HashMap<?, ?>) scope.tertiary).get(key);
            }
            scope = (MultiHolder) scope.primary;
        } while (scope != null);

        throw new IllegalArgumentException(ErrorMessages.concat(key, " is not defined"));
    }


    /**
     * Writes only into this scope, never a parent. A key present in the constant map (quaternary)
     * makes the call a silent no-op. A null value removes the local binding, so later lookups fall
     * through to a parent that has the same name.
     */
    public void defineVariable(String key, JsValue2 value) {
        if (((HashMap<?, ?>) this.quaternary).containsKey(key)) {
            return;
        }
        if (value == null) {
            ((HashMap<String, JsValue2>) this.tertiary).remove(key);
        } else {
            ((HashMap<String, JsValue2>) this.tertiary).put(key, value);
        }
    }


    /**
     * Same parent-chain walk as lookupVariable, but it answers false instead of throwing when no
     * scope holds the key.
     */
    public boolean isVariableDefined(String key) {
        MultiHolder scope = this;

        do {
            if (((HashMap<?, ?>) scope.tertiary).containsKey(key)) {
                return true;
            }
            scope = (MultiHolder) scope.primary;
        } while (scope != null);

        return false;
    }


    /**
     * Moves to the nearest scope in the chain that holds the key, or stays on this scope when none
     * does, so assigning an unknown name creates it locally. For example, child C with parent P
     * holding x: C lacks x, P.isVariableDefined("x") is true, so scope becomes P, which contains
     * x, and the value lands in P. With x nowhere, the parent check fails and the value lands in
     * C. The constant and null rules then apply as in defineVariable.
     */
    public void assignVariable(String key, JsValue2 value) {
        MultiHolder scope = this;

        while (!((HashMap<?, ?>) scope.tertiary).containsKey(key)) {
            MultiHolder parent = (MultiHolder) scope.primary;
            if (parent == null || !parent.isVariableDefined(key)) {
                break;
            }
            scope = parent;
        }

        if (((HashMap<?, ?>) scope.quaternary).containsKey(key)) {
            return;
        }

        if (value == null) {
            ((HashMap<String, JsValue2>) scope.tertiary).remove(key);
        } else {
            ((HashMap<String, JsValue2>) scope.tertiary).put(key, value);
        }
    }


    /**
     * Adapts the platform ActionMode.Callback held in primary. The mode gets its cached wrapper,
     * and the menu stub is wrapped once and kept in the quaternary cache keyed by the stub, so
     * repeated create and prepare calls for one menu hand the callback the same Menu object.
     */
    @Override
    public boolean onCreateActionMode2(ActionModeRef actionModeRef, SupportMenuRef menuStub) {
        ActionModeWrapper modeWrapper = findOrCreateActionModeWrapper(actionModeRef);
        SyncLock menuCache = (SyncLock) this.quaternary;

        // A cache miss builds the wrapper with the context in secondary and stores it before use,
        // so the next lookup for this stub hits.
        Menu cached = (Menu) menuCache.get(menuStub);
        if (cached == null) {
            MenuWrapper wrapper = new MenuWrapper((Context) this.secondary, menuStub);
            menuCache.put(menuStub, wrapper);
            cached = wrapper;
        }

        return ((ActionMode.Callback) this.primary).onCreateActionMode(modeWrapper, cached);
    }


    /**
     * Clears every selected avatar in every category and reports the index of the last category in
     * which a selection was cleared, or -1 when nothing was selected or the list is null. For
     * example, with selections in categories 1 and 3, both are cleared and 3 is reported. The
     * bound count is taken once before the loop.
     */
    @Override
    public void onRetry() {
        AvatarListState listState = (AvatarListState) this.primary;
        ArrayList<AvatarData> items = listState.items;
        int resultIndex = -1;

        if (items != null) {
            int count = items.size();

            for (int i = 0; i < count; i++) {
                AvatarData avatarData;
                if (listState.items != null) {
                    avatarData = (AvatarData) listState.items.get(i);
                } else {
                    avatarData = null;
                }

                ArrayList<Avatar> avatars = null;
                if (avatarData != null) {
                    avatars = avatarData.getItems();
                }
                // Categories that are null, or that have no avatar list, are skipped without
                // changing resultIndex.
                if (avatars == null) {
                    continue;
                }

                for (Avatar avatar : avatarData.getItems()) {
                    if (avatar.isSelected()) {
                        avatar.setSelected(false);
                        resultIndex = i;
                    }
                }
            }
        }

        listState.notifySelectionChanged(resultIndex);
    }


    /**
     * The mapper in quaternary runs outside any lock, so mappings can run concurrently. Only the
     * insertion into the set in tertiary is serialised, on the secondary object's monitor. Equal
     * results collapse into one set entry, and the mapped value is returned either way.
     */
    public Object apply(SourceItem item) {
        Function mapper = (Function) this.quaternary;
        Object result = mapper.apply(item);

        synchronized (this.secondary) {
            ((Set) this.tertiary).add(result);
            return result;
        }
    }


    /**
     * Sends a "category_avatar" event whose title is null when avatarData is null; the event is
     * skipped when the static analytics instance has not been set. The avatar's path and id are
     * then stored in the holder and the fragment, with null for both when avatar is null.
     */
    @Override
    public void onAvatarLoaded(Avatar avatar, AvatarData avatarData) {
        Bundle analyticsParams = new Bundle();
        analyticsParams.putString("title", avatarData != null ? avatarData.getTitle() : null);

        FirebaseAnalytics firebaseAnalytics = FirebaseHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("category_avatar", analyticsParams);
        }


        String avatarPath = null;
        if (avatar != null) {
            avatarPath = avatar.getPath();
        }
        ((GenderHolder) this.secondary).value = avatarPath;

        String avatarId;
        if (avatar != null) {
            avatarId = avatar.getId();
        } else {
            avatarId = null;
        }
        ((UpdateProfileFragment) this.tertiary).currentAvatarId = avatarId;


        ImageView imageView = (ImageView) this.quaternary;
        // Both checks throw when their value is null. requireActivity throws IllegalStateException
        // when the fragment is not attached to an activity, so this callback must arrive while the
        // fragment is attached.
        Checks.checkNotNullExpressionValue(imageView, "$image");

        UpdateProfileFragment fragment = (UpdateProfileFragment) this.tertiary;
        FragmentActivity fragmentActivity = fragment.requireActivity();
        Checks.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");

        // The path is read back from the holder, so the final call sees the value written a few
        // lines above.
        String path = (String) ((GenderHolder) this.secondary).value;
        io.sentry.config.a_2.l0(imageView, fragmentActivity, path);
    }


    /**
     * Same wrapper and menu-cache path as onCreateActionMode2, delegating to onPrepareActionMode.
     */
    @Override
    public boolean onPrepareActionMode2(ActionModeRef actionModeRef, SupportMenuRef menuStub) {
        ActionModeWrapper modeWrapper = findOrCreateActionModeWrapper(actionModeRef);
        SyncLock menuCache = (SyncLock) this.quaternary;

        Menu cached = (Menu) menuCache.get(menuStub);
        if (cached == null) {
            MenuWrapper wrapper = new MenuWrapper((Context) this.secondary, menuStub);
            menuCache.put(menuStub, wrapper);
            cached = wrapper;
        }

        return ((ActionMode.Callback) this.primary).onPrepareActionMode(modeWrapper, cached);
    }


    /**
     * Looks up or creates the mode wrapper exactly as the other callbacks do and passes it to
     * onDestroyActionMode.
     */
    @Override
    public void onDestroyActionMode2(ActionModeRef actionModeRef) {
        ActionModeWrapper modeWrapper = findOrCreateActionModeWrapper(actionModeRef);
        ((ActionMode.Callback) this.primary).onDestroyActionMode(modeWrapper);
    }


    @Override
    public boolean onActionItemClicked2(
            ActionModeRef actionModeRef,
            MenuItem item) {

        // Menu items are wrapped fresh on each click rather than cached like menus. The cast
        // requires the item to be a SupportMenuItem, otherwise it throws ClassCastException.
        ActionModeWrapper modeWrapper = findOrCreateActionModeWrapper(actionModeRef);
        MenuItemWrapper itemWrapper =
                new MenuItemWrapper((Context) this.secondary, (androidx.core.internal.view.SupportMenuItem) item);
        return ((ActionMode.Callback) this.primary).onActionItemClicked(modeWrapper, itemWrapper);
    }


    /**
     * Runs under the same monitor as promotion and finishing, so no call moves between deques
     * while cancellation iterates. The ready and running deques hold QueuedCall entries whose
     * inner call is cancelled, while quaternary holds HttpCall entries cancelled directly.
     */
    public synchronized void cancelAll() {
        for (Object call : (ArrayDeque<?>) this.secondary) {
            ((QueuedCall) call).call.cancel();
        }
        for (Object call : (ArrayDeque<?>) this.tertiary) {
            ((QueuedCall) call).call.cancel();
        }
        for (Object call : (ArrayDeque<?>) this.quaternary) {
            ((HttpCall) call).cancel();
        }
    }


    /**
     * Builds the pool once, on first use, under the instance monitor. It has zero core threads, no
     * thread limit, a 60-second keep-alive and a SynchronousQueue, so each task goes straight to
     * an idle thread or to a new one, and idle threads exit after 60 seconds. Later calls return
     * the same executor.
     */
    public synchronized ExecutorService executorService() {
        ThreadPoolExecutor executor;
        if (((ThreadPoolExecutor) this.primary) == null) {
            SynchronousQueue<Runnable> workQueue = new SynchronousQueue<>();

            String name = HttpUtils.NAME + " Dispatcher";
            Checks.checkNotNullParameter(name, "name");
            NamedThreadFactory threadFactory = new NamedThreadFactory(name, false);

            executor = new ThreadPoolExecutor(
                    0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, workQueue, threadFactory);

            this.primary = executor;
        }
        executor = (ThreadPoolExecutor) this.primary;
        Checks.checkNotNull(executor);
        return executor;
    }


    /**
     * Removal happens under the lock, and a call missing from the deque, for example one finished
     * twice, raises AssertionError. promoteReadyCalls runs only after the lock is released,
     * because it takes the lock itself and then submits work outside it.
     */
    public void finishCall(ArrayDeque<?> callQueue, Object call) {
        synchronized (this) {
            if (!callQueue.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteReadyCalls();
    }


    /**
     * The call's host counter is decremented before the call leaves the running deque, so the
     * promotion pass triggered by finishCall already sees the freed slot.
     */
    public void finishAsyncCall(QueuedCall call) {
        Checks.checkNotNullParameter(call, "call");
        call.callsPerHost.decrementAndGet();
        finishCall((ArrayDeque<?>) this.tertiary, call);
    }


    /**
     * Delegates to computeIfAbsent on the ConcurrentHashMap in primary. The ComputeFunction built
     * from this holder and the factory is applied only when the key has no value.
     */
    public Object computeIfAbsentByKey(ValueFactory factory, String key) {
        return Map$_EL.computeIfAbsent((ConcurrentHashMap) this.primary, key,
                new ComputeFunction(this, factory));
    }


    /**
     * Matches by reference (==) rather than equals, so each distinct mode object gets exactly one
     * wrapper, appended to the tertiary list on first sight and reused by every later callback for
     * that mode.
     */
    public ActionModeWrapper findOrCreateActionModeWrapper(ActionModeRef actionModeRef) {
        ArrayList<ActionModeWrapper> modeCache = (ArrayList<ActionModeWrapper>) this.tertiary;

        int cacheSize = modeCache.size();
        for (int i = 0; i < cacheSize; ++i) {
            ActionModeWrapper wrapper = modeCache.get(i);
            if (wrapper != null && wrapper.mode == actionModeRef) {
                return wrapper;
            }
        }

        ActionModeWrapper newWrapper =
                new ActionModeWrapper((Context) this.secondary, actionModeRef);
        modeCache.add(newWrapper);
        return newWrapper;
    }


    /**
     * Returns the row matching both the work spec id and the generation, or null when there is
     * none. Only the first row is read. The cursor is closed and the query released in finally,
     * whether mapping succeeds or throws.
     */
    public SystemIdInfo findSystemIdInfo(WorkGenerationalId id) {
        Checks.checkNotNullParameter(id, "id");

        // The hub may be null; a span is opened only when a hub exists, and every later use of
        // span is null-checked.
        io.sentry.T hub = io.sentry.S0.c();
        io.sentry.T span;
        if (hub != null) {
            span = hub.A("db.sql.room", "androidx.work.impl.model.SystemIdInfoDao");
        } else {
            span = null;
        }

        String SELECT_ALL_QUERY = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?";
        // The 2 matches the two ? placeholders bound below: index 1 for the id and index 2 for the
        // generation.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(2, SELECT_ALL_QUERY);

        // A null workSpecId is bound as SQL NULL rather than as a string.
        if (id.workSpecId == null) {
            sql.bindNull(1);
        } else {
            sql.bindString(1, id.workSpecId);
        }
        sql.bindLong(2, id.generation);

        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        // Throws when called on the main thread, so this query must run on a background thread.
        workDatabase.assertNotMainThread();

        Cursor cursor = ComposeUtils.query(workDatabase, sql, false);
        try {
            int workSpecIdIdx = PlayerHolder3.getColumnIndexOrThrow(cursor, "work_spec_id");
            int generationIdx = PlayerHolder3.getColumnIndexOrThrow(cursor, "generation");
            int systemIdIdx = PlayerHolder3.getColumnIndexOrThrow(cursor, "system_id");

            SystemIdInfo result = null;
            if (cursor.moveToFirst()) {
                // A SQL NULL in work_spec_id becomes a Java null in the result.
                String workSpecId = !cursor.isNull(workSpecIdIdx)
                        ? cursor.getString(workSpecIdIdx) : null;
                result = new SystemIdInfo(
                        workSpecId,
                        cursor.getInt(generationIdx),
                        cursor.getInt(systemIdIdx));
            }
            return result;

        } finally {
            cursor.close();
            if (span != null) {
                span.o();
            }
            sql.release();
        }
    }


    /**
     * On the first call, currentValue is copied into quaternary, and that same buffer is
     * overwritten and returned on every call, so a caller holding an earlier result sees it
     * change. Each component becomes current + decayFactor * signum(proposed). When proposed is 0,
     * signum gives 0 and the component equals current. When timeOfProposal * logDistance is 0, exp
     * gives 1 and the component is current ± scale * offset.
     */
    public FloatVector updateTargetVector(FloatVector currentValue, FloatVector targetValue) {
        if ((FloatVector) this.quaternary == null) {
            this.quaternary = currentValue.copy();
        }

        FloatVector vector = (FloatVector) this.quaternary;
        // Each null check calls the uninitialized-property helper naming targetVector, and the
        // throw null after it ends that path.
        if (vector == null) {
            Checks.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }

        // The loop length comes from the stored buffer, so both input vectors must have at least
        // that many components.
        int dimension = vector.getDimension();
        for (int i = 0; i < dimension; ++i) {
            FloatVector targetVec = (FloatVector) this.quaternary;
            if (targetVec == null) {
                Checks.throwUninitializedPropertyAccessException("targetVector");
                throw null;
            }

            float current = currentValue.get(i);
            float proposed = targetValue.get(i);

            ExponentialDecay decayCurve = (ExponentialDecay) ((DecayFunction) this.primary).curve;

            double timeOfProposal = DecayConstants.RATE / (DecayConstants.RATE - 1.0);
            double exponentialFactor = decayCurve.logDistance(proposed);
            float decayFactor = (float) (Math.exp(timeOfProposal * exponentialFactor) *
                    (decayCurve.scale * decayCurve.offset));

            targetVec.set(i, current + decayFactor * Math.signum(proposed));
        }

        FloatVector finalVector = (FloatVector) this.quaternary;
        if (finalVector == null) {
            Checks.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        return finalVector;
    }


    /**
     * Uses the same lazy, reused buffer pattern as updateTargetVector, held in tertiary. Each
     * component is recomputed from the proposed velocity's fling and the elapsed play time.
     */
    public FloatVector updateVelocityVector(
            long playTimeNanos,
            FloatVector currentValue,
            FloatVector targetValue) {

        if ((FloatVector) this.tertiary == null) {
            this.tertiary = currentValue.copy();
        }

        FloatVector vector = (FloatVector) this.tertiary;
        if (vector == null) {
            Checks.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }

        int dimension = vector.getDimension();
        for (int i = 0; i < dimension; ++i) {

            FloatVector outputVector = (FloatVector) this.tertiary;
            if (outputVector == null) {
                Checks.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }
            float proposedVelocity = targetValue.get(i);

            DecayFunction decayFunc = (DecayFunction) this.primary;
            // Integer division truncates: 150,000,000 ns becomes 150 ms, and 999,999 ns becomes 0
            // ms.
            long playTimeMillis = playTimeNanos / 1000000L;

            FlingInfo fling = ((ExponentialDecay) decayFunc.curve).computeFling(proposedVelocity);
            long duration = fling.duration;
            // The elapsed fraction of the fling: 150 ms into a 300 ms fling gives 0.5. A
            // non-positive duration pins the fraction at 1.
            float interpolation = playTimeMillis;
            if (duration > 0) {
                interpolation /= (float) duration;
            } else {
                interpolation = 1.0f;
            }

            FlingResult cubicInterpolation = FlingSpline.create(interpolation);

            // distance / duration is per millisecond, because duration is in the same unit as
            // playTimeMillis; multiplying by 1000 turns it into a per-second velocity, and the
            // sign follows the fling's initial velocity.
            outputVector.set(i, Math.signum(fling.initialVelocity) *
                    cubicInterpolation.velocityCoefficient *
                    fling.distance / duration * 1000.0F);

        }

        FloatVector finalVector = (FloatVector) this.tertiary;
        if (finalVector == null) {
            Checks.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        return finalVector;
    }


    /**
     * indexOfKey returns a negative index for an unknown type, which raises IllegalStateException
     * naming the type and the adapter of the entry in tertiary.
     */
    public int getLocalTypeForGlobal(int globalType) {
        SparseIntArray globalTypes = (SparseIntArray) this.secondary;

        int index = globalTypes.indexOfKey(globalType);
        if (index >= 0) {
            return globalTypes.valueAt(index);
        }

        String errorMsg = CacheHelpersKt.buildIntPair(globalType,
                "requested global type ",
                " does not belong to the adapter:").append(((AdapterEntry) this.tertiary).adapter).toString();
        throw new IllegalStateException(errorMsg);
    }


    /**
     * The main-thread check comes before beginTransaction, so a misuse throws without opening a
     * transaction. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
     * the insert back.
     */
    public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        io.sentry.T hub = io.sentry.S0.c();
        io.sentry.T span;
        if (hub != null) {
            span = hub.A("db.sql.room", "androidx.work.impl.model.SystemIdInfoDao");
        } else {
            span = null;
        }

        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.assertNotMainThread();
        workDatabase.beginTransaction();

        try {

            ((SystemIdInserter) this.secondary).insert(systemIdInfo);
            // setTransactionSuccessful() runs, and the span is marked OK, only when insert returns
            // normally. endTransaction() in the finally runs on both paths.
            workDatabase.setTransactionSuccessful();


            if (span != null) {
                span.b(io.sentry.M1.OK);
            }

        } finally {

            workDatabase.endTransaction();

            if (span != null) {
                span.o();
            }
        }
    }


    /**
     * Returns the existing local type, or allocates the next id from the generator in quaternary,
     * which may be shared across adapters. For example, with nextId 3 and unseen client type 7:
     * local type 3, nextId becomes 4, the entry is registered under 3, primary maps 7 to 3 and
     * secondary maps 3 to 7. A second call with 7 returns 3 without allocating.
     */
    public int getOrCreateLocalType(int clientType) {
        SparseIntArray clientToLocalTypes = (SparseIntArray) this.primary;

        int index = clientToLocalTypes.indexOfKey(clientType);
        if (index > -1) {
            return clientToLocalTypes.valueAt(index);
        }

        RequestHandle idGenerator = (RequestHandle) this.quaternary;
        SparseArray<AdapterEntry> localTypeToAdapter = (SparseArray<AdapterEntry>) idGenerator.values;

        int newLocalType = idGenerator.nextId++;

        AdapterEntry adapterEntry = (AdapterEntry) this.tertiary;
        localTypeToAdapter.put(newLocalType, adapterEntry);

        clientToLocalTypes.put(clientType, newLocalType);
        ((SparseIntArray) this.secondary).put(newLocalType, clientType);

        return newLocalType;
    }


    @Override
    public void awaitAnalyticsCallback(Bundle params) {
        // Holding the tertiary monitor allows only one wait at a time. A timeout or an interrupt
        // is each passed to a separate call, and neither throws, so the method always returns
        // after at most 500 units of the TimeUnit in secondary.
        synchronized (this.tertiary) {
            Objects.toString(params);

            // The latch exists before the listener is notified, so an "_ae" message delivered
            // during onAnalyticsEvent still finds it and counts it down.
            this.quaternary = new CountDownLatch(1);

            AnalyticsListener analyticsListener = (AnalyticsListener) this.primary;
            analyticsListener.onAnalyticsEvent(params);

            try {

                CountDownLatch latch = (CountDownLatch) this.quaternary;

                boolean completedInTime = latch.await(500L, (TimeUnit) this.secondary);
                if (!completedInTime) {
                    io.sentry.android.core.r.s("FirebaseCrashlytics", "Timeout exceeded while awaiting app exception " +
                                    "callback from Analytics listener.", null);
                }

            } catch (InterruptedException interrupted) {

                io.sentry.android.core.r.d("FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.",
                        null);
            }

            // Clearing the slot makes onMessage ignore any message that arrives after the wait has
            // ended.
            this.quaternary = null;
        }
    }


    /**
     * The lock in quaternary guards both the owner write and the block. A null owner leaves the
     * previously recorded owner in tertiary. The block receives the primary and secondary scopes,
     * and the lock is released even if the block throws.
     */
    public void runLocked(LockOwner owner, SuspendFunction2 block) {
        ReentrantLock lock = (ReentrantLock) this.quaternary;
        try {
            lock.lock();

            if (owner != null) {
                this.tertiary = owner;
            }

            block.invoke((LockScope) this.primary, (LockScope) this.secondary);

        } finally {
            lock.unlock();
        }
    }


    /**
     * Handles three outcomes of a non-blocking receive. A closed channel rethrows its close cause,
     * or a ChannelClosedException when none was given. Any other failure raises
     * IllegalStateException. A successful receive bumps the counter.
     */
    public void collectChannel(ReceiveRequest request) {
        Object it = ((EventChannel) this.tertiary).tryReceive(request);
        if (it instanceof ClosedResult) {

            ClosedResult closed = it instanceof ClosedResult ? (ClosedResult) it : null;
            Throwable cause = null;
            if (closed != null) {
                cause = closed.cause;
            }

            if (cause == null) {
                cause = new ChannelClosedException("Channel was closed normally");
            }

            throw rethrow(cause);
        }

        if (!(it instanceof FailedResult)) {

            // Only the 0-to-1 transition starts the retry loop in the primary scope. Callers that
            // arrive while the counter is already above zero just increment it and return.
            int previous = ((AtomicInteger) this.quaternary).getAndIncrement();
            if (previous == 0) {

                RetryLoopSuspendLambda retryLoop = new RetryLoopSuspendLambda(this, null);

                CoroutineScope2 scope = (CoroutineScope2) this.primary;

                AppUtils.startCoroutine(scope, null, null, retryLoop, 3);
            }

            return;
        }

        throw new IllegalStateException("Check failed.".toString());
    }


    @Override
    public void onMessage(String str, Bundle bundle) {
        // The slot is read once into a local, so clearing it concurrently cannot cause a
        // NullPointerException between the check and the countDown. A null latch means no wait is
        // active, and only the "_ae" name counts the latch down.
        CountDownLatch latch = (CountDownLatch) this.quaternary;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            latch.countDown();
        }
    }


    /**
     * Under the lock, ready calls (secondary) move to running (tertiary) in queue order while
     * fewer than 64 are running and the call's counter is below 5. Calls that fail the counter
     * check stay queued, while a full running deque ends the scan. For example, with 63 running
     * and two ready calls, the first is promoted, reaching 64, and the loop breaks before the
     * second. Submission happens afterwards, outside the lock.
     */
    public void promoteReadyCalls() {
        byte[] emptyBytes = HttpUtils.EMPTY_BYTE_ARRAY;

        ArrayList items = new ArrayList(0);

        synchronized (this) {
            Iterator iterator = ((ArrayDeque) this.secondary).iterator();
            Checks.checkNotNullExpressionValue(iterator, "readyAsyncCalls.iterator()");

            while (iterator.hasNext()) {
                QueuedCall asyncCall = (QueuedCall) iterator.next();

                // The global limit is checked before the per-call limit, so once 64 calls run,
                // nothing later in the queue is promoted either.
                if (((ArrayDeque) this.tertiary).size() >= 64) {
                    break;
                }
                if (asyncCall.callsPerHost.get() >= 5) {
                    continue;
                }

                // Removing through the iterator is what allows calls to leave the ready deque in
                // the middle of the scan without a ConcurrentModificationException.
                iterator.remove();
                // The counter is incremented while the lock is still held, and finishAsyncCall
                // later decrements it.
                asyncCall.callsPerHost.incrementAndGet();
                items.add(asyncCall);

                ((ArrayDeque) this.tertiary).add(asyncCall);
            }

            runningAndQueuedCount();
        }

        int size = items.size();
        for (int i = 0; i < size; ++i) {
            QueuedCall asyncCall = (QueuedCall) items.get(i);

            ExecutorService service = executorService();
            HttpCall realCall = asyncCall.call;
            MultiHolder dispatcher = realCall.client.dispatcher;
            byte[] emptyBytes2 = HttpUtils.EMPTY_BYTE_ARRAY;

            try {
                try {
                    ((ThreadPoolExecutor) service).execute(asyncCall);
                    // A successful execute skips the finish below, because the running call
                    // finishes itself later. On rejection, the call gets an
                    // InterruptedIOException, the failure callback fires, and execution falls
                    // through to finishAsyncCall, which removes the call from the running deque
                    // and starts another promotion pass.
                    continue;

                } catch (RejectedExecutionException rejected) {

                    InterruptedIOException ioException =
                            new InterruptedIOException("executor rejected");
                    ioException.initCause(rejected);

                    realCall.setFailure(ioException);
                    asyncCall.responseCallback.onFailure(realCall, ioException);
                }

            } catch (Throwable thrown) {
                // If the failure callback throws, the call is still finished before the throwable
                // propagates, so it never stays counted as running.
                MultiHolder disp = realCall.client.dispatcher;
                disp.finishAsyncCall(asyncCall);
                throw thrown;
            }

            MultiHolder disp = realCall.client.dispatcher;
            disp.finishAsyncCall(asyncCall);
        }
    }


    /**
     * Scope constructor: fresh variable and constant maps, a parent in primary (null for the root)
     * and the evaluator in secondary.
     */
    public MultiHolder(MultiHolder parentScope, Evaluator evaluator) {
        this.tertiary   = new HashMap<String, JsValue2>();
        this.quaternary = new HashMap<String, JsValue2>();
        this.primary    = parentScope;
        this.secondary  = evaluator;
    }


    /**
     * The typeface is kept in quaternary, the reader in primary and a GlyphMap in tertiary. Each
     * table is reached by following field slot 6. reader.offset returns 0 when the field is
     * absent, which leaves both counts at 0, an empty char array and no entries.
     */
    public MultiHolder(Typeface typeface, ByteReader reader) {
        this.quaternary = typeface;
        this.primary = reader;
        this.tertiary = new GlyphMap(1024);

        int metaTableOffset = reader.offset(6);
        int metaCharCount = 0;
        if (metaTableOffset != 0) {

            // The field holds a relative offset. Adding it to the field's absolute position gives
            // the start of the vector, whose first int is the element count.
            int fieldOffset = metaTableOffset + reader.position;
            int startOffset = fieldOffset + ((ByteBuffer) reader.buffer).getInt(fieldOffset);
            metaCharCount = ((ByteBuffer) reader.buffer).getInt(startOffset);
        }

        // Two chars are reserved per entry, enough for a codepoint above U+FFFF that needs a
        // surrogate pair.
        this.secondary = new char[metaCharCount * 2];

        int stringsTableOffset = reader.offset(6);
        int numStrings = 0;
        if (stringsTableOffset != 0) {

            int fieldOffset = stringsTableOffset + reader.position;
            int startOffset = fieldOffset + ((ByteBuffer) reader.buffer).getInt(fieldOffset);
            numStrings = ((ByteBuffer) reader.buffer).getInt(startOffset);
        }

        for (int i = 0; i < numStrings; ++i) {
            CodepointEntry metadata = new CodepointEntry(this, i);

            TableEntry entry = metadata.getTableEntry();

            int codepoint = 0;
            int fieldOffset = entry.offset(4);
            if (fieldOffset != 0) {
                codepoint = ((ByteBuffer) entry.buffer).getInt(fieldOffset + entry.base);
            }

            // Character.toChars writes one or two chars at index i*2. U+0041 fills only slot 0 of
            // its pair, leaving slot 1 as '\0', while U+1F600 fills both slots with a surrogate
            // pair. Entries with a non-positive codepoint length are rejected before being added
            // to the map.
            Character.toChars(codepoint, (char[]) this.secondary, i * 2);
            Checks.checkArgument(metadata.getCodepointLength() > 0,
                    "invalid metadata codepoint length");

            ((GlyphMap) this.tertiary).put(metadata, 0, metadata.getCodepointLength() - 1);
        }
    }


    // The kind selects which role the four slots are set up for.
    public MultiHolder(int kind) {
        switch (kind) {
            // Dispatcher role: three empty deques, with primary left null so that executorService
            // creates the pool on first use.
            case 9:
                this.secondary  = new ArrayDeque<>();
                this.tertiary   = new ArrayDeque<>();
                this.quaternary = new ArrayDeque<>();
                return;
            // Adapter type-mapping role, with maps in primary, tertiary and quaternary and an
            // empty SparseArray in secondary.
            case 22:
                this.primary    = new DataMap();
                this.secondary  = new SparseArray<AdapterEntry>();
                this.tertiary   = new ObjectMap();
                this.quaternary = new DataMap();
                return;
            // Script runtime role. The evaluator receives seven rule sets of command types.
            // Tertiary becomes a root scope with no parent, and secondary a child of it, so code
            // evaluated in the child finds "require" and "runtime.counter" through the parent
            // walk. Assignments to those names from the child land in the root.
            case 27: {
                Evaluator evaluator = new Evaluator(26, false);
                evaluator.registry = new HashMap<>();
                evaluator.rules = new RuleList(6);

                RuleList ruleSet0 = new RuleList(0);
                ruleSet0.items.add(CommandType.BITWISE_AND);
                ruleSet0.items.add(CommandType.BITWISE_LEFT_SHIFT);
                ruleSet0.items.add(CommandType.BITWISE_NOT);
                ruleSet0.items.add(CommandType.BITWISE_OR);
                ruleSet0.items.add(CommandType.BITWISE_RIGHT_SHIFT);
                ruleSet0.items.add(CommandType.BITWISE_UNSIGNED_RIGHT_SHIFT);
                ruleSet0.items.add(CommandType.BITWISE_XOR);
                evaluator.addRuleSet(ruleSet0);

                RuleList ruleSet1 = new RuleList(1);
                ruleSet1.items.add(CommandType.EQUALS);
                ruleSet1.items.add(CommandType.GREATER_THAN);
                ruleSet1.items.add(CommandType.GREATER_THAN_EQUALS);
                ruleSet1.items.add(CommandType.IDENTITY_EQUALS);
                ruleSet1.items.add(CommandType.IDENTITY_NOT_EQUALS);
                ruleSet1.items.add(CommandType.LESS_THAN);
                ruleSet1.items.add(CommandType.LESS_THAN_EQUALS);
                ruleSet1.items.add(CommandType.NOT_EQUALS);
                evaluator.addRuleSet(ruleSet1);

                RuleList ruleSet2 = new RuleList(2);
                ruleSet2.items.add(CommandType.APPLY);
                ruleSet2.items.add(CommandType.BLOCK);
                ruleSet2.items.add(CommandType.BREAK);
                ruleSet2.items.add(CommandType.CASE);
                ruleSet2.items.add(CommandType.DEFAULT);
                ruleSet2.items.add(CommandType.CONTINUE);
                ruleSet2.items.add(CommandType.DEFINE_FUNCTION);
                ruleSet2.items.add(CommandType.FN);
                ruleSet2.items.add(CommandType.IF);
                ruleSet2.items.add(CommandType.QUOTE);
                ruleSet2.items.add(CommandType.RETURN);
                ruleSet2.items.add(CommandType.SWITCH);
                ruleSet2.items.add(CommandType.TERNARY);
                evaluator.addRuleSet(ruleSet2);

                RuleList ruleSet3 = new RuleList(3);
                ruleSet3.items.add(CommandType.AND);
                ruleSet3.items.add(CommandType.NOT);
                ruleSet3.items.add(CommandType.OR);
                evaluator.addRuleSet(ruleSet3);

                RuleList ruleSet4 = new RuleList(4);
                ruleSet4.items.add(CommandType.FOR_IN);
                ruleSet4.items.add(CommandType.FOR_IN_CONST);
                ruleSet4.items.add(CommandType.FOR_IN_LET);
                ruleSet4.items.add(CommandType.FOR_LET);
                ruleSet4.items.add(CommandType.FOR_OF);
                ruleSet4.items.add(CommandType.FOR_OF_CONST);
                ruleSet4.items.add(CommandType.FOR_OF_LET);
                ruleSet4.items.add(CommandType.WHILE);
                evaluator.addRuleSet(ruleSet4);

                RuleList ruleSet5 = new RuleList(5);
                ruleSet5.items.add(CommandType.ADD);
                ruleSet5.items.add(CommandType.DIVIDE);
                ruleSet5.items.add(CommandType.MODULUS);
                ruleSet5.items.add(CommandType.MULTIPLY);
                ruleSet5.items.add(CommandType.NEGATE);
                ruleSet5.items.add(CommandType.POST_DECREMENT);
                ruleSet5.items.add(CommandType.POST_INCREMENT);
                ruleSet5.items.add(CommandType.PRE_DECREMENT);
                ruleSet5.items.add(CommandType.PRE_INCREMENT);
                ruleSet5.items.add(CommandType.SUBTRACT);
                evaluator.addRuleSet(ruleSet5);

                RuleList ruleSet6 = new RuleList(7);
                ruleSet6.items.add(CommandType.ASSIGN);
                ruleSet6.items.add(CommandType.CONST);
                ruleSet6.items.add(CommandType.CREATE_ARRAY);
                ruleSet6.items.add(CommandType.CREATE_OBJECT);
                ruleSet6.items.add(CommandType.EXPRESSION_LIST);
                ruleSet6.items.add(CommandType.GET);
                ruleSet6.items.add(CommandType.GET_INDEX);
                ruleSet6.items.add(CommandType.GET_PROPERTY);
                ruleSet6.items.add(CommandType.NULL);
                ruleSet6.items.add(CommandType.SET_PROPERTY);
                ruleSet6.items.add(CommandType.TYPEOF);
                ruleSet6.items.add(CommandType.UNDEFINED);
                ruleSet6.items.add(CommandType.VAR);
                evaluator.addRuleSet(ruleSet6);

                this.primary = evaluator;

                MultiHolder rootChildScope = new MultiHolder(null, evaluator);
                this.tertiary = rootChildScope;
                this.secondary = rootChildScope.copyWithParent();

                ModuleRegistry registry = new ModuleRegistry();
                registry.modules = new HashMap<>();
                this.quaternary = registry;

                // assignVariable on a scope with no parent always stores locally. The requirer is
                // given the registry before "internal.platform" is added to the registry's modules
                // map.
                rootChildScope.assignVariable("require", new ModuleRequirer(registry));

                ServiceProvider platformCountingObject = new ServiceProvider(4);
                registry.modules.put("internal.platform", platformCountingObject);

                rootChildScope.assignVariable("runtime.counter", new ScriptNumber(0.0));
                return;
            }
            // Any other kind leaves primary and tertiary null, with an empty list in secondary and
            // an empty string in quaternary.
            default:
                this.primary    = null;
                this.secondary  = new ArrayList<>();
                this.tertiary   = null;
                this.quaternary = "";
                return;
        }
    }


    public MultiHolder(DecayFunction decayFunction) {
        // Decay role: only primary is set, and the target and velocity buffers in quaternary and
        // tertiary start null until the update methods fill them. A null argument makes
        // construction throw.
        this.primary = decayFunction;
        Objects.requireNonNull(decayFunction);
    }


    public MultiHolder(Context context, ActionMode.Callback actionModeCallback) {
        // Action-mode adapter role: the mode-wrapper list in tertiary and the menu cache in
        // quaternary both start empty and fill on first use.
        this.secondary = context;
        this.primary   = actionModeCallback;
        this.tertiary  = new ArrayList<ActionModeWrapper>();
        this.quaternary = new SyncLock();
    }


    /**
     * All four slots start null, so every slot a role's methods read must be assigned before those
     * methods are called.
     */
    public MultiHolder() { }


    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and checked exceptions pass through undeclared.
        // The method never returns normally; declaring a RuntimeException return lets callers
        // write "throw rethrow(cause)" so the compiler treats that path as ended.
        throw (T) thrown;
    }
}
