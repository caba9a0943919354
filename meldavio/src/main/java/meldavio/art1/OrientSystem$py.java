/*
 * Builds a Python module, run by Jython, that defines OrientSystem, a class that keeps a threshold
 * rho and decides from two equal-length vectors whether to trigger a reset. The constructor must
 * run first: it fills the static code objects that every other entry point reads. Running the
 * module code (f$0) binds ART1SizeMissmatch and then builds the class from its class-body code.
 * Jython reaches each body through call_function, which switches on the index stored in each code
 * object.
 */
package meldavio.art1;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.imp;

@APIVersion(39) @MTime(1238861855000L)
public class OrientSystem$py extends PyFunctionTable implements PyRunnable {
    static OrientSystem$py self;
    static PyString sizeMismatchMessage;
    static PyString sourcePath;
    /**
     * Each code object is created in the constructor with the index call_function switches on: 0
     * for the module, 1 for the class body, 2 for __init__ and 3 for triggerReset.
     */
    static PyCode moduleCode;
    static PyCode classBodyCode;
    static PyCode initCode;
    static PyCode triggerResetCode;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        // ART1 imports nothing from this module, so ART1SizeMissmatch can be bound at import time.
        String[] fromlist = new String[] { "ART1SizeMissmatch" };
        frame.setlocal("ART1SizeMissmatch", imp.importFrom("ART1", fromlist, frame, -1)[0]);
        // OrientSystem is a new-style class whose only base is object.
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        frame.setlocal("OrientSystem", Py.makeClass("OrientSystem", bases, classBodyCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs as the class body: it takes __module__ from the namespace or falls back to the module's
     * __name__, then defines both methods with no default arguments. The returned locals become
     * the class dictionary.
     */
    public PyObject OrientSystem$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(3);
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, (PyObject) null));
        frame.setline(8);
        frame.setlocal("triggerReset", new PyFunction(frame.f_globals, Py.EmptyObjects, triggerResetCode, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        // Keeps rho on the instance so that each later triggerReset call compares against it;
        // construction takes exactly one argument after self.
        frame.setline(4);
        PyObject rho = frame.getlocal(1);
        frame.getlocal(0).__setattr__("rho", rho);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject triggerReset$3(PyFrame frame) {
        frame.setline(9);
        // Vectors of unequal length raise ART1SizeMissmatch, and its message reports both lengths,
        // for example "(4 / 3)". Lists of equal length go on to the sums.
        PyObject sizesDiffer = frame.getglobal("len").__call__(frame.getlocal(1))
                ._ne(frame.getglobal("len").__call__(frame.getlocal(2)));
        if (sizesDiffer.__nonzero__()) {
            frame.setline(10);
            PyObject exceptionClass = frame.getglobal("ART1SizeMissmatch");
            PyObject messageFormat = sizeMismatchMessage;
            PyObject[] messageArgs = new PyObject[2];
            messageArgs[0] = frame.getglobal("len").__call__(frame.getlocal(1));
            messageArgs[1] = frame.getglobal("len").__call__(frame.getlocal(2));
            throw Py.makeException(exceptionClass.__call__(messageFormat._mod(new PyTuple(messageArgs))));
        }
        frame.setline(12);
        // Slots 3 and 4 are normInput and normF1Activation, following the order of names in
        // triggerResetNames.
        frame.setlocal(3, frame.getglobal("sum").__call__(frame.getlocal(1)));
        frame.setline(13);
        frame.setlocal(4, frame.getglobal("sum").__call__(frame.getlocal(2)));
        frame.setline(17);
        // Returns True when the second vector's sum, divided by the first's, is below rho.
        // Example: input [1,0,1,1] sums to 3 and f1activation [1,0,0,1] sums to 2, so 2/3.0 ≈
        // 0.667; with rho 0.7 the result is True. An input summing to zero makes the float
        // division raise ZeroDivisionError.
        PyObject thresholdCheck = frame.getlocal(4)._div(frame.getglobal("float").__call__(frame.getlocal(3)))
                ._lt(frame.getlocal(0).__getattr__("rho"));
        frame.f_lasti = -1;
        return thresholdCheck;
    }

    public OrientSystem$py(String s) {
        // The fields are static, so each new instance replaces the shared code objects, and those
        // objects point back to this instance.
        self = this;
        sizeMismatchMessage = PyString.fromInterned("Vectors sizes missmatch (%s / %s)");
        sourcePath = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art1/OrientSystem.py");
        moduleCode = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classBodyCode = Py.newCode(0, new String[0], s, "OrientSystem", 1, false, false, self, 1, null, null, 0, 0);
        String[] names = new String[2];
        names[0] = "self";
        names[1] = "rho";
        // Takes two positional arguments (self, rho). The argument after self is index 2, which
        // call_function maps to __init__$2.
        initCode = Py.newCode(2, names, s, "__init__", 3, false, false, self, 2, null, null, 0, 1);
        String[] triggerResetNames = new String[5];
        triggerResetNames[0] = "self";
        triggerResetNames[1] = "input";
        triggerResetNames[2] = "f1activation";
        triggerResetNames[3] = "normInput";
        triggerResetNames[4] = "normF1Activation";
        triggerResetCode = Py.newCode(3, triggerResetNames, s, "triggerReset", 8, false, false, self, 3, null, null, 0, 1);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new OrientSystem$py("meldavio/art1/OrientSystem$py"), args);
    }

    /**
     * Indices match those given to Py.newCode in the constructor; any other index yields null.
     */
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0:
                return f$0(frame);
            case 1:
                return OrientSystem$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return triggerReset$3(frame);
            default:
                return null;
        }
    }
}
