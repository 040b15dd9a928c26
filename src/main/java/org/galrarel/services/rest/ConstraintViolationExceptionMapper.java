/*
 * Turns a failed bean validation into a 400 error whose message lists every violation.
 */
package org.galrarel.services.rest;

import java.util.stream.Collectors;

import javax.validation.ConstraintViolationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.Provider;

/** A request that fails validation: 400, with each violation's path and message. */
@Provider
public class ConstraintViolationExceptionMapper
    extends BaseExceptionMapper<ConstraintViolationException> {

  @Override
  public Response toResponse(ConstraintViolationException e) {
    // Sorting makes the message independent of the violation set's iteration order. Example:
    // violations "b: must not be null" and "a: bad" give "a: bad, b: must not be null".
    String message =
        e.getConstraintViolations().stream()
            .map(v -> v.getPropertyPath() + ": " + v.getMessage())
            .sorted()
            .collect(Collectors.joining(", "));
    return errorResponse(Status.BAD_REQUEST, message, e);
  }
}
