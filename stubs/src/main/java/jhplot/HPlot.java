// A stand-in for the plotting library's HPlot canvas: it behaves as the stand-in JaPlot.
package jhplot;

public class HPlot extends JaPlot {
    public HPlot(String title, int w, int h, int n1, int n2) {
        super(title, w, h, n1, n2);
    }
}
