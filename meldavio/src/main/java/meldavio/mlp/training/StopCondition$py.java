/*
 * Defines the Python base class StopCondition, derived from object, for the Jython runtime. Its
 * __init__ keeps no state and returns None, so subclasses can chain to it through super with no
 * arguments. Its mustStop always raises NotImplementedError, so a stop decision only comes from an
 * override. The module body f$0 builds the class from the class body, and call_function routes
 * each body by the index given to its PyCode in the constructor.
 */
package meldavio.mlp.training;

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

/**
 * Base class of the training stop conditions. Subclasses import it from meldavio.mlp.training and
 * must override mustStop.
 */
@APIVersion(39)
@MTime(1238861856000L)
public class StopCondition$py extends PyFunctionTable implements PyRunnable {
    static StopCondition$py self;
    static PyCode f$0;
    
    static String classDoc = "\n"+
        "        (abstract)  A stop condition to a training\n"+
        "\n"+
        "        @author     Alex Example\n"+
        "    ";

    static PyCode StopCondition$1;
    static PyCode __init__$2;
    /**
     * Message carried by the NotImplementedError that the base mustStop raises.
     */
    static final String notImplementedMessage = "This method must be implemented in subclasses";
    static final String sourceFile = "/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/training/StopCondition.py";
    static String initDoc = "\n"+
        "            Build a stop condition\n"+
        "\n"+
        "            @author     Alex Example\n"+
        "        ";

    static PyCode mustStop$3;
    static String mustStopDoc = "\n"+
        "            (abstract) Checks if the iteration satisfies the stop condition\n"+
        "\n"+
        "            @author     Alex Example\n"+
        "            @param      object  iterationInfo   Informations about the training cycle\n"+
        "            @return     boolean     True if the cycle satisfies the stop condition. False otherwise\n"+
        "        ";

    public StopCondition$py(String fileName) {
        self = this;
        String[] names = new String[0];
        f$0 = Py.newCode(0, names, fileName, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        String[] classLocals = new String[0];
        StopCondition$1 = Py.newCode(0, classLocals, fileName, "StopCondition", 1, false, false, self, 1, null, null, 0, 0);
        String[] initLocals = new String[]{"self"};
        // __init__ takes only self, so a subclass chaining to it must pass no further arguments,
        // as the super calls in MinErrorStopCondition and MinValidationErrorStopCondition do.
        __init__$2 = Py.newCode(1, initLocals, fileName, "__init__", 8, false, false, self, 2, null, null, 0, 1);
        String[] mustStopLocals = new String[]{"self", "iterationInfo"};
        mustStop$3 = Py.newCode(2, mustStopLocals, fileName, "mustStop", 18, false, false, self, 3, null, null, 0, 1);
    }

    /**
     * Unlike the subclasses, this module imports nothing; object is the only base.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] classBases = new PyObject[]{frame.getname("object")};
        frame.setlocal("StopCondition", Py.makeClass("StopCondition", classBases, StopCondition$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * __module__ keeps a value already in the locals, otherwise it falls back to __name__; the
     * returned locals become the class attributes.
     */
    public PyObject StopCondition$1(PyFrame frame) {
        PyObject name = frame.f_locals.__finditem__("__module__");
        if (name == null)
                name = frame.getname("__name__");
        frame.setlocal("__module__", name);
        frame.setline(6);
        frame.setlocal("__doc__", PyString.fromInterned(classDoc));
        frame.setline(8);
        PyFunction function = new PyFunction(frame.f_globals, new PyObject[0], __init__$2, PyString.fromInterned(initDoc));
        frame.setlocal("__init__", function);
        frame.setline(18);
        function = new PyFunction(frame.f_globals, new PyObject[0], mustStop$3, PyString.fromInterned(mustStopDoc));
        frame.setlocal("mustStop", function);

        return frame.getf_locals();
    }

    /**
     * Does nothing beyond loading its docstring and returns None, so a base instance carries no
     * attributes of its own.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(13);
        PyString doc = PyString.fromInterned(initDoc);
        frame.setline(14);
        PyObject result = Py.None;
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Any call that reaches this base version ends in a Python NotImplementedError and never
     * returns normally; callers need an instance of a subclass that overrides mustStop.
     */
    public PyObject mustStop$3(PyFrame frame) {
        frame.setline(25);
        PyString doc = PyString.fromInterned(mustStopDoc);
        frame.setline(26);
        PyObject throwable = frame.getglobal("NotImplementedError"
                         ).__call__(PyString.fromInterned(notImplementedMessage));
        
        // Py.makeException wraps the Python exception object so that it propagates as a Java
        // exception to the caller.
        throw Py.makeException(throwable);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // Runs the module body as a script, which only defines the class.
        Py.runMain(new StopCondition$py("meldavio/mlp/training/StopCondition$py"), args);
    }

    // Dispatches to the compiled code body registered under the given index.
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indices 0 to 3 match those given to Py.newCode in the constructor; any other index
        // yields a Java null.
        switch (index) {
        case 0:
            return f$0(frame);
        case 1:
            return StopCondition$1(frame);
        case 2:
            return __init__$2(frame);
        case 3:
            return mustStop$3(frame);
        default:
            return null;
        }
    }
}
