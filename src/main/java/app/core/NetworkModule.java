package app.core;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The app's HTTP stack: its bindings are the NetworkModule_*Factory classes (base URL from the
 * "zigap.server" setting, OkHttp client with its interceptors, Gson converter, Retrofit).
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {
}
