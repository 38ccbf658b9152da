// Stand-in for Firebase In-App Messaging's A/B Testing helper (firebase-inappmessaging, which no
// registry here serves), under the name the app's code gives it: it holds the served A/B Testing
// client that a campaign's experiment is reported to (RunnableTask 0).
package app.core;

import com.google.firebase.abt.FirebaseABTesting;

public final class ExperimentHelper {
    public final FirebaseABTesting abTesting;

    public ExperimentHelper(FirebaseABTesting abTesting) {
        this.abTesting = abTesting;
    }
}
