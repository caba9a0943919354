package vetmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static scripts.Jython.eval;

import org.junit.Test;

/**
 * Drives lorronia.vetmath from Jython as a user script would. It is not in the Java package lorronia:
 * once a plain Java class of that package is loaded, Jython takes the Java package for lorronia when a
 * module inside a package imports lorronia.vetmath.
 */
public class VetmathTest {

    @Test
    public void normAndNormalize() {
        // This test uses the from-import form; randomVectorsStayInRange uses import ... as, so
        // both are exercised.
        String setup = "from lorronia import vetmath";
        assertEquals("5.0", eval(setup, "vetmath.vectorNorm((3, 4))"));
        assertEquals("(0.6, 0.8)", eval(setup, "vetmath.normalize((3, 4))"));
        // With e given, a zero vector comes back as zeros. Without e it raises ZeroDivisionError,
        // as the last test shows.
        assertEquals("(0.0, 0.0)", eval(setup, "vetmath.normalize((0, 0), e=1e-11)"));
        // 0.5 itself becomes 0, so only values above the threshold are kept.
        assertEquals("(0, 0, 0.9)", eval(setup, "vetmath.applyThreshold((0.2, 0.5, 0.9), 0.5)"));
        assertEquals("(0, 0, 0)", eval(setup, "vetmath.makeEmptyVector(3)"));
    }

    @Test
    public void randomVectorsStayInRange() {
        String setup = "import lorronia.vetmath as vetmath\n"
                + "v = vetmath.makeRandomVector(50, -1.0, 1.0)\n"
                + "m = vetmath.makeRandomMatrix(2, 3)\n";
        assertEquals("True", eval(setup, "len(v) == 50 and all(-1.0 <= x < 1.0 for x in v)"));
        assertEquals("True", eval(setup,
                "[len(r) for r in m] == [3, 3] and all(0.0 <= x < 1.0 for r in m for x in r)"));
        // v is unseeded. All 50 draws landing on one side has chance 2^-49, so both signs show up
        // in practice.
        assertTrue(Boolean.parseBoolean(eval(setup, "min(v) < 0.0 < max(v)")));
    }

    @Test
    public void zeroVectorWithoutEpsilonDividesByZero() {
        assertEquals("True", eval("from lorronia import vetmath\n"
                + "try:\n    vetmath.normalize((0, 0))\n    r = False\n"
                + "except ZeroDivisionError:\n    r = True\n", "r"));
    }
}
