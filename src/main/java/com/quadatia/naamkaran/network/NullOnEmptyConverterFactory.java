/*
 * Wraps Gson's converter factory so that a response body ending before any JSON is read becomes
 * null instead of an error. Request bodies go straight to the Gson factory. Each response
 * converter delegates to Gson's converter and catches only EOFException.
 */
package com.quadatia.naamkaran.network;

import java.io.EOFException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class NullOnEmptyConverterFactory extends Converter.Factory {
    private final GsonConverterFactory mGsonConverterFactory;
    public NullOnEmptyConverterFactory(GsonConverterFactory gsonConverterFactory) {
        mGsonConverterFactory = gsonConverterFactory;
    }

    /**
     * Leaves the delegate null. Both converter methods dereference it, so a factory made this way
     * throws NullPointerException as soon as Retrofit asks it for a converter.
     */
    public NullOnEmptyConverterFactory() {
        mGsonConverterFactory = null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegateConverter =
                mGsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert( ResponseBody value) throws IOException {
                try {
                    // Only EOFException becomes null; other IOExceptions and parse errors still
                    // reach the caller.
                    return delegateConverter.convert(value);
                } catch (EOFException e) { // empty response body
                    return null;
                }
            }
        };
    }
}
