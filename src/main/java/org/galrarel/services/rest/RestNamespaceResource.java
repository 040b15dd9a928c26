/*
 * Keeps namespaces as contents in the version store. Create and delete each authorize a change on
 * the branch, read its head, check the store at that head, then commit one put or delete against
 * that same head. Reading authorizes a read on the named reference. Listing scans every key at the
 * head, keeps the keys under the given elements and returns the values that are namespaces. A key
 * holding other content is never treated as a namespace.
 */
package org.galrarel.services.rest;

import static org.galrarel.services.rest.RestTreeResource.hash;
import static org.galrarel.services.rest.RestTreeResource.principal;
import static org.galrarel.services.rest.RestTreeResource.readableRef;
import static org.galrarel.services.rest.RestTreeResource.withTime;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.SecurityContext;

import org.galrarel.api.http.HttpNamespaceApi;
import org.galrarel.model.CommitMeta;
import org.galrarel.model.Content;
import org.galrarel.model.ImmutableNamespace;
import org.galrarel.model.ImmutableNamespacesResponse;
import org.galrarel.model.Namespace;
import org.galrarel.model.NamespacesResponse;
import org.galrarel.services.authz.Authorizer;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Delete;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.Put;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.VersionStore;

/** The namespace endpoints: namespaces are contents, created and deleted by commits. */
@RequestScoped
public class RestNamespaceResource implements HttpNamespaceApi {

  private final VersionStore<Content, CommitMeta> store;
  private final Authorizer authorizer;

  @Context SecurityContext securityContext;

  /** The configuration is not needed here; the bean takes it like the tree resource's. */
  @Inject
  public RestNamespaceResource(
      ServerConfig config, VersionStore<Content, CommitMeta> store, Authorizer authorizer) {
    this.store = store;
    this.authorizer = authorizer;
  }

  @Override
  public Namespace createNamespace(String branchName, Namespace namespace, Namespace properties)
      throws ReferenceNotFoundException, ReferenceConflictException {
    BranchName branch = BranchName.of(branchName);
    // The change check comes first, so a refused principal fails before any store read.
    authorizer.canChangeReference(principal(securityContext), branch);
    Key key = Key.of(namespace.getElements());
    Hash head = store.hashOnReference(branch, Optional.empty());
    Content existing = store.getValue(head, key);
    // Any content at the key blocks creation and is answered as a conflict, with a message that
    // says whether it is a namespace or something else.
    if (existing != null) {
      throw new ReferenceConflictException(
          existing instanceof Namespace
              ? "Namespace '" + name(namespace) + "' already exists"
              : "Another content already exists at '" + name(namespace) + "'");
    }
    // The stored namespace gets a fresh random id; its properties come from the separate
    // properties argument, not from the namespace parameter.
    Namespace created =
        ImmutableNamespace.builder()
            .id(UUID.randomUUID().toString())
            .elements(namespace.getElements())
            .properties(properties.getProperties())
            .build();
    CommitMeta meta = CommitMeta.fromMessage("Create namespace " + name(namespace));
    // Commits against the head on which the existence check was made.
    store.commit(branch, Optional.of(head), withTime(meta), List.of(Put.of(key, created)));
    return created;
  }

  @Override
  public Namespace getNamespace(String refName, Namespace namespace, String hashOnRef)
      throws ReferenceNotFoundException {
    Hash hash =
        store.hashOnReference(
            readableRef(store, authorizer, securityContext, refName), hash(hashOnRef));
    return existing(hash, namespace);
  }

  @Override
  public void deleteNamespace(String branchName, Namespace namespace)
      throws ReferenceNotFoundException, ReferenceConflictException {
    BranchName branch = BranchName.of(branchName);
    authorizer.canChangeReference(principal(securityContext), branch);
    Hash head = store.hashOnReference(branch, Optional.empty());
    // Used only for its check; the returned namespace is not needed.
    existing(head, namespace);
    List<String> elements = namespace.getElements();
    Key key = Key.of(elements);
    // Any key under the namespace other than its own makes it non-empty. Example: deleting [a]
    // fails with keys [a] and [a, t], but passes with keys [a] and [ab], because elements are
    // compared whole.
    if (store.getKeys(head).anyMatch(k -> !k.equals(key) && under(k, elements))) {
      throw new ReferenceConflictException("Namespace '" + name(namespace) + "' is not empty");
    }
    CommitMeta meta = CommitMeta.fromMessage("Delete namespace " + name(namespace));
    store.commit(branch, Optional.of(head), withTime(meta), List.of(Delete.of(key)));
  }

  @Override
  public NamespacesResponse getNamespaces(String refName, Namespace name)
      throws ReferenceNotFoundException {
    Hash hash =
        store.hashOnReference(
            readableRef(store, authorizer, securityContext, refName), Optional.empty());
    // With no name the prefix is empty, and every key counts as under it.
    List<String> prefix = name == null ? List.of() : name.getElements();
    List<Key> keys = store.getKeys(hash).filter(k -> under(k, prefix)).collect(Collectors.toList());
    ImmutableNamespacesResponse.Builder response = ImmutableNamespacesResponse.builder();
    // The values of all matching keys are loaded, then only namespaces are kept, in key order; the
    // namespace named by the prefix itself is included when it exists.
    store.getValues(hash, keys).entrySet().stream()
        .sorted(Map.Entry.comparingByKey())
        .filter(e -> e.getValue() instanceof Namespace)
        .forEach(e -> response.addNamespaces((Namespace) e.getValue()));
    return response.build();
  }

  /** The namespace at that hash; not found when absent or another content. */
  private Namespace existing(Hash hash, Namespace namespace) throws ReferenceNotFoundException {
    Content content = store.getValue(hash, Key.of(namespace.getElements()));
    // The pattern match both tests and casts, so other content at the key is rejected here.
    if (!(content instanceof Namespace ns)) {
      throw new ReferenceNotFoundException("Namespace '" + name(namespace) + "' does not exist");
    }
    return ns;
  }

  private static boolean under(Key key, List<String> prefix) {
    List<String> elements = key.getElements();
    // The size check keeps subList in range. Example: key [a, b, c] is under [a, b]; key [a] is
    // not, because it is shorter; a key equal to the prefix counts as under it.
    return elements.size() >= prefix.size() && elements.subList(0, prefix.size()).equals(prefix);
  }

  private static String name(Namespace namespace) {
    // The key's string form, used in every message this class builds about a namespace.
    return Key.of(namespace.getElements()).toString();
  }
}
