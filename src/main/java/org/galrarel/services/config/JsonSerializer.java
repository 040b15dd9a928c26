/*
 * Turns a value of one fixed type into JSON bytes and back, with one static Jackson mapper shared
 * by all instances. Read and write failures surface as UncheckedIOException.
 */
package org.galrarel.services.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.galrarel.versioned.Serializer;

/** Stores model values ({@code Content}, {@code CommitMeta}) as JSON. */
public final class JsonSerializer<T> implements Serializer<T> {

  /**
   * Registers the modules found on the classpath and writes dates as text instead of numbers.
   */
  private static final ObjectMapper MAPPER =
      new ObjectMapper()
          .findAndRegisterModules()
          .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

  private final Class<T> type;

  public JsonSerializer(Class<T> type) {
    this.type = type;
  }

  @Override
  public ByteString toBytes(T value) {
    try {
      // writerFor makes the declared type, not the value's runtime class, the root type for
      // writing.
      return ByteString.copyFrom(MAPPER.writerFor(type).writeValueAsBytes(value));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public T fromBytes(ByteString bytes) {
    try {
      return MAPPER.readValue(bytes.newInput(), type);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
