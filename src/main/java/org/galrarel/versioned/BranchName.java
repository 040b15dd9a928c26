/*
 * An immutable value that names a branch, built from its name alone.
 */
package org.galrarel.versioned;

import org.immutables.value.Value;

@Value.Immutable
public interface BranchName extends NamedRef {

  @Override
  @Value.Parameter
  String getName();

  static BranchName of(String name) {
    return ImmutableBranchName.of(name);
  }
}
