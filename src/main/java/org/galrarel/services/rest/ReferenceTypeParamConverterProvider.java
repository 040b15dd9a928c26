/*
 * Converts JAX-RS parameters of type ReferenceType, matching names without regard to case and
 * writing them in lower case.
 */
package org.galrarel.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Locale;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

import org.galrarel.model.Reference.ReferenceType;

/** Reads a reference type written as {@code branch} or {@code tag}; anything else is a 400. */
@Provider
public class ReferenceTypeParamConverterProvider implements ParamConverterProvider {

  @Override
  @SuppressWarnings("unchecked")
  public <T> ParamConverter<T> getConverter(
      Class<T> rawType, Type genericType, Annotation[] annotations) {
    // Any other type gets no converter here.
    if (rawType != ReferenceType.class) {
      return null;
    }
    return (ParamConverter<T>)
        new ParamConverter<ReferenceType>() {
          @Override
          public ReferenceType fromString(String value) {
            if (value == null) {
              return null;
            }
            for (ReferenceType type : ReferenceType.values()) {
              // Example: "Branch", "BRANCH" and "branch" all give BRANCH, while "tags" matches
              // nothing.
              if (type.name().equalsIgnoreCase(value)) {
                return type;
              }
            }
            // Reached only when no constant matched; as a WebApplicationException it makes the
            // request fail with 400.
            throw new BadRequestException("Unknown reference type '" + value + "'");
          }

          @Override
          public String toString(ReferenceType value) {
            // Locale.ROOT keeps the written form the same whatever the default locale is.
            return value == null ? null : value.name().toLowerCase(Locale.ROOT);
          }
        };
  }
}
