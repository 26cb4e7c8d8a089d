// Stands in for CameraX's processing-request holder (renamed package): the request in progress,
// null when there is none.
package imaging

class RequestHolder(@JvmField var request: Any?)
