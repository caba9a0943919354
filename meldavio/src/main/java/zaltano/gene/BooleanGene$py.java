/*
 * Defines zaltano.gene.BooleanGene, a gene class derived from Gene whose value is a truth value.
 * The module body f$0 imports Gene from the package and random, then builds the class from the
 * namespace BooleanGene$1 fills in. That namespace holds the docstring, the classmethod
 * getRandomInstance and mutate. Values are stored through the setValue inherited from Gene, so
 * they are kept as given. getRandomInstance builds a gene through the class, and mutate negates
 * the current value.
 */
package zaltano.gene;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39) @MTime(1238863484000L)
public class BooleanGene$py extends PyFunctionTable implements PyRunnable {
    static BooleanGene$py self;
    static PyString sourcePath;
    static PyString classDoc;
    /**
     * The cut-off for random.random(): draws in [0, 0.5) give True and draws in [0.5, 1) give
     * False.
     */
    static PyFloat half;
    static PyCode f$0;
    static PyCode BooleanGene$1;
    static PyCode getRandomInstance$2;
    static PyCode mutate$3;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("Gene", imp.importFrom("zaltano.gene", new String[] {"Gene"}, frame, -1)[0]);
        frame.setline(2);
        frame.setlocal("random", imp.importOne("random", frame));
        frame.setline(4);
        // A Gene but not a NumericGene, so RandomCreepMutation leaves it alone.
        PyObject[] objects = new PyObject[] {frame.getname("Gene")};
        frame.setlocal("BooleanGene", Py.makeClass("BooleanGene", objects, BooleanGene$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject BooleanGene$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(5);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        frame.setlocal("getRandomInstance", new PyFunction(frame.f_globals, Py.EmptyObjects, getRandomInstance$2, (PyObject) null));
        frame.setline(11);
        // Rebinding through classmethod makes the first argument the class it is called on, so a
        // subclass calling it gets an instance of that subclass.
        frame.setlocal("getRandomInstance", frame.getname("classmethod").__call__(frame.getname("getRandomInstance")));
        frame.setline(13);
        frame.setlocal("mutate", new PyFunction(frame.f_globals, Py.EmptyObjects, mutate$3, (PyObject) null));
        return frame.getf_locals();
    }

    /**
     * True or False, each with even odds.
     */
    public PyObject getRandomInstance$2(PyFrame frame) {
        frame.setline(10);
        // cls(...) runs Gene's __init__, which stores the bool through setValue.
        PyObject result = frame.getlocal(0).__call__(frame.getglobal("random").__getattr__("random").__call__()._lt(half));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Flips the value in place.
     */
    public PyObject mutate$3(PyFrame frame) {
        frame.setline(14);
        // not works on any value, so a gene built with a non-bool value such as 1 holds False
        // after one mutate. Going through setValue rather than assigning value lets a subclass's
        // setValue apply.
        frame.getlocal(0).__getattr__("setValue").__call__(frame.getlocal(0).__getattr__("value").__not__());
        frame.f_lasti = -1;
        return Py.None;
    }

    public BooleanGene$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("zaltano/gene/BooleanGene.py");
        classDoc = PyString.fromInterned("\n        A gene holding True or False\n    ");
        half = Py.newFloat(0.5);
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        BooleanGene$1 = Py.newCode(0, new String[0], s, "BooleanGene", 4, false, false, self, 1, null, null, 0, 0);
        // getRandomInstance takes one parameter, cls, and mutate takes self; their indexes 2 and 3
        // are their cases in call_function.
        getRandomInstance$2 = Py.newCode(1, new String[] {"cls"}, s, "getRandomInstance", 9, false, false, self, 2, null, null, 0, 1);
        mutate$3 = Py.newCode(1, new String[] {"self"}, s, "mutate", 13, false, false, self, 3, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        Py.runMain(new BooleanGene$py("zaltano/gene/BooleanGene$py"), ss);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(BooleanGene$py.class);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return BooleanGene$1(frame);
            case 2: return getRandomInstance$2(frame);
            case 3: return mutate$3(frame);
            default: return null;
        }
    }
}
