/*
 * Encrypts and decrypts LocalSessionToken messages through BaseOfflineCipher, which calls back
 * here to build the stored entity, decode plaintext bytes and list the fields to compare. The
 * entity keeps id, account, serial number, device type and creation time as plain columns beside
 * the encrypted data and its IV.
 */
package com.stripe.offlinemode.cipher

import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.proto.model.offline_mode.LocalSessionToken
import java.security.Key
import java.time.Instant
import javax.crypto.Cipher

internal class LocalSessionTokenCipher(
  cipher: Cipher,
  key: Key
) : BaseOfflineCipher<LocalSessionToken, LocalSessionTokenEntity>(
  cipher, key
) {

  override val entityName = "local_session_token"

  override fun buildEncryptedEntity(
    message: LocalSessionToken,
    encryptedData: ByteArray,
    encryptionIV: ByteArray
  ) = LocalSessionTokenEntity(
    id = message.id,
    accountId = message.account_id,
    serialNumber = message.serial_number,
    deviceType = message.device_type,
    encryptedData = encryptedData,
    encryptionIv = encryptionIV,
    created = Instant.ofEpochMilli(message.created_at)
  )

  /**
   * The decoded message always takes the id passed in, overwriting whatever id the encrypted bytes
   * held.
   */
  override fun decode(encoded: ByteArray, id: Long) =
    LocalSessionToken.ADAPTER.decode(encoded).copy(id = id)

  /**
   * Each pair puts an entity column beside the message field that buildEncryptedEntity copied into
   * it, and created is turned back into epoch milliseconds so both sides are Long values.
   */
  override fun getCommonFields(
    entity: LocalSessionTokenEntity,
    message: LocalSessionToken
  ) = listOf(
    entity.id to message.id,
    entity.accountId to message.account_id,
    entity.serialNumber to message.serial_number,
    entity.deviceType to message.device_type,
    entity.created.toEpochMilli() to message.created_at
  )
}
