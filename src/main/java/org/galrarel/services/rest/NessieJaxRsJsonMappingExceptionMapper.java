package org.galrarel.services.rest;

import com.fasterxml.jackson.databind.JsonMappingException;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.Provider;

/** A JSON request body that does not fit the expected type: 400. */
@Provider
public class NessieJaxRsJsonMappingExceptionMapper
    extends BaseExceptionMapper<JsonMappingException> {

  @Override
  public Response toResponse(JsonMappingException e) {
    // getOriginalMessage leaves out the source location that Jackson appends to getMessage.
    return errorResponse(Status.BAD_REQUEST, e.getOriginalMessage(), e);
  }
}
