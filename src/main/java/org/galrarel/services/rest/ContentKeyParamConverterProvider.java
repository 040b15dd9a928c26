/*
 * Lets JAX-RS parameters of type ContentKey be read from and written to their path string.
 */
package org.galrarel.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

import org.galrarel.model.ContentKey;

/** Reads and writes a content key in its path form ({@link ContentKey#toPathString()}). */
@Provider
public class ContentKeyParamConverterProvider implements ParamConverterProvider {

  @Override
  @SuppressWarnings("unchecked")
  public <T> ParamConverter<T> getConverter(
      Class<T> rawType, Type genericType, Annotation[] annotations) {
    // Returning null tells JAX-RS that this provider has no converter for the type, so it asks the
    // other providers.
    if (rawType != ContentKey.class) {
      return null;
    }
    // The cast is sound because T is known to be ContentKey at this point.
    return (ParamConverter<T>)
        new ParamConverter<ContentKey>() {
          @Override
          public ContentKey fromString(String value) {
            // A missing parameter stays null instead of being parsed.
            return value == null ? null : ContentKey.fromPathString(value);
          }

          @Override
          public String toString(ContentKey value) {
            return value == null ? null : value.toPathString();
          }
        };
  }
}
