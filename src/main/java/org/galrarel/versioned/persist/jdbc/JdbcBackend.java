/*
 * Stores commits, references and the reference log in three PostgreSQL tables, reached through an
 * Agroal pool. The constructor runs the CREATE TABLE IF NOT EXISTS statements first, so every
 * later method can assume the tables exist. Each public method builds one SQL statement and hands
 * it to query or update. Those two open a connection, bind the parameters in order with bind, and
 * turn any SQLException into an IllegalStateException. Commit log entries and reflog records are
 * kept as bytes written and read by EntrySerialization, while references are plain rows of name,
 * type and hash.
 */
package org.galrarel.versioned.persist.jdbc;

import static org.galrarel.versioned.NamedRef.typeName;

import io.agroal.api.AgroalDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceInfo;
import org.galrarel.versioned.persist.adapter.Backend;
import org.galrarel.versioned.persist.adapter.CommitLogEntry;
import org.galrarel.versioned.persist.adapter.EntrySerialization;

/** Keeps the store in PostgreSQL tables, through the Agroal datasource; creates them if absent. */
@Singleton
public class JdbcBackend implements Backend {

  /**
   * Each statement is idempotent, so running them on every start against an existing database
   * leaves its data untouched. References are keyed by name alone, so a branch and a tag cannot
   * share a name. ref_log ids come from a sequence, so they follow append order.
   */
  private static final String[] DDL = {
    "CREATE TABLE IF NOT EXISTS galrarel_commit_log (hash TEXT PRIMARY KEY, data BYTEA NOT NULL)",
    "CREATE TABLE IF NOT EXISTS galrarel_refs"
        + " (name TEXT PRIMARY KEY, type TEXT NOT NULL, hash TEXT NOT NULL)",
    "CREATE TABLE IF NOT EXISTS galrarel_ref_log (id BIGSERIAL PRIMARY KEY, data BYTEA NOT NULL)"
  };

  private final AgroalDataSource dataSource;

  @Inject
  public JdbcBackend(AgroalDataSource dataSource) {
    this.dataSource = dataSource;
    // The connection and statement are closed even when a DDL statement fails, and the failure
    // aborts construction of the backend.
    try (Connection c = dataSource.getConnection(); Statement s = c.createStatement()) {
      for (String ddl : DDL) {
        s.execute(ddl);
      }
    } catch (SQLException e) {
      throw new IllegalStateException("Cannot create the tables: " + e.getMessage(), e);
    }
  }

  @Override
  public CommitLogEntry fetchCommit(Hash hash) {
    List<CommitLogEntry> found = query("SELECT data FROM galrarel_commit_log WHERE hash = ?",
        rs -> EntrySerialization.commitLogEntry(rs.getBytes(1)), hash.asString());
    // The primary key allows at most one row per hash, so an empty list means an unknown commit
    // and null is returned.
    return found.isEmpty() ? null : found.get(0);
  }

  @Override
  public void writeCommit(CommitLogEntry entry) {
    // A hash that is already stored keeps its row and the call still succeeds, so writing the same
    // commit twice is harmless.
    update("INSERT INTO galrarel_commit_log (hash, data) VALUES (?, ?) ON CONFLICT DO NOTHING",
        entry.getHash().asString(), EntrySerialization.toBytes(entry));
  }

  @Override
  public ReferenceInfo fetchReference(String name) {
    List<ReferenceInfo> found =
        query("SELECT name, type, hash FROM galrarel_refs WHERE name = ?", JdbcBackend::ref, name);
    return found.isEmpty() ? null : found.get(0);
  }

  @Override
  public List<ReferenceInfo> listReferences() {
    return query("SELECT name, type, hash FROM galrarel_refs ORDER BY name", JdbcBackend::ref);
  }

  @Override
  public boolean createReference(NamedRef namedRef, Hash hash) {
    // ON CONFLICT turns an existing name into zero inserted rows instead of an error, so the
    // result is true only when this call created the row. For example, creating "main" twice gives
    // true, then false.
    return update("INSERT INTO galrarel_refs (name, type, hash) VALUES (?, ?, ?)"
        + " ON CONFLICT DO NOTHING", namedRef.getName(), typeName(namedRef), hash.asString()) == 1;
  }

  @Override
  public boolean compareAndSetReference(NamedRef namedRef, Hash expected, Hash newHash) {
    // The WHERE clause makes this a compare-and-set in one statement: the row changes only if
    // name, type and current hash all match. For example, a branch stored at h1 and called with
    // expected h2 updates 0 rows, returns false and keeps h1.
    return update("UPDATE galrarel_refs SET hash = ? WHERE name = ? AND type = ? AND hash = ?",
        newHash.asString(), namedRef.getName(), typeName(namedRef), expected.asString()) == 1;
  }

  @Override
  public boolean deleteReference(NamedRef namedRef, Hash expected) {
    // Uses the same matching as compareAndSetReference: a reference whose hash moved since the
    // caller read it is kept, and false is returned.
    return update("DELETE FROM galrarel_refs WHERE name = ? AND type = ? AND hash = ?",
        namedRef.getName(), typeName(namedRef), expected.asString()) == 1;
  }

  @Override
  public void appendRefLog(RefLogDetails details) {
    update("INSERT INTO galrarel_ref_log (data) VALUES (?)", EntrySerialization.toBytes(details));
  }

  @Override
  public List<RefLogDetails> fetchRefLog() {
    // Ordering by the sequence id returns records oldest first, in append order.
    return query("SELECT data FROM galrarel_ref_log ORDER BY id",
        rs -> EntrySerialization.refLogDetails(rs.getBytes(1)));
  }

  /**
   * Lets a row mapper throw SQLException, which java.util.function.Function cannot.
   */
  private interface Row<T> {
    T map(ResultSet rs) throws SQLException;
  }

  /**
   * Reads the columns in the order of the SELECT lists above: name, type, hash. NamedRef.of takes
   * the type first.
   */
  private static ReferenceInfo ref(ResultSet rs) throws SQLException {
    String name = rs.getString(1);
    return ReferenceInfo.of(NamedRef.of(rs.getString(2), name), Hash.of(rs.getString(3)));
  }

  /**
   * Opens its own connection per call and maps every row with row before the result set, statement
   * and connection are closed. An empty result gives an empty list.
   */
  private <T> List<T> query(String sql, Row<T> row, Object... params) {
    try (Connection c = dataSource.getConnection();
        PreparedStatement ps = c.prepareStatement(sql)) {
      bind(ps, params);
      try (ResultSet rs = ps.executeQuery()) {
        List<T> result = new ArrayList<>();
        while (rs.next()) {
          result.add(row.map(rs));
        }
        return result;
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /**
   * Returns the affected row count, which the reference methods compare with 1.
   */
  private int update(String sql, Object... params) {
    try (Connection c = dataSource.getConnection();
        PreparedStatement ps = c.prepareStatement(sql)) {
      bind(ps, params);
      return ps.executeUpdate();
    } catch (SQLException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  private static void bind(PreparedStatement ps, Object... params) throws SQLException {
    for (int i = 0; i < params.length; i++) {
      // JDBC parameter indexes start at 1, so params[0] binds the first question mark.
      ps.setObject(i + 1, params[i]);
    }
  }
}
