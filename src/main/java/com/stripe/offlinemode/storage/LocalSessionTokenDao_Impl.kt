/*
 * Implements LocalSessionTokenDao with Room's connection API against the local_session_token
 * table. Each public suspend method builds its SQL and runs a companion helper through
 * performSuspending, which supplies the SQLiteConnection. Writes ask for a transaction, and reads
 * ask for a read-only connection without one. Helpers prepare a statement, bind arguments by
 * 1-based index, step through the rows and close the statement in finally. Rows map to
 * LocalSessionTokenEntity column by column, and the shared DateTimeConverter converts
 * created_timestamp between Instant and Long.
 */
package com.stripe.offlinemode.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import kotlin.reflect.KClass

class LocalSessionTokenDao_Impl(
  __db: RoomDatabase,
) : LocalSessionTokenDao {
  private val __db: RoomDatabase

  /**
   * This converter is built directly and shared by the insert binding and the row readers, and
   * getRequiredConverters lists no converter.
   */
  private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

  private val __insertAdapterOfLocalSessionTokenEntity: EntityInsertAdapter<LocalSessionTokenEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLocalSessionTokenEntity =
      object : EntityInsertAdapter<LocalSessionTokenEntity>() {
        // INSERT OR REPLACE deletes any row that clashes on the primary key or a unique
        // constraint, then inserts the new one. nullif(?, 0) turns an id of 0 into NULL so SQLite
        // assigns a fresh key. For example, id 0 yields a new row while id 7 replaces row 7.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `local_session_token` (`account_id`,`serial_number`,`device_type`,`data_blob`,`iv_blob`,`created_timestamp`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

        protected override fun bind(statement: SQLiteStatement, entity: LocalSessionTokenEntity) {
          statement.bindText(1, entity.accountId)
          statement.bindText(2, entity.serialNumber)
          statement.bindText(3, entity.deviceType)
          statement.bindBlob(4, entity.encryptedData)
          statement.bindBlob(5, entity.encryptionIv)
          // created is stored as the Long from toTimeMs, which the read helpers turn back into an
          // Instant with toInstant.
          val _tmp: Long = __dateTimeConverter.toTimeMs(entity.created)
          statement.bindLong(6, _tmp)
          statement.bindLong(7, entity.id)
        }
      }
  }

  /**
   * Runs as a write inside a transaction and returns the row id from insertAndReturnId, which is
   * the newly assigned key when the entity's id was 0.
   */
  override suspend fun insert(entity: LocalSessionTokenEntity): Long = performSuspending(__db, false, true) { connection ->
    insertInTransaction(this@LocalSessionTokenDao_Impl, entity, connection)
  }

  override suspend fun getByDeviceAndAccount(
    serialNumber: String,
    accountId: String,
    deviceType: String,
  ): LocalSessionTokenEntity? {
    // LIMIT 1 returns at most one match, and if several rows share all three values the query does
    // not fix which one comes back.
    val _sql: String = "SELECT * FROM local_session_token WHERE serial_number = ? AND account_id = ? AND device_type = ? LIMIT 1"
    return performSuspending(__db, true, false) { connection ->
      getByDeviceAndAccountBody(_sql, serialNumber, accountId, deviceType, this@LocalSessionTokenDao_Impl, connection)
    }
  }

  override suspend fun getOldestByAccount(accountId: String, limit: Int): List<LocalSessionTokenEntity> {
    // Returns rows oldest first by created_timestamp. SQLite treats a negative LIMIT as no upper
    // bound, so a limit of -1 returns every row for the account.
    val _sql: String = "SELECT * FROM local_session_token WHERE account_id = ? ORDER BY created_timestamp ASC LIMIT ?"
    return performSuspending(__db, true, false) { connection ->
      getOldestByAccountBody(_sql, accountId, limit, this@LocalSessionTokenDao_Impl, connection)
    }
  }

  override suspend fun getCountByAccount(accountId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_session_token WHERE account_id = ?"
    return performSuspending(__db, true, false) { connection ->
      getCountByAccountBody(_sql, accountId, connection)
    }
  }

  override suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder = StringBuilder("DELETE FROM local_session_token WHERE id IN (")
    // Adds one placeholder per id, so ids [4, 9] give IN (?,?), which deleteByIdsBody binds as
    // index 1 to 4 and index 2 to 9.
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, false, true) { connection ->
      deleteByIdsBody(_sql, ids, connection)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Companion helpers have no instance, so the DAO is passed in as `this` to reach its insert
     * adapter and converter.
     */
    private fun insertInTransaction(
      `this`: LocalSessionTokenDao_Impl,
      entity: LocalSessionTokenEntity,
      connection: SQLiteConnection,
    ): Long = `this`.__insertAdapterOfLocalSessionTokenEntity.insertAndReturnId(connection, entity)

    private fun getByDeviceAndAccountBody(
      _sql: String,
      serialNumber: String,
      accountId: String,
      deviceType: String,
      `this`: LocalSessionTokenDao_Impl,
      connection: SQLiteConnection,
    ): LocalSessionTokenEntity? {
      // The finally block closes the statement even when binding, stepping or mapping throws.
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serialNumber)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, deviceType)
        // Column positions are looked up by name once before stepping, and a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: LocalSessionTokenEntity?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmpCreated: Instant
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          _tmpCreated = `this`.__dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result = LocalSessionTokenEntity(_tmpAccountId, _tmpSerialNumber, _tmpDeviceType,
              _tmpEncryptedData, _tmpEncryptionIv, _tmpCreated, _tmpId)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getOldestByAccountBody(
      _sql: String,
      accountId: String,
      limit: Int,
      `this`: LocalSessionTokenDao_Impl,
      connection: SQLiteConnection,
    ): List<LocalSessionTokenEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<LocalSessionTokenEntity> = mutableListOf()
        // Each step yields one row, mapped as in the single-row lookup and appended in query
        // order, so an account with no rows gives an empty list.
        while (_stmt.step()) {
          val _item: LocalSessionTokenEntity
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmpCreated: Instant
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          _tmpCreated = `this`.__dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item = LocalSessionTokenEntity(_tmpAccountId, _tmpSerialNumber, _tmpDeviceType,
              _tmpEncryptedData, _tmpEncryptionIv, _tmpCreated, _tmpId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getCountByAccountBody(
      _sql: String,
      accountId: String,
      connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // COUNT(*) yields exactly one row, read from column 0, so the else branch returning 0
          // serves only as a fallback.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun deleteByIdsBody(
      _sql: String,
      ids: List<Long>,
      connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the ids in list order starting at index 1, matching the placeholders built in
        // deleteByIds, and a single step then runs the DELETE.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
