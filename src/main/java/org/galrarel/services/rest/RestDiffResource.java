/*
 * Compares the heads of two references. Each name goes through the read authorization and is then
 * resolved to its head hash. The store's stream of differences becomes entries that hold the key
 * with its value on each side.
 */
package org.galrarel.services.rest;

import static org.galrarel.services.rest.RestTreeResource.readableRef;
import static org.galrarel.services.rest.RestTreeResource.toContentKey;

import java.util.Optional;
import java.util.stream.Collectors;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.SecurityContext;

import org.galrarel.api.http.HttpDiffApi;
import org.galrarel.model.CommitMeta;
import org.galrarel.model.Content;
import org.galrarel.model.DiffResponse;
import org.galrarel.model.ImmutableDiffResponse;
import org.galrarel.services.authz.Authorizer;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.VersionStore;

/** The diff endpoint: the keys whose contents differ between the heads of two references. */
@RequestScoped
public class RestDiffResource implements HttpDiffApi {

  private final VersionStore<Content, CommitMeta> store;
  private final Authorizer authorizer;

  @Context SecurityContext securityContext;

  @Inject
  public RestDiffResource(VersionStore<Content, CommitMeta> store, Authorizer authorizer) {
    this.store = store;
    this.authorizer = authorizer;
  }

  @Override
  public DiffResponse getDiff(String fromRef, String toRef) throws ReferenceNotFoundException {
    // The stream is collected inside the try, so it is fully read before it is closed; fromRef is
    // resolved and authorized before toRef.
    try (var diffs = store.getDiffs(head(fromRef), head(toRef))) {
      // A side where the key has no value becomes null; for example, a key present only on toRef
      // has a null from value.
      return ImmutableDiffResponse.builder()
          .diffs(
              diffs
                  .map(
                      d ->
                          DiffResponse.DiffEntry.of(
                              toContentKey(d.getKey()),
                              d.getFromValue().orElse(null),
                              d.getToValue().orElse(null)))
                  .collect(Collectors.toList()))
          .build();
    }
  }

  private Hash head(String refName) throws ReferenceNotFoundException {
    NamedRef ref = readableRef(store, authorizer, securityContext, refName);
    // An empty hash asks for the reference's head.
    return store.hashOnReference(ref, Optional.empty());
  }
}
