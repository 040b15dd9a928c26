package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/** The body of an error answer. */
@Value.Immutable
@JsonSerialize(as = ImmutableErrorResponse.class)
@JsonDeserialize(as = ImmutableErrorResponse.class)
public interface ErrorResponse {

  int getStatus();

  /** The HTTP reason phrase of the status. */
  String getReason();

  /**
   * May be null when there is no further detail.
   */
  @Nullable
  String getMessage();

  /** Only when the server is set to send stack traces. */
  @Nullable
  String getServerStackTrace();
}
