package org.galrarel.versioned;

/** A named reference: a {@link BranchName} or a {@link TagName}. */
public interface NamedRef {

  String getName();
}
