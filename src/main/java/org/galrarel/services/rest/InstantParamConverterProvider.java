/*
 * Converts JAX-RS parameters of type Instant from and to ISO-8601 text, and answers malformed
 * values with 400.
 */
package org.galrarel.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.time.Instant;
import java.time.format.DateTimeParseException;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

/** Reads an ISO-8601 instant, such as {@code 2024-01-31T12:00:00Z}; anything else is a 400. */
@Provider
public class InstantParamConverterProvider implements ParamConverterProvider {

  @Override
  @SuppressWarnings("unchecked")
  public <T> ParamConverter<T> getConverter(
      Class<T> rawType, Type genericType, Annotation[] annotations) {
    // Any other type gets no converter from this provider.
    if (rawType != Instant.class) {
      return null;
    }
    return (ParamConverter<T>)
        new ParamConverter<Instant>() {
          @Override
          public Instant fromString(String value) {
            if (value == null) {
              return null;
            }
            try {
              // Example: "2024-01-31T12:00:00Z" parses, while "2024-01-31", which has no time,
              // throws and becomes the 400 below.
              return Instant.parse(value);
            } catch (DateTimeParseException e) {
              // Thrown as a WebApplicationException, so the request fails with this 400 and
              // message, which the RESTEasy error mapper writes as JSON.
              throw new BadRequestException("'" + value + "' is not an ISO-8601 instant");
            }
          }

          @Override
          public String toString(Instant value) {
            return value == null ? null : value.toString();
          }
        };
  }
}
