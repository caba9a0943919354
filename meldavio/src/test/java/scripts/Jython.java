package scripts;

import org.python.core.PySystemState;
import org.python.util.PythonInterpreter;

/** Runs Jython code as a user script would, each call in an interpreter of its own. */
public final class Jython {

    private Jython() {
    }

    /** Runs setup, then returns str() of expression. */
    public static String eval(String setup, String expression) {
        // Its own PySystemState keeps modules, and so the random seed, from carrying over between
        // calls.
        try (PythonInterpreter py = new PythonInterpreter(null, new PySystemState())) {
            py.exec(setup);
            return py.eval(expression).toString();
        }
    }
}
