/*
 * Tests the persisting version store on the in-memory backend: optimistic commits, reads on both
 * sides of a key-list checkpoint, merges with and without conflicts, deleting a missing reference,
 * and the reflog order. Values and metadata are plain strings, encoded as UTF-8 by one serializer
 * used for both type parameters.
 */
package org.galrarel.versioned.persist.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.ByteString;

import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Delete;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.Put;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.Serializer;
import org.galrarel.versioned.TagName;
import org.galrarel.versioned.persist.inmem.InmemoryBackend;
import org.junit.jupiter.api.Test;

class PersistVersionStoreTest {

  private static final Serializer<String> STRINGS =
      new Serializer<>() {
        @Override
        public ByteString toBytes(String value) {
          return ByteString.copyFromUtf8(value);
        }

        @Override
        public String fromBytes(ByteString bytes) {
          return bytes.toStringUtf8();
        }
      };

  private final InmemoryBackend backend = new InmemoryBackend();
  /**
   * With 2 as the last argument, readsBeforeAndAfterKeyListCheckpoint expects the second put on a
   * branch to store a key list.
   */
  private final PersistVersionStore<String, String> store =
      new PersistVersionStore<>(backend, STRINGS, STRINGS, 2);
  private final BranchName main = BranchName.of("main");
  private final Key a = Key.of("a");
  private final Key b = Key.of("b");

  /**
   * Commits with no expected hash, so it applies to whatever the branch head is.
   */
  private Hash put(BranchName branch, Key key, String value) throws Exception {
    return store.commit(branch, Optional.empty(), "m", List.of(Put.of(key, value)));
  }

  @Test
  void staleExpectedHashRefused() throws Exception {
    Hash empty = store.create(main, Optional.empty());
    put(main, a, "1");
    // The first put moved the head, so the creation hash is stale and the commit is refused even
    // though it touches another key.
    assertThrows(
        ReferenceConflictException.class,
        () -> store.commit(main, Optional.of(empty), "m", List.of(Put.of(b, "2"))));
  }

  @Test
  void readsBeforeAndAfterKeyListCheckpoint() throws Exception {
    store.create(main, Optional.empty());
    Hash first = put(main, a, "1");
    Hash checkpoint = put(main, b, "2");
    Hash last = store.commit(main, Optional.empty(), "m", List.of(Delete.of(a)));
    // The checkpoint commit holds a key list. Reads at first, before it, and at last, after it,
    // must both give the right keys and values.
    assertNotNull(backend.fetchCommit(checkpoint).getKeyList());
    assertEquals(List.of(a), store.getKeys(first).collect(Collectors.toList()));
    assertEquals("1", store.getValue(first, a));
    assertEquals(List.of(b), store.getKeys(last).collect(Collectors.toList()));
    assertEquals("2", store.getValue(last, b));
    assertNull(store.getValue(last, a));
  }

  @Test
  void mergeAppliesSourceChangesAndRefusesConflicts() throws Exception {
    Hash base = store.create(main, Optional.empty());
    BranchName dev = BranchName.of("dev");
    store.create(dev, Optional.of(base));
    put(main, a, "1");
    Hash devHead = put(dev, b, "2");
    // main and dev changed different keys since base, so the merge carries both.
    Hash merged = store.merge(devHead, main, Optional.empty(), "merge");
    assertEquals("2", store.getValue(merged, b));
    assertEquals("1", store.getValue(merged, a));
    // The merge commit lists the dev head as its additional parent.
    assertEquals(
        List.of(devHead),
        store.getCommits(merged, false).findFirst().orElseThrow().getAdditionalParents());

    // Now both branches change b to different values, which the merge refuses.
    put(main, b, "3");
    Hash devChange = put(dev, b, "4");
    assertThrows(
        ReferenceConflictException.class,
        () -> store.merge(devChange, main, Optional.empty(), "merge"));
  }

  @Test
  void mergeAgainIntoUnchangedTarget() throws Exception {
    Hash base = store.create(main, Optional.empty());
    BranchName dev = BranchName.of("dev");
    store.create(dev, Optional.of(base));
    store.merge(put(dev, a, "1"), main, Optional.empty(), "merge");
    Hash devHead = put(dev, a, "2");
    Hash merged = store.merge(devHead, main, Optional.empty(), "merge");
    assertEquals("2", store.getValue(merged, a));
    // Merging a commit that is already merged into an unchanged target returns the current head
    // instead of a new commit.
    assertEquals(merged, store.merge(devHead, main, Optional.empty(), "merge"));
  }

  @Test
  void deleteOfMissingReferenceRefused() {
    assertThrows(
        ReferenceNotFoundException.class,
        () -> store.delete(BranchName.of("missing"), Optional.empty()));
  }

  @Test
  void refLogNewestFirst() throws Exception {
    store.create(main, Optional.empty());
    Hash head = put(main, a, "1");
    store.create(TagName.of("t"), Optional.of(head));
    store.delete(TagName.of("t"), Optional.of(head));
    // The reflog is listed newest first: the tag deletion, the tag creation, the commit, and
    // finally main's creation.
    assertEquals(
        List.of(
            RefLogDetails.DELETE_REFERENCE,
            RefLogDetails.CREATE_REFERENCE,
            RefLogDetails.COMMIT,
            RefLogDetails.CREATE_REFERENCE),
        store.getRefLog(Optional.empty())
            .map(RefLogDetails::getOperation)
            .collect(Collectors.toList()));
    // A since time a minute in the future matches no record.
    assertEquals(0, store.getRefLog(Optional.of(Instant.now().plusSeconds(60))).count());
  }
}
