/*
 * Stores commits, references and the reference log as documents in three MongoDB collections, each
 * record keyed by _id. The constructor resolves the database and collection handles once, and
 * every method then makes one or two driver calls on them. Commit and reflog payloads are
 * EntrySerialization bytes in a data field. A reference stores its name as _id and its type and
 * hash as strings. Reflog records get sequential numeric ids from a counter document kept in the
 * same collection, and fetchRefLog skips that document.
 */
package org.galrarel.versioned.persist.mongodb;

import static com.mongodb.client.model.Filters.and;
import static com.mongodb.client.model.Filters.eq;
import static com.mongodb.client.model.Filters.gt;
import static org.galrarel.versioned.NamedRef.typeName;

import com.mongodb.ErrorCategory;
import com.mongodb.MongoWriteException;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.FindOneAndUpdateOptions;
import com.mongodb.client.model.ReplaceOptions;
import com.mongodb.client.model.ReturnDocument;
import com.mongodb.client.model.Sorts;
import com.mongodb.client.model.Updates;
import io.quarkus.mongodb.runtime.MongoClientBeanUtil;
import io.quarkus.mongodb.runtime.MongoClients;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.types.Binary;
import org.galrarel.services.config.VersionStoreConfig;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceInfo;
import org.galrarel.versioned.persist.adapter.Backend;
import org.galrarel.versioned.persist.adapter.CommitLogEntry;
import org.galrarel.versioned.persist.adapter.EntrySerialization;

/**
 * Keeps the store in three MongoDB collections ({@code commit_log}, {@code refs}, {@code ref_log})
 * of the database named by {@code galrarel.version.store.mongodb.database}, through the Quarkus
 * default client ({@code quarkus.mongodb.*} settings). The client is asked of Quarkus' factory
 * rather than injected, so that no client bean exists (nor is health-checked) with other stores.
 */
@Singleton
public class MongoBackend implements Backend {

  private final MongoCollection<Document> commits;
  private final MongoCollection<Document> refs;
  private final MongoCollection<Document> refLog;

  @Inject
  public MongoBackend(MongoClients clients, VersionStoreConfig config) {
    MongoDatabase db = clients.createMongoClient(MongoClientBeanUtil.DEFAULT_MONGOCLIENT_NAME)
        .getDatabase(config.getMongoDatabase());
    commits = db.getCollection("commit_log");
    refs = db.getCollection("refs");
    refLog = db.getCollection("ref_log");
  }

  @Override
  public CommitLogEntry fetchCommit(Hash hash) {
    Document doc = commits.find(eq("_id", hash.asString())).first();
    // A missing document yields null; otherwise the binary data field is decoded back into the
    // entry.
    return doc == null ? null : EntrySerialization.commitLogEntry(bytes(doc));
  }

  @Override
  public void writeCommit(CommitLogEntry entry) {
    String id = entry.getHash().asString();
    // This is an upsert keyed by the hash: a new hash inserts a document, and an existing one has
    // its document replaced under the same _id with fresh bytes.
    commits.replaceOne(eq("_id", id),
        new Document("_id", id).append("data", EntrySerialization.toBytes(entry)),
        new ReplaceOptions().upsert(true));
  }

  @Override
  public ReferenceInfo fetchReference(String name) {
    Document doc = refs.find(eq("_id", name)).first();
    return doc == null ? null : ref(doc);
  }

  @Override
  public List<ReferenceInfo> listReferences() {
    List<ReferenceInfo> result = new ArrayList<>();
    // Sorting by _id lists references in name order.
    for (Document doc : refs.find().sort(Sorts.ascending("_id"))) {
      result.add(ref(doc));
    }
    return result;
  }

  @Override
  public boolean createReference(NamedRef namedRef, Hash hash) {
    try {
      // The name is the _id, so the unique _id index rejects a second reference with the same
      // name, whatever its type.
      refs.insertOne(new Document("_id", namedRef.getName())
          .append("type", typeName(namedRef)).append("hash", hash.asString()));
      return true;
    } catch (MongoWriteException e) {
      // Only a duplicate-key error means the name is taken and is reported as false; any other
      // write error propagates.
      if (ErrorCategory.fromErrorCode(e.getCode()) == ErrorCategory.DUPLICATE_KEY) {
        return false;
      }
      throw e;
    }
  }

  @Override
  public boolean compareAndSetReference(NamedRef namedRef, Hash expected, Hash newHash) {
    // The matched count, not the modified count, decides success. So setting a reference to the
    // hash it already holds still returns true.
    return refs.updateOne(match(namedRef, expected), Updates.set("hash", newHash.asString()))
        .getMatchedCount() == 1;
  }

  @Override
  public boolean deleteReference(NamedRef namedRef, Hash expected) {
    // Removes at most one document, and only when name, type and current hash all match.
    return refs.deleteOne(match(namedRef, expected)).getDeletedCount() == 1;
  }

  /** Numbers the records 1, 2, ... with the counter in the document of {@code _id} 0. */
  @Override
  public void appendRefLog(RefLogDetails details) {
    // The counter document is upserted. On the first call it is missing, so the increment creates
    // it with next = 1, and because AFTER is requested, 1 is returned. Later calls return 2, 3 and
    // so on, and the single atomic update gives concurrent appends distinct numbers.
    long seq = refLog.findOneAndUpdate(eq("_id", 0L), Updates.inc("next", 1L),
        new FindOneAndUpdateOptions().upsert(true).returnDocument(ReturnDocument.AFTER))
        .getLong("next");
    // Inserting under the number just taken makes _id order equal to append order.
    refLog.insertOne(new Document("_id", seq).append("data", EntrySerialization.toBytes(details)));
  }

  @Override
  public List<RefLogDetails> fetchRefLog() {
    List<RefLogDetails> result = new ArrayList<>();
    // The filter _id > 0 skips the counter document, and the ascending sort returns records oldest
    // first.
    for (Document doc : refLog.find(gt("_id", 0L)).sort(Sorts.ascending("_id"))) {
      result.add(EntrySerialization.refLogDetails(bytes(doc)));
    }
    return result;
  }

  /**
   * Matching name, type and expected hash together turns update and delete into compare-and-set
   * operations.
   */
  private static Bson match(NamedRef namedRef, Hash expected) {
    return and(eq("_id", namedRef.getName()), eq("type", typeName(namedRef)),
        eq("hash", expected.asString()));
  }

  private static ReferenceInfo ref(Document doc) {
    String name = doc.getString("_id");
    NamedRef ref = NamedRef.of(doc.getString("type"), name);
    return ReferenceInfo.of(ref, Hash.of(doc.getString("hash")));
  }

  private static byte[] bytes(Document doc) {
    // The driver reads BSON binary back as Binary, so the raw bytes are unwrapped here.
    return doc.get("data", Binary.class).getData();
  }
}
