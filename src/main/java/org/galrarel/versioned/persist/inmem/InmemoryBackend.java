/*
 * Implements the backend with concurrent maps and a queue held in memory, so all state is lost
 * when the process ends. Reference changes rely on the maps' atomic conditional operations for
 * their compare-and-set.
 */
package org.galrarel.versioned.persist.inmem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceInfo;
import org.galrarel.versioned.persist.adapter.Backend;
import org.galrarel.versioned.persist.adapter.CommitLogEntry;

/** Keeps everything in maps, for as long as the process lives. */
public class InmemoryBackend implements Backend {

  private final Map<Hash, CommitLogEntry> commits = new ConcurrentHashMap<>();
  private final Map<String, ReferenceInfo> references = new ConcurrentHashMap<>();
  private final Queue<RefLogDetails> refLog = new ConcurrentLinkedQueue<>();

  @Override
  public CommitLogEntry fetchCommit(Hash hash) {
    // Null for an unknown hash; the store turns that into a ReferenceNotFoundException.
    return commits.get(hash);
  }

  @Override
  public void writeCommit(CommitLogEntry entry) {
    commits.put(entry.getHash(), entry);
  }

  @Override
  public ReferenceInfo fetchReference(String name) {
    return references.get(name);
  }

  @Override
  public List<ReferenceInfo> listReferences() {
    return new ArrayList<>(references.values());
  }

  @Override
  public boolean createReference(NamedRef namedRef, Hash hash) {
    // putIfAbsent by name fails for an existing reference of either type.
    return references.putIfAbsent(namedRef.getName(), ReferenceInfo.of(namedRef, hash)) == null;
  }

  @Override
  public boolean compareAndSetReference(NamedRef namedRef, Hash expected, Hash newHash) {
    // Replaces atomically only when the stored value equals one built from this ref and the
    // expected hash; an absent name gives false.
    return references.replace(
        namedRef.getName(), ReferenceInfo.of(namedRef, expected), ReferenceInfo.of(namedRef, newHash));
  }

  @Override
  public boolean deleteReference(NamedRef namedRef, Hash expected) {
    // A conditional remove with the same equality rule as replace.
    return references.remove(namedRef.getName(), ReferenceInfo.of(namedRef, expected));
  }

  @Override
  public void appendRefLog(RefLogDetails details) {
    refLog.add(details);
  }

  @Override
  public List<RefLogDetails> fetchRefLog() {
    // A snapshot copy in insertion order, oldest first.
    return new ArrayList<>(refLog);
  }
}
