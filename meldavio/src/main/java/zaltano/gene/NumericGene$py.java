/*
 * Defines zaltano.gene.NumericGene, a Gene whose value is a number drawn from the range set by the
 * class attributes minValue and maxValue, 0.0 to 1.0 here. The classmethod getRandomInstance
 * builds a new gene from such a draw, and mutate replaces the value with a new draw. Both read the
 * range and store the value through the class they are called on. So IntegerGene and DecimalGene
 * only override the range or setValue. The module body f$0 imports Gene and random and builds the
 * class from the namespace NumericGene$1 fills in.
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
public class NumericGene$py extends PyFunctionTable implements PyRunnable {
    static NumericGene$py self;
    static PyString sourcePath;
    static PyString classDoc;
    static PyFloat defaultMinValue;
    static PyFloat defaultMaxValue;
    static PyCode f$0;
    static PyCode NumericGene$1;
    static PyCode getRandomInstance$2;
    static PyCode mutate$3;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("Gene", imp.importFrom("zaltano.gene", new String[] {"Gene"}, frame, -1)[0]);
        frame.setline(2);
        frame.setlocal("random", imp.importOne("random", frame));
        frame.setline(4);
        PyObject[] objects = new PyObject[] {frame.getname("Gene")};
        frame.setlocal("NumericGene", Py.makeClass("NumericGene", objects, NumericGene$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject NumericGene$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(5);
        frame.setlocal("__doc__", classDoc);
        frame.setline(11);
        // The range is read from the class, so a subclass sets its own minValue and maxValue.
        frame.setlocal("minValue", defaultMinValue);
        frame.setline(12);
        frame.setlocal("maxValue", defaultMaxValue);
        frame.setline(14);
        frame.setlocal("getRandomInstance", new PyFunction(frame.f_globals, Py.EmptyObjects, getRandomInstance$2, (PyObject) null));
        frame.setline(16);
        // Wrapping in classmethod passes the calling class as cls, so
        // IntegerGene.getRandomInstance() reads IntegerGene's range and returns an IntegerGene.
        frame.setlocal("getRandomInstance", frame.getname("classmethod").__call__(frame.getname("getRandomInstance")));
        frame.setline(18);
        frame.setlocal("mutate", new PyFunction(frame.f_globals, Py.EmptyObjects, mutate$3, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject getRandomInstance$2(PyFrame frame) {
        frame.setline(15);
        // random.uniform(a, b) returns a float between a and b; with the range 0.0 to 1.0, a draw
        // of 0.42 gives NumericGene(0.42), stored unchanged by Gene's setValue.
        PyObject result = frame.getlocal(0).__call__(frame.getglobal("random").__getattr__("uniform").__call__(frame.getlocal(0).__getattr__("minValue"), frame.getlocal(0).__getattr__("maxValue")));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Replaces the value, in place, with a new one drawn from the class range.
     */
    public PyObject mutate$3(PyFrame frame) {
        frame.setline(19);
        // The new value does not depend on the old one; minValue and maxValue are looked up on the
        // instance first, then on its class.
        frame.getlocal(0).__getattr__("setValue").__call__(frame.getglobal("random").__getattr__("uniform").__call__(frame.getlocal(0).__getattr__("minValue"), frame.getlocal(0).__getattr__("maxValue")));
        frame.f_lasti = -1;
        return Py.None;
    }

    public NumericGene$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("zaltano/gene/NumericGene.py");
        classDoc = PyString.fromInterned("\n        A gene holding a number between the class attributes minValue and maxValue\n    ");
        defaultMinValue = Py.newFloat(0.0);
        defaultMaxValue = Py.newFloat(1.0);
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        NumericGene$1 = Py.newCode(0, new String[0], s, "NumericGene", 4, false, false, self, 1, null, null, 0, 0);
        // getRandomInstance takes cls and mutate takes self; indexes 2 and 3 are their cases in
        // call_function.
        getRandomInstance$2 = Py.newCode(1, new String[] {"cls"}, s, "getRandomInstance", 14, false, false, self, 2, null, null, 0, 1);
        mutate$3 = Py.newCode(1, new String[] {"self"}, s, "mutate", 18, false, false, self, 3, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        Py.runMain(new NumericGene$py("zaltano/gene/NumericGene$py"), ss);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(NumericGene$py.class);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return NumericGene$1(frame);
            case 2: return getRandomInstance$2(frame);
            case 3: return mutate$3(frame);
            default: return null;
        }
    }
}
