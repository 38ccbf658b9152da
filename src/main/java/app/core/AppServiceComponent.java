/*
 * Injects the messaging service, reaching the application graph through the singleton component it
 * is built with.
 */
package app.core;

import android.app.Service;

import com.ixnevia.zigap.service.MyFirebaseMessagingService;
import com.ixnevia.zigap.service.MyFirebaseMessagingService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's service component: one per service instance. */
public final class AppServiceComponent implements ServiceComponent, GeneratedComponent, MyFirebaseMessagingService_GeneratedInjector {
    public final AppComponent singletonComponent;
    public final Service service;

    public AppServiceComponent(AppComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
        // Builds a new repository and ApiFirebaseImpl on each injection, around the one
        // VoiceService cached under firebaseApiProvider (id 25), which createService makes from
        // the shared Retrofit.
        myFirebaseMessagingService.firebaseRepository = new FirebaseRepository(new ApiFirebaseImpl((VoiceService) singletonComponent.firebaseApiProvider.get()));
    }
}
