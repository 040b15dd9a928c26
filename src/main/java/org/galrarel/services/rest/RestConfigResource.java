package org.galrarel.services.rest;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.api.http.HttpConfigApi;
import org.galrarel.model.ConfigResponse;
import org.galrarel.model.ImmutableConfigResponse;
import org.galrarel.services.config.ServerConfig;

/** The config endpoint: the default branch and the server version. */
@RequestScoped
public class RestConfigResource implements HttpConfigApi {

  private final ServerConfig config;
  private final String version;

  /** The version is the one the build sets from the project's version. */
  @Inject
  public RestConfigResource(
      ServerConfig config, @ConfigProperty(name = "quarkus.application.version") String version) {
    this.config = config;
    // The version comes from quarkus.application.version.
    this.version = version;
  }

  @Override
  public ConfigResponse getConfig() {
    // The default branch is reported as configured ("main" when unset) and is not checked against
    // the store.
    return ImmutableConfigResponse.of(config.getDefaultBranch(), version);
  }
}
