/*
 * View model holding an intro repository and a state flow that starts at ContactIdle. state and
 * stateFlow are the same object, so collectors of either see the same updates.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class IntroViewModel extends ViewModel {

    public final MutableStateFlow state;
    public final ApiIntroHolder introRepository;
    public final MutableStateFlow stateFlow;

    public IntroViewModel(ApiIntroHolder introRepository) {
        super();
        // A null repository throws here, before any field is set.
        Intrinsics.checkNotNullParameter(introRepository, "introRepository");
        this.introRepository = introRepository;
        this.state = StateFlowFactory.create(ContactIdle.INSTANCE);
        this.stateFlow = this.state;
    }
}
