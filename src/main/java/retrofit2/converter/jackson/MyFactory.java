/*
 * Supplies Retrofit with Jackson body converters that all share the one ObjectMapper configured in
 * create(). For each request or response type, the reflected Type becomes a JavaType, and a reader
 * or writer bound to that type is wrapped in the library's converter. create() is the only way to
 * get an instance, since the constructor is private.
 */
package retrofit2.converter.jackson;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Jackson converter for the gateway. Lives in this package to reuse the library's
 * package-private Jackson body converters. Unlike JacksonConverterFactory.create(), the mapper
 * skips fields the beans do not declare, and leaves null fields out of request bodies as the
 * fastjson path does.
 */
public final class MyFactory extends Converter.Factory {
    private final ObjectMapper mapper;

    public static MyFactory create() {
        ObjectMapper mapper = new ObjectMapper();
        // An unknown JSON property is skipped instead of failing the whole response.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Affects writing only: a property whose value is null is left out of the request JSON.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        return new MyFactory(mapper);
    }

    private MyFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations are never inspected and a converter is always returned, so every type is
        // claimed here and factories added after this one are not asked for bodies.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        return new JacksonResponseBodyConverter<>(mapper.readerFor(javaType));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        return new JacksonRequestBodyConverter<>(mapper.writerFor(javaType));
    }
}
