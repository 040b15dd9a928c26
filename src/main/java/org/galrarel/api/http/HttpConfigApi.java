/*
 * Maps the configuration read onto a GET with no parameters at the config path, with the answer
 * written as JSON.
 */
package org.galrarel.api.http;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.galrarel.api.ConfigApi;
import org.galrarel.model.ConfigResponse;

/** {@link ConfigApi} over HTTP. */
@Path("config")
@Produces(MediaType.APPLICATION_JSON)
public interface HttpConfigApi extends ConfigApi {

  @Override
  @GET
  ConfigResponse getConfig();
}
