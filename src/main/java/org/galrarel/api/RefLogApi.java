package org.galrarel.api;

import java.time.Instant;

import org.galrarel.model.RefLogResponse;

/** The log of reference operations. */
public interface RefLogApi {

  /** The operations at or after {@code since} (all when null), newest first. */
  RefLogResponse getRefLog(Instant since);
}
