/*
 * Checks the ART2 network through Jython. NETWORK builds a network with four inputs that starts
 * with one cluster, and it defines raises, which reports an exception's class name. One test feeds
 * two groups of similar patterns and expects a second cluster to appear. The other gathers six
 * failures into one list.
 */
package meldavio.art2;

import static org.junit.Assert.assertEquals;
import static scripts.Jython.eval;

import org.junit.Test;

/** Drives meldavio.art2 from Jython as a user script would. */
public class ART2Test {

    // ART2 comes before the other art2 modules, as in a user script: it imports OrientationalSubsys,
    // which must not import ART2 back at module level.
    private static final String NETWORK = "from meldavio.art2.ART2 import ART2\n"
            + "from meldavio.art2.DefaultF1Layer import DefaultF1Layer\n"
            + "from meldavio.art2.DefaultF2Layer import DefaultF2Layer\n"
            + "from meldavio.art2.OrientationalSubsys import OrientationalSubsys\n"
            + "from meldavio.art2.Cluster import Cluster\n"
            + "art = ART2(DefaultF1Layer(4, 10.0, 10.0, 0.9, 0.2, 20, False),\n"
            + "           DefaultF2Layer(4, 0.9, 0.6, [Cluster(4, 0.9, 0.6, 0, False)], False),\n"
            + "           OrientationalSubsys(0.1, 0.95, 0.9, False))\n"
            + "def raises(f, *args):\n"
            + "    try:\n        f(*args)\n    except Exception, e:\n        return type(e).__name__\n";

    @Test
    public void createsClusterForNewPattern() {
        String setup = NETWORK
                + "patterns = [(1.0,0.9,0.0,0.1), (0.0,0.1,1.0,0.9), (0.9,1.0,0.1,0.0), (0.1,0.0,0.8,1.0)]\n"
                + "winners = [art.classify(p) for p in patterns]\n"
                + "clusters = art.getF2Layer().clusters\n";
        // The patterns alternate between the two groups, so the IDs run 0, 1, 0, 1. The check that
        // winners[1] is clusters[1] shows that the second pattern's winner is the cluster added to
        // the F2 layer.
        assertEquals("([0, 1, 0, 1], True)",
                eval(setup, "[w.getID() for w in winners], len(clusters) == 2 and winners[1] is clusters[1]"));
    }

    @Test
    public void errorPaths() {
        String setup = NETWORK + "import meldavio.art2.F1Layer as F1, meldavio.art2.F2Layer as F2\n";
        // The list covers a two-value input to a four-input network and a cluster and an
        // orientational subsystem given inputs of mismatched size. It also covers a second
        // argument of 1.5 that construction rejects, where the working network uses 0.95. The last
        // two are base F1Layer and F2Layer methods that subclasses provide.
        assertEquals("['ART2SizeMissmatchException', 'ART2SizeMissmatchException', 'ART2SizeMissmatchException', "
                + "'ART2InvalidIntialization', 'NotImplementedError', 'NotImplementedError']", eval(setup, "["
                + "raises(art.classify, (1.0, 0.0)), "
                + "raises(Cluster(4, 0.9, 0.6, 1, False).getTotalInput, (1.0,)), "
                + "raises(OrientationalSubsys(0.1, 0.9, 0.9, False).triggerReset, (1.0, 0.0), (1.0,)), "
                + "raises(OrientationalSubsys, 0.1, 1.5, 0.9), "
                + "raises(F1.F1Layer(4, 1, 1, 0.9, 0.2).clearActivations), "
                + "raises(F2.F2Layer(4, 0.9, 0.6).getWinner)]"));
    }
}
