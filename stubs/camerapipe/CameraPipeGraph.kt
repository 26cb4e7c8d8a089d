// Stands in for CameraX camera-pipe's CameraGraph (renamed package): the graph a camera session
// runs on. Only its type is named by the project.
package camerapipe

interface CameraPipeGraph
