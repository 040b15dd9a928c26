/*
 * Maps a validation failure to a 400 response carrying the exception's message, using the base
 * mapper's error-response helper.
 */
package org.galrarel.services.rest;

import javax.validation.ValidationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.Provider;

/** Any other validation failure: 400. */
@Provider
public class ValidationExceptionMapper extends BaseExceptionMapper<ValidationException> {

  @Override
  public Response toResponse(ValidationException e) {
    return errorResponse(Status.BAD_REQUEST, e.getMessage(), e);
  }
}
