/*
 * Identifies stored values by a list of string elements, ordered element by element and printed
 * with dots between elements.
 */
package org.galrarel.versioned;

import java.util.Arrays;
import java.util.List;

import org.immutables.value.Value;

/** The key of a value in the store: a list of elements. */
@Value.Immutable
public abstract class Key implements Comparable<Key> {

  @Value.Parameter
  public abstract List<String> getElements();

  public static Key of(String... elements) {
    return of(Arrays.asList(elements));
  }

  public static Key of(List<String> elements) {
    return ImmutableKey.of(elements);
  }

  @Override
  public int compareTo(Key that) {
    List<String> a = getElements();
    List<String> b = that.getElements();
    // When one list is a prefix of the other, the shorter comes first, so [a] < [a, b] < [b].
    for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
      int c = a.get(i).compareTo(b.get(i));
      if (c != 0) {
        return c;
      }
    }
    return Integer.compare(a.size(), b.size());
  }

  @Override
  public String toString() {
    // [a, b] prints as a.b.
    return String.join(".", getElements());
  }
}
