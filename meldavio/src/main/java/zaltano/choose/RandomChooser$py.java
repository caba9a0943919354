/*
 * Jython module that imports Population from the zaltano package and the standard random module,
 * then defines RandomChooser with a single method, choose. choose reads the population's
 * chromossome list, picks from it num times with random.choice, and wraps the picks in a new
 * Population. Index 0 is the module body, 1 the class body and 2 choose, dispatched by
 * call_function. Importing this module first runs the zaltano package body, so the package must
 * import cleanly before RandomChooser can be defined.
 */
package zaltano.choose;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39) @MTime(1238863484000L)
public class RandomChooser$py extends PyFunctionTable implements PyRunnable {
    static RandomChooser$py self;
    static PyString sourcePath;
    static PyString classDoc;
    static PyString chooseDoc;
    static PyCode f$0;
    static PyCode RandomChooser$1;
    static PyCode choose$2;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        // Importing Population from zaltano runs the package's star imports, which bind it there.
        frame.setlocal("Population", imp.importFrom("zaltano", new String[] {"Population"}, frame, -1)[0]);
        frame.setline(2);
        frame.setlocal("random", imp.importOne("random", frame));
        frame.setline(4);
        PyObject[] bases = new PyObject[] {frame.getname("object")};
        frame.setlocal("RandomChooser", Py.makeClass("RandomChooser", bases, RandomChooser$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject RandomChooser$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(5);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        // The method has no defaults, so both population and num must be given.
        frame.setlocal("choose", new PyFunction(frame.f_globals, Py.EmptyObjects, choose$2, chooseDoc));
        return frame.getf_locals();
    }

    /**
     * Draws num chromossomes with replacement, each one equally likely. An empty population with a
     * num above 0 makes random.choice raise IndexError.
     */
    public PyObject choose$2(PyFrame frame) {
        frame.setline(16);
        PyString doc = chooseDoc;
        frame.setline(17);
        // Local 3 is the population's own list, not a copy; choose only reads it.
        frame.setlocal(3, frame.getlocal(1).__getattr__("getChromossomes").__call__());
        frame.setline(18);
        // return Population([random.choice(chromossomes) for i in range(num)])
        PyObject populationClass = frame.getglobal("Population");
        PyObject choosen = new PyList();
        frame.setlocal(4, choosen.__getattr__("append"));
        // num goes straight to range, so 0 or a negative num gives an empty Population, even from
        // an empty population, and a non-integer raises TypeError.
        PyObject iter = frame.getglobal("range").__call__(frame.getlocal(2)).__iter__();
        while (true) {
            PyObject item;
            if ((item = iter.__iternext__()) == null) {
                break;
            }
            frame.setlocal(5, item);
            // Each pick is independent, so the same chromossome object can appear more than once;
            // with chromossomes a and b and num 3 one result is b, b, a. A fitness set later on
            // one copy is seen by all of them.
            frame.getlocal(4).__call__(frame.getglobal("random").__getattr__("choice").__call__(frame.getlocal(3)));
        }
        // Deletes the temporary append binding so it is not left as a local after the list is
        // built.
        frame.dellocal(4);
        // Population's constructor copies the list with list(), so the new population does not
        // share this list, only the chromossome objects.
        PyObject result = populationClass.__call__(choosen);
        frame.f_lasti = -1;
        return result;
    }

    public RandomChooser$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("zaltano/choose/RandomChooser.py");
        classDoc = PyString.fromInterned("\n        A chooser that picks chromossomes at random, all equally likely\n    ");
        chooseDoc = PyString.fromInterned("\n            Choose num chromossomes from a population, with replacement\n\n            @param      object      population      The Population\n            @param      integer     num             How many to choose\n            @return     object      A new Population\n        ");
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        RandomChooser$1 = Py.newCode(0, new String[0], s, "RandomChooser", 4, false, false, self, 1, null, null, 0, 0);
        // Slot 4 holds the list's append while the list is built, and is deleted afterwards.
        choose$2 = Py.newCode(3, new String[] {"self", "population", "num", "chromossomes", "_[18_26]", "i"}, s, "choose", 9, false, false, self, 2, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        // Runs the module body as a program under its own module path.
        Py.runMain(new RandomChooser$py("zaltano/choose/RandomChooser$py"), ss);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(RandomChooser$py.class);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return RandomChooser$1(frame);
            case 2: return choose$2(frame);
            // Indexes above 2 have no code object, so null is returned.
            default: return null;
        }
    }
}
