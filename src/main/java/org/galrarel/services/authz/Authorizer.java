package org.galrarel.services.authz;

import java.security.Principal;

import org.galrarel.versioned.NamedRef;

/** Decides whether a request may read or change a reference. */
public interface Authorizer {

  /** Throws {@link SecurityException} when the principal may not read the reference. */
  void canReadReference(Principal principal, NamedRef ref);

  /** Throws {@link SecurityException} when the principal may not change the reference. */
  void canChangeReference(Principal principal, NamedRef ref);
}
