package com.stripe.offlinemode

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.storage.DatabaseMigrationV4ToV5
import com.stripe.offlinemode.storage.DatabaseMigrationV5ToV6
import com.stripe.offlinemode.storage.DatabaseMigrationV6ToV7
import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.offlinemode.storage.OfflineDatabase
import com.stripe.proto.model.offline_mode.LocalSessionToken
import com.stripe.testing.TestLoggers
import java.time.Instant
import java.util.concurrent.Executors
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

    private val key = SecretKeySpec(ByteArray(32) { it.toByte() }, "AES")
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
        val entity = cipher().encrypt(token)
        assertEquals("acct_1", entity.accountId)
        assertEquals("WPC-1", entity.serialNumber)
        assertEquals(Instant.ofEpochMilli(1_700_000_000_000L), entity.created)
        assertFalse(String(entity.encryptedData, Charsets.ISO_8859_1).contains("pst_secret"))

        assertEquals(token, cipher().decrypt(entity))
    }

    @Test
    fun entityWhosePlainColumnsDisagreeWithTheCipherTextIsRefused() {
        val entity = cipher().encrypt(token)
        val tampered = LocalSessionTokenEntity(
            accountId = "acct_2", serialNumber = entity.serialNumber, deviceType = entity.deviceType,
            encryptedData = entity.encryptedData, encryptionIv = entity.encryptionIv,
            created = entity.created, id = entity.id,
        )
        assertTrue(runCatching { cipher().decrypt(tampered) }.isFailure)
    }

    @Test
    fun daoStoresFindsCountsAndDeletesTokens() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OfflineDatabase::class.java)
            .setQueryExecutor(Executors.newSingleThreadExecutor())
            .setTransactionExecutor(Executors.newSingleThreadExecutor())
            .allowMainThreadQueries()
            .build()
        val dao = db.localSessionTokenDao()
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
        assertEquals(listOf(older), dao.getOldestByAccount("acct_1", 1).map { it.id })

        dao.deleteByIds(listOf(older, newer))
        assertEquals(0, dao.getCountByAccount("acct_1"))
        db.close()
    }

    @Test
    fun offlineDatabaseMigratesFromVersion4To7KeepingItsRows() {
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(4) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE reader (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, serial_number TEXT NOT NULL)")
                        db.execSQL(
                            "CREATE TABLE offline_api_request (offline_id TEXT NOT NULL, connection_id INTEGER NOT NULL, " +
                                "stripe_api_entity_id TEXT, account_id TEXT NOT NULL, type TEXT NOT NULL, deleted INTEGER NOT NULL, " +
                                "data_blob BLOB NOT NULL, iv_blob BLOB NOT NULL, created_timestamp INTEGER NOT NULL, " +
                                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
                        )
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )
        val db = helper.writableDatabase
        db.execSQL("INSERT INTO reader (serial_number) VALUES ('WPC-1')")
        db.execSQL(
            "INSERT INTO offline_api_request (offline_id, connection_id, stripe_api_entity_id, account_id, type, deleted, data_blob, iv_blob, created_timestamp) " +
                "VALUES ('off_1', 3, NULL, 'acct_1', 'CREATE_PAYMENT_INTENT', 0, x'01', x'02', 1000)"
        )
        val logger = TestLoggers.logger()
        val health = TestLoggers.offlineHealthLogger()

        DatabaseMigrationV4ToV5(logger, health).customMigration(db)
        DatabaseMigrationV4ToV5(logger, health).customMigration(db) // a partly applied migration runs again
        DatabaseMigrationV5ToV6(logger, health).customMigration(db)
        DatabaseMigrationV6ToV7(logger, health).customMigration(db)

        db.query("SELECT serial_number, device_type FROM reader").use {
            assertTrue(it.moveToFirst()); assertEquals("WPC-1", it.getString(0)); assertEquals("", it.getString(1))
        }
        db.query("SELECT offline_id, is_simulated_spos, id FROM offline_api_request").use {
            assertTrue(it.moveToFirst()); assertEquals("off_1", it.getString(0)); assertEquals(0, it.getInt(1)); assertEquals(1L, it.getLong(2))
        }
        db.query("SELECT count(*) FROM sqlite_master WHERE name IN ('local_session_token', 'offline_api_request_old')").use {
            it.moveToFirst(); assertEquals(1, it.getInt(0))
        }
        helper.close()
    }
}
