/*
 * Links one engine to the group that created it so the group's list can drop it. dispose leaves
 * the list alone; only onRemoved removes the entry.
 */
package app.interop;

public final class EngineRemovalCallback implements Disposable {

    public final io.flutter.embedding.engine.a_2 engine;
    public final EngineGroup owner;

    public EngineRemovalCallback(EngineGroup owner, io.flutter.embedding.engine.a_2 engine) {
        this.owner = owner;
        this.engine = engine;
    }

    /**
     * Does nothing.
     */
    @Override
    public void dispose() {
        // Intentionally Noop.
    }

    /**
     * Removes the engine from the owning group.
     */
    @Override
    public void onRemoved() {
        // ArrayList.remove(Object) drops the first equal entry and does nothing if the engine is
        // already gone.
        owner.engines.remove(engine);
    }

}
