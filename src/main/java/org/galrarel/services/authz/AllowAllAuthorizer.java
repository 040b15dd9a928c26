/*
 * An authorizer that lets every principal read and change every reference.
 */
package org.galrarel.services.authz;

import java.security.Principal;

import javax.enterprise.context.ApplicationScoped;

import org.galrarel.versioned.NamedRef;

/** Allows every request. */
@ApplicationScoped
public class AllowAllAuthorizer implements Authorizer {

  /**
   * An empty body never throws, and that is how access is granted.
   */
  @Override
  public void canReadReference(Principal principal, NamedRef ref) {}

  @Override
  public void canChangeReference(Principal principal, NamedRef ref) {}
}
