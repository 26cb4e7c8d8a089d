// Stands in for the Kotlin runtime's shared iterator-exception helper (renamed package "errors").
package errors;

import java.util.NoSuchElementException;

public final class IterationExceptions
{

    private IterationExceptions()
    {
    }

    public static void throwNoSuchElement()
    {
        throw new NoSuchElementException();
    }
}
