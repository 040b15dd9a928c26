/*
 * Runs one commit scenario through the REST API, then checks through the CDI container that the
 * branch head is held by the backend class the subclass names. The branch name carries
 * System.nanoTime, so repeated runs against a store that keeps its data do not collide. The commit
 * puts a table named after the branch.
 */
package org.galrarel.versioned.persist;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.Arc;
import io.restassured.http.ContentType;

import org.galrarel.versioned.persist.adapter.Backend;
import org.junit.jupiter.api.Test;

/** One scenario over HTTP, run by each persisting backend's test with its own profile. */
public abstract class AbstractBackendTest {

  /** A commit that puts the table db.%s; main may already hold other keys and commits. */
  private static final String COMMIT = "{\"commitMeta\":{\"message\":\"m1\"},\"operations\":[{"
      + "\"type\":\"PUT\",\"key\":{\"elements\":[\"db\",\"%s\"]},"
      + "\"content\":{\"type\":\"ICEBERG_TABLE\",\"metadataLocation\":\"/m1\",\"snapshotId\":1}}]}";

  private final Class<? extends Backend> backend;

  protected AbstractBackendTest(Class<? extends Backend> backend) {
    this.backend = backend;
  }

  @Test
  void commitAndReadBack() {
    String branch = "b" + System.nanoTime();
    // main's current hash becomes the start of the new branch and the expected hash of the commit.
    String start = given().get("/api/v1/trees/tree/main").then().statusCode(200)
        .extract().path("hash");
    given().contentType(ContentType.JSON).body("{\"type\":\"BRANCH\",\"name\":\"" + branch + "\"}")
        .post("/api/v1/trees/tree?sourceRefName=main").then().statusCode(200)
        .body("hash", equalTo(start));
    String commit = String.format(COMMIT, branch);
    String head = given().contentType(ContentType.JSON).body(commit)
        .post("/api/v1/trees/branch/{b}/commit?expectedHash={h}", branch, start)
        .then().statusCode(200).extract().path("hash");

    given().get("/api/v1/trees/tree/{b}/entries", branch).then().statusCode(200)
        .body("entries.key.elements", hasItem(contains("db", branch)));
    given().get("/api/v1/trees/tree/{b}/log", branch).then().statusCode(200)
        .body("logEntries[0].commitMeta.hash", equalTo(head))
        .body("logEntries[0].parentCommitHash", equalTo(start))
        .body("logEntries[0].commitMeta.message", equalTo("m1"));
    // Replaying the same commit against the now stale start hash is refused.
    given().contentType(ContentType.JSON).body(commit)
        .post("/api/v1/trees/branch/{b}/commit?expectedHash={h}", branch, start)
        .then().statusCode(409);
    // The data went through this backend, not another one.
    assertEquals(head,
        Arc.container().instance(backend).get().fetchReference(branch).getHash().asString());
  }
}
