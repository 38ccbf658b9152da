package app.core;

/** An OkHttp interceptor, under the name the app's network module gives it. */
public interface fv0 extends okhttp3.Interceptor {
}
