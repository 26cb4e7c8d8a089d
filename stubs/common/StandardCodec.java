// Stand-in for Flutter's StandardMethodCodec: the in-process messenger already carries its values.
package common;

public final class StandardCodec {
    public static final StandardCodec instance = new StandardCodec();

    private StandardCodec() {
    }
}
