/*
 * Exposes content reads over HTTP under the contents path. A single key is read by GET with the
 * key in the path, and several keys are read by POST with a JSON body. Both take the reference and
 * the hash as optional query parameters.
 */
package org.galrarel.api.http;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.galrarel.api.ContentApi;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.ContentsRequest;
import org.galrarel.model.ContentsResponse;
import org.galrarel.model.Validation;
import org.galrarel.versioned.ReferenceNotFoundException;

/** {@link ContentApi} over HTTP. */
@Path("contents")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface HttpContentApi extends ContentApi {

  /**
   * The key is the {key} path segment, converted to a ContentKey. ref and hashOnRef come from the
   * query string and are null when left out.
   */
  @Override
  @GET
  @Path("{key}")
  Content getContent(
      @PathParam("key") @NotNull ContentKey key,
      @QueryParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String ref,
      @QueryParam("hashOnRef")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef)
      throws ReferenceNotFoundException;

  /**
   * Uses POST because the key list travels in the request body. The request is the one parameter
   * without a binding annotation, so JAX-RS binds it as the entity.
   */
  @Override
  @POST
  ContentsResponse getMultipleContents(
      @QueryParam("ref")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String ref,
      @QueryParam("hashOnRef")
          @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef,
      @NotNull ContentsRequest request)
      throws ReferenceNotFoundException;
}
