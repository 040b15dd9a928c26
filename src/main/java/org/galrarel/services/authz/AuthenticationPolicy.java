package org.galrarel.services.authz;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import org.galrarel.services.config.ServerConfig;

/**
 * Refuses anonymous requests under {@code /api/v1} when {@code
 * galrarel.server.authentication.enabled} is true. A policy bean rather than a {@code
 * quarkus.http.auth.permission} setting because those are fixed at build time, while this setting
 * (like {@code quarkus.oidc.tenant-enabled}, which follows it) is read at start.
 */
@ApplicationScoped
public class AuthenticationPolicy implements HttpSecurityPolicy {

  private static final String API_PATH = "/api/v1";

  private final boolean enabled;

  @Inject
  public AuthenticationPolicy(ServerConfig config) {
    // The setting is read once, when the bean is built, so a later change in configuration does
    // not reach this policy.
    this.enabled = config.authenticationEnabled();
  }

  @Override
  public Uni<CheckResult> checkPermission(
      RoutingContext request, Uni<SecurityIdentity> identity, AuthorizationRequestContext context) {
    String path = request.normalizedPath();
    // The path must be "/api/v1" exactly or lie under "/api/v1/". The trailing slash keeps a path
    // like "/api/v10" outside the check.
    if (!enabled || !(path.equals(API_PATH) || path.startsWith(API_PATH + "/"))) {
      return Uni.createFrom().item(CheckResult.PERMIT);
    }
    // The identity is awaited only for API paths while the check is on. Anonymous requests are
    // denied and any other identity is permitted.
    return identity.map(id -> id.isAnonymous() ? CheckResult.DENY : CheckResult.PERMIT);
  }
}
