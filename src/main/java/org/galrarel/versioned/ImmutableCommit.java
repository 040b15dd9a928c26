package org.galrarel.versioned;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Commit}.
 *
 * <p>Use the builder to create immutable instances: {@code ImmutableCommit.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Commit", generator = "Immutables")
@Immutable
public final class ImmutableCommit<METADATA, VALUE> implements Commit<METADATA, VALUE> {
      private final Hash hash;
  private final ImmutableList<Hash> additionalParents;
  private final METADATA commitMeta;
  private final @Nullable Hash parentHash;
  private final @Nullable ImmutableList<Operation<VALUE>> operations;

  private ImmutableCommit(
      Hash hash,
      ImmutableList<Hash> additionalParents,
      METADATA commitMeta,
      @Nullable Hash parentHash,
      @Nullable ImmutableList<Operation<VALUE>> operations) {
    this.hash = hash;
    this.additionalParents = additionalParents;
    this.commitMeta = commitMeta;
    this.parentHash = parentHash;
    this.operations = operations;
  }

  /**
   * @return The value of the {@code hash} attribute
   */
  @Override
  public Hash getHash() {
    return hash;
  }

  /**
   * @return The value of the {@code additionalParents} attribute
   */
  @Override
  public ImmutableList<Hash> getAdditionalParents() {
    return additionalParents;
  }

  /**
   * @return The value of the {@code commitMeta} attribute
   */
  @Override
  public METADATA getCommitMeta() {
    return commitMeta;
  }

  /**
   * @return The value of the {@code parentHash} attribute
   */
  @Override
  public @Nullable Hash getParentHash() {
    return parentHash;
  }

  /**
   * @return The value of the {@code operations} attribute
   */
  @Override
  public @Nullable ImmutableList<Operation<VALUE>> getOperations() {
    return operations;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Commit#getHash() hash} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for hash
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCommit<METADATA, VALUE> withHash(Hash value) {
    if (this.hash == value) return this;
    Hash newValue = Objects.requireNonNull(value, "hash");
    return new ImmutableCommit<>(
        newValue,
        this.additionalParents,
        this.commitMeta,
        this.parentHash,
        this.operations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Commit#getAdditionalParents() additionalParents}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommit<METADATA, VALUE> withAdditionalParents(Hash... elements) {
    ImmutableList<Hash> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCommit<>(this.hash, newValue, this.commitMeta, this.parentHash, this.operations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Commit#getAdditionalParents() additionalParents}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of additionalParents elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommit<METADATA, VALUE> withAdditionalParents(Iterable<? extends Hash> elements) {
    if (this.additionalParents == elements) return this;
    ImmutableList<Hash> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCommit<>(this.hash, newValue, this.commitMeta, this.parentHash, this.operations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Commit#getCommitMeta() commitMeta} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for commitMeta
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCommit<METADATA, VALUE> withCommitMeta(METADATA value) {
    if (this.commitMeta == value) return this;
    METADATA newValue = Objects.requireNonNull(value, "commitMeta");
    return new ImmutableCommit<>(
        this.hash,
        this.additionalParents,
        newValue,
        this.parentHash,
        this.operations);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link Commit#getParentHash() parentHash} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for parentHash
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommit<METADATA, VALUE> withParentHash(@Nullable Hash value) {
    if (this.parentHash == value) return this;
    @Nullable Hash newValue = value;
    return new ImmutableCommit<>(
        this.hash,
        this.additionalParents,
        this.commitMeta,
        newValue,
        this.operations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Commit#getOperations() operations}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  @SafeVarargs public final ImmutableCommit<METADATA, VALUE> withOperations(@Nullable Operation<VALUE>... elements) {
    if (elements == null) return new ImmutableCommit<>(this.hash, this.additionalParents, this.commitMeta, this.parentHash, null);
    @Nullable ImmutableList<Operation<VALUE>> newValue = elements == null ? null : ImmutableList.copyOf(elements);
    return new ImmutableCommit<>(this.hash, this.additionalParents, this.commitMeta, this.parentHash, newValue);
  }

  /**
   * Copy the current immutable object by replacing an optional {@link Commit#getOperations() operations} with a specified nullable value.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>This method is <strong>safe</strong> to use even with a {@code null} value.</em>
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommit<METADATA, VALUE> withOperations(@Nullable Iterable<? extends Operation<VALUE>> elements) {
    if (this.operations == elements) return this;
    @Nullable ImmutableList<Operation<VALUE>> newValue = elements == null ? null : ImmutableList.copyOf(elements);
    return new ImmutableCommit<>(this.hash, this.additionalParents, this.commitMeta, this.parentHash, newValue);
  }

      @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCommit
        && equalTo(0, (ImmutableCommit<?, ?>) another);
  }

      private boolean equalTo(int synthetic, ImmutableCommit<?, ?> another) {
    return hash.equals(another.hash)
        && additionalParents.equals(another.additionalParents)
        && commitMeta.equals(another.commitMeta)
        && Objects.equals(parentHash, another.parentHash)
        && Objects.equals(operations, another.operations);
  }

      /**
   * Computes a hash code from attributes: {@code hash}, {@code additionalParents}, {@code commitMeta}, {@code parentHash}, {@code operations}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + hash.hashCode();
    h += (h << 5) + additionalParents.hashCode();
    h += (h << 5) + commitMeta.hashCode();
    h += (h << 5) + Objects.hashCode(parentHash);
    h += (h << 5) + Objects.hashCode(operations);
    return h;
  }

      /**
   * Prints the immutable value {@code Commit} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Commit")
        .omitNullValues()
        .add("hash", hash)
        .add("additionalParents", additionalParents)
        .add("commitMeta", commitMeta)
        .add("parentHash", parentHash)
        .add("operations", operations)
        .toString();
  }

      /**
   * Creates an immutable copy of a {@link Commit} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Commit instance
   */
  public static <METADATA, VALUE> ImmutableCommit<METADATA, VALUE> copyOf(Commit<METADATA, VALUE> instance) {
    if (instance instanceof ImmutableCommit<?, ?>) {
      return (ImmutableCommit<METADATA, VALUE>) instance;
    }
    return ImmutableCommit.<METADATA, VALUE>builder()
        .from(instance)
        .build();
  }

      /**
   * Creates a builder for {@link ImmutableCommit ImmutableCommit}.
   * <pre>
   * ImmutableCommit.&lt;METADATA, VALUE&gt;builder()
   *    .hash(org.galrarel.versioned.Hash) // required {@link Commit#getHash() hash}
   *    .addAdditionalParents|addAllAdditionalParents(org.galrarel.versioned.Hash) // {@link Commit#getAdditionalParents() additionalParents} elements
   *    .commitMeta(METADATA) // required {@link Commit#getCommitMeta() commitMeta}
   *    .parentHash(org.galrarel.versioned.Hash | null) // nullable {@link Commit#getParentHash() parentHash}
   *    .addOperations|addAllOperations(org.galrarel.versioned.Operation&lt;VALUE&gt;) // nullable {@link Commit#getOperations() operations} elements
   *    .build();
   * </pre>
   * @return A new ImmutableCommit builder
   */
  public static <METADATA, VALUE> ImmutableCommit.Builder<METADATA, VALUE> builder() {
    return new ImmutableCommit.Builder<>();
  }

      /**
   * Builds instances of type {@link ImmutableCommit ImmutableCommit}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Commit", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder<METADATA, VALUE> {
    private static final long INIT_BIT_HASH = 0x1L;
    private static final long INIT_BIT_COMMIT_META = 0x2L;
    private long initBits = 0x3L;

        private @Nullable Hash hash;
    private ImmutableList.Builder<Hash> additionalParents = ImmutableList.builder();
    private @Nullable METADATA commitMeta;
    private @Nullable Hash parentHash;
    private ImmutableList.Builder<Operation<VALUE>> operations = null;

    private Builder() {
    }

        /**
     * Fill a builder with attribute values from the provided {@code Commit} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> from(Commit<METADATA, VALUE> instance) {
      Objects.requireNonNull(instance, "instance");
      hash(instance.getHash());
      addAllAdditionalParents(instance.getAdditionalParents());
      commitMeta(instance.getCommitMeta());
      @Nullable Hash parentHashValue = instance.getParentHash();
      if (parentHashValue != null) {
        parentHash(parentHashValue);
      }
      @Nullable List<Operation<VALUE>> operationsValue = instance.getOperations();
      if (operationsValue != null) {
        addAllOperations(operationsValue);
      }
      return this;
    }

        /**
     * Initializes the value for the {@link Commit#getHash() hash} attribute.
     * @param hash The value for hash 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> hash(Hash hash) {
      this.hash = Objects.requireNonNull(hash, "hash");
      initBits &= ~INIT_BIT_HASH;
      return this;
    }

        /**
     * Adds one element to {@link Commit#getAdditionalParents() additionalParents} list.
     * @param element A additionalParents element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> addAdditionalParents(Hash element) {
      this.additionalParents.add(element);
      return this;
    }

        /**
     * Adds elements to {@link Commit#getAdditionalParents() additionalParents} list.
     * @param elements An array of additionalParents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> addAdditionalParents(Hash... elements) {
      this.additionalParents.add(elements);
      return this;
    }

        /**
     * Sets or replaces all elements for {@link Commit#getAdditionalParents() additionalParents} list.
     * @param elements An iterable of additionalParents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> additionalParents(Iterable<? extends Hash> elements) {
      this.additionalParents = ImmutableList.builder();
      return addAllAdditionalParents(elements);
    }

        /**
     * Adds elements to {@link Commit#getAdditionalParents() additionalParents} list.
     * @param elements An iterable of additionalParents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> addAllAdditionalParents(Iterable<? extends Hash> elements) {
      this.additionalParents.addAll(elements);
      return this;
    }

        /**
     * Initializes the value for the {@link Commit#getCommitMeta() commitMeta} attribute.
     * @param commitMeta The value for commitMeta 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> commitMeta(METADATA commitMeta) {
      this.commitMeta = Objects.requireNonNull(commitMeta, "commitMeta");
      initBits &= ~INIT_BIT_COMMIT_META;
      return this;
    }

        /**
     * Initializes the optional value {@link Commit#getParentHash() parentHash} to parentHash.
     * @param parentHash The value for parentHash
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> parentHash(@Nullable Hash parentHash) {
      this.parentHash = parentHash;
      return this;
    }

        /**
     * Adds one element to {@link Commit#getOperations() operations} list.
     * @param element A operations element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> addOperations(Operation<VALUE> element) {
      if (this.operations == null) {
        this.operations = ImmutableList.builder();
      }
      this.operations.add(element);
      return this;
    }

        /**
     * Adds elements to {@link Commit#getOperations() operations} list.
     * @param elements An array of operations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> addOperations(Operation<VALUE>... elements) {
      if (this.operations == null) {
        this.operations = ImmutableList.builder();
      }
      this.operations.add(elements);
      return this;
    }

        /**
     * Sets or replaces all elements for {@link Commit#getOperations() operations} list.
     * @param elements An iterable of operations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> operations(@Nullable Iterable<? extends Operation<VALUE>> elements) {
      if (elements == null) {
        this.operations = null;
        return this;
      }
      this.operations = ImmutableList.builder();
      return addAllOperations(elements);
    }

        /**
     * Adds elements to {@link Commit#getOperations() operations} list.
     * @param elements An iterable of operations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<METADATA, VALUE> addAllOperations(Iterable<? extends Operation<VALUE>> elements) {
      Objects.requireNonNull(elements, "operations element");
      if (this.operations == null) {
        this.operations = ImmutableList.builder();
      }
      this.operations.addAll(elements);
      return this;
    }

        /**
     * Builds a new {@link ImmutableCommit ImmutableCommit}.
     * @return An immutable instance of Commit
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCommit<METADATA, VALUE> build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCommit<>(
          hash,
          additionalParents.build(),
          commitMeta,
          parentHash,
          operations == null ? null : operations.build());
    }

        private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_HASH) != 0) attributes.add("hash");
      if ((initBits & INIT_BIT_COMMIT_META) != 0) attributes.add("commitMeta");
      return "Cannot build Commit, some of required attributes are not set " + attributes;
    }
  }
}
