/*
 * Defines LearnRate, a learning-rate source for the self-organising map that stores an initial
 * rate and returns it unchanged for any epoch. The module body, runModule, builds the class from
 * classBody, which wraps initCode and getActualLearnRateCode in functions. The constructor creates
 * all four code objects with indexes 0 to 3. call_function maps those indexes to runModule,
 * classBody, __init__ and getActualLearnRate. Only the index links a code object to its Java
 * method, so the two must be changed together.
 */
package meldavio.som;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;

@APIVersion(39)
@MTime(1238861856000L)
public class LearnRate$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor and passed to every Py.newCode as the table that runs that code.
     */
    static LearnRate$py instance;
    static PyString getActualLearnRateDoc;
    static PyString classDoc;
    static PyString sourcePath;
    static PyString initDoc;
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode getActualLearnRateCode;

    public PyObject runModule(PyFrame frame) {
        frame.setline(1);
        PyObject[] bases = new PyObject[1];
        // object is the only base of LearnRate.
        bases[0] = frame.getname("object");
        frame.setlocal("LearnRate", Py.makeClass("LearnRate", bases, classCode)); // Line 1

        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject classBody(PyFrame frame) {
        // A __module__ already in the class namespace wins over the module's __name__.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName); // Line 1

        frame.setline(7);
        frame.setlocal("__doc__", classDoc);

        frame.setline(9);
        // No defaults are given, so callers must pass initialLearnRate to the initialiser and
        // epoch to getActualLearnRate.
        PyObject[] noArgs = Py.EmptyObjects;
        PyFunction initFunction = new PyFunction(frame.f_globals, noArgs, initCode, initDoc);
        frame.setlocal("__init__", initFunction); // Line 9

        frame.setline(18);
        PyFunction getActualLearnRateFunction = new PyFunction(frame.f_globals, noArgs, getActualLearnRateCode, getActualLearnRateDoc);
        frame.setlocal("getActualLearnRate", getActualLearnRateFunction); // Line 18

        return frame.getf_locals();
    }

    public PyObject __init__(PyFrame frame) {
        frame.setline(15);
        PyString doc = initDoc;
        frame.setline(16);
        // Subclasses call this initialiser and read initialLearnRate back in their own
        // getActualLearnRate.
        PyObject initialArg = frame.getlocal(1);
        // The value is stored as given, with no range or type check at this point.
        frame.getlocal(0).__setattr__("initialLearnRate", initialArg); // Line 16

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * The rate is constant: the epoch is not used.
     */
    public PyObject getActualLearnRate(PyFrame frame) {
        frame.setline(25);
        PyString doc = getActualLearnRateDoc;
        frame.setline(26);
        // With initialLearnRate 0.3, epoch 1 and epoch 500 both return 0.3.
        PyObject result = frame.getlocal(0).__getattr__("initialLearnRate");
        frame.f_lasti = -1;
        return result;
    }

    public LearnRate$py(String filename) {
        instance = this;

        String[] names;
        String doc;

        doc = "\n            Returns the actual learn rate for the epoch. This may return the learn rate in function of training epoch\n\n            @author     Alex Sample\n            @param      integer     epoch       The epoch number\n            @return     float       The actual learn rate to be used in network training\n        ";
        getActualLearnRateDoc = PyString.fromInterned(doc);

        doc = "\n        class for SOM learner with a constant learning rate\n\n        @author     Alex Sample\n    ";
        classDoc = PyString.fromInterned(doc);

        sourcePath = PyString.fromInterned("meldavio/som/LearnRate.py");

        doc = "\n            Init the object\n\n            @author     Alex Sample\n            @param      float   initialLearnRate        The initial learning rate\n        ";
        initDoc = PyString.fromInterned(doc);

        names = new String[0];
        moduleCode = Py.newCode(0, names, filename, "<module>", 0, false, false, instance, 0, null, null, 0, 0);

        names = new String[0];
        // Index 1 routes this class-body code to classBody.
        classCode = Py.newCode(0, names, filename, "LearnRate", 1, false, false, instance, 1, null, null, 0, 0); // Line 1

        names = new String[] { "self", "initialLearnRate" };
        // Two arguments, self and initialLearnRate. Index 2 routes to __init__.
        initCode = Py.newCode(2, names, filename, "__init__", 9, false, false, instance, 2, null, null, 0, 1); // Line 9

        names = new String[] { "self", "epoch" };
        // epoch is a declared second argument, so callers must pass it even though this body does
        // not read it.
        getActualLearnRateCode = Py.newCode(2, names, filename, "getActualLearnRate", 18, false, false, instance, 3, null, null, 0, 1); // Line 18
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indexes 0 to 3 match the constructor's Py.newCode calls; any other index returns null.
        switch (index) {
            case 0:
                return runModule(frame);
            case 1:
                return classBody(frame);
            case 2:
                return __init__(frame);
            case 3:
                return getActualLearnRate(frame);
            default:
                return null;
        }
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new LearnRate$py("meldavio/som/LearnRate$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(LearnRate$py.class);
    }
}
