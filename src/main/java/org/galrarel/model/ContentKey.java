package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.immutables.value.Value;

/**
 * The key of a content: a non-empty list of elements. In a path or query it is written with its
 * elements joined by {@code .}, a {@code .} inside an element written as {@code \u001D}.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableContentKey.class)
@JsonDeserialize(as = ImmutableContentKey.class)
public interface ContentKey {

  char ESCAPED_DOT = '\u001D';

  List<String> getElements();

  @Value.Check
  default void check() {
    // Runs on every build, so no key with zero elements can exist.
    if (getElements().isEmpty()) {
      throw new IllegalArgumentException("A content key needs at least one element");
    }
  }

  default String toPathString() {
    return getElements().stream()
        .map(e -> e.replace('.', ESCAPED_DOT))
        .collect(Collectors.joining("."));
  }

  static ContentKey fromPathString(String path) {
    return of(
        Arrays.stream(path.split("\\.", -1))
            .map(e -> e.replace(ESCAPED_DOT, '.'))
            .collect(Collectors.toList()));
  }

  static ContentKey of(String... elements) {
    return of(Arrays.asList(elements));
  }

  static ContentKey of(List<String> elements) {
    return ImmutableContentKey.builder().elements(elements).build();
  }
}
