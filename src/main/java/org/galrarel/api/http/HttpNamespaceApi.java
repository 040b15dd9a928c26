package org.galrarel.api.http;

import javax.ws.rs.Path;

import org.galrarel.api.NamespaceApi;

/** The namespaces API over HTTP. */
@Path("namespaces")
public interface HttpNamespaceApi extends NamespaceApi {
}
