/*
 * Implements the backend on DynamoDB, storing commit entries and reflog records as serialized
 * bytes and references as string attributes. Each reference change is a conditional write that
 * checks name, type and hash in one request. A failed condition is reported as false, so the store
 * can retry. Reflog records are numbered by an atomic counter and sorted by that number when read.
 */
package org.galrarel.versioned.persist.dynamodb;

import static org.galrarel.versioned.NamedRef.typeName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceInfo;
import org.galrarel.versioned.persist.adapter.Backend;
import org.galrarel.versioned.persist.adapter.CommitLogEntry;
import org.galrarel.versioned.persist.adapter.EntrySerialization;

import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.BillingMode;
import software.amazon.awssdk.services.dynamodb.model.ConditionalCheckFailedException;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.ResourceNotFoundException;
import software.amazon.awssdk.services.dynamodb.model.ReturnValue;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;

/**
 * Keeps the store in three DynamoDB tables, created if absent: {@code galrarel_commit_log} (key
 * {@code id}), {@code galrarel_refs} (key {@code ref_name}) and {@code galrarel_ref_log} (key
 * {@code seq}; the item of seq 0 holds the counter that numbers the records).
 */
@Singleton
public class DynamoBackend implements Backend {

  private static final String COMMITS = "galrarel_commit_log";
  private static final String REFS = "galrarel_refs";
  private static final String REF_LOG = "galrarel_ref_log";
  /**
   * Both the type and the current hash must match. An absent item also fails the condition, so a
   * missing or other-typed reference gives false.
   */
  private static final String REF_MATCH = "ref_type = :type AND ref_hash = :expected";

  private final DynamoDbClient client;

  @Inject
  public DynamoBackend(DynamoDbClient client) {
    this.client = client;
    // Tables are ensured at construction, so the client needs permission to describe and create
    // them.
    createTable(COMMITS, "id", ScalarAttributeType.S);
    createTable(REFS, "ref_name", ScalarAttributeType.S);
    createTable(REF_LOG, "seq", ScalarAttributeType.N);
  }

  private void createTable(String table, String key, ScalarAttributeType keyType) {
    try {
      // describeTable throws ResourceNotFoundException for an absent table, which is the only case
      // that creates one.
      client.describeTable(b -> b.tableName(table));
    } catch (ResourceNotFoundException e) {
      client.createTable(b -> b.tableName(table)
          .attributeDefinitions(a -> a.attributeName(key).attributeType(keyType))
          .keySchema(k -> k.attributeName(key).keyType(KeyType.HASH))
          .billingMode(BillingMode.PAY_PER_REQUEST));
    }
    // Waits whether or not this call created the table.
    client.waiter().waitUntilTableExists(b -> b.tableName(table));
  }

  @Override
  public CommitLogEntry fetchCommit(Hash hash) {
    Map<String, AttributeValue> item =
        client.getItem(b -> b.tableName(COMMITS).key(Map.of("id", s(hash.asString())))
            .consistentRead(true)).item();
    // An absent item comes back as an empty map, which is returned as null.
    return item.isEmpty() ? null : EntrySerialization.commitLogEntry(bytes(item));
  }

  @Override
  public void writeCommit(CommitLogEntry entry) {
    // An unconditional put: writing an entry whose hash already exists replaces it.
    client.putItem(b -> b.tableName(COMMITS).item(Map.of("id", s(entry.getHash().asString()),
        "data", bin(EntrySerialization.toBytes(entry)))));
  }

  @Override
  public ReferenceInfo fetchReference(String name) {
    Map<String, AttributeValue> item = client.getItem(b -> b.tableName(REFS)
        .key(Map.of("ref_name", s(name))).consistentRead(true)).item();
    return item.isEmpty() ? null : ref(item);
  }

  @Override
  public List<ReferenceInfo> listReferences() {
    List<ReferenceInfo> result = new ArrayList<>();
    // Pages through every reference. Scan order follows no key order, so the results are sorted by
    // name.
    client.scanPaginator(b -> b.tableName(REFS).consistentRead(true)).items()
        .forEach(item -> result.add(ref(item)));
    result.sort(Comparator.comparing(r -> r.getNamedRef().getName()));
    return result;
  }

  @Override
  public boolean createReference(NamedRef namedRef, Hash hash) {
    try {
      client.putItem(b -> b.tableName(REFS)
          .item(Map.of("ref_name", s(namedRef.getName()), "ref_type", s(typeName(namedRef)),
              "ref_hash", s(hash.asString())))
          .conditionExpression("attribute_not_exists(ref_name)"));
      return true;
    } catch (ConditionalCheckFailedException e) {
      return false;
    }
  }

  @Override
  public boolean compareAndSetReference(NamedRef namedRef, Hash expected, Hash newHash) {
    try {
      client.updateItem(b -> b.tableName(REFS).key(Map.of("ref_name", s(namedRef.getName())))
          .updateExpression("SET ref_hash = :new")
          .conditionExpression(REF_MATCH)
          .expressionAttributeValues(Map.of(":type", s(typeName(namedRef)),
              ":expected", s(expected.asString()), ":new", s(newHash.asString()))));
      return true;
    } catch (ConditionalCheckFailedException e) {
      return false;
    }
  }

  @Override
  public boolean deleteReference(NamedRef namedRef, Hash expected) {
    try {
      client.deleteItem(b -> b.tableName(REFS).key(Map.of("ref_name", s(namedRef.getName())))
          .conditionExpression(REF_MATCH)
          .expressionAttributeValues(Map.of(":type", s(typeName(namedRef)),
              ":expected", s(expected.asString()))));
      return true;
    } catch (ConditionalCheckFailedException e) {
      return false;
    }
  }

  @Override
  public void appendRefLog(RefLogDetails details) {
    // ADD on the counter item at seq 0 is atomic and creates next_seq on first use, so records are
    // numbered 1, 2, 3 and so on in call order. UPDATED_NEW returns the value after the increment.
    String seq = client.updateItem(b -> b.tableName(REF_LOG).key(Map.of("seq", n("0")))
            .updateExpression("ADD next_seq :one")
            .expressionAttributeValues(Map.of(":one", n("1")))
            .returnValues(ReturnValue.UPDATED_NEW))
        .attributes().get("next_seq").n();
    // The counter update and the record are two separate writes.
    client.putItem(b -> b.tableName(REF_LOG)
        .item(Map.of("seq", n(seq), "data", bin(EntrySerialization.toBytes(details)))));
  }

  @Override
  public List<RefLogDetails> fetchRefLog() {
    List<Map<String, AttributeValue>> items = new ArrayList<>();
    client.scanPaginator(b -> b.tableName(REF_LOG).consistentRead(true)).items().forEach(item -> {
      // Skips the counter item, which has no data attribute.
      if (item.containsKey("data")) {
        items.add(item);
      }
    });
    // seq is a number attribute returned as a string, so it is parsed before sorting.
    items.sort(Comparator.comparingLong(item -> Long.parseLong(item.get("seq").n())));
    List<RefLogDetails> result = new ArrayList<>();
    for (Map<String, AttributeValue> item : items) {
      result.add(EntrySerialization.refLogDetails(bytes(item)));
    }
    return result;
  }

  private static ReferenceInfo ref(Map<String, AttributeValue> item) {
    String name = item.get("ref_name").s();
    NamedRef ref = NamedRef.of(item.get("ref_type").s(), name);
    return ReferenceInfo.of(ref, Hash.of(item.get("ref_hash").s()));
  }

  private static AttributeValue s(String value) {
    return AttributeValue.builder().s(value).build();
  }

  private static AttributeValue n(String value) {
    return AttributeValue.builder().n(value).build();
  }

  private static AttributeValue bin(byte[] value) {
    return AttributeValue.builder().b(SdkBytes.fromByteArray(value)).build();
  }

  private static byte[] bytes(Map<String, AttributeValue> item) {
    return item.get("data").b().asByteArray();
  }
}
