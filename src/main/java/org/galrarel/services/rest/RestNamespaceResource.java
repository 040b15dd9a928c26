package org.galrarel.services.rest;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;

import org.galrarel.api.http.HttpNamespaceApi;
import org.galrarel.model.CommitMeta;
import org.galrarel.model.Content;
import org.galrarel.services.authz.Authorizer;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.VersionStore;

/** The namespaces API's REST resource. */
@RequestScoped
public class RestNamespaceResource implements HttpNamespaceApi {

  private final ServerConfig config;
  private final VersionStore<Content, CommitMeta> store;
  private final Authorizer authorizer;

  @Inject
  public RestNamespaceResource(
      ServerConfig config, VersionStore<Content, CommitMeta> store, Authorizer authorizer) {
    this.config = config;
    this.store = store;
    this.authorizer = authorizer;
  }
}
