/*
 * Defines the Python class MinErrorStopCondition for the Jython runtime: a StopCondition subclass
 * whose mustStop reports whether a training iteration's global error has fallen to a stored limit.
 * The module body f$0 imports StopCondition and builds the class by running the class body, which
 * binds __init__ and mustStop as Python functions. Each body is a Java method that call_function
 * reaches by the index its PyCode receives in the constructor, so those indices and the switch
 * must stay in step. The constructor must run before any body, since it fills the static PyCode
 * fields and the self reference they dispatch through.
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
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class MinErrorStopCondition$py extends PyFunctionTable implements PyRunnable {
    /**
     * Holds the latest instance; it is set before the PyCode objects are built so that each of
     * them points back to it as the table whose call_function runs its body.
     */
    static MinErrorStopCondition$py self;
    static PyCode f$0;
    
    /**
     * Becomes the class __doc__ in the class body.
     */
    static String classDoc = "\n"+
        "        Stop training when the global error reaches\n"+
        "        a given limit\n"+
        "\n"+
        "        @author     Alex Example\n"+
        "    ";

    static PyCode MinErrorStopCondition$1;
    static PyCode __init__$2;
    static final String sourceFile = "/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/training/MinErrorStopCondition.py";
    static String initDoc = "\n            Build a stop condition\n\n            @author     Alex Example\n        ";

    static PyCode mustStop$3;
    static String mustStopDoc = "\n            Checks if the iteration reached the min error\n\n            @author     Alex Example\n            @param      object  iterationInfo   Informations about the training cycle\n            @return     boolean     True if the cycle satisfies the stop condition. False otherwise\n        ";

    public MinErrorStopCondition$py(String fileName) {
        self = this;
        String[] names = new String[0];
        // The arguments give the parameter count, the local names, the Python start line and an
        // index, here 0, that call_function maps back to f$0; the same pattern repeats below for
        // indices 1 to 3.
        f$0 = Py.newCode(0, names, fileName, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        String[] classLocals = new String[0];
        MinErrorStopCondition$1 = Py.newCode(0, classLocals, fileName, "MinErrorStopCondition", 3, false, false, self, 1, null, null, 0, 0);
        // __init__ takes exactly two positional arguments, self and minError, in local slots 0 and
        // 1, which __init__$2 reads with getlocal.
        String[] initLocals = new String[]{"self", "minError"};
        __init__$2 = Py.newCode(2, initLocals, fileName, "__init__", 11, false, false, self, 2, null, null, 0, 1);
        String[] mustStopLocals = new String[]{"self", "iterationInfo"};
        mustStop$3 = Py.newCode(2, mustStopLocals, fileName, "mustStop", 22, false, false, self, 3, null, null, 0, 1);
    }

    /**
     * Runs the module body: StopCondition must be imported into the module namespace first,
     * because the class statement looks it up by name as the only base.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] importNames = new String[]{"StopCondition"};
        PyObject[] importedOnly = imp.importFrom("meldavio.mlp.training", importNames, frame, -1);
        frame.setlocal("StopCondition", importedOnly[0]);
        frame.setline(3);
        PyObject[] classBases = new PyObject[]{frame.getname("StopCondition")};
        frame.setlocal("MinErrorStopCondition",
                Py.makeClass("MinErrorStopCondition", classBases, MinErrorStopCondition$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds the class namespace: __module__ keeps a value already present in the locals,
     * otherwise it falls back to the module's __name__; the returned locals become the class
     * attributes that Py.makeClass uses.
     */
    public PyObject MinErrorStopCondition$1(PyFrame frame) {
        PyObject name = frame.f_locals.__finditem__("__module__");
        if (name == null)
                name = frame.getname("__name__");
        frame.setlocal("__module__", name);
        frame.setline(9);
        frame.setlocal("__doc__", PyString.fromInterned(classDoc));
        frame.setline(11);
        // The empty defaults array means callers must pass every parameter; initDoc becomes the
        // function's __doc__.
        PyFunction function = new PyFunction(frame.f_globals, new PyObject[0], __init__$2, PyString.fromInterned(initDoc));
        frame.setlocal("__init__", function);
        frame.setline(22);
        function = new PyFunction(frame.f_globals, new PyObject[0], mustStop$3, PyString.fromInterned(mustStopDoc));
        frame.setlocal("mustStop", function);

        return frame.getf_locals();
    }

    /**
     * Chains to the parent initializer through super, resolving MinErrorStopCondition as a global,
     * so the module must have bound that name before any instance is built; the limit is then
     * stored as self.minError for mustStop to read.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(16);
        PyString docContent = PyString.fromInterned(initDoc);
        frame.setline(17);
        PyObject superInit = frame.getglobal("super").__call__(frame.getglobal("MinErrorStopCondition"), frame.getlocal(0)).__getattr__(
                "__init__");
        superInit.__call__();
        frame.setline(18);
        PyObject minError = frame.getlocal(1);
        frame.getlocal(0).__setattr__("minError", minError);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject mustStop$3(PyFrame frame) {
        frame.setline(29);
        PyString doc = PyString.fromInterned(mustStopDoc);
        frame.setline(30);
        // Calls iterationInfo.getError() and compares the result with self.minError using Python
        // <=, so reaching the limit exactly counts: with a limit of 0.1, an error of 0.1 gives
        // True and 0.12 gives False.
        PyObject reached = frame.getlocal(1).__getattr__("getError").__call__()._le(frame.getlocal(0).__getattr__("minError"));
        frame.f_lasti = -1;
        return reached;
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body as a script; the constructor builds the code objects before Py.runMain
     * starts it.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new MinErrorStopCondition$py("meldavio/mlp/training/MinErrorStopCondition$py"), args);
    }

    // Dispatches to the compiled code body registered under the given index.
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indices 0 to 3 match those given to Py.newCode in the constructor; any other index
        // yields a Java null rather than a Python value.
        switch (index) {
        case 0:
            return f$0(frame);
        case 1:
            return MinErrorStopCondition$1(frame);
        case 2:
            return __init__$2(frame);
        case 3:
            return mustStop$3(frame);
        default:
            return null;
        }
    }
}
