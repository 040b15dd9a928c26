package org.galrarel.versioned;

/** A change of one key in a commit: a {@link Put} or a {@link Delete}. */
public interface Operation<VALUE> {

  /**
   * The key this put or delete changes.
   */
  Key getKey();
}
