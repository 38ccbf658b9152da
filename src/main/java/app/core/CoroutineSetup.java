/*
 * A suspend block that creates its owner's channel state the first time it runs. When the owner
 * has an event channel, it also starts a coroutine that collects that channel into the new state.
 * Because channelState is checked first, later runs do nothing.
 */
package app.core;

public final class CoroutineSetup extends SuspendBlock implements BinaryFunction {
    public final ChatHolder owner;

    public CoroutineSetup(ChatHolder chatHolder, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = chatHolder;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new CoroutineSetup(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once.
        // Whatever invokeSuspend returns is dropped and unit is returned.
        CoroutineScope2 scope = (CoroutineScope2) obj;
        CoroutineSetup coroutineSetup = (CoroutineSetup) create((Continuation2) obj2, scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutineSetup.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any owner state is touched.
        CommonUtils.throwOnFailure(obj);
        ChatHolder chatHolder = this.owner;
        if (chatHolder.channelState == null) {
            ChannelState channelState = new ChannelState();
            EventChannel channel = chatHolder.channel;
            if (channel != null) {
                AppUtils.startCoroutine(chatHolder.getCoroutineScope(), null, null, new CollectChannelTask(channel, channelState, null), 3);
            }
            // Stored even when there is no channel, so a later run won't start collecting even if
            // a channel has been attached by then.
            chatHolder.channelState = channelState;
        }
        return UnitValue.INSTANCE;
    }
}
