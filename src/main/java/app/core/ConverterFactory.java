/*
 * Hands Retrofit's body conversions to a GsonConverterFactory built from the Gson that the ll0
 * argument carries. Both converter methods pass their arguments straight through, so request and
 * response JSON use the same Gson settings.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Reads and writes the services' JSON bodies with the app's Gson (Retrofit's Gson converter). */
public class ConverterFactory extends Converter.Factory {
    private final GsonConverterFactory gson;

    public ConverterFactory(ll0 gson) {
        // Built once in the constructor and reused by every converter call; a null ll0 fails here,
        // before Retrofit asks for any converter.
        this.gson = GsonConverterFactory.create(gson.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns whatever the Gson factory gives for the type; the annotations are passed on, not
        // read here.
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
