package start;

/**
 * What the host gives the app before a screen starts: the launcher and the tests that need a
 * stand-in call prepare(). Each stand-in that a screen needs is started here.
 */
public final class Host {

    private Host() {
    }

    public static void prepare() {
    }
}
