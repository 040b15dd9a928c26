package org.galrarel.versioned.persist.adapter;

import com.google.protobuf.ByteString;

import java.util.List;

import javax.annotation.Nullable;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.immutables.value.Value;

/** The persisted record of one commit. */
@Value.Immutable
public interface CommitLogEntry {

  /** Microseconds since the epoch. */
  long getCreatedTime();

  Hash getHash();

  /** The parent's sequence number plus one. */
  long getCommitSeq();

  /** The direct parent first. */
  List<Hash> getParents();

  /**
   * Serialized commit metadata. It is kept here only as bytes.
   */
  ByteString getMetadata();

  /**
   * The key and serialized value of each put.
   */
  List<KeyWithBytes> getPuts();

  List<Key> getDeletes();

  /** The full key list, embedded every N commits. */
  @Nullable
  KeyList getKeyList();

  List<Hash> getKeyListsIds();

  /**
   * Each nullable field is written with a presence flag by EntrySerialization.
   */
  @Nullable
  List<Integer> getKeyListEntityOffsets();

  @Nullable
  Float getKeyListLoadFactor();

  @Nullable
  Integer getKeyListSegmentCount();

  /** The number of commits since the last one with an embedded key list; 0 on that one. */
  int getKeyListDistance();

  /** The merged-in hashes. */
  List<Hash> getAdditionalParents();

  /**
   * EMBEDDED applies when the builder is given no variant.
   */
  @Value.Default
  default KeyListVariant getKeyListVariant() {
    return KeyListVariant.EMBEDDED;
  }
}
