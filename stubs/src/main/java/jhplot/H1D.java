// A stand-in for the plotting library's H1D: a one-dimensional histogram that counts for real.
package jhplot;

import java.awt.Color;

public class H1D {
    private final String title;
    private final double min;
    private final double max;
    private final double[] heights;
    private int entries;
    private boolean fill;
    private Color color = Color.black;

    /** bins equal bins over [min, max); a value outside is an entry in no bin. */
    public H1D(String title, int bins, double min, double max) {
        this.title = title;
        this.min = min;
        this.max = max;
        this.heights = new double[bins];
    }

    public void fill(double x) {
        entries++;
        if (x >= min && x < max) {
            heights[Math.min((int) ((x - min) / (max - min) * heights.length), heights.length - 1)]++;
        }
    }

    public void setFill(boolean b) {
        fill = b;
    }

    public void setColor(Color c) {
        color = c;
    }

    public String getTitle() {
        return title;
    }

    /** Height of bin i, counted from 0. */
    public double binHeight(int i) {
        return heights[i];
    }

    /** A new histogram whose bins are the sums of this one's and h's, which has the same bins. */
    public H1D sum(H1D h) {
        H1D s = new H1D(title, heights.length, min, max);
        for (int i = 0; i < heights.length; i++) {
            s.heights[i] = heights[i] + h.heights[i];
        }
        s.entries = entries + h.entries;
        return s;
    }

    /** A new histogram whose bins are this one's times k. */
    public H1D scale(double k) {
        H1D s = new H1D(title, heights.length, min, max);
        for (int i = 0; i < heights.length; i++) {
            s.heights[i] = k * heights[i];
        }
        s.entries = entries;
        return s;
    }

    public String toString() {
        return "H1D " + title + ": " + heights.length + " bins, " + entries + " entries";
    }
}
