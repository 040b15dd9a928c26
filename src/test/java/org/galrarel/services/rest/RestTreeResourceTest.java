/*
 * Drives the tree REST endpoints end to end: creating branches and tags, committing with an
 * expected hash, reading entries and logs, reassigning a tag, merging into main and deleting a
 * branch. It then checks the conflict, not-found and bad-request answers. Helpers build the JSON
 * bodies by hand. Each test creates branches under its own names, all starting from main's current
 * hash.
 */
package org.galrarel.services.rest;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

import org.junit.jupiter.api.Test;

@QuarkusTest
class RestTreeResourceTest {

  private static final String TREES = "/api/v1/trees";
  private static final String DELETE_GONE =
      "{\"type\": \"DELETE\", \"key\": {\"elements\": [\"gone\"]}}";

  /**
   * key is the inside of the elements array, so "a", "b.c" gives a two-element key whose second
   * element contains a dot.
   */
  private static String put(String key, String location) {
    return """
        {"type": "PUT", "key": {"elements": [%s]},
         "content": {"type": "ICEBERG_TABLE", "metadataLocation": "%s", "snapshotId": 1}}"""
        .formatted(key, location);
  }

  private static ValidatableResponse post(String path, String body) {
    return given().contentType(ContentType.JSON).body(body).post(TREES + path).then();
  }

  /**
   * Returns the new branch's hash, which is main's head at that moment and serves as the expected
   * hash for the branch's first commit.
   */
  private static String createBranch(String name) {
    return post("/tree?sourceRefName=main", "{\"type\": \"BRANCH\", \"name\": \"" + name + "\"}")
        .statusCode(200)
        .extract()
        .path("hash");
  }

  private static ValidatableResponse commit(String branch, String expectedHash, String... ops) {
    String body =
        "{\"commitMeta\": {\"message\": \"c\"}, \"operations\": ["
            + String.join(",", ops)
            + "]}";
    // expectedHash makes the commit conditional on the branch head still being that hash.
    return post("/branch/" + branch + "/commit?expectedHash=" + expectedHash, body);
  }

  @Test
  void commitThenReadEntriesAndLog() {
    String empty = createBranch("work");
    // The first commit puts two tables, at a/b.c and at gone.
    String first =
        commit("work", empty, put("\"a\", \"b.c\"", "m1"), put("\"gone\"", "g"))
            .statusCode(200)
            .body("name", equalTo("work"))
            .extract()
            .path("hash");
    // The second commit replaces a/b.c and deletes gone, leaving one entry at the head; the first
    // commit still shows two.
    String second =
        commit("work", first, put("\"a\", \"b.c\"", "m2"), DELETE_GONE)
            .statusCode(200)
            .extract()
            .path("hash");

    given()
        .get(TREES + "/tree/work/entries")
        .then()
        .statusCode(200)
        .body("entries.key.elements", contains(contains("a", "b.c")))
        .body("entries.type", contains("ICEBERG_TABLE"));
    // hashOnRef reads the branch as it was at that commit.
    given()
        .get(TREES + "/tree/work/entries?hashOnRef=" + first)
        .then()
        .body("entries.size()", equalTo(2));

    // The log runs newest first, and each entry's parent is the commit before it, down to the
    // branch's starting hash.
    ValidatableResponse log =
        given()
            .get(TREES + "/tree/work/log?fetchOperations=true")
            .then()
            .statusCode(200)
            .body("logEntries.commitMeta.hash", contains(second, first))
            .body("logEntries.parentCommitHash", contains(first, empty))
            .body("logEntries[0].commitMeta.commitTime", notNullValue())
            .body("logEntries[0].operations.type", contains("PUT", "DELETE"))
            .body("logEntries[0].operations[0].content.metadataLocation", equalTo("m2"));
    // The content id assigned on the first put is kept on the second.
    String id = log.extract().path("logEntries[1].operations[0].content.id");
    log.body("logEntries[0].operations[0].content.id", equalTo(id));
  }

  @Test
  void reassignTagThenDeleteBranch() {
    String hash =
        commit("moving", createBranch("moving"), put("\"k\"", "x")).extract().path("hash");
    post("/tree", "{\"type\": \"TAG\", \"name\": \"release\"}").statusCode(200);

    // A body naming the branch moves the tag to that branch's head, as the next read confirms.
    given()
        .contentType(ContentType.JSON)
        .body("{\"type\": \"BRANCH\", \"name\": \"moving\"}")
        .put(TREES + "/tag/release")
        .then()
        .statusCode(204);
    given()
        .get(TREES + "/tree/release")
        .then()
        .body("type", equalTo("TAG"))
        .body("hash", equalTo(hash));

    // Deleting the branch also needs its current hash; the tag outlives the branch whose commit it
    // points at.
    given().delete(TREES + "/branch/moving?expectedHash=" + hash).then().statusCode(204);
    given().get(TREES).then().body("name", hasItem("release")).body("name", not(hasItem("moving")));
  }

  @Test
  void mergeBranchIntoMain() {
    String hash =
        commit("feature", createBranch("feature"), put("\"merged\"", "f")).extract().path("hash");
    // fromHash pins the exact source commit to merge.
    String merged =
        post("/branch/main/merge", "{\"fromRefName\": \"feature\", \"fromHash\": \"" + hash + "\"}")
            .statusCode(200)
            .body("name", equalTo("main"))
            .extract()
            .path("hash");
    // /tree without a name answers with main, whose hash must now be the merge commit.
    given().get(TREES + "/tree").then().body("hash", equalTo(merged));
    // The merge commit records the merged source commit as an additional parent.
    given()
        .get(TREES + "/tree/main/log")
        .then()
        .body("logEntries[0].additionalParents", contains(hash));
    given()
        .get(TREES + "/tree/main/entries")
        .then()
        .body("entries.key.elements", hasItem(contains("merged")));
  }

  @Test
  void conflicts() {
    String empty = createBranch("left");
    commit("left", empty, put("\"same\"", "l")).statusCode(200);
    // After the first commit the head has moved, so reusing the old hash is refused even though
    // the key differs.
    commit("left", empty, put("\"other\"", "l"))
        .statusCode(409)
        .body("status", equalTo(409))
        .body("reason", equalTo("Conflict"));

    commit("right", createBranch("right"), put("\"same\"", "r")).statusCode(200);
    // Both branches put the key same with different contents, so merging left into right
    // conflicts.
    post("/branch/right/merge", "{\"fromRefName\": \"left\"}").statusCode(409);
    // Creating a branch under a name that already exists is refused.
    post("/tree", "{\"type\": \"BRANCH\", \"name\": \"right\"}").statusCode(409);
  }

  @Test
  void notFound() {
    given()
        .get(TREES + "/tree/missing")
        .then()
        .statusCode(404)
        .body("status", equalTo(404))
        .body("message", equalTo("Reference missing does not exist"));
    // A path that no resource serves still gets the JSON error body with its reason.
    given().get("/api/v1/nowhere").then().statusCode(404).body("reason", equalTo("Not Found"));
  }

  @Test
  void badRequests() {
    // A reference name that starts with a digit is refused as a bad request.
    given().get(TREES + "/tree/1nvalid").then().statusCode(400).body("status", equalTo(400));
    // Truncated JSON, a missing name and twig as the reference type in the path each answer 400.
    post("/tree", "{\"type\": \"BRANCH\", \"name\": ").statusCode(400);
    post("/tree", "{\"type\": \"BRANCH\"}").statusCode(400);
    given()
        .contentType(ContentType.JSON)
        .body("{\"type\": \"BRANCH\", \"name\": \"main\"}")
        .put(TREES + "/twig/main")
        .then()
        .statusCode(400);
  }
}
