/*
 * Checks meldavio.som from Jython. eval reseeds random with 1 before each setup, so every run
 * starts training from the same state. The tests train a line map and a grid map and check how
 * winners and weights end up ordered. They then probe learn rates, neighbourhoods and single
 * clusters directly. IDS turns what getNeighbors returns, a dict keyed by ring distance, into
 * sorted cluster IDs.
 */
package meldavio.som;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import scripts.Jython;

/** Drives meldavio.som from Jython as a user script would. */
public class SomTest {

    private static String eval(String setup, String expression) {
        return Jython.eval("import random\nrandom.seed(1)\nfrom meldavio.som import *\n" + setup, expression);
    }

    private static final String IDS = "def ids(d):\n    return dict((k, sorted(c.getID() for c in v)) for k, v in d.items())\n";

    @Test
    public void lineOfCellsOrdersInputsAndWeights() {
        // Six cells on a line learn five points on the diagonal. Both the winners' positions and
        // the cells' first weights must each run one way. The inputs next to each end must be at
        // most one cell apart, and the two ends must land on different cells.
        String setup = "m = Map([Cluster(2, i) for i in range(6)])\n"
                + "som = SOM(m, RectangularNeighborhood(m, 3, 1, 10), LinearDescendingLearnRate(0.5, 0.1, 5, 0.05))\n"
                + "data = [(0.0, 0.0), (0.1, 0.1), (0.5, 0.5), (0.9, 0.9), (1.0, 1.0)]\n"
                + "som.train(data, 30)\n"
                + "p = [m.getClusterPosition(som.classify(x))[0] for x in data]\n"
                + "w = [m.getCluster((i,)).getWeights()[0] for i in range(6)]\n"
                + "def ordered(s):\n    return s == sorted(s) or s == sorted(s, reverse=True)\n";
        assertEquals("True", eval(setup, "ordered(p) and p[0] != p[4] and abs(p[1] - p[0]) <= 1"
                + " and abs(p[4] - p[3]) <= 1 and ordered(w) and len(set(w)) == 6"));
    }

    @Test
    public void gridGivesEachInputItsOwnCell() {
        // A 3 by 3 map with four distinct inputs must end with each input winning a different
        // cell, each addressed by a (row, column) pair.
        String setup = "m = Map([tuple([Cluster(3, (r, c)) for c in range(3)]) for r in range(3)])\n"
                + "som = SOM(m, RectangularNeighborhood(m, 2), LearnRate(0.3))\n"
                + "data = [(1, 0, 0), (0, 1, 0), (0, 0, 1), (1, 1, 1)]\n"
                + "som.train(data, 40)\n"
                + "p = [m.getClusterPosition(som.classify(x)) for x in data]\n";
        assertEquals("True", eval(setup, "len(set(p)) == 4 and all(len(x) == 2 for x in p)"));
    }

    @Test
    public void learnRates() {
        // LinearDescendingLearnRate(0.5, 0.1, 10) keeps 0.5 up to epoch 9, gives 0.45 at epoch 10
        // and 0.4 at 25, and rests at 0.1 by epoch 120. LearnRate(0.3) gives 0.3 whatever the
        // epoch.
        assertEquals("[0.5, 0.5, 0.45, 0.4, 0.1] 0.3", eval("r = LinearDescendingLearnRate(0.5, 0.1, 10)\n",
                "'%s %s' % ([round(r.getActualLearnRate(e), 9) for e in (0, 9, 10, 25, 120)],"
                        + " LearnRate(0.3).getActualLearnRate(4))"));
    }

    @Test
    public void neighboursOnALineShrinkAndStopAtTheEnds() {
        // On five cells, cell 2 has rings at distances 1 and 2 at epoch 0, but only ring 1 at
        // epoch 5. From end cell 0, each ring holds only the one cell that exists.
        String setup = IDS + "m = Map([Cluster(2, i) for i in range(5)])\n"
                + "n = RectangularNeighborhood(m, 3, 1, 5)\n"
                + "try:\n    m.getCluster((7,))\nexcept Exception, e:\n    out = (type(e).__name__, str(e))\n"
                + "try:\n    n.getNeighbors((1, 1, 1))\nexcept NotImplementedError:\n    out += ('3-D refused',)\n";
        assertEquals("{1: [1, 3], 2: [0, 4]}", eval(setup, "ids(n.getNeighbors((2,), 0))"));
        assertEquals("{1: [1, 3]}", eval(setup, "ids(n.getNeighbors((2,), 5))"));
        assertEquals("{1: [1], 2: [2]}", eval(setup, "ids(n.getNeighbors((0,), 0))"));
        // An out-of-range position raises SOMClusterPositionOutOfBoundsException, and its message
        // includes the position. A three-part position raises NotImplementedError.
        assertEquals("('SOMClusterPositionOutOfBoundsException', '(7,) is out of bounds', '3-D refused')",
                eval(setup, "out"));
    }

    @Test
    public void gridNeighboursByChebyshevDistanceWithinTheMap() {
        // From centre (1,1) all eight other cells are at distance 1 and ring 2 is empty. From
        // corner (0,0) ring 1 has three cells and ring 2 the five cells two steps away.
        String setup = IDS + "m = Map([tuple([Cluster(1, (r, c)) for c in range(3)]) for r in range(3)])\n"
                + "n = RectangularNeighborhood(m, 3)\n";
        assertEquals("{1: [(0, 0), (0, 1), (0, 2), (1, 0), (1, 2), (2, 0), (2, 1), (2, 2)], 2: []}",
                eval(setup, "ids(n.getNeighbors((1, 1)))"));
        assertEquals("{1: [(0, 1), (1, 0), (1, 1)], 2: [(0, 2), (1, 2), (2, 0), (2, 1), (2, 2)]}",
                eval(setup, "ids(n.getNeighbors((0, 0)))"));
    }

    @Test
    public void clusterScoresByDistanceAndMovesTowardsInput() {
        // A rate of 1.0 moves the weights fully onto (3.0, 4.0), so the distance to the origin is
        // 5.0. A rate of 0.5 towards (0, 0) then halves them to (1.5, 2.0).
        String setup = "c = Cluster(2, 'a')\nc.ajustWeights((3.0, 4.0), 1.0)\nd = c.getTotalInput((0, 0))\n"
                + "c.ajustWeights((0.0, 0.0), 0.5)\n";
        assertEquals("(5.0, (1.5, 2.0))", eval(setup, "(round(d, 9), tuple(round(w, 9) for w in c.getWeights()))"));
    }
}
