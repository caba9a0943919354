/*
 * Defines zaltano.gene.IntegerGene, a NumericGene that holds whole numbers. Its class body
 * replaces NumericGene's range with 0 to 100 and overrides setValue to round. getRandomInstance
 * and mutate draw floats from the class range and store them through setValue, so they yield
 * integers. The module body f$0 imports NumericGene from the package and builds the class from the
 * namespace IntegerGene$1 fills in.
 */
package zaltano.gene;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39) @MTime(1238863484000L)
public class IntegerGene$py extends PyFunctionTable implements PyRunnable {
    static IntegerGene$py self;
    static PyString sourcePath;
    static PyString classDoc;
    static PyInteger defaultMinValue;
    static PyInteger defaultMaxValue;
    static PyCode f$0;
    static PyCode IntegerGene$1;
    static PyCode setValue$2;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("NumericGene", imp.importFrom("zaltano.gene", new String[] {"NumericGene"}, frame, -1)[0]);
        frame.setline(3);
        PyObject[] objects = new PyObject[] {frame.getname("NumericGene")};
        frame.setlocal("IntegerGene", Py.makeClass("IntegerGene", objects, IntegerGene$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject IntegerGene$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(4);
        frame.setlocal("__doc__", classDoc);
        frame.setline(8);
        // These class attributes shadow NumericGene's 0.0 and 1.0. NumericGene reads the range
        // through cls and self, so random values for this class fall between 0 and 100.
        frame.setlocal("minValue", defaultMinValue);
        frame.setline(9);
        frame.setlocal("maxValue", defaultMaxValue);
        frame.setline(11);
        frame.setlocal("setValue", new PyFunction(frame.f_globals, Py.EmptyObjects, setValue$2, (PyObject) null));
        return frame.getf_locals();
    }

    /**
     * Rounds to the nearest integer, so the float averages of the crossovers and the creep
     * mutation's steps give whole numbers: 45.5 becomes 46.
     */
    public PyObject setValue$2(PyFrame frame) {
        frame.setline(12);
        // round returns a float, so int turns it into an integer: 12.3 gives 12. With draws from
        // uniform(0, 100), 0 comes only from [0, 0.5) and 100 only from [99.5, 100], so each end
        // is about half as likely as any value between them.
        frame.getlocal(0).__setattr__("value", frame.getglobal("int").__call__(frame.getglobal("round").__call__(frame.getlocal(1))));
        frame.f_lasti = -1;
        return Py.None;
    }

    public IntegerGene$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("zaltano/gene/IntegerGene.py");
        classDoc = PyString.fromInterned("\n        A gene holding an integer; a float given to it is rounded\n    ");
        defaultMinValue = Py.newInteger(0);
        defaultMaxValue = Py.newInteger(100);
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        IntegerGene$1 = Py.newCode(0, new String[0], s, "IntegerGene", 3, false, false, self, 1, null, null, 0, 0);
        // setValue takes self and value; index 2 is its case in call_function.
        setValue$2 = Py.newCode(2, new String[] {"self", "value"}, s, "setValue", 11, false, false, self, 2, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        Py.runMain(new IntegerGene$py("zaltano/gene/IntegerGene$py"), ss);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(IntegerGene$py.class);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return IntegerGene$1(frame);
            case 2: return setValue$2(frame);
            default: return null;
        }
    }
}
