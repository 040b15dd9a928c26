/*
 * Exposes namespace operations over HTTP under the namespaces path. Create, read and delete share
 * the path namespace/{ref}/{namespace} and differ only in HTTP method: PUT, GET and DELETE.
 * Listing uses {ref} alone, with an optional name filter in the query. Bodies and answers are
 * JSON.
 */
package org.galrarel.api.http;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.galrarel.api.NamespaceApi;
import org.galrarel.model.Namespace;
import org.galrarel.model.NamespacesResponse;
import org.galrarel.model.Validation;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;

/** {@link NamespaceApi} over HTTP. */
@Path("namespaces")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface HttpNamespaceApi extends NamespaceApi {

  /**
   * A PUT whose namespace comes from the path and whose properties come from the JSON body. The
   * path value supplies the elements and the body supplies only the properties.
   */
  @Override
  @PUT
  @Path("namespace/{ref}/{namespace}")
  Namespace createNamespace(
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @PathParam("namespace") @NotNull Namespace namespace,
      @NotNull Namespace properties)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /**
   * A GET whose hashOnRef is an optional query parameter, null when left out.
   */
  @Override
  @GET
  @Path("namespace/{ref}/{namespace}")
  Namespace getNamespace(
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @PathParam("namespace") @NotNull Namespace namespace,
      @QueryParam("hashOnRef")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef)
      throws ReferenceNotFoundException;

  /**
   * A DELETE that carries no body and returns void, so JAX-RS answers a success with 204 No
   * Content.
   */
  @Override
  @DELETE
  @Path("namespace/{ref}/{namespace}")
  void deleteNamespace(
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @PathParam("namespace") @NotNull Namespace namespace)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /**
   * The path holds only {ref}, which takes a single segment, so it does not match the
   * namespace/{ref}/{namespace} routes. The name query parameter is null when left out, and then
   * every namespace is listed.
   */
  @Override
  @GET
  @Path("{ref}")
  NamespacesResponse getNamespaces(
      @PathParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @QueryParam("name") Namespace name)
      throws ReferenceNotFoundException;
}
