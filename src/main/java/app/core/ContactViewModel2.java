package app.core;

import app.core.MM1;
import app.core.cw0;
import androidx.lifecycle.ViewModelKt;

/**
 * Exposes several state flows that all start at ContactIdle.
 */
public final class ContactViewModel2 extends androidx.lifecycle.ViewModel {
    public final MM1 errorState;
    public final MM1 pendingState;
    public final MM1 pendingStateRef;
    public final MM1 reportState;
    public final MM1 reportStateRef;
    public final MM1 syncState;
    public final MM1 syncStateRef;
    public final String serverTimeKey;
    public final MM1 timeState;
    public final MM1 timeStateRef;
    public final ApplicationRepository applicationRepository;
    public final PushNotificationReportRepository pushNotificationReportRepository;

    public ContactViewModel2(ApplicationRepository controlRepo, PushNotificationReportRepository pushRepo) {
        super();

        cw0.w(controlRepo, "applicationRepository");
        cw0.w(pushRepo, "pushNotificationReportRepository");
        this.applicationRepository = controlRepo;
        this.pushNotificationReportRepository = pushRepo;
        launchInit();

        ContactIdle idle = ContactIdle.INSTANCE;

        this.syncState = StateFlowFactory.create(idle);
        // syncStateRef, reportStateRef, pendingStateRef and timeStateRef point to the same flow as their
        // partners.
        this.syncStateRef = this.syncState;
        this.timeState = StateFlowFactory.create(idle);
        this.timeStateRef = this.timeState;
        this.serverTimeKey = "servertime";
        this.reportState = StateFlowFactory.create(idle);
        this.reportStateRef = this.reportState;
        this.pendingState = StateFlowFactory.create(idle);
        this.pendingStateRef = this.pendingState;
        this.errorState = StateFlowFactory.create(idle);
    }

    /**
     * Each call launches a new DelayedStateUpdate, and earlier launches are not cancelled here.
     */
    public final void startSync() {
        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new DelayedStateUpdate(this, null), 3);
    }

    public final void launchInit() {
        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new InitialStateLoad(this, null), 3);
    }

    /** The splash screen's names for these flows: the update check, the policy and the settings. */
    public final MM1 getSplashState() {
        return this.reportState;
    }

    public final MM1 getState() {
        return this.pendingState;
    }

    public final MM1 getStateFlow() {
        return this.syncState;
    }

    /** The network is there (MainActivity's connectivity check): an update check that failed runs again. */
    public final void onNetworkAvailable() {
        if (this.reportState.getValue() instanceof ErrorState) {
            launchInit();
        }
    }

    /** Goes on past the update check: loads the application's settings and link registry. */
    public final void proceed() {
        startSync();
    }
}
