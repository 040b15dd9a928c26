/*
 * Declares the diff between two references as a contract without a transport, which the HTTP
 * interface redeclares with its path bindings.
 */
package org.galrarel.api;

import javax.validation.constraints.Pattern;

import org.galrarel.model.DiffResponse;
import org.galrarel.model.Validation;
import org.galrarel.versioned.ReferenceNotFoundException;

/** The differences between the heads of two references. */
public interface DiffApi {

  /**
   * Each name must match the reference-name pattern.
   */
  DiffResponse getDiff(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String fromRef,
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String toRef)
      throws ReferenceNotFoundException;
}
