/*
 * Suspend lambda with two modes. Built with a repository and a chat, it inserts the chat through
 * insertChat and then clears AppState2.pendingChat. Built from a music row holder, it hands every
 * invoke call to a MusicRowProgress made from the holder, the playback flag, the audio reference
 * and the chat.
 */
package app.core;

import com.ixnevia.zigap.model.chat.Chat;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChatCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Chat $chat;
    public final ChatAdapter2 $repository;

    /** The music row's progress, when this is the music row's job (its second constructor). */
    public final MusicRowProgress musicProgress;

    public ChatCoroutine(ChatAdapter2 chatAdapter2, Chat chat, Continuation2 continuation) {
        super(2, continuation);
        this.$repository = chatAdapter2;
        this.$chat = chat;
        this.musicProgress = null;
    }

    /**
     * $repository stays null in this mode; invoke sends every call to musicProgress before
     * anything reads the repository.
     */
    public ChatCoroutine(MusicChatViewHolder holder, Continuation2 continuation, BoolRef isPlaying, GenderHolder audioRef, Chat chat) {
        super(2, continuation);
        this.$repository = null;
        this.$chat = chat;
        this.musicProgress = new MusicRowProgress(holder, isPlaying, audioRef, chat);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        // The copy gets only the repository and the chat, so it has no musicProgress and its body
        // runs the insert path.
        return new ChatCoroutine(this.$repository, this.$chat, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (musicProgress != null) {
            return ((kotlin.jvm.functions.Function2) (Object) musicProgress).invoke(obj, obj2);
        }
        CoroutineScope2 scope = (CoroutineScope2) obj;
        // A fresh copy bound to the given continuation runs its body at once; its result is
        // discarded and UnitValue is returned.
        ChatCoroutine coroutine = (ChatCoroutine) create((Continuation2) obj2, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure that was passed in as the resume value, before the repository is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.$repository.insertChat(this.$chat);
        // Cleared only after insertChat returns, so if the insert throws, the pending chat stays
        // set.
        AppState2.pendingChat = null;
        return UnitValue.INSTANCE;
    }
}
