// Stands in for Kotlin's KMappedMarker (renamed package "markers"): marks a Java iterator as a Kotlin one.
package markers;

public interface IteratorMarker extends kotlin.jvm.internal.markers.KMappedMarker
{
}
