package org.galrarel.api;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.galrarel.model.Branch;
import org.galrarel.model.EntriesResponse;
import org.galrarel.model.LogResponse;
import org.galrarel.model.Merge;
import org.galrarel.model.Operations;
import org.galrarel.model.Reference;
import org.galrarel.model.Reference.ReferenceType;
import org.galrarel.model.Validation;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;

/**
 * Branches, tags and commits. The parameter constraints are repeated unchanged wherever a method
 * is redeclared: the validator refuses overriding methods that change them.
 */
public interface TreeApi {

  /**
   * Lists every reference, branches and tags alike. It takes no name or hash, so it is the only
   * read in this interface that declares no ReferenceNotFoundException.
   */
  List<Reference> getAllReferences();

  /** The server's default branch. */
  Branch getDefaultBranch() throws ReferenceNotFoundException;

  /**
   * Creates a reference at the given hash; without a hash, at the head of {@code sourceRefName} or,
   * without that, at the empty state.
   */
  Reference createReference(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String sourceRefName,
      @Valid @NotNull Reference reference)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException;

  Reference getReferenceByName(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName)
      throws ReferenceNotFoundException;

  /** The keys present at {@code hashOnRef} (the head when null) and their content types. */
  EntriesResponse getEntries(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef)
      throws ReferenceNotFoundException;

  /** The commits from {@code hashOnRef} (the head when null) back, newest first. */
  LogResponse getCommitLog(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef,
      boolean fetchOperations)
      throws ReferenceNotFoundException;

  /** Points the reference at the hash of {@code assignTo}. */
  void assignReference(
      @NotNull ReferenceType referenceType,
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash,
      @Valid @NotNull Reference assignTo)
      throws ReferenceNotFoundException, ReferenceConflictException;

  void deleteReference(
      @NotNull ReferenceType referenceType,
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** Commits to the branch and answers the branch at its new head. */
  Branch commitMultipleOperations(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash,
      @Valid @NotNull Operations operations)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** Merges into the branch and answers the branch at its new head. */
  Branch mergeRefIntoBranch(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash,
      @Valid @NotNull Merge merge)
      throws ReferenceNotFoundException, ReferenceConflictException;
}
