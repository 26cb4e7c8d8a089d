// Stands in for a task material's side sheet builds for its behavior (renamed package): holds the
// wrapper and kind it was made with.
package tasks

class BehaviorTask(val owner: Any, val kind: Int)
