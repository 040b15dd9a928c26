/*
 * An immutable value that names a tag, built from its name alone.
 */
package org.galrarel.versioned;

import org.immutables.value.Value;

@Value.Immutable
public interface TagName extends NamedRef {

  @Override
  @Value.Parameter
  String getName();

  static TagName of(String name) {
    return ImmutableTagName.of(name);
  }
}
