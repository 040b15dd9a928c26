package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.annotation.Nullable;

/** The value at a content key: a table or a namespace. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
  // These names must match each subtype's {@code @JsonTypeName} and the constants of {@code Type}.
  @JsonSubTypes.Type(value = IcebergTable.class, name = "ICEBERG_TABLE"),
  @JsonSubTypes.Type(value = DeltaLakeTable.class, name = "DELTA_LAKE_TABLE"),
  @JsonSubTypes.Type(value = Namespace.class, name = "NAMESPACE")
})
public interface Content {

  enum Type {
    ICEBERG_TABLE,
    DELTA_LAKE_TABLE,
    NAMESPACE
  }

  /**
   * The content's id: assigned by the server on the first put of a key, kept on later puts; null
   * on input.
   */
  @Nullable
  String getId();

  // Left out of JSON so the type is written once, as the {@code type} property from the subtype
  // mapping.
  @JsonIgnore
  Type getType();
}
