// Stand-in for the task-runner type ThreadPoolRunner implements and keeps as its fallback: nothing
// calls a member of it, so it holds none.
package com.s.executor;

public interface TaskRunner {
}
