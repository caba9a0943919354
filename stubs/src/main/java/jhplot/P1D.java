// A stand-in for the plotting library's P1D: only the constructor, which is all the collection calls.
package jhplot;

public class P1D {
    /**
     * The title is dropped in this stub, unlike jhplot, whose P1D keeps it.
     */
    public P1D(String title) {
    }
}
