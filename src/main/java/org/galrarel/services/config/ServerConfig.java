package org.galrarel.services.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/** The server's settings, under {@code galrarel.server}. */
@ConfigMapping(prefix = "galrarel.server")
public interface ServerConfig {

  /** The branch the server creates on an empty store and serves as the default. */
  @WithName("default-branch")
  @WithDefault("main")
  String getDefaultBranch();

  /** Whether error answers carry the stack trace. */
  @WithName("send-stacktrace-to-client")
  @WithDefault("false")
  boolean sendStacktraceToClient();

  /**
   * Whether /api/v1 requests need a bearer token; application.properties turns OIDC on with it.
   */
  @WithName("authentication.enabled")
  @WithDefault("false")
  boolean authenticationEnabled();
}
