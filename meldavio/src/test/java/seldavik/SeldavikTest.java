/*
 * Runs the seldavik example programs and short user scripts in Jython. It checks both what they
 * print and what a final expression yields. run points System.out and the interpreter's output at
 * one buffer, so lines written to System.out, such as the pad lines, and Python prints land
 * together. The finally block restores System.out even when a script raises. The tests compare
 * printed pad lines and the values that histogram, pnd and canvas operators build.
 */
package seldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.python.core.PyCode;
import org.python.util.PythonInterpreter;

/** Runs the seldavik programs and drives its wrappers from Jython as a user script would. */
public class SeldavikTest {

    /** What the code prints, from Python and from the canvas alike; expression is read back after. */
    private static String[] run(PyCode main, String script, String expression) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(buffer, true);
        PrintStream saved = System.out;
        System.setOut(out);
        try (PythonInterpreter py = new PythonInterpreter()) {
            py.setOut(out);
            // main is null for plain user scripts. Otherwise the program's module code runs first,
            // and script sees its globals.
            if (main != null) {
                py.exec(main);
            }
            py.exec(script);
            String value = expression == null ? null : py.eval(expression).toString();
            // Dropping \r lets the expected strings, which use only \n, match whatever line
            // separator was printed.
            return new String[]{buffer.toString().replace("\r", ""), value};
        } finally {
            System.setOut(saved);
        }
    }

    @Test
    public void pndTestProgram() {
        // getMain gives the module code of the pnd_test program, and run executes it before the
        // empty script.
        String out = run(new pnd_test$py("seldavik/pnd_test$py").getMain(), "", null)[0];
        assertTrue(out, out.startsWith(" Main seldavik module"));
        assertTrue(out, out.contains("'h1d', 'hplot', 'htable', 'ifunc', 'japlot', 'p0d', 'p1d', 'pnd', 'seldavik']"));
        assertTrue(out, out.contains("\n1 3 5\n6 1 7\n6 2 6 19\n4 19 5 20 200\n2 5 1 20 201\n5 2 20 20 220\n"
                + "6 2 8 20 221\n5 7 6 5 1 20 8\nscripting pad (1, 1) #1: H1D Example of PND: 100 bins, 7 entries\n"));
    }

    @Test
    public void japlotTestProgram() {
        // The sum scaled by 2: every bin even, all 1000 values in [-5, 5) but for a rare far tail.
        String[] r = run(new japlot$py("seldavik/japlot$py").getMain(),
                "heights = [h1.j.binHeight(i) for i in range(200)]",
                "all(x % 2 == 0 for x in heights) and 1990 < sum(heights) <= 2000");
        // The output has three pad lines: two histograms on pad (1, 1), then the first histogram
        // again on pad (1, 2).
        assertEquals("scripting pad (1, 1) #1: H1D histogram1: 200 bins, 1000 entries\n"
                + "scripting pad (1, 1) #2: H1D ham2: 200 bins, 500 entries\n"
                + "scripting pad (1, 2) #1: H1D histogram1: 200 bins, 1000 entries\n", r[0]);
        assertEquals("True", r[1]);
    }

    @Test
    public void userScript() {
        // c + h and c.range both return c, so the calls chain. Two fills at 1.5 put 2 in bin 1, h
        // + h makes 4 and the factor of 2 makes 8.0. p + q joins the rows of p and q with a
        // newline.
        String[] r = run(null, "from seldavik import *\n"
                + "c = japlot('t', 1, 2)\n"
                + "h = h1d('a', 10, 0, 10)\n"
                + "h.j.fill(1.5)\n"
                + "h.j.fill(1.5)\n"
                + "p = pnd('x')\n"
                + "p.add([1, 2])\n"
                + "q = pnd('y')\n"
                + "q.add([3, 4, 5])\n"
                + "r = [str(c), c.range(0, 1, 0, 2) is c, (c + h) is c, ((h + h) * 2).j.binHeight(1), str(p + q)]",
                "r");
        assertTrue(r[0], r[0].startsWith("t pad (1, 1) #1: <seldavik.h1d.h1d instance"));
        assertEquals("['t', True, True, 8.0, '1 2\\n3 4 5']", r[1]);
    }

    @Test
    public void operatorsMakeNewObjectsAndLeaveTheirOperands() {
        String[] r = run(null, "from seldavik import *\n"
                + "a = h1d('a', 2, 0, 2)\n"
                + "b = h1d('b', 2, 0, 2)\n"
                + "a.j.fill(0.5)\n"
                + "b.j.fill(1.5)\n"
                + "s = a + b\n"
                + "m = s * 3\n"
                + "p = pnd('p')\n"
                + "p.add([1])\n"
                + "q = pnd('q')\n"
                + "q.add([2])\n"
                + "pq = p + q\n"
                + "c = hplot('c', 1, 1)\n"
                + "r = [isinstance(m, h1d), [[x.j.binHeight(i) for i in (0, 1)] for x in (a, b, s, m)], str(s.j),\n"
                + "     isinstance(pq, pnd), str(pq.getTitle()), str(pq), str(p), (c + a + b) is c]",
                "r");
        // a and b keep one entry each after s = a + b and m = s * 3, so the operators return new
        // objects. s takes a's title and has two entries. pq is a new pnd titled p, and p is left
        // unchanged.
        assertEquals("[True, [[1.0, 0.0], [0.0, 1.0], [1.0, 1.0], [3.0, 3.0]], 'H1D a: 2 bins, 2 entries',"
                + " True, 'p', '1\\n2', '1', True]", r[1]);
        // Adding histograms to a canvas draws them on successive slots of pad (1, 1), #1 and then
        // #2, and c + a + b still returns c.
        assertEquals("c pad (1, 1) #1: H1D a: 2 bins, 1 entries\nc pad (1, 1) #2: H1D b: 2 bins, 1 entries\n", r[0]);
    }
}
