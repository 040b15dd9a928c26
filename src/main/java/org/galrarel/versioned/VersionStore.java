package org.galrarel.versioned;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * A store of versioned values: named references (branches and tags) point at commits, each commit
 * changes the values of some keys.
 *
 * @param <VALUE> the type of the stored values
 * @param <METADATA> the type of the commit metadata
 */
public interface VersionStore<VALUE, METADATA> {

  /** The hash of the empty state, which has no ancestor. */
  Hash noAncestorHash();

  /**
   * The hash to read at: the head of the reference, or the given hash when it is on the
   * reference's history.
   */
  Hash hashOnReference(NamedRef namedReference, Optional<Hash> hashOnReference)
      throws ReferenceNotFoundException;

  /** The reference of that name, a branch or a tag. */
  ReferenceInfo getNamedRef(String name) throws ReferenceNotFoundException;

  /**
   * Every reference with its current head, branches and tags alike.
   */
  Stream<ReferenceInfo> getNamedRefs();

  /** Creates a reference at the given hash, or at the empty state. */
  Hash create(NamedRef namedRef, Optional<Hash> targetHash)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException;

  /** Points a reference at another hash; the expected hash, when given, must be its head. */
  void assign(NamedRef namedRef, Optional<Hash> expectedHash, Hash targetHash)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** Deletes a reference; the expected hash, when given, must be its head. */
  void delete(NamedRef namedRef, Optional<Hash> expectedHash)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** Commits the operations to the branch and returns the new head. */
  Hash commit(
      BranchName branch,
      Optional<Hash> expectedHash,
      METADATA metadata,
      List<Operation<VALUE>> operations)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /**
   * Merges the changes from the common ancestor to {@code fromHash} into the branch, as one commit
   * with {@code fromHash} as additional parent, and returns the branch's new head.
   */
  Hash merge(Hash fromHash, BranchName toBranch, Optional<Hash> expectedHash, METADATA metadata)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** The keys present at a hash. */
  Stream<Key> getKeys(Hash hash) throws ReferenceNotFoundException;

  /** The value of a key at a hash, or null when the key is absent. */
  VALUE getValue(Hash hash, Key key) throws ReferenceNotFoundException;

  /** The values of the present ones of the given keys at a hash. */
  Map<Key, VALUE> getValues(Hash hash, Collection<Key> keys) throws ReferenceNotFoundException;

  /** The commits from a hash back to the first one, newest first. */
  Stream<Commit<METADATA, VALUE>> getCommits(Hash hash, boolean fetchOperations)
      throws ReferenceNotFoundException;

  /** The keys whose values differ between two hashes. */
  Stream<Diff<VALUE>> getDiffs(Hash from, Hash to) throws ReferenceNotFoundException;

  /** The reference operations since the given instant (all when empty), newest first. */
  Stream<RefLogDetails> getRefLog(Optional<Instant> since);
}
