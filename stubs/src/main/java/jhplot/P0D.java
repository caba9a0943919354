// A stand-in for the plotting library's P0D: a list of values that computes for real.
package jhplot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P0D {
    private final String title;
    final List<Double> values = new ArrayList<Double>();

    public P0D(String title) {
        this.title = title;
    }

    /** A histogram of bins bins from the smallest value to the largest, every value counted. */
    public H1D getH1D(int bins) {
        double min = Collections.min(values);
        double max = Collections.max(values);
        H1D h = new H1D(title, bins, min, max);
        for (double v : values) {
            h.fill(Math.min(v, Math.nextDown(max)));
        }
        return h;
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        for (double v : values) {
            s.append(s.length() == 0 ? "" : " ").append(PND.format(v));
        }
        return s.toString();
    }
}
