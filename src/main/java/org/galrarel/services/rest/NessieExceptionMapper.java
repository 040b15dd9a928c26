/*
 * Chooses an HTTP status for any exception that no more specific mapper handles, by testing its
 * class in order. Only the unexpected exceptions are logged.
 */
package org.galrarel.services.rest;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.Provider;

import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.jboss.logging.Logger;

/**
 * Maps the version store's exceptions (not found: 404; already exists, conflict: 409), invalid
 * arguments (400) and refused access (403); anything else is a 500.
 */
@Provider
public class NessieExceptionMapper extends BaseExceptionMapper<Exception> {

  private static final Logger LOG = Logger.getLogger(NessieExceptionMapper.class);

  @Override
  public Response toResponse(Exception e) {
    Status status;
    // The tests run top to bottom and the first match wins; for example, an
    // IllegalArgumentException gives 400.
    if (e instanceof ReferenceNotFoundException) {
      status = Status.NOT_FOUND;
    } else if (e instanceof ReferenceAlreadyExistsException
        || e instanceof ReferenceConflictException) {
      status = Status.CONFLICT;
    } else if (e instanceof IllegalArgumentException) {
      status = Status.BAD_REQUEST;
    } else if (e instanceof SecurityException) {
      status = Status.FORBIDDEN;
    } else {
      // Only this case is logged, since the other cases describe a bad request rather than a
      // server fault.
      LOG.error("Unhandled error", e);
      status = Status.INTERNAL_SERVER_ERROR;
    }
    // The exception's own message becomes the error message.
    return errorResponse(status, e.getMessage(), e);
  }
}
