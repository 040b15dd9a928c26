/*
 * Implements a versioned key-value store on top of a Backend that holds commit log entries, named
 * references and a reference log. Each write (commit, merge, assign, delete) reads the reference
 * head and then builds or checks an entry. It then moves the reference with compare-and-set,
 * retrying up to RETRIES times when another writer moved it first, and appends a reflog record
 * only on success. Reads rebuild the key set of a commit from the nearest embedded key list plus
 * the puts and deletes replayed after it, then load each value from the commit that holds it.
 * Merges are three-way, against a common ancestor found by two breadth-first walks.
 */
package org.galrarel.versioned.persist.adapter;

import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Commit;
import org.galrarel.versioned.Delete;
import org.galrarel.versioned.Diff;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.ImmutableCommit;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.Operation;
import org.galrarel.versioned.Put;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceInfo;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.Serializer;
import org.galrarel.versioned.VersionStore;

/**
 * The version store over a {@link Backend}: one {@link CommitLogEntry} per commit, the full key
 * list embedded every {@code keyListDistance} commits. The empty state's hash is 32 zero bytes; it
 * has no entry, and it is the first commit's parent (also in the log's {@link Commit}s).
 */
public class PersistVersionStore<VALUE, METADATA> implements VersionStore<VALUE, METADATA> {

  /**
   * Sentinel for the empty state: entry() maps it to null without asking the backend, and the
   * first commit of every chain records it as its parent.
   */
  private static final Hash NO_ANCESTOR = Hash.of("00".repeat(32));
  /**
   * Attempts per write before a ReferenceConflictException; each attempt reads the head again.
   */
  private static final int RETRIES = 5;

  private final Backend backend;
  private final Serializer<VALUE> valueSerializer;
  private final Serializer<METADATA> metadataSerializer;
  /**
   * How many commits may follow an embedded key list before the next commit embeds a new one; with
   * 1 or less, every commit embeds its full list.
   */
  private final int keyListDistance;

  public PersistVersionStore(
      Backend backend,
      Serializer<VALUE> valueSerializer,
      Serializer<METADATA> metadataSerializer,
      int keyListDistance) {
    this.backend = backend;
    this.valueSerializer = valueSerializer;
    this.metadataSerializer = metadataSerializer;
    this.keyListDistance = keyListDistance;
  }

  @Override
  public Hash noAncestorHash() {
    return NO_ANCESTOR;
  }

  @Override
  public Hash hashOnReference(NamedRef namedReference, Optional<Hash> hashOnReference)
      throws ReferenceNotFoundException {
    Hash head = getNamedRef(namedReference.getName()).getHash();
    if (hashOnReference.isEmpty()) {
      return head;
    }
    Hash wanted = hashOnReference.get();
    // Checks first that the wanted hash exists, so an unknown hash fails as nonexistent rather
    // than as not on the reference.
    entry(wanted);
    // Walks first parents only, starting at the head. If the walk reaches the empty state (entry
    // returns null) without meeting the wanted hash, the hash is not on this reference. A hash
    // reachable only through a merged-in parent is therefore not found.
    for (Hash h = head; !h.equals(wanted); ) {
      CommitLogEntry e = entry(h);
      if (e == null) {
        throw new ReferenceNotFoundException(
            "Hash " + wanted + " is not on reference " + namedReference.getName());
      }
      h = e.getParents().get(0);
    }
    return wanted;
  }

  @Override
  public ReferenceInfo getNamedRef(String name) throws ReferenceNotFoundException {
    ReferenceInfo ref = backend.fetchReference(name);
    if (ref == null) {
      throw new ReferenceNotFoundException("Reference " + name + " does not exist");
    }
    return ref;
  }

  @Override
  public Stream<ReferenceInfo> getNamedRefs() {
    return backend.listReferences().stream();
  }

  @Override
  public Hash create(NamedRef namedRef, Optional<Hash> targetHash)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException {
    // Without a target the reference starts at the empty state; any other target must have an
    // entry, which entry() checks.
    Hash target = targetHash.orElse(NO_ANCESTOR);
    entry(target);
    // The backend returns false when the name is taken, whatever the type of the existing
    // reference.
    if (!backend.createReference(namedRef, target)) {
      throw new ReferenceAlreadyExistsException(
          "Reference " + namedRef.getName() + " already exists");
    }
    refLog(namedRef, RefLogDetails.CREATE_REFERENCE, target, List.of());
    return target;
  }

  @Override
  public void assign(NamedRef namedRef, Optional<Hash> expectedHash, Hash targetHash)
      throws ReferenceNotFoundException, ReferenceConflictException {
    // Validated once, before the loop; only the head can change between attempts.
    entry(targetHash);
    for (int i = 0; i < RETRIES; i++) {
      Hash head = head(namedRef, expectedHash);
      if (backend.compareAndSetReference(namedRef, head, targetHash)) {
        // The reflog records the replaced head as the source.
        refLog(namedRef, RefLogDetails.ASSIGN_REFERENCE, targetHash, List.of(head));
        return;
      }
    }
    throw retriesExhausted(namedRef);
  }

  @Override
  public void delete(NamedRef namedRef, Optional<Hash> expectedHash)
      throws ReferenceNotFoundException, ReferenceConflictException {
    for (int i = 0; i < RETRIES; i++) {
      Hash head = head(namedRef, expectedHash);
      if (backend.deleteReference(namedRef, head)) {
        refLog(namedRef, RefLogDetails.DELETE_REFERENCE, head, List.of());
        return;
      }
    }
    throw retriesExhausted(namedRef);
  }

  @Override
  public Hash commit(
      BranchName branch,
      Optional<Hash> expectedHash,
      METADATA metadata,
      List<Operation<VALUE>> operations)
      throws ReferenceNotFoundException, ReferenceConflictException {
    // Values are serialized once, before the retry loop. A later operation on the same key
    // replaces an earlier one's value but keeps the key's first position. Any operation other than
    // a Put becomes an empty Optional, which writeEntry stores as a delete.
    Map<Key, Optional<ByteString>> changes = new LinkedHashMap<>();
    for (Operation<VALUE> op : operations) {
      changes.put(
          op.getKey(),
          op instanceof Put
              ? Optional.of(valueSerializer.toBytes(((Put<VALUE>) op).getValue()))
              : Optional.empty());
    }
    for (int i = 0; i < RETRIES; i++) {
      Hash head = head(branch, expectedHash);
      // Each attempt writes a new entry on the current head. Its hash includes the write time, so
      // a retry gives a different hash, and the entry of a failed attempt stays written but
      // unreferenced.
      Hash hash = writeEntry(head, metadata, changes, List.of());
      if (backend.compareAndSetReference(branch, head, hash)) {
        refLog(branch, RefLogDetails.COMMIT, hash, List.of());
        return hash;
      }
    }
    throw retriesExhausted(branch);
  }

  @Override
  public Hash merge(Hash fromHash, BranchName toBranch, Optional<Hash> expectedHash, METADATA metadata)
      throws ReferenceNotFoundException, ReferenceConflictException {
    entry(fromHash);
    for (int i = 0; i < RETRIES; i++) {
      Hash head = head(toBranch, expectedHash);
      Hash ancestor = commonAncestor(fromHash, head);
      // The source is already in the target's history, so the head is returned unchanged and no
      // reflog record is written.
      if (ancestor.equals(fromHash)) {
        return head;
      }
      Map<Key, ByteString> base = values(ancestor);
      Map<Key, ByteString> source = values(fromHash);
      Map<Key, ByteString> target = values(head);
      // Keys that exist only on the target side are left out: with no value in base or source,
      // they count as unchanged by the source.
      Set<Key> keys = new TreeSet<>(base.keySet());
      keys.addAll(source.keySet());
      boolean sourceChanged = false;
      Map<Key, Optional<ByteString>> changes = new LinkedHashMap<>();
      for (Key key : keys) {
        ByteString before = base.get(key);
        ByteString from = source.get(key);
        ByteString to = target.get(key);
        // Three-way rule per key. A key the source left unchanged is skipped. A key the source
        // changed to the target's value needs nothing. Otherwise the target must still hold the
        // base value. Example: base v1, source v2, target v1 puts v2; with target v3 instead, the
        // merge throws a conflict.
        if (Objects.equals(from, before)) {
          continue;
        }
        sourceChanged = true;
        if (!Objects.equals(from, to)) {
          if (!Objects.equals(to, before)) {
            throw new ReferenceConflictException("Key " + key + " was changed on both sides");
          }
          // A null source value, meaning deleted on the source, becomes an empty Optional and so a
          // delete.
          changes.put(key, Optional.ofNullable(from));
        }
      }
      // If the source changed nothing, the head is returned as is. If the source changed keys but
      // the target already holds the same values, a merge entry is still written with no puts or
      // deletes, and the source becomes its additional parent.
      if (!sourceChanged) {
        return head;
      }
      Hash hash = writeEntry(head, metadata, changes, List.of(fromHash));
      if (backend.compareAndSetReference(toBranch, head, hash)) {
        refLog(toBranch, RefLogDetails.MERGE, hash, List.of(fromHash));
        return hash;
      }
    }
    throw retriesExhausted(toBranch);
  }

  @Override
  public Stream<Key> getKeys(Hash hash) throws ReferenceNotFoundException {
    // Keys come out in the TreeMap's sorted order.
    return keys(hash).keySet().stream();
  }

  @Override
  public VALUE getValue(Hash hash, Key key) throws ReferenceNotFoundException {
    // Yields null when the key is absent at that hash.
    return getValues(hash, List.of(key)).get(key);
  }

  @Override
  public Map<Key, VALUE> getValues(Hash hash, Collection<Key> keys)
      throws ReferenceNotFoundException {
    Map<Key, Hash> holders = keys(hash);
    // Narrows the fresh map from keys() to the requested keys; requested keys that are not present
    // are simply missing from the result.
    holders.keySet().retainAll(new HashSet<>(keys));
    Map<Key, VALUE> values = new HashMap<>();
    valueBytes(holders).forEach((k, v) -> values.put(k, valueSerializer.fromBytes(v)));
    return values;
  }

  @Override
  public Stream<Commit<METADATA, VALUE>> getCommits(Hash hash, boolean fetchOperations)
      throws ReferenceNotFoundException {
    CommitLogEntry head = entry(hash);
    // Follows first parents only and stops before the empty state, so an empty-state hash gives an
    // empty stream. A missing parent entry ends the stream instead of throwing, because parent()
    // reads the backend directly.
    return Stream.iterate(head, Objects::nonNull, e -> parent(e))
        .map(e -> toCommit(e, fetchOperations));
  }

  @Override
  public Stream<Diff<VALUE>> getDiffs(Hash from, Hash to) throws ReferenceNotFoundException {
    // Compares the full value maps of both hashes. Keys are reported in sorted order, and a side
    // without the key is an empty Optional.
    Map<Key, ByteString> fromValues = values(from);
    Map<Key, ByteString> toValues = values(to);
    Set<Key> keys = new TreeSet<>(fromValues.keySet());
    keys.addAll(toValues.keySet());
    List<Diff<VALUE>> diffs = new ArrayList<>();
    for (Key key : keys) {
      ByteString a = fromValues.get(key);
      ByteString b = toValues.get(key);
      if (!Objects.equals(a, b)) {
        diffs.add(
            Diff.of(
                key,
                Optional.ofNullable(a).map(valueSerializer::fromBytes),
                Optional.ofNullable(b).map(valueSerializer::fromBytes)));
      }
    }
    return diffs.stream();
  }

  @Override
  public Stream<RefLogDetails> getRefLog(Optional<Instant> since) {
    List<RefLogDetails> log = new ArrayList<>(backend.fetchRefLog());
    // The backend returns records oldest first; reversing gives newest first. The filter compares
    // microseconds and keeps records at or after since, or all records when since is absent.
    Collections.reverse(log);
    long from = since.map(PersistVersionStore::micros).orElse(Long.MIN_VALUE);
    return log.stream().filter(r -> r.getOperationTime() >= from);
  }

  /** The entry of a hash; null for the empty state. */
  private CommitLogEntry entry(Hash hash) throws ReferenceNotFoundException {
    if (NO_ANCESTOR.equals(hash)) {
      return null;
    }
    CommitLogEntry entry = backend.fetchCommit(hash);
    if (entry == null) {
      throw new ReferenceNotFoundException("Commit " + hash + " does not exist");
    }
    return entry;
  }

  private CommitLogEntry parent(CommitLogEntry e) {
    Hash parent = e.getParents().get(0);
    return NO_ANCESTOR.equals(parent) ? null : backend.fetchCommit(parent);
  }

  /** The head of a reference of that name and type, checked against the expected hash. */
  private Hash head(NamedRef namedRef, Optional<Hash> expectedHash)
      throws ReferenceNotFoundException, ReferenceConflictException {
    ReferenceInfo ref = backend.fetchReference(namedRef.getName());
    // A reference of the other type under the same name counts as not found, so a branch operation
    // never moves a tag and a tag operation never moves a branch.
    if (ref == null
        || (ref.getNamedRef() instanceof BranchName) != (namedRef instanceof BranchName)) {
      throw new ReferenceNotFoundException(
          (namedRef instanceof BranchName ? "Branch " : "Tag ")
              + namedRef.getName()
              + " does not exist");
    }
    // Without an expected hash, any current head is accepted; the compare-and-set that follows
    // still guards against concurrent moves.
    if (expectedHash.isPresent() && !expectedHash.get().equals(ref.getHash())) {
      throw new ReferenceConflictException(
          "Expected hash " + expectedHash.get() + " is not the head of " + namedRef.getName());
    }
    return ref.getHash();
  }

  private static ReferenceConflictException retriesExhausted(NamedRef namedRef) {
    return new ReferenceConflictException(
        "Reference " + namedRef.getName() + " changed concurrently, retries exhausted");
  }

  /** Writes the entry of a commit on {@code parent} and returns its hash. */
  private Hash writeEntry(
      Hash parentHash,
      METADATA metadata,
      Map<Key, Optional<ByteString>> changes,
      List<Hash> additionalParents)
      throws ReferenceNotFoundException {
    // Null when the parent is the empty state, which makes the distance and sequence bases 0.
    CommitLogEntry parent = entry(parentHash);
    ByteString meta = metadataSerializer.toBytes(metadata);
    List<KeyWithBytes> puts = new ArrayList<>();
    List<Key> deletes = new ArrayList<>();
    changes.forEach(
        (k, v) -> {
          if (v.isPresent()) {
            puts.add(KeyWithBytes.of(k, v.get()));
          } else {
            deletes.add(k);
          }
        });
    long time = micros(Instant.now());

    // The hash covers the parent, metadata, puts, deletes, additional parents and time. Counts and
    // length prefixes keep differently split inputs from hashing alike: key elements [ab] hash as
    // count 1, length 2, "ab", while [a, b] hash as count 2, length 1, "a", length 1, "b".
    Hasher hasher = Hashing.sha256().newHasher();
    hasher.putBytes(parentHash.asBytes().toByteArray());
    putBytes(hasher, meta.toByteArray());
    hasher.putInt(puts.size());
    puts.forEach(p -> putBytes(putKey(hasher, p.getKey()), p.getValue().toByteArray()));
    hasher.putInt(deletes.size());
    deletes.forEach(k -> putKey(hasher, k));
    hasher.putInt(additionalParents.size());
    additionalParents.forEach(h -> hasher.putBytes(h.asBytes().toByteArray()));
    hasher.putLong(time);
    Hash hash = Hash.of(hasher.hash().toString());

    // Example with keyListDistance 20: a parent at distance 19 gives 20, so this entry embeds the
    // full list and stores 0, and the next commit stores 1.
    int distance = (parent == null ? 0 : parent.getKeyListDistance()) + 1;
    KeyList keyList = null;
    if (distance >= keyListDistance) {
      // Rebuilt from the parent's keys plus this commit's changes. Puts point at this entry's own
      // hash, which is why the hash must be computed before this step.
      Map<Key, Hash> keys = keys(parentHash);
      deletes.forEach(keys::remove);
      puts.forEach(p -> keys.put(p.getKey(), hash));
      List<KeyListEntry> entries = new ArrayList<>();
      keys.forEach((k, h) -> entries.add(KeyListEntry.of(k, h)));
      keyList = KeyList.of(entries);
      distance = 0;
    }
    backend.writeCommit(
        ImmutableCommitLogEntry.builder()
            .hash(hash)
            .createdTime(time)
            .commitSeq((parent == null ? 0 : parent.getCommitSeq()) + 1)
            .addParents(parentHash)
            .metadata(meta)
            .puts(puts)
            .deletes(deletes)
            .keyList(keyList)
            .keyListDistance(distance)
            .additionalParents(additionalParents)
            .build());
    return hash;
  }

  /**
   * The length prefix stops adjacent byte arrays from running into each other.
   */
  private static Hasher putBytes(Hasher hasher, byte[] bytes) {
    return hasher.putInt(bytes.length).putBytes(bytes);
  }

  /**
   * Writes the element count, then each element's UTF-8 bytes with their length.
   */
  private static Hasher putKey(Hasher hasher, Key key) {
    hasher.putInt(key.getElements().size());
    key.getElements().forEach(e -> putBytes(hasher, e.getBytes(StandardCharsets.UTF_8)));
    return hasher;
  }

  /**
   * The keys present at a hash, each with the hash of the commit holding its value: the nearest
   * embedded key list (or the empty state) plus the puts and deletes of the commits after it.
   */
  private TreeMap<Key, Hash> keys(Hash hash) throws ReferenceNotFoundException {
    TreeMap<Key, Hash> keys = new TreeMap<>();
    Deque<CommitLogEntry> newer = new ArrayDeque<>();
    // Walks first parents back to the nearest entry with a key list, or to the empty state. Newer
    // entries are pushed onto the front, so the deque then iterates oldest first.
    for (CommitLogEntry e = entry(hash); e != null; e = entry(e.getParents().get(0))) {
      if (e.getKeyList() != null) {
        e.getKeyList().getKeys().forEach(k -> keys.put(k.getKey(), k.getCommitId()));
        break;
      }
      newer.push(e);
    }
    // Replays changes from oldest to newest, so a later put or delete wins; a put maps the key to
    // the entry that holds its bytes.
    for (CommitLogEntry e : newer) {
      e.getDeletes().forEach(keys::remove);
      e.getPuts().forEach(p -> keys.put(p.getKey(), e.getHash()));
    }
    return keys;
  }

  private Map<Key, ByteString> values(Hash hash) throws ReferenceNotFoundException {
    return valueBytes(keys(hash));
  }

  private Map<Key, ByteString> valueBytes(Map<Key, Hash> holders)
      throws ReferenceNotFoundException {
    // Caches entries by hash, so several keys held by one commit cost one fetch.
    Map<Hash, CommitLogEntry> entries = new HashMap<>();
    Map<Key, ByteString> values = new HashMap<>();
    for (Map.Entry<Key, Hash> holder : holders.entrySet()) {
      CommitLogEntry e = entries.get(holder.getValue());
      if (e == null) {
        e = entry(holder.getValue());
        entries.put(e.getHash(), e);
      }
      // Scans the holder's puts for the key; an entry holds at most one put per key, since its
      // puts come from a map.
      for (KeyWithBytes put : e.getPuts()) {
        if (put.getKey().equals(holder.getKey())) {
          values.put(put.getKey(), put.getValue());
        }
      }
    }
    return values;
  }

  /**
   * The nearest commit reachable from both hashes through parents and additional parents; the
   * empty state when there is none.
   */
  private Hash commonAncestor(Hash a, Hash b) throws ReferenceNotFoundException {
    // The first pass collects every hash reachable from a, through both kinds of parent, including
    // a itself and the empty state.
    Set<Hash> fromA = new HashSet<>();
    Deque<Hash> queue = new ArrayDeque<>(List.of(a));
    while (!queue.isEmpty()) {
      Hash h = queue.poll();
      if (fromA.add(h)) {
        parentsOf(h, queue);
      }
    }
    Set<Hash> seen = new HashSet<>();
    queue.add(b);
    // The second pass is breadth-first from b, so the first hash found in a's set is the nearest
    // to b by number of steps, not by time.
    while (!queue.isEmpty()) {
      Hash h = queue.poll();
      if (fromA.contains(h)) {
        return h;
      }
      if (seen.add(h)) {
        parentsOf(h, queue);
      }
    }
    return NO_ANCESTOR;
  }

  /**
   * Queues the merged-in hashes before the direct parent, so that a branch merged again finds the
   * hash it was last merged at before the older fork point, which lies as near.
   */
  private void parentsOf(Hash hash, Deque<Hash> queue) throws ReferenceNotFoundException {
    CommitLogEntry e = entry(hash);
    if (e != null) {
      queue.addAll(e.getAdditionalParents());
      queue.addAll(e.getParents());
    }
  }

  private Commit<METADATA, VALUE> toCommit(CommitLogEntry e, boolean fetchOperations) {
    // Operations stay null when not fetched; fetched ones list puts before deletes, whatever the
    // original order.
    List<Operation<VALUE>> operations = null;
    if (fetchOperations) {
      operations = new ArrayList<>();
      for (KeyWithBytes put : e.getPuts()) {
        operations.add(Put.of(put.getKey(), valueSerializer.fromBytes(put.getValue())));
      }
      for (Key key : e.getDeletes()) {
        operations.add(Delete.of(key));
      }
    }
    return ImmutableCommit.<METADATA, VALUE>builder()
        .hash(e.getHash())
        .parentHash(e.getParents().get(0))
        .additionalParents(e.getAdditionalParents())
        .commitMeta(metadataSerializer.fromBytes(e.getMetadata()))
        .operations(operations)
        .build();
  }

  /**
   * Each successful write appends one record, timed in microseconds since the epoch, the unit
   * getRefLog filters by.
   */
  private void refLog(NamedRef ref, String operation, Hash hash, List<Hash> sources) {
    backend.appendRefLog(
        RefLogDetails.builder()
            .refName(ref.getName())
            .refType(NamedRef.typeName(ref))
            .operation(operation)
            .operationTime(micros(Instant.now()))
            .commitHash(hash)
            .sourceHashes(sources)
            .build());
  }

  private static long micros(Instant instant) {
    return ChronoUnit.MICROS.between(Instant.EPOCH, instant);
  }
}
