package org.galrarel.server.rest;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.galrarel.services.rest.BaseExceptionMapper;

/**
 * RESTEasy's own errors (unknown path, method not allowed, bad parameter...) in the same JSON form
 * as the server's, with their status.
 */
@Provider
public class ResteasyExceptionMapper extends BaseExceptionMapper<WebApplicationException> {

  @Override
  public Response toResponse(WebApplicationException e) {
    // The status comes from the exception's own response, so a 404 or 405 stays a 404 or 405 and
    // does not become a 500.
    return errorResponse(e.getResponse().getStatusInfo(), e.getMessage(), e);
  }
}
