/*
 * Checks training of meldavio.mlp networks from Jython on the four XOR patterns that IMPORTS
 * defines. trainer wraps a net in a BackpropagationTrainer with the arguments 0.5, 0.5, False and
 * True and adds any stop conditions it is given. train returns an IterationInfo, and the tests
 * read its error, validation error and iteration count. Each test that builds a net or trains
 * seeds random first, so any random choices repeat. The monitoring test runs its own interpreter
 * to capture printed output, and stopConditions probes the conditions with IterationInfo objects
 * built by hand.
 */
package meldavio.mlp;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;
import org.python.util.PythonInterpreter;
import scripts.Jython;

/** Trains and monitors meldavio.mlp networks from Jython as a user script would. */
public class TrainingTest {

    static final String IMPORTS = "import random\n"
            + "from meldavio.mlp.Network import Network\n"
            + "from meldavio.mlp.Pattern import Pattern\n"
            + "from meldavio.mlp.layer import SigmoidInputLayer, SigmoidLayer, SigmoidOutputLayer\n"
            + "from meldavio.mlp.training import *\n"
            + "from meldavio.mlp.training.backprop import BackpropagationTrainer\n"
            + "from meldavio.mlp.monitoring import Monitor, VerboseMonitor\n"
            + "xor = [Pattern((0.0, 0.0), (0.0,)), Pattern((0.0, 1.0), (1.0,)),\n"
            + "       Pattern((1.0, 0.0), (1.0,)), Pattern((1.0, 1.0), (0.0,))]\n"
            + "def sigmoidNet():\n"
            + "    return Network([SigmoidInputLayer(2), SigmoidLayer(3), SigmoidOutputLayer(1)])\n"
            + "def trainer(net, monitor, *conditions):\n"
            + "    t = BackpropagationTrainer(net, monitor, 0.5, 0.5, False, True)\n"
            + "    for c in conditions:\n        t.addStopCondition(c)\n"
            + "    return t\n";

    private static String eval(String setup, String expression) {
        return Jython.eval(IMPORTS + setup, expression);
    }

    @Test
    public void trainXor() {
        // MaxIterationsStopCondition(10000) bounds the run. Reaching that limit would make the
        // first assert false, so passing it shows that MinErrorStopCondition(0.01) ended training.
        String setup = "random.seed(1)\nnet = sigmoidNet()\n"
                + "info = trainer(net, None, MinErrorStopCondition(0.01),"
                + " MaxIterationsStopCondition(10000)).train(xor)\n"
                + "answers = [net.classify(p.getInput())[0] > 0.5 for p in xor]\n";
        assertEquals("True", eval(setup, "info.getError() <= 0.01 and info.getIterationNumber() < 10000"));
        // Thresholding each output at 0.5 must give the XOR truth table.
        assertEquals("[False, True, True, False]", eval(setup, "answers"));
    }

    @Test
    public void validationStop() {
        // Near-XOR weights whose validation error (0.06) is just above the limit.
        String setup = "random.seed(1)\n"
                + "net = Network.fromWeightMatrix((((0.8, -0.9, -0.9), (4.7, -3.1, -3.2), (1.8, -5.3, -5.4)),"
                + " ((-3.1, 1.4, 5.5, -6.7),)))\n"
                + "info = trainer(net, None, MinValidationErrorStopCondition(0.05),"
                + " MaxIterationsStopCondition(2000)).train(xor, xor)\n";
        // train(xor, xor) also passes XOR as the validation set. The run must stop on the
        // validation condition before 2000 iterations, with a validation error above zero.
        assertEquals("True", eval(setup,
                "0.0 < info.getValidationSetError() <= 0.05 and 0 < info.getIterationNumber() < 2000"));
    }

    @Test
    public void monitoring() {
        // Recorder appends the iteration number from each monitore call. VerboseMonitor(cycles=2)
        // prints a line every second iteration.
        String setup = "class Recorder(Monitor):\n"
                + "    def __init__(self):\n        Monitor.__init__(self)\n        self.seen = []\n"
                + "    def monitore(self, info):\n        self.seen.append(info.getIterationNumber())\n"
                + "random.seed(1)\nverbose = VerboseMonitor(cycles=2)\n"
                + "t = trainer(sigmoidNet(), verbose, MaxIterationsStopCondition(4))\n"
                + "linked = t.getMonitor() is verbose and verbose.getTrainer() is t\n"
                + "t.train(xor)\n"
                + "recorder = Recorder()\nt.setMonitor(recorder)\nt.train(xor)\n";
        // A separate interpreter with its own writer captures what VerboseMonitor prints during
        // the first train.
        try (PythonInterpreter py = new PythonInterpreter()) {
            StringWriter out = new StringWriter();
            py.setOut(out);
            py.exec(IMPORTS + setup);
            // setMonitor must link the new monitor back to the trainer, just as the trainer's
            // constructor did for verbose.
            assertEquals("True", py.eval("linked and recorder.getTrainer() is t").toString());
            // The second train counts iterations from 1 again, so the four iterations of the first
            // train do not carry over.
            assertEquals("[1, 2, 3, 4]", py.eval("recorder.seen").toString());
            String[] lines = out.toString().split("\n");
            // Four iterations with cycles=2 give exactly two lines, for iterations 2 and 4. The
            // second train runs under Recorder and prints nothing.
            assertEquals(2, lines.length);
            assertEquals(true, lines[0].startsWith("Iteration: 2 | Error**2 sum: "));
            assertEquals(true, lines[1].startsWith("Iteration: 4 | Error**2 sum: "));
        }
    }

    @Test
    public void stopConditions() {
        // info builds an IterationInfo by hand, so mustStopTraining and mustStop can be probed
        // without any training.
        String setup = "def info(n, error, validation):\n"
                + "    i = IterationInfo()\n    i.setIterationNumber(n)\n    i.setError(error)\n"
                + "    i.setValidationSetError(validation)\n    return i\n"
                + "def raises(error, f, *args):\n"
                + "    try:\n        f(*args)\n    except error, e:\n        return str(e)\n"
                + "t = BackpropagationTrainer(sigmoidNet())\n"
                + "before = t.mustStopTraining(info(10 ** 6, 0.0, 0.01))\n"
                + "t.addStopCondition(MaxIterationsStopCondition(3))\n"
                + "t.addStopCondition(MinErrorStopCondition(0.1))\n";
        // With no conditions added, mustStopTraining is False even after a million iterations at
        // zero error.
        assertEquals("False", eval(setup, "before"));
        // (2, 0.2) meets neither condition, (3, 0.2) reaches the limit of 3 iterations and (0,
        // 0.1) reaches the error of 0.1. So any one condition is enough, and both limits count
        // when they are reached exactly.
        assertEquals("[False, True, True]", eval(setup, "[t.mustStopTraining(info(n, e, 0))"
                + " for n, e in ((2, 0.2), (3, 0.2), (0, 0.1))]"));
        // A validation error equal to the limit 0.05 stops training, 0.06 does not, and neither
        // does a validation error of 0.0.
        assertEquals("[True, False, False]", eval(setup, "[MinValidationErrorStopCondition(0.05).mustStop("
                + "info(0, 1.0, v)) for v in (0.05, 0.06, 0.0)]"));
        // The base StopCondition raises NotImplementedError with this message.
        assertEquals("This method must be implemented in subclasses",
                eval(setup, "raises(NotImplementedError, StopCondition().mustStop, info(0, 0, 0))"));
    }
}
