/*
 * Implements the tree endpoints over the version store. Each call has the authorizer check the
 * caller's right to read or change the references involved. It then resolves a reference and an
 * optional hash to a concrete commit hash, reads from or writes to the store, and converts the
 * results into API model types. Writes pass the client's expected hash on, so the store can refuse
 * a change made against a head that has moved. Commits and merges get a fresh server commit time
 * and never a client-supplied hash.
 */
package org.galrarel.services.rest;

import java.security.Principal;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.SecurityContext;

import org.galrarel.api.http.HttpTreeApi;
import org.galrarel.model.Branch;
import org.galrarel.model.CommitMeta;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.DeltaLakeTable;
import org.galrarel.model.EntriesResponse;
import org.galrarel.model.IcebergTable;
import org.galrarel.model.ImmutableCommitMeta;
import org.galrarel.model.ImmutableDeltaLakeTable;
import org.galrarel.model.ImmutableEntriesResponse;
import org.galrarel.model.ImmutableIcebergTable;
import org.galrarel.model.ImmutableLogEntry;
import org.galrarel.model.ImmutableLogResponse;
import org.galrarel.model.ImmutableNamespace;
import org.galrarel.model.LogResponse;
import org.galrarel.model.Merge;
import org.galrarel.model.Namespace;
import org.galrarel.model.Operation;
import org.galrarel.model.Operations;
import org.galrarel.model.Reference;
import org.galrarel.model.Reference.ReferenceType;
import org.galrarel.model.Tag;
import org.galrarel.services.authz.Authorizer;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Commit;
import org.galrarel.versioned.Delete;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.Put;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceInfo;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.TagName;
import org.galrarel.versioned.VersionStore;

/** The tree endpoints: references, entries, log, commits and merges. */
@RequestScoped
public class RestTreeResource implements HttpTreeApi {

  private final ServerConfig config;
  private final VersionStore<Content, CommitMeta> store;
  private final Authorizer authorizer;

  /**
   * Injected by JAX-RS for each request. principal() allows it to be null and then yields a null
   * caller.
   */
  @Context SecurityContext securityContext;

  @Inject
  public RestTreeResource(
      ServerConfig config, VersionStore<Content, CommitMeta> store, Authorizer authorizer) {
    this.config = config;
    this.store = store;
    this.authorizer = authorizer;
  }

  @Override
  public List<Reference> getAllReferences() {
    // The read check runs on each reference as the stream passes it. peek runs only because
    // collect drains the stream, and an exception from the check ends the whole listing.
    return store
        .getNamedRefs()
        .peek(r -> authorizer.canReadReference(principal(), r.getNamedRef()))
        .map(RestTreeResource::toReference)
        .collect(Collectors.toList());
  }

  @Override
  public Branch getDefaultBranch() throws ReferenceNotFoundException {
    return (Branch) getReferenceByName(config.getDefaultBranch());
  }

  @Override
  public Reference createReference(String sourceRefName, Reference reference)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException {
    // The change check on the new reference runs before the source is read. Without a source name,
    // the reference is created at the given hash, or at the empty state when none is given. With a
    // source name, a given hash is checked against the source's history, and when none is given
    // the source's head is used.
    NamedRef ref = toNamedRef(reference);
    authorizer.canChangeReference(principal(), ref);
    Optional<Hash> hash = Optional.ofNullable(reference.getHash()).map(Hash::of);
    if (sourceRefName != null) {
      NamedRef source = readableRef(sourceRefName);
      hash = Optional.of(store.hashOnReference(source, hash));
    }
    return toReference(ReferenceInfo.of(ref, store.create(ref, hash)));
  }

  @Override
  public Reference getReferenceByName(String refName) throws ReferenceNotFoundException {
    ReferenceInfo info = store.getNamedRef(refName);
    authorizer.canReadReference(principal(), info.getNamedRef());
    return toReference(info);
  }

  @Override
  public EntriesResponse getEntries(String refName, String hashOnRef)
      throws ReferenceNotFoundException {
    // An absent hashOnRef means the reference's head. A given one must lie on its history, or the
    // store throws.
    Hash hash = store.hashOnReference(readableRef(refName), hash(hashOnRef));
    List<Key> keys = store.getKeys(hash).collect(Collectors.toList());
    ImmutableEntriesResponse.Builder entries = ImmutableEntriesResponse.builder();
    // Only keys with a present value come back from getValues. Sorting by Key order lists, for
    // example, [a] before [a, b] before [b].
    store
        .getValues(hash, keys)
        .entrySet()
        .stream()
        .sorted(Map.Entry.comparingByKey())
        .forEach(
            e ->
                entries.addEntries(
                    EntriesResponse.Entry.of(toContentKey(e.getKey()), e.getValue().getType())));
    return entries.build();
  }

  @Override
  public LogResponse getCommitLog(String refName, String hashOnRef, boolean fetchOperations)
      throws ReferenceNotFoundException {
    Hash hash = store.hashOnReference(readableRef(refName), hash(hashOnRef));
    // Try-with-resources closes the store's commit stream once the list is built. fetchOperations
    // decides whether entries carry their puts and deletes.
    try (var commits = store.getCommits(hash, fetchOperations)) {
      return ImmutableLogResponse.builder()
          .logEntries(commits.map(RestTreeResource::toLogEntry).collect(Collectors.toList()))
          .build();
    }
  }

  @Override
  public void assignReference(
      ReferenceType referenceType, String refName, String expectedHash, Reference assignTo)
      throws ReferenceNotFoundException, ReferenceConflictException {
    // Only the reference being moved needs change rights; the target needs only read rights. The
    // target's hash defaults to its head. A given expectedHash must match ref's current head for
    // the store to assign.
    NamedRef ref = toNamedRef(referenceType, refName);
    authorizer.canChangeReference(principal(), ref);
    NamedRef target = toNamedRef(assignTo);
    authorizer.canReadReference(principal(), target);
    Hash targetHash = store.hashOnReference(target, hash(assignTo.getHash()));
    store.assign(ref, hash(expectedHash), targetHash);
  }

  @Override
  public void deleteReference(ReferenceType referenceType, String refName, String expectedHash)
      throws ReferenceNotFoundException, ReferenceConflictException {
    // The same expected-hash rule as assign applies: when one is given and the head has moved, the
    // store throws a conflict.
    NamedRef ref = toNamedRef(referenceType, refName);
    authorizer.canChangeReference(principal(), ref);
    store.delete(ref, hash(expectedHash));
  }

  @Override
  public Branch commitMultipleOperations(
      String branchName, String expectedHash, Operations operations)
      throws ReferenceNotFoundException, ReferenceConflictException {
    BranchName branch = BranchName.of(branchName);
    authorizer.canChangeReference(principal(), branch);
    // Puts keep the id of the content already at their key.
    Hash head = store.hashOnReference(branch, Optional.empty());
    // Existing content is read at the branch's current head, and only for the keys of puts. Keys
    // with nothing stored are missing from the map, so their lookups below give null.
    Map<Key, Content> existing =
        store.getValues(
            head,
            operations.getOperations().stream()
                .filter(o -> o instanceof Operation.Put)
                .map(o -> toKey(o.getKey()))
                .collect(Collectors.toList()));
    // Operation order is kept. Each put is paired with the content found at its key; deletes get
    // null and ignore it.
    List<org.galrarel.versioned.Operation<Content>> ops =
        operations.getOperations().stream()
            .map(o -> toStoreOperation(o, existing.get(toKey(o.getKey()))))
            .collect(Collectors.toList());
    // withTime drops any client-supplied hash and stamps the server's current time before the
    // store commits.
    Hash newHash =
        store.commit(branch, hash(expectedHash), withTime(operations.getCommitMeta()), ops);
    return Branch.of(branchName, newHash.asString());
  }

  @Override
  public Branch mergeRefIntoBranch(String branchName, String expectedHash, Merge merge)
      throws ReferenceNotFoundException, ReferenceConflictException {
    BranchName branch = BranchName.of(branchName);
    authorizer.canChangeReference(principal(), branch);
    // The caller must be able to read the source, whose hash defaults to the head of fromRefName.
    // Merging dev into main, for example, gets the message "Merge dev into main".
    Hash from =
        store.hashOnReference(readableRef(merge.getFromRefName()), hash(merge.getFromHash()));
    CommitMeta meta =
        CommitMeta.fromMessage("Merge " + merge.getFromRefName() + " into " + branchName);
    Hash newHash = store.merge(from, branch, hash(expectedHash), withTime(meta));
    return Branch.of(branchName, newHash.asString());
  }

  private Principal principal() {
    return principal(securityContext);
  }

  private NamedRef readableRef(String name) throws ReferenceNotFoundException {
    return readableRef(store, authorizer, securityContext, name);
  }

  /**
   * When there is no security context the caller is null, and the authorizer receives that null.
   */
  static Principal principal(SecurityContext securityContext) {
    return securityContext == null ? null : securityContext.getUserPrincipal();
  }

  /** The reference of that name, after checking that the caller may read it. */
  static NamedRef readableRef(
      VersionStore<?, ?> store, Authorizer authorizer, SecurityContext securityContext, String name)
      throws ReferenceNotFoundException {
    // getNamedRef throws ReferenceNotFoundException for an unknown name before any permission
    // check runs.
    NamedRef ref = store.getNamedRef(name).getNamedRef();
    authorizer.canReadReference(principal(securityContext), ref);
    return ref;
  }

  /**
   * Null gives empty, meaning no expected or chosen hash. A non-null string must be lower-case
   * hex, or Hash.of throws IllegalArgumentException.
   */
  static Optional<Hash> hash(String hash) {
    return Optional.ofNullable(hash).map(Hash::of);
  }

  static CommitMeta withTime(CommitMeta meta) {
    // Clears the hash so a client cannot set it, and replaces any commit time with the current
    // instant.
    return ImmutableCommitMeta.copyOf(meta).withHash(null).withCommitTime(Instant.now());
  }

  private static Reference toReference(ReferenceInfo info) {
    String hash = info.getHash().asString();
    // Any reference that is not a TagName maps to a Branch.
    return info.getNamedRef() instanceof TagName
        ? Tag.of(info.getNamedRef().getName(), hash)
        : Branch.of(info.getNamedRef().getName(), hash);
  }

  private static NamedRef toNamedRef(Reference reference) {
    // Any Reference that is not a Tag becomes a branch name.
    return reference instanceof Tag
        ? TagName.of(reference.getName())
        : BranchName.of(reference.getName());
  }

  private static NamedRef toNamedRef(ReferenceType type, String name) {
    // Any type other than TAG, null included, gives a branch name.
    return type == ReferenceType.TAG ? TagName.of(name) : BranchName.of(name);
  }

  static Key toKey(ContentKey key) {
    return Key.of(key.getElements());
  }

  static ContentKey toContentKey(Key key) {
    return ContentKey.of(key.getElements());
  }

  private static org.galrarel.versioned.Operation<Content> toStoreOperation(
      Operation op, Content existing) {
    // The id is chosen in this order: the id already stored at the key, else the id the client
    // sent, else a fresh random UUID. For example, a put of content with id y at a key that holds
    // content with id x is stored with id x.
    if (op instanceof Operation.Put put) {
      Content content = put.getContent();
      String id =
          existing != null
              ? existing.getId()
              : content.getId() != null ? content.getId() : UUID.randomUUID().toString();
      return Put.of(toKey(op.getKey()), withId(content, id));
    }
    // Any operation that is not a Put becomes a delete of its key.
    return Delete.of(toKey(op.getKey()));
  }

  static Content withId(Content content, String id) {
    // The cast treats every content type other than Iceberg and Delta Lake tables as a Namespace.
    if (content instanceof IcebergTable t) {
      return ImmutableIcebergTable.copyOf(t).withId(id);
    }
    if (content instanceof DeltaLakeTable t) {
      return ImmutableDeltaLakeTable.copyOf(t).withId(id);
    }
    return ImmutableNamespace.copyOf((Namespace) content).withId(id);
  }

  private static LogResponse.LogEntry toLogEntry(Commit<CommitMeta, Content> commit) {
    Hash parent = commit.getParentHash();
    // The commit's metadata is copied with the commit's own hash filled in. A null parent hash
    // leaves parentCommitHash null.
    ImmutableLogEntry.Builder entry =
        ImmutableLogEntry.builder()
            .commitMeta(
                ImmutableCommitMeta.copyOf(commit.getCommitMeta())
                    .withHash(commit.getHash().asString()))
            .parentCommitHash(parent == null ? null : parent.asString());
    commit.getAdditionalParents().forEach(h -> entry.addAdditionalParents(h.asString()));
    // Operations are null when the log was fetched without them, and the entry then lists none.
    // Store puts map to API puts with their value, and anything else maps to a delete.
    if (commit.getOperations() != null) {
      entry.operations(
          commit.getOperations().stream()
              .map(
                  o ->
                      o instanceof Put<Content> p
                          ? Operation.Put.of(toContentKey(p.getKey()), p.getValue())
                          : (Operation) Operation.Delete.of(toContentKey(o.getKey())))
              .collect(Collectors.toList()));
    }
    return entry.build();
  }
}
