package com.stripe.offlinemode.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * Offline session token entity.
 */
@Entity(
    tableName = "local_session_token",
)
/**
 * id is mutable, and an id of 0 reaches the DAO's insert as NULL, so the database assigns the key.
 */
class LocalSessionTokenEntity(
    @ColumnInfo("account_id")
    override val accountId: String,
    @ColumnInfo("serial_number")
    val serialNumber: String,
    @ColumnInfo("device_type")
    val deviceType: String,
    @ColumnInfo("data_blob")
    override val encryptedData: ByteArray,
    @ColumnInfo("iv_blob")
    override val encryptionIv: ByteArray,
    @ColumnInfo("created_timestamp")
    val created: Instant,
    @ColumnInfo("id")
    @PrimaryKey(autoGenerate = true)
    override var id: Long,
) : OfflineEntity {

    /**
     * ByteArray equality is by reference, so the data and IV are compared with contentEquals. Two
     * entities whose separate arrays hold identical bytes are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalSessionTokenEntity) return false

        if (accountId != other.accountId) return false
        if (serialNumber != other.serialNumber) return false
        if (deviceType != other.deviceType) return false
        if (!encryptedData.contentEquals(other.encryptedData)) return false
        if (!encryptionIv.contentEquals(other.encryptionIv)) return false
        if (created != other.created) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Hashes the same fields as equals, using contentHashCode for the arrays, so entities that are
     * equal produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + encryptedData.contentHashCode()
        result = 31 * result + encryptionIv.contentHashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Prints each array's elements with contentToString instead of the array's identity.
     */
    override fun toString(): String =
        "LocalSessionTokenEntity(accountId=$accountId, serialNumber=$serialNumber, deviceType=$deviceType, " +
            "encryptedData=${encryptedData.contentToString()}, encryptionIv=${encryptionIv.contentToString()}, " +
            "created=$created, id=$id)"
}
