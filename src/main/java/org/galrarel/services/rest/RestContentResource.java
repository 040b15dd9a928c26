/*
 * Serves the contents of keys on a reference. Both endpoints first resolve a hash through the
 * private hash method, which authorizes reading the named reference (the default branch when none
 * is given). They then read one or several values at that hash from the version store. A missing
 * single key becomes a not-found error, and several keys come back as a list sorted by key.
 */
package org.galrarel.services.rest;

import static org.galrarel.services.rest.RestTreeResource.readableRef;
import static org.galrarel.services.rest.RestTreeResource.toContentKey;
import static org.galrarel.services.rest.RestTreeResource.toKey;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.SecurityContext;

import org.galrarel.api.http.HttpContentApi;
import org.galrarel.model.CommitMeta;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.ContentsRequest;
import org.galrarel.model.ContentsResponse;
import org.galrarel.model.ImmutableContentsResponse;
import org.galrarel.services.authz.Authorizer;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.VersionStore;

/** The content endpoints: the contents of keys on a reference. */
@RequestScoped
public class RestContentResource implements HttpContentApi {

  private final ServerConfig config;
  private final VersionStore<Content, CommitMeta> store;
  private final Authorizer authorizer;

  /**
   * JAX-RS fills this in for each request; the private hash method passes it to the read
   * authorization.
   */
  @Context SecurityContext securityContext;

  @Inject
  public RestContentResource(
      ServerConfig config, VersionStore<Content, CommitMeta> store, Authorizer authorizer) {
    this.config = config;
    this.store = store;
    this.authorizer = authorizer;
  }

  @Override
  public Content getContent(ContentKey key, String ref, String hashOnRef)
      throws ReferenceNotFoundException {
    Content content = store.getValue(hash(ref, hashOnRef), toKey(key));
    // A null value means the key has no content at that hash, and it is answered as not found.
    if (content == null) {
      throw new ReferenceNotFoundException("Key '" + toKey(key) + "' does not exist");
    }
    return content;
  }

  @Override
  public ContentsResponse getMultipleContents(
      String ref, String hashOnRef, ContentsRequest request) throws ReferenceNotFoundException {
    // Each requested key is converted to the store's key type before a single batched lookup.
    List<Key> keys =
        request.getRequestedKeys().stream()
            .map(RestTreeResource::toKey)
            .collect(Collectors.toList());
    ImmutableContentsResponse.Builder response = ImmutableContentsResponse.builder();
    // Sorting by key gives the contents a fixed order, whatever order the returned map iterates
    // in.
    store.getValues(hash(ref, hashOnRef), keys).entrySet().stream()
        .sorted(Map.Entry.comparingByKey())
        .forEach(
            e ->
                response.addContents(
                    ContentsResponse.ContentWithKey.of(toContentKey(e.getKey()), e.getValue())));
    return response.build();
  }

  /** The hash to read at on the reference (the default branch when null). */
  private Hash hash(String refName, String hashOnRef) throws ReferenceNotFoundException {
    // Example: with ref null and the default branch "main", the read check is made on "main".
    NamedRef ref =
        readableRef(
            store,
            authorizer,
            securityContext,
            refName == null ? config.getDefaultBranch() : refName);
    // RestTreeResource.hash is called through its class name because this class's own method named
    // hash would shadow a static import of it.
    return store.hashOnReference(ref, RestTreeResource.hash(hashOnRef));
  }
}
