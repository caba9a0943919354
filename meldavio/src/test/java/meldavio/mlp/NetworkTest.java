/*
 * Checks meldavio.mlp networks from Jython. Each test puts IMPORTS before its setup and reads back
 * str() of one expression in a fresh interpreter. IMPORTS defines m, a weight matrix for a 2-3-1
 * network. It also defines raises, which returns the message of the named exception only; any
 * other exception propagates and fails the test. The tests cover construction from layers, round
 * trips through flat and nested weights, a forward pass computed by hand, Pattern formatting and
 * the layer-order checks.
 */
package meldavio.mlp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import scripts.Jython;

/** Builds and runs meldavio.mlp networks from Jython as a user script would. */
public class NetworkTest {

    /**
     * m holds one tuple per non-input layer. The hidden layer has three rows of bias plus two
     * weights, and the output layer has one row of bias plus three weights, which makes 13 numbers
     * in all.
     */
    static final String IMPORTS = "from meldavio.mlp.Network import Network\n"
            + "from meldavio.mlp.Pattern import Pattern\n"
            + "from meldavio.mlp import DataTypeMissmatch, WrongLayersOrganization\n"
            + "from meldavio.mlp.layer import SigmoidInputLayer, SigmoidLayer, SigmoidOutputLayer\n"
            + "m = (((0.1, 0.2, 0.3), (0.0, -0.5, 0.5), (1.0, 1.0, 1.0)), ((0.5, 1.0, -1.0, 0.25),))\n"
            + "def raises(error, f, *args):\n"
            + "    try:\n        f(*args)\n    except error, e:\n        return str(e)\n";

    private static String eval(String setup, String expression) {
        return Jython.eval(IMPORTS + setup, expression);
    }

    @Test
    public void buildAndRun() {
        String setup = "net = Network([SigmoidInputLayer(2), SigmoidLayer(3), SigmoidOutputLayer(1)])\n"
                + "o = net.getOutput((0.0, 1.0))\nc = net.classify((0.0, 1.0))\n";
        // classify must return the same tuple as getOutput: one value strictly between 0 and 1.
        assertEquals("True", eval(setup, "type(o) is tuple and len(o) == 1 and 0.0 < o[0] < 1.0 and c == o"));
    }

    @Test
    public void weightsRoundTrip() {
        // planify flattens m into its 13 numbers. fromPlanifiedWeights needs getDimension to
        // rebuild the nested form from them.
        String setup = "net = Network.fromWeightMatrix(m)\nflat = net.planify()\n"
                + "copy = net.copyStructure()\n";
        assertEquals("True", eval(setup, "net.getWeightMatrix() == m"));
        assertEquals("13", eval(setup, "len(flat)"));
        assertEquals("True", eval(setup,
                "Network.fromPlanifiedWeights(net.getDimension(), flat).getWeightMatrix() == m"));
        // copyStructure keeps the layer sizes 2, 3 and 1 of the original net.
        assertEquals("[2, 3, 1]", eval(setup, "[len(l) for l in copy.getLayers()]"));
    }

    @Test
    public void forwardPassFollowsWeights() {
        // Each row is (bias, weights...); inputs pass through, the other layers apply the sigmoid.
        String setup = "import math\ns = lambda x: 1.0 / (1.0 + math.exp(-x))\n"
                + "expected = s(0.5 + s(0.4) - s(0.5) + 0.25 * s(2.0))\n"
                + "net = Network.fromWeightMatrix(m)\n";
        // For input (0.0, 1.0) the hidden units give s(0.1 + 0.3) = s(0.4), s(0.0 + 0.5) = s(0.5)
        // and s(1.0 + 1.0) = s(2.0). The output row (0.5, 1.0, -1.0, 0.25) combines these into
        // expected, and the tolerance of 1e-12 allows only float rounding.
        assertEquals("True", eval(setup, "abs(net.classify((0.0, 1.0))[0] - expected) < 1e-12"));
    }

    @Test
    public void patternsAndChecks() {
        String setup = "p = Pattern((0.0, 1.0), (1.0,))\n";
        // str shows the input and target tuples. A list as input raises DataTypeMissmatch, and the
        // message names the type.
        assertEquals("<meldavio.mlp.Pattern object ((0.0, 1.0)) ~> ((1.0,))>", eval(setup, "str(p)"));
        assertEquals("Pattern input must be a tuple. Got <type 'list'>",
                eval(setup, "raises(DataTypeMissmatch, Pattern, [0, 1])"));
        assertEquals("First layer is not a valid InputLayer", eval(setup,
                "raises(WrongLayersOrganization, Network, [SigmoidLayer(2), SigmoidOutputLayer(1)])"));
    }

    @Test
    public void layerOrderChecks() {
        assertEquals("Last layer is not a valid OutputLayer", eval("",
                "raises(WrongLayersOrganization, Network, [SigmoidInputLayer(2), SigmoidLayer(1)])"));
        // fromWeightMatrix checks the layer classes with assert, so these cases raise
        // AssertionError rather than WrongLayersOrganization.
        assertEquals("First item of \"layers\" parameter must be a InputLayer subclass", eval("",
                "raises(AssertionError, Network.fromWeightMatrix, m,"
                        + " (SigmoidLayer, SigmoidLayer, SigmoidOutputLayer))"));
        assertEquals("Last item of \"layers\" parameter must be a OutputLayer subclass", eval("",
                "raises(AssertionError, Network.fromWeightMatrix, m,"
                        + " (SigmoidInputLayer, SigmoidLayer, SigmoidLayer))"));
    }
}
