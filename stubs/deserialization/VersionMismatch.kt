// Stands in for kotlin-reflect's IncompatibleVersionErrorData (renamed package).
package deserialization

import versions.MetadataVersion

data class VersionMismatch(
    val actualVersion: MetadataVersion,
    val compilerVersion: MetadataVersion,
    val languageVersion: MetadataVersion,
    val expectedVersion: MetadataVersion,
    val filePath: String,
)
