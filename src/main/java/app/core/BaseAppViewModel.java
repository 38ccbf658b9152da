/*
 * An abstract ViewModel base that keeps the Application given at construction in a public final
 * field for subclasses to read.
 */
package app.core;

import android.app.Application;

public abstract class BaseAppViewModel extends androidx.lifecycle.ViewModel {
    public final Application application;

    public BaseAppViewModel(Application application) {
        super();
        this.application = application;
    }
}
