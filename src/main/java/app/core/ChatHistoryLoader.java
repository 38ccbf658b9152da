/*
 * Runs a one-step coroutine body that reloads the main view model's chat history. invoke builds a
 * fresh copy bound to the given completion through create, runs its body at once and returns the
 * unit value.
 */
package app.core;

import com.ixnevia.zigap.ui.main.MainViewModel;

/**
 * Coroutine body that reloads the chat history.
 */
public final class ChatHistoryLoader extends SuspendBlock implements BinaryFunction {
    public final MainViewModel viewModel;
	public ChatHistoryLoader(MainViewModel viewModel, Resumable completion){
		super(2, completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Resumable create(Resumable completion, Object value){
		ChatHistoryLoader task = new ChatHistoryLoader(viewModel, completion);
		return task;
	}

	@Override
	public final Object invoke(Object scope, Object completion){
		kotlinx.coroutines.CoroutineScope taskScope=(kotlinx.coroutines.CoroutineScope)scope;
		ChatHistoryLoader task=(ChatHistoryLoader)this.create((Resumable)completion,
				taskScope);
		UnitValue unit=UnitValue.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result){
		SuspendMarker suspended=SuspendMarker.COROUTINE_SUSPENDED;
		// A failed result is rethrown here, so the reload runs only after a successful resume.
		ResultChecks.throwOnFailure(result);
		viewModel.loadChatHistory(false);
		return UnitValue.INSTANCE;
	}
}
