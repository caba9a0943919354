/*
 * Checks the ART1 network through Jython scripts that scripts.Jython.eval runs, each in a fresh
 * interpreter, and compares str() of a Python expression with a literal. The shared RUN script
 * builds a network with seven inputs and four clusters. It presents six binary patterns for four
 * epochs and returns the F2 layer together with the winner IDs from the last epoch.
 */
package meldavio.art1;

import static org.junit.Assert.assertEquals;
import static scripts.Jython.eval;

import org.junit.Test;

/** Drives meldavio.art1 from Jython as a user script would. */
public class ART1Test {

    /**
     * The expression w and w.getID() keeps None for a pattern that found no cluster, so a list of
     * IDs can mix integers and None, as in the 0.9 run.
     */
    private static final String RUN = "from meldavio.art1.ART1 import ART1\n"
            + "from meldavio.art1.DefaultF1Layer import DefaultF1Layer\n"
            + "from meldavio.art1.DefaultF2Layer import DefaultF2Layer\n"
            + "from meldavio.art1.OrientSystem import OrientSystem\n"
            + "patterns = [(1,1,0,0,0,0,1), (0,0,1,1,1,1,0), (1,0,1,1,1,1,0),\n"
            + "            (0,0,0,1,1,1,0), (1,1,0,1,1,1,0), (1,1,0,0,0,0,0)]\n"
            + "def run(rho):\n"
            + "    f2 = DefaultF2Layer(7, 4, 2.0)\n"
            + "    art = ART1(DefaultF1Layer(), f2, OrientSystem(rho))\n"
            + "    for epoch in range(4):\n"
            + "        winners = [art.classify(p) for p in patterns]\n"
            + "    return f2, [w and w.getID() for w in winners]\n";

    @Test
    public void clustersSimilarPatterns() {
        // meet is the elementwise minimum, which is the binary AND, of the patterns each cluster
        // won. Cluster 1 won (0,0,1,1,1,1,0) and (0,0,0,1,1,1,0), so its meet is (0,0,0,1,1,1,0).
        String setup = RUN + "f2, ids = run(0.7)\n"
                + "def members(c):\n"
                + "    return [p for p, i in zip(patterns, ids) if i == c.getID()]\n"
                + "meet = [tuple(map(min, zip(*members(c)))) for c in f2.clusters]\n";
        // Each cluster's top-down weights are the intersection of its members; a lower vigilance
        // merges clusters, a higher one leaves patterns with no cluster of the four.
        assertEquals("([3, 1, 2, 1, 2, 0], True, [0, 1, 1, 1, 1, 0], [None, 2, None, 1, 3, 0])", eval(setup,
                "ids, meet == [tuple(c.getTopDownWeights()) for c in f2.clusters], run(0.3)[1], run(0.9)[1]"));
    }

    @Test
    public void errorPaths() {
        // raises returns the exception's class name, so all three failures can be compared as one
        // list.
        String setup = "from meldavio.art1.OrientSystem import OrientSystem\n"
                + "from meldavio.art1.ART1 import ART1SizeMissmatch\n"
                + "from meldavio.art1.F1Layer import F1Layer\n"
                + "def raises(f, *args):\n"
                + "    try:\n        f(*args)\n    except Exception, e:\n        return type(e).__name__\n";
        // The first call gives triggerReset inputs of lengths three and two. The other two call
        // base F1Layer methods that its subclasses provide.
        assertEquals("['ART1SizeMissmatch', 'NotImplementedError', 'NotImplementedError']", eval(setup,
                "[raises(OrientSystem(0.7).triggerReset, (1, 0, 1), (1, 0)), raises(F1Layer().getOutput, (1, 0)), "
                + "raises(F1Layer().clear)]"));
    }
}
