package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

/** A table in the Delta Lake format: the locations of its metadata files, newest first. */
@Value.Immutable
@JsonSerialize(as = ImmutableDeltaLakeTable.class)
@JsonDeserialize(as = ImmutableDeltaLakeTable.class)
@JsonTypeName("DELTA_LAKE_TABLE")
public interface DeltaLakeTable extends Content {

  /**
   * Newest first, so the current metadata file is the first element when the list is not empty.
   */
  List<String> getMetadataLocationHistory();

  @Override
  default Type getType() {
    return Type.DELTA_LAKE_TABLE;
  }
}
