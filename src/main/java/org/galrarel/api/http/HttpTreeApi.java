package org.galrarel.api.http;

import javax.ws.rs.Path;

import org.galrarel.api.TreeApi;

/** The trees API over HTTP. */
@Path("trees")
public interface HttpTreeApi extends TreeApi {
}
