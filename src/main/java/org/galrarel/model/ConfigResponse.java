/*
 * Carries the server's default branch name and version as an immutable JSON value.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

/** The server's default branch and version. */
@Value.Immutable
@JsonSerialize(as = ImmutableConfigResponse.class)
@JsonDeserialize(as = ImmutableConfigResponse.class)
public interface ConfigResponse {

  /**
   * These parameter orders make the generated of(...) take the default branch first and the
   * version second.
   */
  @Value.Parameter(order = 1)
  String getDefaultBranch();

  @Value.Parameter(order = 2)
  String getVersion();
}
