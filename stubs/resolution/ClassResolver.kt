// Stands in for kotlin-reflect's JavaClassFinder-side resolver (renamed package): what resolves a
// Java class to its descriptor.
package resolution

interface ClassResolver
