// Stands in for kotlin-reflect's PreReleaseInfo (renamed package).
package scopes

data class PackageFlags(val isPrerelease: Boolean)
