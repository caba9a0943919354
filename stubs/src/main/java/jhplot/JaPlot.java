// A stand-in for the plotting library's JaPlot canvas: no window; it keeps what is drawn on each pad
// and prints one line per draw.
package jhplot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JaPlot {
    private final String title;
    private final Map<String, List<Object>> pads = new HashMap<String, List<Object>>();
    private String pad = "(1, 1)";
    private boolean autoRange = true;
    private double[] range;

    public JaPlot(String title, int w, int h, int n1, int n2) {
        this.title = title;
    }

    /**
     * Opens no window in this stub, unlike jhplot, whose visible() shows the canvas frame.
     */
    public void visible() {
    }

    public void setAutoRange() {
        setAutoRange(true);
    }

    public void setAutoRange(boolean b) {
        autoRange = b;
    }

    public void setRange(double xmin, double xmax, double ymin, double ymax) {
        range = new double[]{xmin, xmax, ymin, ymax};
    }

    /** Selects the pad that the next draws go to. */
    public void cd(int n1, int n2) {
        pad = "(" + n1 + ", " + n2 + ")";
    }

    public void draw(Object o) {
        List<Object> held = pads.get(pad);
        if (held == null) {
            held = new ArrayList<Object>();
            pads.put(pad, held);
        }
        held.add(o);
        System.out.println(title + " pad " + pad + " #" + held.size() + ": " + o);
    }

    public void close() {
    }

    public String getTitle() {
        return title;
    }
}
