/*
 * Checks that EntrySerialization turns commit log entries and reflog records into bytes and back
 * without loss. One entry fills parents, puts, deletes, a key list and additional parents; the
 * other sets little beyond the required fields. Together they check both present and absent fields
 * after the round trip.
 */
package org.galrarel.versioned.persist.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.protobuf.ByteString;

import java.util.List;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.RefLogDetails;
import org.junit.jupiter.api.Test;

class EntrySerializationTest {

  @Test
  void roundTrips() {
    Hash a = Hash.of("aa");
    Hash b = Hash.of("bb");
    CommitLogEntry full = ImmutableCommitLogEntry.builder().createdTime(12).hash(b).commitSeq(3)
        .addParents(a).metadata(ByteString.copyFromUtf8("meta"))
        .addPuts(KeyWithBytes.of(Key.of("x", "y"), ByteString.copyFromUtf8("v")))
        .addDeletes(Key.of("z")).keyList(KeyList.of(List.of(KeyListEntry.of(Key.of("x", "y"), b))))
        .addKeyListsIds(a).keyListEntityOffsets(List.of(1, 2)).keyListLoadFactor(0.5f)
        .keyListSegmentCount(7).keyListDistance(0).addAdditionalParents(a).build();
    CommitLogEntry bare = ImmutableCommitLogEntry.builder().createdTime(1).hash(a).commitSeq(1)
        .metadata(ByteString.EMPTY).keyListDistance(4).build();
    RefLogDetails log = RefLogDetails.builder().refName("r").refType("Tag").operation("MERGE")
        .operationTime(5).commitHash(b).addSourceHashes(a).build();

    // The immutable value objects compare field by field, so any field the encoding drops or
    // alters fails here.
    assertEquals(full, EntrySerialization.commitLogEntry(EntrySerialization.toBytes(full)));
    assertEquals(bare, EntrySerialization.commitLogEntry(EntrySerialization.toBytes(bare)));
    assertEquals(log, EntrySerialization.refLogDetails(EntrySerialization.toBytes(log)));
  }
}
