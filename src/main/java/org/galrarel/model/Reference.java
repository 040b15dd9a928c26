package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/** A branch or a tag, with the hash it points at. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
  // The JSON "type" values are upper case ("BRANCH", "TAG"), while ReferenceType in a path is
  // written in lower case.
  @JsonSubTypes.Type(value = Branch.class, name = "BRANCH"),
  @JsonSubTypes.Type(value = Tag.class, name = "TAG")
})
public interface Reference {

  // The name must match the pattern: "main" and "v1.0-rc" pass, but "1.0" and "_x" fail because
  // they do not start with a letter.
  @NotNull
  @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
  String getName();

  /** Absent when a reference is to be created at the head of another one or at the empty state. */
  @Nullable
  @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
  String getHash();

  /** The type of a reference as written in a path: {@code branch} or {@code tag}. */
  enum ReferenceType {
    /**
     * In paths the constants are lower case, and the converter matches them ignoring case.
     */
    BRANCH,
    TAG
  }
}
