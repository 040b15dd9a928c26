package org.galrarel.api;

import java.util.List;

import org.galrarel.model.Branch;
import org.galrarel.model.EntriesResponse;
import org.galrarel.model.LogResponse;
import org.galrarel.model.Merge;
import org.galrarel.model.Operations;
import org.galrarel.model.Reference;
import org.galrarel.model.Reference.ReferenceType;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;

/** Branches, tags and commits. */
public interface TreeApi {

  List<Reference> getAllReferences();

  /** The server's default branch. */
  Branch getDefaultBranch() throws ReferenceNotFoundException;

  /**
   * Creates a reference at the given hash; without a hash, at the head of {@code sourceRefName} or,
   * without that, at the empty state.
   */
  Reference createReference(String sourceRefName, Reference reference)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException;

  Reference getReferenceByName(String refName) throws ReferenceNotFoundException;

  /** The keys present at {@code hashOnRef} (the head when null) and their content types. */
  EntriesResponse getEntries(String refName, String hashOnRef) throws ReferenceNotFoundException;

  /** The commits from {@code hashOnRef} (the head when null) back, newest first. */
  LogResponse getCommitLog(String refName, String hashOnRef, boolean fetchOperations)
      throws ReferenceNotFoundException;

  /** Points the reference at the hash of {@code assignTo}. */
  void assignReference(
      ReferenceType referenceType, String refName, String expectedHash, Reference assignTo)
      throws ReferenceNotFoundException, ReferenceConflictException;

  void deleteReference(ReferenceType referenceType, String refName, String expectedHash)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** Commits to the branch and answers the branch at its new head. */
  Branch commitMultipleOperations(String branchName, String expectedHash, Operations operations)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** Merges into the branch and answers the branch at its new head. */
  Branch mergeRefIntoBranch(String branchName, String expectedHash, Merge merge)
      throws ReferenceNotFoundException, ReferenceConflictException;
}
