// Stands in for Kotlin's KMappedMarker on collections (renamed package "markers").
package markers;

public interface CollectionMarker extends kotlin.jvm.internal.markers.KMappedMarker
{
}
