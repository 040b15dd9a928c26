package org.galrarel.api;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.ContentsRequest;
import org.galrarel.model.ContentsResponse;
import org.galrarel.model.Validation;
import org.galrarel.versioned.ReferenceNotFoundException;

/** Reads contents on a reference (the default branch when null), at {@code hashOnRef}. */
public interface ContentApi {

  Content getContent(
      @NotNull ContentKey key,
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String ref,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef)
      throws ReferenceNotFoundException;

  /** The contents of the requested keys that are present. */
  ContentsResponse getMultipleContents(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String ref,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef,
      @NotNull ContentsRequest request)
      throws ReferenceNotFoundException;
}
