/*
 * Describes an Iceberg table as content: a metadata location and a snapshot id, typed
 * ICEBERG_TABLE both in JSON and through getType.
 */
package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.validation.constraints.NotBlank;

import org.immutables.value.Value;

/** A table in the Iceberg format: the location of its current metadata file. */
@Value.Immutable
@JsonSerialize(as = ImmutableIcebergTable.class)
@JsonDeserialize(as = ImmutableIcebergTable.class)
@JsonTypeName("ICEBERG_TABLE")
public interface IcebergTable extends Content {

  /**
   * Must be non-blank when the bean is validated, so a location of whitespace alone fails.
   */
  @NotBlank
  String getMetadataLocation();

  long getSnapshotId();

  @Override
  default Type getType() {
    return Type.ICEBERG_TABLE;
  }

  /**
   * Leaves the id unset, since content given as input carries none.
   */
  static IcebergTable of(String metadataLocation, long snapshotId) {
    return ImmutableIcebergTable.builder()
        .metadataLocation(metadataLocation)
        .snapshotId(snapshotId)
        .build();
  }
}
