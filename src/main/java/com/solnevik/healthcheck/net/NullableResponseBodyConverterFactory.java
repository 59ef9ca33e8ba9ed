/*
 * Wraps the next body converter in Retrofit's chain so that a missing or zero-length response body
 * becomes null instead of reaching the delegate; any other body passes through unchanged.
 */
package com.solnevik.healthcheck.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullableResponseBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // A length of -1 means unknown and is not zero, so such bodies still go to the
                // delegate.
                if (body == null || body.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }

}
