/*
 * Builds, on the Jython runtime, a Python class MaxIterationsStopCondition, a subclass of
 * StopCondition, that reports whether training has reached a set number of iterations. The module
 * body imports StopCondition from meldavio.mlp.training and then makes the class, whose body binds
 * __init__, setIterations and mustStop. mustStop asks an iteration-info object passed by the
 * caller for its iteration number and compares it with the stored limit. Function bodies are
 * reached through call_function using the index given to each PyCode in the constructor.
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
public class MaxIterationsStopCondition$py extends PyFunctionTable implements PyRunnable {
    static MaxIterationsStopCondition$py instance;
    static PyString classDoc;
    static PyString mustStopDoc;
    static PyString sourcePath;
    static PyString setIterationsDoc;
    static PyString initDoc;
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode setIterationsCode;
    static PyCode mustStopCode;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] importNames = new String[]{"StopCondition"};
        // The class below uses the imported StopCondition as its base, so if this import fails the
        // module stops before the class is defined.
        PyObject[] imported = imp.importFrom("meldavio.mlp.training", importNames, frame, -1);
        frame.setlocal("StopCondition", imported[0]);

        frame.setline(3);
        PyObject[] bases = new PyObject[]{frame.getname("StopCondition")};
        frame.setlocal("MaxIterationsStopCondition", Py.makeClass("MaxIterationsStopCondition", bases, classCode));

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: its returned namespace becomes the class attributes; __module__ is kept if
     * present, otherwise taken from the module's __name__.
     */
    public PyObject MaxIterationsStopCondition$1(PyFrame frame) {
        //Class MaxIterationsStopCondition(StopCondition)
        PyObject attrInit;
        attrInit = frame.f_locals.__finditem__("__module__");
        if (attrInit == null)
        attrInit = frame.getname("__name__");
        frame.setlocal("__module__", attrInit);

        frame.setline(8);
        frame.setlocal("__doc__", classDoc);

        frame.setline(10);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, initDoc);
        frame.setlocal("__init__", attrInit);

        frame.setline(21);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, setIterationsCode, setIterationsDoc);
        frame.setlocal("setIterations", attrInit);

        frame.setline(33);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, mustStopCode, mustStopDoc);
        frame.setlocal("mustStop", attrInit);
        return frame.getf_locals();
    }

    /**
     * Runs the base initializer with no arguments before storing the limit, so any attributes set
     * there exist before iterations is added. The limit is stored as given, with no check.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(15);
        PyObject __doc__ = initDoc;

        frame.setline(16);
        // super looks the class up through the global name, which f$0 binds, so the module body
        // must have finished before an instance is built.
        frame.getglobal("super").__call__(frame.getglobal("MaxIterationsStopCondition"), frame.getlocal(0)).__getattr__("__init__").__call__();
        frame.setline(17);
        PyObject attrInit = frame.getlocal(1);
        frame.getlocal(0).__setattr__("iterations", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject setIterations$3(PyFrame frame) {
        frame.setline(28);
        PyObject __doc__ = setIterationsDoc;

        frame.setline(29);
        PyObject attrInit = frame.getlocal(1);
        frame.getlocal(0).__setattr__("iterations", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the Python result of iterationNumber >= iterations, e.g. with a limit of 100 it is
     * false at 99 and true from 100 on; a limit of 0 stops at once because a fresh count is 0.
     */
    public PyObject mustStop$4(PyFrame frame) {
        frame.setline(40);
        PyObject __doc__ = mustStopDoc;

        frame.setline(41);
        PyObject result = frame.getlocal(1).__getattr__("getIterationNumber").__call__()._ge(frame.getlocal(0).__getattr__("iterations"));

        frame.f_lasti = -1;
        return result;
    }

    public MaxIterationsStopCondition$py(String filename) {
        instance = this;
        classDoc = 
            PyString.fromInterned("\n         Stop training after a given number of iterations\n\n        @author     Jane Roe\n    ");
        mustStopDoc = 
            PyString.fromInterned("\n            Checks if the iteration if the max number\n\n            @author     Jane Roe\n            @param      object  iterationInfo   Informations about the training cycle\n            @return     boolean     True if the cycle satisfies the stop condition. False otherwise\n        ");
        sourcePath = 
            PyString.fromInterned("/home/jroe/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/training/MaxIterationsStopCondition.py");
        setIterationsDoc = 
            PyString.fromInterned("\n            Redefine the number of max iterations\n\n            @author     Jane Roe\n            @param      integer iterations  The new max iterations number\n            @return     void\n        ");
        initDoc = 
            PyString.fromInterned("\n            Build a stop condition\n\n            @author     Jane Roe\n        ");
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], filename, "MaxIterationsStopCondition", 3, false, false, instance, 1, null, null, 0, 0);
        // __init__ takes iterations with no default, so constructing the condition without a limit
        // raises a TypeError.
        String[] argnames = new String[]{"self", "iterations"};
        initCode = Py.newCode(2, argnames, filename, "__init__", 10, false, false, instance, 2, null, null, 0, 1);
        argnames = new String[]{"self", "iterations"};
        setIterationsCode = Py.newCode(2, argnames, filename, "setIterations", 21, false, false, instance, 3, null, null, 0, 1);
        argnames = new String[]{"self", "iterationInfo"};
        // mustStop's second local is the object whose getIterationNumber method is called.
        mustStopCode = Py.newCode(2, argnames, filename, "mustStop", 33, false, false, instance, 4, null, null, 0, 1);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new MaxIterationsStopCondition$py("meldavio/mlp/training/MaxIterationsStopCondition$py"), args);
    }

    // Maps the function index given to Py.newCode to its body
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indices 0 to 4 match the values given to Py.newCode; any other index returns null.
        switch (index){
            case 0:
                return f$0(frame);
            case 1:
                return MaxIterationsStopCondition$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return setIterations$3(frame);
            case 4:
                return mustStop$4(frame);
            default:
                return null;
        }
    }
}
