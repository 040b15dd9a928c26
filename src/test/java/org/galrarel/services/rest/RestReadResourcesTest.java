/*
 * Checks the read-only REST endpoints against branches built by branchWith: single and bulk
 * content lookups, the diff between two branches, the reflog filtered by time, and the server
 * config.
 */
package org.galrarel.services.rest;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.emptyOrNullString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.nullValue;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

import java.time.Instant;

import org.junit.jupiter.api.Test;

/** Contents, diffs, reflog and config. */
@QuarkusTest
class RestReadResourcesTest {

  private static final String API = "/api/v1";

  /** Creates an empty branch and, when keys are given, puts a table at each. */
  private static void branchWith(String branch, String... keys) {
    given()
        .contentType(ContentType.JSON)
        .body("{\"type\": \"BRANCH\", \"name\": \"" + branch + "\"}")
        .post(API + "/trees/tree");
    if (keys.length == 0) {
      return;
    }
    StringBuilder ops = new StringBuilder();
    for (String key : keys) {
      // Each key argument is the inside of a JSON array, so "a", "b" gives elements [a, b].
      // Operations are joined by commas, with none before the first.
      ops.append(ops.length() == 0 ? "" : ",")
          .append(
              """
              {"type": "PUT", "key": {"elements": [%s]}, "content":
               {"type": "ICEBERG_TABLE", "metadataLocation": "m", "snapshotId": 1}}"""
                  .formatted(key));
    }
    // The commit is sent without an expected hash, so it applies to whatever the branch head is.
    given()
        .contentType(ContentType.JSON)
        .body("{\"commitMeta\": {\"message\": \"c\"}, \"operations\": [" + ops + "]}")
        .post(API + "/trees/branch/" + branch + "/commit")
        .then()
        .statusCode(200);
  }

  @Test
  void contents() {
    // Puts one table at the two-element key a, b and another at c.
    branchWith("c1", "\"a\", \"b\"", "\"c\"");
    // In the path form, elements are joined by dots, so a.b names the key with elements a and b.
    given()
        .get(API + "/contents/a.b?ref=c1")
        .then()
        .statusCode(200)
        .body("type", equalTo("ICEBERG_TABLE"))
        .body("metadataLocation", equalTo("m"));
    // A key without content is left out of the bulk result instead of failing the request, so only
    // c comes back.
    given()
        .contentType(ContentType.JSON)
        .body("{\"requestedKeys\": [{\"elements\": [\"c\"]}, {\"elements\": [\"missing\"]}]}")
        .post(API + "/contents?ref=c1")
        .then()
        .statusCode(200)
        .body("contents.key.elements", contains(contains("c")))
        .body("contents[0].content.metadataLocation", equalTo("m"));
    // A single lookup of a missing key, unlike the bulk form, answers 404.
    given().get(API + "/contents/missing?ref=c1").then().statusCode(404);
  }

  @Test
  void diff() {
    branchWith("d1");
    branchWith("d2", "\"t\"");
    // t exists only on d2, so its diff has no from content, and the to content carries the
    // metadata location.
    given()
        .get(API + "/diffs/d1/d2")
        .then()
        .statusCode(200)
        .body("diffs.key.elements", contains(contains("t")))
        .body("diffs[0].from", nullValue())
        .body("diffs[0].to.metadataLocation", equalTo("m"));
  }

  @Test
  void refLogNewestFirstSince() {
    Instant before = Instant.now();
    branchWith("r1", "\"k\"");
    // since is taken before the branch was made, and entries come newest first: the commit, then
    // the branch creation.
    given()
        .get(API + "/reflogs?since=" + before)
        .then()
        .statusCode(200)
        .body("logEntries.operation", contains("COMMIT", "CREATE_REFERENCE"))
        .body("logEntries.refName", contains("r1", "r1"));
    // A since value that cannot be parsed as an instant is rejected with 400.
    given()
        .get(API + "/reflogs?since=yesterday")
        .then()
        .statusCode(400)
        .body("status", equalTo(400));
  }

  @Test
  void config() {
    given()
        .get(API + "/config")
        .then()
        .statusCode(200)
        .body("defaultBranch", equalTo("main"))
        .body("version", not(emptyOrNullString()));
  }
}
