/*
 * Converts JAX-RS parameters of type Namespace through the content-key path form, carrying only
 * the namespace's elements.
 */
package org.galrarel.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

import org.galrarel.model.ContentKey;
import org.galrarel.model.ImmutableNamespace;
import org.galrarel.model.Namespace;

/** Reads and writes a namespace's elements in the path form of a content key. */
@Provider
public class NamespaceParamConverterProvider implements ParamConverterProvider {

  @Override
  @SuppressWarnings("unchecked")
  public <T> ParamConverter<T> getConverter(
      Class<T> rawType, Type genericType, Annotation[] annotations) {
    // Returns null for other types so that other providers can supply their own converter.
    if (rawType != Namespace.class) {
      return null;
    }
    return (ParamConverter<T>)
        new ParamConverter<Namespace>() {
          @Override
          public Namespace fromString(String value) {
            // Only the elements are set, so a namespace read from a path gets no id or properties
            // from it.
            return value == null
                ? null
                : ImmutableNamespace.builder()
                    .elements(ContentKey.fromPathString(value).getElements())
                    .build();
          }

          @Override
          public String toString(Namespace value) {
            // Writes the same key path form that reading expects, by wrapping the elements in a
            // content key.
            return value == null ? null : ContentKey.of(value.getElements()).toPathString();
          }
        };
  }
}
