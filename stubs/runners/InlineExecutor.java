// Stand-in for Firebase's direct executor: runs each task on the calling thread.
package runners;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
