/*
 * Exposes the diff between two references as a GET on diffs/{fromRef}/{toRef}, answered as JSON,
 * with both names taken from the path.
 */
package org.galrarel.api.http;

import javax.validation.constraints.Pattern;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.galrarel.api.DiffApi;
import org.galrarel.model.DiffResponse;
import org.galrarel.model.Validation;
import org.galrarel.versioned.ReferenceNotFoundException;

/** {@link DiffApi} over HTTP. */
@Path("diffs")
@Produces(MediaType.APPLICATION_JSON)
public interface HttpDiffApi extends DiffApi {

  /**
   * Both names are path segments, so a request without either one does not match this route. Each
   * name is still matched against the reference-name pattern.
   */
  @Override
  @GET
  @Path("{fromRef}/{toRef}")
  DiffResponse getDiff(
      @PathParam("fromRef")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String fromRef,
      @PathParam("toRef")
          @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String toRef)
      throws ReferenceNotFoundException;
}
