// Stand-in for androidx.tracing's Trace helpers under the name the code calls: whether tracing is on,
// and a section label cut to the 127 characters a trace section may have.
package app.tracing;

public final class SerialDescriptorFactory {
    private SerialDescriptorFactory() {
    }

    public static boolean isTracingEnabled() {
        return android.os.Trace.isEnabled();
    }

    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
