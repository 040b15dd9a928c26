/*
 * Answers a content read of several keys. Each content found is paired with its key in an
 * immutable ContentWithKey, so the caller can match results to the keys it requested.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

/** The contents found for the requested keys, with their keys. */
@Value.Immutable
@JsonSerialize(as = ImmutableContentsResponse.class)
@JsonDeserialize(as = ImmutableContentsResponse.class)
public interface ContentsResponse {

  List<ContentWithKey> getContents();

  @Value.Immutable
  @JsonSerialize(as = ImmutableContentWithKey.class)
  @JsonDeserialize(as = ImmutableContentWithKey.class)
  interface ContentWithKey {

    @Value.Parameter(order = 1)
    ContentKey getKey();

    @Value.Parameter(order = 2)
    Content getContent();

    /**
     * Delegates to the generated of, whose argument order follows the parameter orders: the key
     * first, then the content.
     */
    static ContentWithKey of(ContentKey key, Content content) {
      return ImmutableContentWithKey.of(key, content);
    }
  }
}
