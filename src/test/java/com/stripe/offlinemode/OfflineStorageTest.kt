/*
 * Tests offline-mode storage. LocalSessionTokenCipher turns a session-token proto into a Room
 * entity with encrypted payload and plain lookup columns, and back again. The Room DAO stores,
 * finds, counts and deletes those entities. The tests also check the offline database's upgrade
 * path. One test writes a version-4 database file by hand and opens it through
 * DefaultOfflineDatabaseProvider, which must migrate it to version 7 with its rows intact. Another
 * reruns the 4-to-5 migration on a schema that already has one of its columns.
 */
package com.stripe.offlinemode

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.storage.DatabaseMigrationV4ToV5
import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.offlinemode.storage.DefaultOfflineDatabaseProvider
import com.stripe.proto.model.offline_mode.LocalSessionToken
import com.stripe.testing.TestLoggers
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Offline mode: the session-token cipher, the Room DAO and the offline database's migrations. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OfflineStorageTest {

    /**
     * A fixed 32-byte key, so every run uses AES-256 with the same key and separate cipher
     * instances can decrypt each other's output.
     */
    private val key = SecretKeySpec(ByteArray(32) { it.toByte() }, "AES")
    /**
     * A fresh GCM Cipher for each call, so encrypting and decrypting never share cipher state.
     */
    private fun cipher() = LocalSessionTokenCipher(Cipher.getInstance("AES/GCM/NoPadding"), key)

    private val token = LocalSessionToken(
        id = 7L,
        account_id = "acct_1",
        serial_number = "WPC-1",
        device_type = "WISEPOS_E",
        token = "pst_secret",
        created_at = 1_700_000_000_000L,
    )

    @Test
    fun tokenIsEncryptedIntoItsEntityAndDecryptedBack() {
        // The account, serial number and device type stay readable as columns, and the
        // epoch-millisecond creation time becomes an Instant.
        val entity = cipher().encrypt(token)
        assertEquals("acct_1", entity.accountId)
        assertEquals("WPC-1", entity.serialNumber)
        assertEquals(Instant.ofEpochMilli(1_700_000_000_000L), entity.created)
        // ISO-8859-1 maps each byte to one character, so this substring search runs over the raw
        // ciphertext bytes.
        assertFalse(String(entity.encryptedData, Charsets.ISO_8859_1).contains("pst_secret"))

        assertEquals(token, cipher().decrypt(entity))
    }

    @Test
    fun entityWhosePlainColumnsDisagreeWithTheCipherTextIsRefused() {
        val entity = cipher().encrypt(token)
        // Only the account id is changed; the ciphertext and IV are copied unchanged. Decryption
        // must still fail because the readable column no longer matches the encrypted content.
        val tampered = LocalSessionTokenEntity(
            accountId = "acct_2", serialNumber = entity.serialNumber, deviceType = entity.deviceType,
            encryptedData = entity.encryptedData, encryptionIv = entity.encryptionIv,
            created = entity.created, id = entity.id,
        )
        assertTrue(runCatching { cipher().decrypt(tampered) }.isFailure)
    }

    @Test
    fun daoStoresFindsCountsAndDeletesTokens() = runBlocking {
        val db = DefaultOfflineDatabaseProvider(
            RuntimeEnvironment.getApplication(), TestLoggers.offlineHealthLogger(), TestLoggers.logger(),
        ).get()
        val dao = db.localSessionTokenDao()
        // id = 0 lets Room assign the row id, which insert returns.
        fun entity(serial: String, created: Long) = LocalSessionTokenEntity(
            accountId = "acct_1", serialNumber = serial, deviceType = "WISEPOS_E",
            encryptedData = byteArrayOf(1, 2, 3), encryptionIv = byteArrayOf(9),
            created = Instant.ofEpochMilli(created), id = 0,
        )
        val newer = dao.insert(entity("B", 2_000))
        val older = dao.insert(entity("A", 1_000))

        val found = dao.getByDeviceAndAccount("B", "acct_1", "WISEPOS_E")!!
        assertEquals(newer, found.id)
        assertArrayEquals(byteArrayOf(1, 2, 3), found.encryptedData)
        assertEquals(Instant.ofEpochMilli(2_000), found.created)
        assertNull(dao.getByDeviceAndAccount("B", "acct_other", "WISEPOS_E"))
        assertEquals(2, dao.getCountByAccount("acct_1"))
        // The oldest row by creation time is "A" (1000 ms), even though it was inserted second.
        assertEquals(listOf(older), dao.getOldestByAccount("acct_1", 1).map { it.id })

        dao.deleteByIds(listOf(older, newer))
        assertEquals(0, dao.getCountByAccount("acct_1"))
        db.close()
    }

    @Test
    fun offlineDatabaseMigratesFromVersion4To7KeepingItsRows() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Writes a version-4 database directly to the file the provider is expected to open. The
        // parent directory may not exist yet under Robolectric.
        val file = context.getDatabasePath("stripe_offline_db").apply { parentFile!!.mkdirs() }
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use { v4 ->
            V4_SCHEMA.forEach(v4::execSQL)
            // One row per table, with the connection pointing at reader 1 and location 1, and the
            // request pointing at connection 1, so the foreign keys hold across the migration.
            v4.execSQL("INSERT INTO reader (serial_number, last_activated_timestamp, created_timestamp, account_id, data_blob, iv_blob) VALUES ('WPC-1', 1, 1, 'acct_1', x'01', x'02')")
            v4.execSQL("INSERT INTO offline_location (stripe_location_id, account_id, data_blob, iv_blob, created_timestamp, last_activated_timestamp) VALUES ('tml_1', 'acct_1', x'01', x'02', 1, 1)")
            v4.execSQL("INSERT INTO offline_connection (reader_id, location_id, account_id, data_blob, iv_blob, created_timestamp) VALUES (1, 1, 'acct_1', x'01', x'02', 1)")
            v4.execSQL("INSERT INTO offline_api_request (offline_id, connection_id, stripe_api_entity_id, account_id, type, deleted, data_blob, iv_blob, created_timestamp) VALUES ('off_1', 1, NULL, 'acct_1', 'CREATE_PAYMENT_INTENT', 0, x'01', x'02', 1000)")
            // Sets SQLite's user_version, which Room reads as the schema version it must migrate
            // from.
            v4.version = 4
        }

        val db = DefaultOfflineDatabaseProvider(context, TestLoggers.offlineHealthLogger(), TestLoggers.logger()).get()
        val sql = db.openHelper.writableDatabase
        // The provider must run every migration from 4 to 7.
        assertEquals(7, sql.version)
        sql.query("SELECT serial_number, device_type FROM reader").use {
            // The new device_type column is filled with an empty string on the existing reader
            // row.
            assertTrue(it.moveToFirst()); assertEquals("WPC-1", it.getString(0)); assertEquals("", it.getString(1))
        }
        sql.query("SELECT offline_id, is_simulated_spos, id FROM offline_api_request").use {
            // The old request keeps its offline id and row id, and the new simulated-SPOS flag
            // defaults to 0.
            assertTrue(it.moveToFirst()); assertEquals("off_1", it.getString(0)); assertEquals(0, it.getInt(1)); assertEquals(1L, it.getLong(2))
        }
        // The session-token table exists after migration and is empty; the count query would fail
        // if the table were missing.
        assertEquals(0, db.localSessionTokenDao().getCountByAccount("acct_1"))
        db.close()
    }

    @Test
    fun partlyAppliedMigrationRunsAgain() {
        // name(null) makes an in-memory database at version 4. onUpgrade does nothing, so only the
        // explicit migration call changes the schema.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(4) {
                    override fun onCreate(db: SupportSQLiteDatabase) = V4_SCHEMA.forEach(db::execSQL)
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )
        val db = helper.writableDatabase
        // Adds one of the migration's columns in advance, as if an earlier run had stopped
        // partway; the migration must still complete.
        db.execSQL("ALTER TABLE reader ADD COLUMN device_type TEXT NOT NULL DEFAULT ''")
        DatabaseMigrationV4ToV5(TestLoggers.logger(), TestLoggers.offlineHealthLogger()).customMigration(db)
        // Selecting both columns from a cross join works only if each now exists.
        db.query("SELECT is_simulated_spos, device_type FROM offline_api_request, reader").use { assertEquals(2, it.columnCount) }
        helper.close()
    }

    private companion object {
        /** The offline database as version 4 left it: no simulated-SPOS or device-type columns, no token table. */
        val V4_SCHEMA = listOf(
            "CREATE TABLE `reader` (`serial_number` TEXT NOT NULL, `last_activated_timestamp` INTEGER NOT NULL, `created_timestamp` INTEGER NOT NULL, `account_id` TEXT NOT NULL, `data_blob` BLOB NOT NULL, `iv_blob` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE UNIQUE INDEX `index_reader_serial_number_account_id` ON `reader` (`serial_number`, `account_id`)",
            "CREATE INDEX `index_reader_serial_number` ON `reader` (`serial_number`)",
            "CREATE TABLE `offline_location` (`stripe_location_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `data_blob` BLOB NOT NULL, `iv_blob` BLOB NOT NULL, `created_timestamp` INTEGER NOT NULL, `last_activated_timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE UNIQUE INDEX `index_offline_location_stripe_location_id` ON `offline_location` (`stripe_location_id`)",
            "CREATE TABLE `offline_connection` (`reader_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `account_id` TEXT NOT NULL, `data_blob` BLOB NOT NULL, `iv_blob` BLOB NOT NULL, `created_timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`reader_id`) REFERENCES `reader`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`location_id`) REFERENCES `offline_location`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )",
            "CREATE INDEX `index_offline_connection_reader_id` ON `offline_connection` (`reader_id`)",
            "CREATE INDEX `index_offline_connection_location_id` ON `offline_connection` (`location_id`)",
            "CREATE TABLE `offline_api_request` (`offline_id` TEXT NOT NULL, `connection_id` INTEGER NOT NULL, `stripe_api_entity_id` TEXT, `account_id` TEXT NOT NULL, `type` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `data_blob` BLOB NOT NULL, `iv_blob` BLOB NOT NULL, `created_timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `offline_connection`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )",
            "CREATE INDEX `index_offline_api_request_offline_id` ON `offline_api_request` (`offline_id`)",
            "CREATE INDEX `index_offline_api_request_connection_id` ON `offline_api_request` (`connection_id`)",
            "CREATE INDEX `index_offline_api_request_stripe_api_entity_id` ON `offline_api_request` (`stripe_api_entity_id`)",
            "CREATE INDEX `index_offline_api_request_account_id` ON `offline_api_request` (`account_id`)",
            "CREATE TABLE `offline_config` (`account_id` TEXT NOT NULL, `data_blob` BLOB NOT NULL, `iv_blob` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE UNIQUE INDEX `index_offline_config_account_id` ON `offline_config` (`account_id`)",
        )
    }
}
