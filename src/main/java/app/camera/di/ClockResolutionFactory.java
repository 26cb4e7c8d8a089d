/*
 * Provides a new o_2 instance after first timing a few clock reads, both through the static
 * createTimeSource and through the Factory get method.
 */
package app.camera.di;

import android.os.SystemClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockResolutionFactory
    implements Factory
{

    public static androidx.camera.camera2.pipe.core.o_2 createTimeSource()
    {
        // Both minimums start at Long.MAX_VALUE, so the first sample of each loop always replaces
        // them.
        long minNanoDelta = Long.MAX_VALUE;
        int sample = 0;
        long minElapsedDelta = Long.MAX_VALUE;
        // Samples how long clock reads take; the measured values are not used further.
        for(int i = 0; i < 3; i++)
        {
            long start = SystemClock.elapsedRealtimeNanos();
            System.currentTimeMillis();
            long delta = SystemClock.elapsedRealtimeNanos() - start;
            if(delta < minElapsedDelta)
            {
                minElapsedDelta = delta;
            }
        }
        // The second pass takes three samples again, timing one elapsedRealtimeNanos call with
        // System.nanoTime on both sides.
        for(; sample < 3; sample++)
        {
            long start = System.nanoTime();
            SystemClock.elapsedRealtimeNanos();
            long end = System.nanoTime();
            long delta = end - start;
            if(delta < minNanoDelta)
            {
                long midpoint = (start + end) / 2L;
                minNanoDelta = delta;
            }
        }
        // The null check cannot fail here, because a freshly constructed object is never null.
        return Preconditions.checkNotNullFromProvides(new androidx.camera.camera2.pipe.core.o_2());
    }

    @Override
    public final Object get()
    {
        return createTimeSource();
    }
}
