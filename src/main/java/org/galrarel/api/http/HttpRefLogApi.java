package org.galrarel.api.http;

import java.time.Instant;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.galrarel.api.RefLogApi;
import org.galrarel.model.RefLogResponse;

/** {@link RefLogApi} over HTTP; {@code since} is an ISO-8601 instant. */
@Path("reflogs")
@Produces(MediaType.APPLICATION_JSON)
public interface HttpRefLogApi extends RefLogApi {

  @Override
  @GET
  RefLogResponse getRefLog(@QueryParam("since") Instant since);
}
