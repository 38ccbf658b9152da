/*
 * Holder whose generic Object fields take different contents depending on which of four
 * constructors built it, so readers must cast each field to match that constructor. One holds an
 * account with its tag set, one a tooltip window, one the views of a card row, and one the parts
 * used by schedule. schedule casts key to MetadataKeys and tags to MultiHolder, which only the
 * last constructor stores.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.abdularis.civ.AvatarImageView;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;

import de.hdodenhof.circleimageview.CircleImageView;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewHolder {
    public final Object account;
    public final Object tags;
    public final Object key;
    public final Object title;
    public Object extra;
    public final Object config;
    public Object cache;

    public ViewHolder(Account account, TagSet tags, String title, String key) {
        this.account = account;
        // A null tag set becomes an empty set; otherwise callers get an unmodifiable view.
        this.tags = tags == null ? Collections.emptySet() : DesugarCollections.unmodifiableSet(tags);
        Map<String, String> map = Collections.emptyMap();
        this.title = title;
        this.key = key;
        ViewConfig viewConfig = ViewConfig.DEFAULT;
        this.config = viewConfig;
        // cache is a separate copy of the tags, also wrapped unmodifiable.
        HashSet hashSet = new HashSet((Collection) this.tags);
        Iterator<String> iterator = map.values().iterator();
        // The map is always empty, so no further entries are merged in.
        if (iterator.hasNext()) {
            AndroidUtils.requireNullObject(iterator.next());
            throw null;
        }
        this.cache = DesugarCollections.unmodifiableSet(hashSet);
    }

    /**
     * Builds a tooltip: context in account, the inflated layout in tags, its message TextView in
     * cache, and WindowManager.LayoutParams in title, with two int[2] buffers in config and extra.
     */
    public ViewHolder(Context context) {
        this.title = new WindowManager.LayoutParams();
        this.key = new Rect();
        this.config = new int[2];
        this.extra = new int[2];
        this.account = context;
        this.tags = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        // findViewById returns null if the inflated layout has no R.id.message view.
        this.cache = (TextView) ((View) this.tags).findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.title).setTitle(ViewHolder.class.getSimpleName());
        ((WindowManager.LayoutParams) this.title).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) this.title).type = 1002;
        ((WindowManager.LayoutParams) this.title).width = -2;
        ((WindowManager.LayoutParams) this.title).height = -2;
        ((WindowManager.LayoutParams) this.title).format = -3;
        ((WindowManager.LayoutParams) this.title).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) this.title).flags = 24;
    }

    /**
     * Field mapping differs from the names: the card goes to account, the image views to tags,
     * title and key, and the three text views to cache, config and extra.
     */
    public ViewHolder(MaterialCardView materialCardView, CircleImageView circleImageView, AvatarImageView avatarImageView, AppCompatImageView appCompatImageView, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.account = materialCardView;
        this.tags = circleImageView;
        this.title = avatarImageView;
        this.key = appCompatImageView;
        this.cache = textView;
        this.config = appCompatTextView;
        this.extra = appCompatTextView2;
    }

    public ViewHolder(String str, Canvas2 canvas2, MultiHolder multiHolder) {
        // Both MetadataKeys point back at this holder; the one built with true goes into key,
        // which schedule uses.
        this.title = new MetadataKeys(this, false);
        this.key = new MetadataKeys(this, true);
        ItemBuffer itemBuffer = new ItemBuffer();
        itemBuffer.items = new ArrayList();
        itemBuffer.capacity = 128;
        this.config = itemBuffer;
        // extra starts as an unmarked AtomicMarkableReference holding null.
        this.extra = new AtomicMarkableReference(null, false);
        this.cache = str;
        this.account = new CanvasWrapper(canvas2);
        this.tags = multiHolder;
    }

    /**
     * Locks key's MetadataKeys, asks its TaskState to tryAcquire str, and returns if refused;
     * otherwise marks flagRef while keeping its reference. A new CallableTask is then
     * compare-and-set into resultRef and submitted to the MultiHolder only when the slot was
     * empty, so at most one task waits there.
     */
    public void schedule(String str) {
        MetadataKeys markwonBuilder = (MetadataKeys) this.key;
        synchronized (markwonBuilder) {
            if (!((TaskState) ((AtomicMarkableReference) markwonBuilder.flagRef).getReference()).tryAcquire(str)) {
                return;
            }
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) markwonBuilder.flagRef;
            atomicMarkableReference.set((TaskState) atomicMarkableReference.getReference(), true);
        }
        MetadataKeys markwonBuilder2 = (MetadataKeys) this.key;
        CallableTask callableTask = new CallableTask(4, markwonBuilder2);
        AtomicReference<CallableTask> atomicReference = (AtomicReference) markwonBuilder2.resultRef;
        // The loop retries only when the CAS fails and the slot reads null again; a task already
        // present ends the call without submitting.
        while (true) {
            if (atomicReference.compareAndSet(null, callableTask)) {
                // owner must be a ViewHolder built with the fourth constructor, since its tags are
                // cast to MultiHolder.
                MultiHolder multiHolder = (MultiHolder) ((ViewHolder) markwonBuilder2.owner).tags;
                multiHolder.submitWithCallback(callableTask);
                return;
            } else if (atomicReference.get() != null) {
                return;
            }
        }
    }
}
