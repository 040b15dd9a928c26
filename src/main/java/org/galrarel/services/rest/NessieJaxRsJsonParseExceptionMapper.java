/*
 * Answers a request body that fails JSON parsing with 400 and the parser's message.
 */
package org.galrarel.services.rest;

import com.fasterxml.jackson.core.JsonParseException;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.Provider;

/** A request body that is not JSON: 400. */
@Provider
public class NessieJaxRsJsonParseExceptionMapper extends BaseExceptionMapper<JsonParseException> {

  @Override
  public Response toResponse(JsonParseException e) {
    // getOriginalMessage leaves out the location details that getMessage appends.
    return errorResponse(Status.BAD_REQUEST, e.getOriginalMessage(), e);
  }
}
