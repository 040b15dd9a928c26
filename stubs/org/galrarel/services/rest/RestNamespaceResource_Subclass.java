/*
 * Compile-time stand-in for the intercepted subclass the Quarkus build generates for
 * RestNamespaceResource; only the first commit's copy of RestNamespaceResource_Bean is compiled against it.
 */
package org.galrarel.services.rest;

import io.quarkus.arc.InjectableInterceptor;

import javax.enterprise.context.spi.CreationalContext;

import org.galrarel.services.authz.Authorizer;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.VersionStore;

public class RestNamespaceResource_Subclass extends RestNamespaceResource {

  /**
   * Ignores the interceptor, unlike ArC's intercepting subclass.
   */
  public RestNamespaceResource_Subclass(ServerConfig config, VersionStore store, Authorizer authorizer,
      CreationalContext creationalContext, InjectableInterceptor interceptor) {
    super(config, store, authorizer);
  }
}
