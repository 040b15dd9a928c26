/*
 * Serves the reflog: it reads reference operations from the version store, all of them or only
 * those since an instant, and turns each stored record into an API entry with string hashes and an
 * Instant time. The store's stream is read once per request and closed when the response is built.
 */
package org.galrarel.services.rest;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;

import org.galrarel.api.http.HttpRefLogApi;
import org.galrarel.model.CommitMeta;
import org.galrarel.model.Content;
import org.galrarel.model.ImmutableRefLogEntry;
import org.galrarel.model.ImmutableRefLogResponse;
import org.galrarel.model.RefLogResponse;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.VersionStore;

/** The reflog endpoint: reference operations, newest first. */
@RequestScoped
public class RestRefLogResource implements HttpRefLogApi {

  private final VersionStore<Content, CommitMeta> store;

  @Inject
  public RestRefLogResource(VersionStore<Content, CommitMeta> store) {
    this.store = store;
  }

  @Override
  public RefLogResponse getRefLog(Instant since) {
    // A null since becomes an empty Optional, which asks the store for the whole reflog.
    // Try-with-resources closes the store's stream even when mapping an entry throws.
    try (var log = store.getRefLog(Optional.ofNullable(since))) {
      return ImmutableRefLogResponse.builder()
          .logEntries(log.map(RestRefLogResource::toEntry).collect(Collectors.toList()))
          .build();
    }
  }

  private static RefLogResponse.RefLogEntry toEntry(RefLogDetails details) {
    // The stored time counts microseconds since the epoch, so 1_500_000 becomes 1.5 seconds after
    // it.
    return ImmutableRefLogEntry.builder()
        .refName(details.getRefName())
        .refType(details.getRefType())
        .operation(details.getOperation())
        .operationTime(Instant.EPOCH.plus(details.getOperationTime(), ChronoUnit.MICROS))
        .commitHash(details.getCommitHash().asString())
        .sourceHashes(
            details.getSourceHashes().stream().map(Hash::asString).collect(Collectors.toList()))
        .build();
  }
}
