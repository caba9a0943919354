// A stand-in for the plotting library's PND: rows of values, each of any length.
package jhplot;

import java.util.ArrayList;
import java.util.List;

public class PND {
    private final String title;
    private final List<double[]> rows = new ArrayList<double[]>();

    public PND(String title) {
        this.title = title;
    }

    public void add(double[] row) {
        rows.add(row);
    }

    /** Appends every row of p. */
    public void add(PND p) {
        rows.addAll(p.rows);
    }

    public String getTitle() {
        return title;
    }

    /** Column i, counted from 0, of the rows long enough to have one. */
    public P0D getColumn(int i) {
        P0D p = new P0D(title);
        for (double[] row : rows) {
            if (i < row.length) {
                p.values.add(row[i]);
            }
        }
        return p;
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < rows.size(); r++) {
            double[] row = rows.get(r);
            s.append(r == 0 ? "" : "\n");
            for (int i = 0; i < row.length; i++) {
                s.append(i == 0 ? "" : " ").append(format(row[i]));
            }
        }
        return s.toString();
    }

    /** A whole number without its ".0". */
    static String format(double v) {
        return v == Math.rint(v) ? Long.toString((long) v) : Double.toString(v);
    }
}
