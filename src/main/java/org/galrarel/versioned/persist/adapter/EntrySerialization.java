/*
 * Encodes commit log entries and reflog records as binary with DataOutputStream and decodes them
 * with DataInputStream. Fields carry no names or tags: the reader takes them in exactly the
 * writer's order, so any change to one method must be mirrored in its counterpart. Lists are an
 * int count followed by their elements, and nullable fields are a boolean presence flag followed
 * by the value when present. Hashes and strings are modified UTF-8, and byte payloads are an int
 * length followed by the raw bytes.
 */
package org.galrarel.versioned.persist.adapter;

import com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.galrarel.versioned.RefLogDetails;

/** Turns commit log entries and reflog records into bytes and back, for the persisting backends. */
public final class EntrySerialization {

  private EntrySerialization() {}

  /**
   * Writer, Reader and Body exist because the java.util.function interfaces cannot throw the
   * checked IOException that the data streams raise.
   */
  private interface Writer<T> {
    void write(DataOutputStream out, T value) throws IOException;
  }

  private interface Reader<T> {
    T read(DataInputStream in) throws IOException;
  }

  private interface Body {
    void write(DataOutputStream out) throws IOException;
  }

  public static byte[] toBytes(CommitLogEntry e) {
    return write(out -> {
      out.writeLong(e.getCreatedTime());
      writeHash(out, e.getHash());
      out.writeLong(e.getCommitSeq());
      writeList(out, e.getParents(), EntrySerialization::writeHash);
      writeBytes(out, e.getMetadata());
      writeList(out, e.getPuts(), (o, p) -> {
        writeKey(o, p.getKey());
        writeBytes(o, p.getValue());
      });
      writeList(out, e.getDeletes(), EntrySerialization::writeKey);
      // The key list is nullable, so a presence flag comes before it. When present, it is written
      // as a key and a commit id for each entry.
      KeyList keyList = e.getKeyList();
      out.writeBoolean(keyList != null);
      if (keyList != null) {
        writeList(out, keyList.getKeys(), (o, k) -> {
          writeKey(o, k.getKey());
          writeHash(o, k.getCommitId());
        });
      }
      writeList(out, e.getKeyListsIds(), EntrySerialization::writeHash);
      List<Integer> offsets = e.getKeyListEntityOffsets();
      out.writeBoolean(offsets != null);
      if (offsets != null) {
        writeList(out, offsets, DataOutputStream::writeInt);
      }
      Float loadFactor = e.getKeyListLoadFactor();
      out.writeBoolean(loadFactor != null);
      if (loadFactor != null) {
        out.writeFloat(loadFactor);
      }
      Integer segmentCount = e.getKeyListSegmentCount();
      out.writeBoolean(segmentCount != null);
      if (segmentCount != null) {
        out.writeInt(segmentCount);
      }
      out.writeInt(e.getKeyListDistance());
      writeList(out, e.getAdditionalParents(), EntrySerialization::writeHash);
      // The variant goes last as its enum name. Reading it back calls valueOf, which throws for a
      // name the enum lacks.
      out.writeUTF(e.getKeyListVariant().name());
    });
  }

  /**
   * Reads fields in the order toBytes(CommitLogEntry) writes them. Truncated input ends in an
   * EOFException, which is rethrown unchecked.
   */
  public static CommitLogEntry commitLogEntry(byte[] bytes) {
    return read(bytes, in -> {
      ImmutableCommitLogEntry.Builder b = ImmutableCommitLogEntry.builder()
          .createdTime(in.readLong())
          .hash(readHash(in))
          .commitSeq(in.readLong())
          .parents(readList(in, EntrySerialization::readHash))
          .metadata(readBytes(in))
          .puts(readList(in, i -> KeyWithBytes.of(readKey(i), readBytes(i))))
          .deletes(readList(in, EntrySerialization::readKey));
      // Each boolean read here matches one presence flag the writer put before a nullable field.
      if (in.readBoolean()) {
        b.keyList(KeyList.of(readList(in, i -> KeyListEntry.of(readKey(i), readHash(i)))));
      }
      b.keyListsIds(readList(in, EntrySerialization::readHash));
      if (in.readBoolean()) {
        b.keyListEntityOffsets(readList(in, DataInputStream::readInt));
      }
      if (in.readBoolean()) {
        b.keyListLoadFactor(in.readFloat());
      }
      if (in.readBoolean()) {
        b.keyListSegmentCount(in.readInt());
      }
      return b.keyListDistance(in.readInt())
          .additionalParents(readList(in, EntrySerialization::readHash))
          .keyListVariant(KeyListVariant.valueOf(in.readUTF()))
          .build();
    });
  }

  /**
   * Strings use writeUTF, which allows at most 65535 encoded bytes per string and throws
   * otherwise.
   */
  public static byte[] toBytes(RefLogDetails d) {
    return write(out -> {
      out.writeUTF(d.getRefName());
      out.writeUTF(d.getRefType());
      out.writeUTF(d.getOperation());
      out.writeLong(d.getOperationTime());
      writeHash(out, d.getCommitHash());
      writeList(out, d.getSourceHashes(), EntrySerialization::writeHash);
    });
  }

  public static RefLogDetails refLogDetails(byte[] bytes) {
    return read(bytes, in -> RefLogDetails.builder()
        .refName(in.readUTF())
        .refType(in.readUTF())
        .operation(in.readUTF())
        .operationTime(in.readLong())
        .commitHash(readHash(in))
        .sourceHashes(readList(in, EntrySerialization::readHash))
        .build());
  }

  private static byte[] write(Body body) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Closing the DataOutputStream flushes it, and toByteArray runs after the try, so every
    // written byte is included.
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      body.write(out);
    } catch (IOException e) {
      // Wrapping lets callers use these methods without handling checked exceptions.
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  private static <T> T read(byte[] bytes, Reader<T> body) {
    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
      return body.read(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static <T> void writeList(DataOutputStream out, List<T> list, Writer<T> element)
      throws IOException {
    // Example: the hashes ab and cd become 00 00 00 02, then 00 02 61 62, then 00 02 63 64. That
    // is a four-byte count, then each string as a two-byte length and its bytes.
    out.writeInt(list.size());
    for (T t : list) {
      element.write(out, t);
    }
  }

  private static <T> List<T> readList(DataInputStream in, Reader<T> element) throws IOException {
    // A negative count read from damaged input makes the ArrayList constructor throw
    // IllegalArgumentException.
    int n = in.readInt();
    List<T> list = new ArrayList<>(n);
    for (int i = 0; i < n; i++) {
      list.add(element.read(in));
    }
    return list;
  }

  private static void writeHash(DataOutputStream out, Hash hash) throws IOException {
    out.writeUTF(hash.asString());
  }

  private static Hash readHash(DataInputStream in) throws IOException {
    // Hash.of checks the string again, so a non-hex value in the bytes fails with
    // IllegalArgumentException.
    return Hash.of(in.readUTF());
  }

  private static void writeKey(DataOutputStream out, Key key) throws IOException {
    // A key is a list of strings, so an empty key is just the count 0.
    writeList(out, key.getElements(), DataOutputStream::writeUTF);
  }

  private static Key readKey(DataInputStream in) throws IOException {
    return Key.of(readList(in, DataInput::readUTF));
  }

  private static void writeBytes(DataOutputStream out, ByteString bytes) throws IOException {
    // The length prefix lets readBytes allocate the exact array and have readFully fill it;
    // readFully throws EOFException when fewer bytes remain.
    out.writeInt(bytes.size());
    bytes.writeTo(out);
  }

  private static ByteString readBytes(DataInputStream in) throws IOException {
    byte[] b = new byte[in.readInt()];
    in.readFully(b);
    return ByteString.copyFrom(b);
  }
}
