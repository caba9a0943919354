/*
 * Builds, on the Jython runtime, a Python class IterationInfo that holds the state of one training
 * iteration: an iteration count, an error, an error delta, a network reference and a
 * validation-set error. The constructor creates one PyCode per function body, each tagged with an
 * index, and Jython runs a body by calling call_function with that index. Running moduleCode (f$0)
 * makes the class from classCode, whose body (IterationInfo$1) binds every method as a PyFunction
 * in the class namespace. All code objects and constants are static and set only in the
 * constructor, so it must run before any of them is used.
 */
package meldavio.mlp.training;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;

@APIVersion(39)
@MTime(1238861856000L)
public class IterationInfo$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set to the most recently constructed table and passed to every Py.newCode, so each code
     * object dispatches back into this class; building a second instance overwrites this and every
     * other static field.
     */
    static IterationInfo$py instance;
    static PyString increaseDoc;
    static PyString sourcePath;
    static PyString initDoc;
    static PyString classDoc;
    static PyString adjustDoc;
    /**
     * Shared integer constants: zero seeds the counters in __init__ and one is the step used by
     * increaseIterationNumber.
     */
    static PyInteger one;
    static PyInteger zero;
    /**
     * Entry code returned by getMain and run by Py.runMain; its body is f$0 (index 0).
     */
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode getIterationNumberCode;
    static PyCode getErrorCode;
    static PyCode getErrorDeltaCode;
    static PyCode getNetworkCode;
    static PyCode getValidationSetErrorCode;
    static PyCode setIterationNumberCode;
    static PyCode setErrorCode;
    static PyCode setErrorDeltaCode;
    static PyCode setNetworkCode;
    static PyCode setValidationSetErrorCode;
    static PyCode adjustErrorDeltaCode;
    static PyCode increaseIterationNumberCode;

    /**
     * Module body: the single base is the builtin object, so IterationInfo is a new-style class,
     * and the resulting class is bound under its own name in the module namespace.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] bases = new PyObject[]{frame.getname("object")};
        frame.setlocal("IterationInfo", Py.makeClass("IterationInfo", bases, classCode));

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body run by Py.makeClass: the namespace it returns becomes the class attributes.
     * __module__ is kept if already present, otherwise taken from the module's __name__.
     */
    public PyObject IterationInfo$1(PyFrame frame) {
        //Class IterationInfo
        PyObject attrInit;
        attrInit = frame.f_locals.__finditem__("__module__");
        if (attrInit == null)
        attrInit = frame.getname("__name__");
        frame.setlocal("__module__", attrInit);

        frame.setline(7);
        frame.setlocal("__doc__", classDoc);

        frame.setline(9);
        // Every method gets Py.EmptyObjects as defaults, so no parameter is optional; only
        // __init__, adjustErrorDelta and increaseIterationNumber carry a docstring, the accessors
        // get null.
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, initDoc);
        frame.setlocal("__init__", attrInit);

        frame.setline(27);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, getIterationNumberCode, (PyObject) null);
        frame.setlocal("getIterationNumber", attrInit);

        frame.setline(29);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, getErrorCode, (PyObject) null);
        frame.setlocal("getError", attrInit);

        frame.setline(31);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, getErrorDeltaCode, (PyObject) null);
        frame.setlocal("getErrorDelta", attrInit);

        frame.setline(33);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, getNetworkCode, (PyObject) null);
        frame.setlocal("getNetwork", attrInit);

        frame.setline(35);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, getValidationSetErrorCode, (PyObject) null);
        frame.setlocal("getValidationSetError", attrInit);

        frame.setline(38);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, setIterationNumberCode, (PyObject) null);
        frame.setlocal("setIterationNumber", attrInit);

        frame.setline(40);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, setErrorCode, (PyObject) null);
        frame.setlocal("setError", attrInit);

        frame.setline(42);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, setErrorDeltaCode, (PyObject) null);
        frame.setlocal("setErrorDelta", attrInit);

        frame.setline(44);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, setNetworkCode, (PyObject) null);
        frame.setlocal("setNetwork", attrInit);

        frame.setline(46);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, setValidationSetErrorCode, (PyObject) null);
        frame.setlocal("setValidationSetError", attrInit);

        frame.setline(54);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, adjustErrorDeltaCode, adjustDoc);
        frame.setlocal("adjustErrorDelta", attrInit);

        frame.setline(66);
        attrInit = new PyFunction(frame.f_globals, Py.EmptyObjects, increaseIterationNumberCode, increaseDoc
        );
        frame.setlocal("increaseIterationNumber", attrInit);
        return frame.getf_locals();
    }

    /**
     * Local 0 is self. The three numeric fields and validationSetError start at integer 0 and net
     * starts at None, so getNetwork returns None until setNetwork is called.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(14);
        PyObject __doc__ = initDoc;

        frame.setline(15);
        // All four numeric attributes are bound to the same zero object; a later setter or
        // increment rebinds the attribute rather than changing that object, so the fields stay
        // independent.
        PyInteger attrInit = zero;
        frame.getlocal(0).__setattr__("iterationNumber", attrInit);
        frame.setline(16);
        attrInit = zero;
        frame.getlocal(0).__setattr__("error", attrInit);
        frame.setline(17);
        attrInit = zero;
        frame.getlocal(0).__setattr__("errorDelta", attrInit);
        frame.setline(18);
        PyObject attrInit1 = frame.getglobal("None");
        frame.getlocal(0).__setattr__("net", attrInit1);
        frame.setline(19);
        attrInit = zero;
        frame.getlocal(0).__setattr__("validationSetError", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Each getter reads the attribute from self by name, so calling one on an object whose
     * __init__ never ran raises AttributeError instead of returning a default.
     */
    public PyObject getIterationNumber$3(PyFrame frame) {
        frame.setline(28);
        PyObject result = frame.getlocal(0).__getattr__("iterationNumber");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject getError$4(PyFrame frame) {
        frame.setline(30);
        PyObject result = frame.getlocal(0).__getattr__("error");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject getErrorDelta$5(PyFrame frame) {
        frame.setline(32);
        PyObject result = frame.getlocal(0).__getattr__("errorDelta");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject getNetwork$6(PyFrame frame) {
        frame.setline(34);
        PyObject result = frame.getlocal(0).__getattr__("net");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject getValidationSetError$7(PyFrame frame) {
        frame.setline(36);
        PyObject result = frame.getlocal(0).__getattr__("validationSetError");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Setters store argument local 1 as given, with no type or range check, and return None.
     */
    public PyObject setIterationNumber$8(PyFrame frame) {
        frame.setline(39);
        PyObject attrInit = frame.getlocal(1);
        frame.getlocal(0).__setattr__("iterationNumber", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject setError$9(PyFrame frame) {
        frame.setline(41);
        PyObject attrInit = frame.getlocal(1);
        frame.getlocal(0).__setattr__("error", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject setErrorDelta$10(PyFrame frame) {
        frame.setline(43);
        PyObject attrInit = frame.getlocal(1);
        frame.getlocal(0).__setattr__("errorDelta", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject setNetwork$11(PyFrame frame) {
        frame.setline(45);
        PyObject attrInit = frame.getlocal(1);
        frame.getlocal(0).__setattr__("net", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject setValidationSetError$12(PyFrame frame) {
        frame.setline(47);
        PyObject attrInit = frame.getlocal(1);
        frame.getlocal(0).__setattr__("validationSetError", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Sets errorDelta to the current error minus newError, e.g. error 0.5 and newError 0.3 give a
     * delta of 0.2, and a rising error gives a negative delta. The stored error is left unchanged,
     * so unless setError is called afterwards the next call still measures against the old error.
     */
    public PyObject adjustErrorDelta$13(PyFrame frame) {
        frame.setline(61);
        PyObject __doc__ = adjustDoc;

        frame.setline(62);
        PyObject attrInit = frame.getlocal(0).__getattr__("error")._sub(frame.getlocal(1));
        frame.getlocal(0).__setattr__("errorDelta", attrInit);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Adds one to iterationNumber, e.g. 4 becomes 5. The in-place add on an integer yields a new
     * object, which is why the result is written back with __setattr__.
     */
    public PyObject increaseIterationNumber$14(PyFrame frame) {
        frame.setline(73);
        PyObject __doc__ = increaseDoc;

        frame.setline(74);
        PyObject target = frame.getlocal(0);
        PyObject temp = target.__getattr__("iterationNumber")._iadd(one);
        target.__setattr__("iterationNumber",temp);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills every static field; instance is assigned first because every Py.newCode call below
     * passes it as the function table.
     */
    public IterationInfo$py(String filename) {
        instance = this;
        increaseDoc = 
            PyString.fromInterned("\n            Increate the iteration number\n\n            @author     Jane Roe\n            @param      void    void\n            @return     void\n        ");
        sourcePath = 
            PyString.fromInterned("/home/jroe/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/training/IterationInfo.py");
        initDoc = 
            PyString.fromInterned("\n            Build the IterationInfo object\n\n            @author     Jane Roe\n        ");
        classDoc = 
            PyString.fromInterned("\n        An object to hold informations about\n        an training cycle iteration\n\n        @author     Jane Roe\n    ");
        adjustDoc = 
            PyString.fromInterned("\n            Set a new error delta based in the past iteration error\n\n            @author     Jane Roe\n            @param      float   newError    The error in this iteration\n            @return     void\n        ");
        one = Py.newInteger(1);
        zero = Py.newInteger(0);
        // In each Py.newCode call the arguments give the argument count, local names, filename,
        // function name, starting line, the table and the index; that index must equal the
        // matching case in call_function or the wrong body runs.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], filename, "IterationInfo", 1, false, false, instance, 1, null, null, 0, 0);
        // The order of argnames fixes the local slots: self is local 0 and a second name is local
        // 1, which is what the bodies read with getlocal.
        String[] argnames = new String[]{"self"};
        initCode = Py.newCode(1, argnames, filename, "__init__", 9, false, false, instance, 2, null, null, 0, 1);
        argnames = new String[]{"self"};
        getIterationNumberCode = Py.newCode(1, argnames, filename, "getIterationNumber", 27, false, false, instance, 3, null, null, 0, 1);
        argnames = new String[]{"self"};
        getErrorCode = Py.newCode(1, argnames, filename, "getError", 29, false, false, instance, 4, null, null, 0, 1);
        argnames = new String[]{"self"};
        getErrorDeltaCode = Py.newCode(1, argnames, filename, "getErrorDelta", 31, false, false, instance, 5, null, null, 0, 1);
        argnames = new String[]{"self"};
        getNetworkCode = Py.newCode(1, argnames, filename, "getNetwork", 33, false, false, instance, 6, null, null, 0, 1);
        argnames = new String[]{"self"};
        getValidationSetErrorCode = Py.newCode(1, argnames, filename, "getValidationSetError", 35, false, false, instance, 7, null, null, 0, 1);
        // Each setter takes self plus one value; setValidationSetError names its value error,
        // shadowing nothing since it only reaches the attribute through self.
        argnames = new String[]{"self", "iterationNumber"};
        setIterationNumberCode = Py.newCode(2, argnames, filename, "setIterationNumber", 38, false, false, instance, 8, null, null, 0, 1);
        argnames = new String[]{"self", "error"};
        setErrorCode = Py.newCode(2, argnames, filename, "setError", 40, false, false, instance, 9, null, null, 0, 1);
        argnames = new String[]{"self", "errorDelta"};
        setErrorDeltaCode = Py.newCode(2, argnames, filename, "setErrorDelta", 42, false, false, instance, 10, null, null, 0, 1);
        argnames = new String[]{"self", "network"};
        setNetworkCode = Py.newCode(2, argnames, filename, "setNetwork", 44, false, false, instance, 11, null, null, 0, 1);
        argnames = new String[]{"self", "error"};
        setValidationSetErrorCode = Py.newCode(2, argnames, filename, "setValidationSetError", 46, false, false, instance, 12, null, null, 0, 1);
        argnames = new String[]{"self", "newError"};
        // adjustErrorDelta's second local, newError, is the value subtracted from the stored
        // error.
        adjustErrorDeltaCode = Py.newCode(2, argnames, filename, "adjustErrorDelta", 54, false, false, instance, 13, null, null, 0, 1);
        argnames = new String[]{"self"};
        increaseIterationNumberCode = Py.newCode(1, argnames, filename, "increaseIterationNumber", 66, false, false, instance, 14, null, null, 0, 1);
    }

    /**
     * Gives Jython the module-level code to run when the module is loaded or executed.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module body as a script, which only defines the class and binds it.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new IterationInfo$py("meldavio/mlp/training/IterationInfo$py"), args);
    }

    // Maps the function index given to Py.newCode to its body
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indices 0 to 14 match the values given to Py.newCode; any other index returns null.
        switch (index){
            case 0:
                return f$0(frame);
            case 1:
                return IterationInfo$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return getIterationNumber$3(frame);
            case 4:
                return getError$4(frame);
            case 5:
                return getErrorDelta$5(frame);
            case 6:
                return getNetwork$6(frame);
            case 7:
                return getValidationSetError$7(frame);
            case 8:
                return setIterationNumber$8(frame);
            case 9:
                return setError$9(frame);
            case 10:
                return setErrorDelta$10(frame);
            case 11:
                return setNetwork$11(frame);
            case 12:
                return setValidationSetError$12(frame);
            case 13:
                return adjustErrorDelta$13(frame);
            case 14:
                return increaseIterationNumber$14(frame);
            default:
                return null;
        }
    }
}
