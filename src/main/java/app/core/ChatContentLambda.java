/*
 * Serves as a two-argument callback for chat list items, with kind choosing between two jobs. Kind
 * 0 receives a view and a WebChromeClient and passes them to the fragment behind the state
 * holder's adapter to enter fullscreen. Every other kind composes one chat row. It reads the
 * current Chat from the holder and remembers the holder's selected, highlighted and visible
 * states. It then builds a node with a selection-tinted background and calls ChatItem with
 * callbacks bound to that chat, including a kind 0 instance of this class for fullscreen.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import android.view.View;
import android.webkit.WebChromeClient;


import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import kotlin.jvm.internal.Lambda;
import unnamed.CacheHelpersKt;

public final class ChatContentLambda extends Lambda implements TwoArgFunction {
    /**
     * 0 selects the fullscreen forwarder; any other value selects the row composition.
     */
    public final int kind;
    public final ChatStateHolder state;

    public ChatContentLambda(ChatStateHolder chatStateHolder, int i) {
        super(2);
        this.kind = i;
        this.state = chatStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                WebChromeClient webChromeClient = (WebChromeClient) obj2;
                Checks.checkParameter(view, "view");
                Checks.checkParameter(webChromeClient, "client");
                VoicePlaybackAdapter adapter2 = this.state.adapter;
                // Only a ChatAdapter2 carries the fragment; with another adapter type or a null
                // fragment the request is dropped without error.
                ChatAdapter2 chatAdapter2 = adapter2 instanceof ChatAdapter2 ? (ChatAdapter2) adapter2 : null;
                if (chatAdapter2 != null) {
                    ChatFragment chatFragment = chatAdapter2.fragment;
                    if (chatFragment != null) {
                        chatFragment.onEnterFullscreen(view, webChromeClient);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the change flags masked by 11 equal 2 and the composer is skipping, the
                // group is skipped and the previous row output is kept.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ChatStateHolder chatStateHolder = this.state;
                    Chat value2 = (Chat) chatStateHolder.chatState.getValue();
                    // A null chat emits nothing in this group, so no row is drawn until chatState
                    // holds a value.
                    if (value2 != null) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        composerImpl2.startReplaceableGroup(1770068679);
                        Object rememberedValue = composerImpl2.rememberedValue();
                        Object empty = ComposerValues.EMPTY;
                        // The holder's state object is stored only on first composition; later
                        // passes reuse the stored object even if the holder's field has been
                        // replaced since.
                        if (rememberedValue == empty) {
                            rememberedValue = chatStateHolder.selectedState;
                            composerImpl2.updateRememberedValue(rememberedValue);
                        }
                        ValueHolder2 mutableState = (MutableValue) rememberedValue;
                        Object remember = MessageFormatter.remember(composerImpl2, false, 1770070757);
                        if (remember == empty) {
                            remember = chatStateHolder.highlightedState;
                            composerImpl2.updateRememberedValue(remember);
                        }
                        ValueHolder2 mutableState2 = (MutableValue) remember;
                        Object remember2 = MessageFormatter.remember(composerImpl2, false, 1770072878);
                        if (remember2 == empty) {
                            remember2 = chatStateHolder.visibleState;
                            composerImpl2.updateRememberedValue(remember2);
                        }
                        ValueHolder2 mutableState3 = (MutableValue) remember2;
                        composerImpl2.endReplaceGroup();
                        // The movable group is keyed by the chat id, so a row keeps its remembered
                        // values when its position in the list changes.
                        composerImpl2.startMovableGroup(1770079767, value2.getId());
                        // The tint needs the adapter's muted flag as well as membership in
                        // selectedItems; an adapter that is neither ChatAdapter2 nor ChatAdapter
                        // always yields transparent.
                        VoicePlaybackAdapter adapter = chatStateHolder.adapter;
                        // Selected items get the highlight color, the rest stay transparent
                        long j = (adapter instanceof ChatAdapter2 ? adapter.muted && adapter.selectedItems.contains(value2)
                                : adapter instanceof ChatAdapter && adapter.muted && adapter.selectedItems.contains(value2))
                                ? PlayerHolder3.resolveColor(composerImpl2, R.color.violet_select_item) : TransparentMapAdder.TRANSPARENT;
                        Modifier d = androidx.compose.foundation.layout.d.a_4;
                        // The background with color j and the default shape is applied to d first,
                        // then h wraps it with SharedLambdas.NO_OP and a ChatActionLambda of kind
                        // 0 bound to this chat.
                        Matcher2 h = androidx.compose.foundation.a_2.h(androidx.compose.foundation.a_2.b(d, j, MusicPlayerUtils.defaultShape),
                                SharedLambdas.NO_OP, new ChatActionLambda(chatStateHolder, value2, 0));
                        MeasurePolicyResult e = BoxLayout.measurePolicy(AlignmentHorizontal.DEFAULT, false);
                        int i2 = composerImpl2.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap = composerImpl2.getCurrentCompositionLocalMap();
                        Matcher2 w = ComposeNodeHelper.materializeModifier(composerImpl2, h);
                        NodeSetterHost.COMPANION.getClass();
                        AnchoredGroupPath anchoredGroupPath = NodeApplierSet.CONSTRUCTOR;
                        // Node creation needs an Applier; any other applier type fails through
                        // ComposerError before the node is started.
                        if (!(composerImpl2.getApplier() instanceof Applier)) {
                            ComposerError.throwIllegalState();
                            throw null;
                        }
                        composerImpl2.startNode();
                        // While inserting, a new node is built from the constructor; on
                        // recomposition the existing node is reused and only updated.
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(anchoredGroupPath);
                        } else {
                            composerImpl2.useNode();
                        }
                        ComposeNodeHelper.updateNode(composerImpl2, NodeApplierSet.SET_MEASURE_POLICY, e);
                        ComposeNodeHelper.updateNode(composerImpl2, NodeApplierSet.SET_LOCALS, currentCompositionLocalMap);
                        NodeUpdater nodeUpdater = NodeApplierSet.SET_COMPOSITE_KEY_HASH;
                        // The compound key hash is written only on insert or when it differs from
                        // the remembered one, so unchanged rows skip that update.
                        if (composerImpl2.getInserting() || !Checks.areEqual(composerImpl2.rememberedValue(), i2)) {
                            CacheHelpersKt.updateIntAndApply(i2, composerImpl2, i2, nodeUpdater);
                        }
                        ComposeNodeHelper.updateNode(composerImpl2, NodeApplierSet.SET_MODIFIER, w);
                        ChatClickLambda chatClickLambda = new ChatClickLambda(chatStateHolder, value2, 0);
                        ChatContentLambda fullscreenLambda = new ChatContentLambda(chatStateHolder, 0);
                        DispatchLambda stateHolderCallback = new DispatchLambda(8, chatStateHolder);
                        // ChatItem takes the flags as selected, visible, highlighted, so the
                        // second and third come from mutableState3 and mutableState2, not in
                        // declaration order.
                        boolean booleanValue = (Boolean) mutableState.getValue();
                        boolean booleanValue2 = (Boolean) mutableState3.getValue();
                        boolean booleanValue3 = (Boolean) mutableState2.getValue();
                        ChatActionLambda chatActionLambda = new ChatActionLambda(chatStateHolder, value2, 1);
                        ChatActionLambda chatActionLambda2 = new ChatActionLambda(chatStateHolder, value2, 2);
                        ChatClickLambda chatClickLambda2 = new ChatClickLambda(chatStateHolder, value2, 1);
                        // m receives 15, 8, 15, 8, alternating f and f2.
                        float f = 15;
                        float f2 = 8;
                        ColorUtils.ChatItem(value2, chatClickLambda, fullscreenLambda, stateHolderCallback, booleanValue, booleanValue2, booleanValue3,
                                chatActionLambda, chatActionLambda2, chatClickLambda2,
                                androidx.compose.foundation.layout.a_2.m(d, f, f2, f, f2), composerImpl2, 8, 0, 0);
                        // endNode closes the node started above, and endReplaceGroup then closes
                        // the group keyed by the chat id.
                        composerImpl2.endNode();
                        composerImpl2.endReplaceGroup();
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
