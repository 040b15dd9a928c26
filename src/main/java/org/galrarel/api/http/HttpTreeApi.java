/*
 * Exposes references and commits over HTTP under the trees path, with JSON in and out. Reads and
 * creation hang off tree and tree/{ref}, and moves and deletes hang off {referenceType}/{ref}.
 * Writes to a branch hang off branch/{branch}. Calls that change a reference take expectedHash as
 * a query parameter and the rest of the request as a JSON body.
 */
package org.galrarel.api.http;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.galrarel.api.TreeApi;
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

/** {@link TreeApi} over HTTP. */
@Path("trees")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface HttpTreeApi extends TreeApi {

  /**
   * A GET on the bare trees path lists every reference.
   */
  @Override
  @GET
  List<Reference> getAllReferences();

  /**
   * A GET on tree with no name answers the default branch. It shares the tree path with
   * createReference, which uses POST.
   */
  @Override
  @GET
  @Path("tree")
  Branch getDefaultBranch() throws ReferenceNotFoundException;

  @Override
  @POST
  @Path("tree")
  Reference createReference(
      @QueryParam("sourceRefName")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String sourceRefName,
      @Valid @NotNull Reference reference)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException;

  /**
   * A GET on tree/{ref}. The longer tree/{ref}/entries and tree/{ref}/log routes are matched
   * separately, because {ref} takes one segment.
   */
  @Override
  @GET
  @Path("tree/{ref}")
  Reference getReferenceByName(
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName)
      throws ReferenceNotFoundException;

  /**
   * hashOnRef comes from the query string and is null when left out.
   */
  @Override
  @GET
  @Path("tree/{ref}/entries")
  EntriesResponse getEntries(
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @QueryParam("hashOnRef")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef)
      throws ReferenceNotFoundException;

  @Override
  @GET
  @Path("tree/{ref}/log")
  LogResponse getCommitLog(
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @QueryParam("hashOnRef")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef,
      @QueryParam("fetchOperations") @DefaultValue("false") boolean fetchOperations)
      throws ReferenceNotFoundException;

  /**
   * A PUT on {referenceType}/{ref}. The path segment is converted by name to the ReferenceType
   * enum, and the target reference comes in the validated body. expectedHash is an optional query
   * parameter.
   */
  @Override
  @PUT
  @Path("{referenceType}/{ref}")
  void assignReference(
      @PathParam("referenceType") @NotNull ReferenceType referenceType,
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @QueryParam("expectedHash")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash,
      @Valid @NotNull Reference assignTo)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /**
   * Uses the same path as assignReference and is told apart by DELETE. It has no body, and the
   * type and expectedHash arrive as they do for assignment.
   */
  @Override
  @DELETE
  @Path("{referenceType}/{ref}")
  void deleteReference(
      @PathParam("referenceType") @NotNull ReferenceType referenceType,
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @QueryParam("expectedHash")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /**
   * A POST to branch/{branch}/commit. The operations come as a validated JSON body, and
   * expectedHash is an optional query parameter.
   */
  @Override
  @POST
  @Path("branch/{branch}/commit")
  Branch commitMultipleOperations(
      @PathParam("branch")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @QueryParam("expectedHash")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash,
      @Valid @NotNull Operations operations)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /**
   * Shares the branch/{branch} prefix with commits and differs only in the last segment. The
   * validated Merge body names the source reference and hash.
   */
  @Override
  @POST
  @Path("branch/{branch}/merge")
  Branch mergeRefIntoBranch(
      @PathParam("branch")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @QueryParam("expectedHash")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String expectedHash,
      @Valid @NotNull Merge merge)
      throws ReferenceNotFoundException, ReferenceConflictException;
}
