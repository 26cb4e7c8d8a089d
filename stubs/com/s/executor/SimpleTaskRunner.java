// Stand-in for the plain task runner ThreadPoolRunner keeps as its fallback (only its constructor
// is called).
package com.s.executor;

public class SimpleTaskRunner implements TaskRunner {
}
