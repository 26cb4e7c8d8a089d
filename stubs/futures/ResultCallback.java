// Stand-in for Guava's FutureCallback, under the name the project uses.
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
