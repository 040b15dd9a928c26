/*
 * Carries the keys to look up in one content read of several keys, as an immutable value bound to
 * JSON through ImmutableContentsRequest.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

/** The keys whose contents are asked for. */
@Value.Immutable
@JsonSerialize(as = ImmutableContentsRequest.class)
@JsonDeserialize(as = ImmutableContentsRequest.class)
public interface ContentsRequest {

  List<ContentKey> getRequestedKeys();
}
