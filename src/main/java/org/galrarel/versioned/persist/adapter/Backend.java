package org.galrarel.versioned.persist.adapter;

import java.util.List;

import javax.annotation.Nullable;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceInfo;

/** Where the version store keeps its commit log entries, references and reflog. */
public interface Backend {

  /** The entry of that hash, or null. */
  @Nullable
  CommitLogEntry fetchCommit(Hash hash);

  void writeCommit(CommitLogEntry entry);

  /** The reference of that name, a branch or a tag, or null. */
  @Nullable
  ReferenceInfo fetchReference(String name);

  /**
   * All references, branches and tags alike.
   */
  List<ReferenceInfo> listReferences();

  /** Creates the reference; false when one of that name exists. */
  boolean createReference(NamedRef namedRef, Hash hash);

  /** Points the reference at {@code newHash} if it points at {@code expected}; else false. */
  boolean compareAndSetReference(NamedRef namedRef, Hash expected, Hash newHash);

  /** Deletes the reference if it points at {@code expected}; else false. */
  boolean deleteReference(NamedRef namedRef, Hash expected);

  /**
   * Records are only appended. fetchRefLog gives them back in append order, oldest first.
   */
  void appendRefLog(RefLogDetails details);

  /** Every reflog record, in the order they were appended. */
  List<RefLogDetails> fetchRefLog();
}
