/*
 * Defines the Python class LinearDescendingLearnRate as a PyFunctionTable. It subclasses
 * LearnRate, imported from meldavio.som. The constructor builds the docstrings, constants and one
 * code object per Python body, and call_function sends each code object's index to the matching
 * Java method. Running the module imports LearnRate and builds the class, whose body installs
 * __init__ and getActualLearnRate. __init__ stores the decay settings on the instance, and
 * getActualLearnRate reads them back on each call to produce a rate that falls in equal steps with
 * the epoch, never below minimumLearnRate.
 */
package meldavio.som;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class LinearDescendingLearnRate$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor so that every code object it creates points back at this table for
     * dispatch.
     */
    static LinearDescendingLearnRate$py instance;
    static PyString getActualLearnRateDoc;
    static PyString classDoc;
    static PyString sourcePath;
    static PyString initDoc;
    /**
     * Default for minimumLearnRate, the last of the three trailing defaults of __init__.
     */
    static PyFloat defaultMinimumLearnRate;
    /**
     * Shared integer 0, used as the default for reduce and onEpoch and as the value both are
     * compared against in getActualLearnRate.
     */
    static PyInteger zero;
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode getActualLearnRateCode;

    /**
     * Module body, code index 0. LearnRate must be bound in the module namespace first, because
     * the class statement that follows reads it as its only base.
     */
    public PyObject runModule(PyFrame frame) {
        frame.setline(1);
        String[] fromList = new String[1];
        fromList[0] = "LearnRate";
        frame.setlocal("LearnRate", imp.importFrom("meldavio.som", fromList, frame, -1)[0]); // Line 1

        frame.setline(3);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("LearnRate");
        frame.setlocal("LinearDescendingLearnRate", Py.makeClass("LinearDescendingLearnRate", bases, classCode)); // Line 3

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body, code index 1; the returned locals become the class namespace. An existing
     * __module__ entry is kept, otherwise it is taken from the module's __name__.
     */
    public PyObject classBody(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName); // Line 3

        frame.setline(9);
        frame.setlocal("__doc__", classDoc);

        frame.setline(12);
        // Defaults bind to the last three parameters: reduce=0, onEpoch=0, minimumLearnRate=0.1. A
        // call given only initialLearnRate therefore gets a rate that never decays.
        PyObject[] defaults = new PyObject[3];
        defaults[0] = zero;
        defaults[1] = zero;
        defaults[2] = defaultMinimumLearnRate;
        PyFunction initFunction = new PyFunction(frame.f_globals, defaults, initCode, initDoc);
        frame.setlocal("__init__", initFunction); // Line 12

        frame.setline(29);
        PyFunction getActualLearnRateFunction = new PyFunction(frame.f_globals, Py.EmptyObjects, getActualLearnRateCode, getActualLearnRateDoc);
        frame.setlocal("getActualLearnRate", getActualLearnRateFunction); // Line 29

        return frame.getf_locals();
    }

    /**
     * Frame slots 0-4 hold self, initialLearnRate, reduce, onEpoch and minimumLearnRate, in
     * signature order.
     */
    public PyObject __init__(PyFrame frame) {
        frame.setline(21);
        PyString doc = initDoc;
        frame.setline(22);
        // Only self and initialLearnRate are handed to LearnRate.__init__. getActualLearnRate
        // later reads self.initialLearnRate, while the three decay settings are stored directly
        // below.
        frame.getglobal("LearnRate").__getattr__("__init__").__call__(frame.getlocal(0), frame.getlocal(1));

        frame.setline(23);
        PyObject reduceArg = frame.getlocal(2);
        frame.getlocal(0).__setattr__("reduce", reduceArg); // Line 23
        reduceArg = null;

        frame.setline(24);
        PyObject onEpochArg = frame.getlocal(3);
        frame.getlocal(0).__setattr__("onEpoch", onEpochArg); // Line 24
        onEpochArg = null;

        frame.setline(25);
        PyObject minimumArg = frame.getlocal(4);
        frame.getlocal(0).__setattr__("minimumLearnRate", minimumArg); // Line 25
        minimumArg = null;

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Frame slots are self, epoch and learnRate; slot 2 holds the intermediate decayed value.
     */
    public PyObject getActualLearnRate(PyFrame frame) {
        frame.setline(36);
        PyString doc = getActualLearnRateDoc;
        frame.setline(37);
        // onEpoch is tested before anything else, so the epoch / onEpoch division below never runs
        // with a zero divisor.
        PyObject shouldDecay = frame.getlocal(0).__getattr__("onEpoch")._ne(zero);
        // shouldDecay holds the result of the last comparison that ran, so this branch acts as
        // "onEpoch != 0 and reduce != 0".
        if (shouldDecay.__nonzero__()) {
            shouldDecay = frame.getlocal(0).__getattr__("reduce")._ne(zero);
        }
        if (shouldDecay.__nonzero__()) {
            frame.setline(38);
            // learnRate = initial - initial * reduce * int(epoch / onEpoch)
            PyObject initial = frame.getlocal(0).__getattr__("initialLearnRate");
            // Example: initial 0.5, reduce 0.1, onEpoch 10, epoch 25 gives int(25/10) = 2 steps,
            // so 0.5 - 0.5*0.1*2 = 0.4. Every step subtracts the same fraction of the initial
            // rate, not of the previous rate.
            frame.setlocal(2, initial._sub(frame.getlocal(0).__getattr__("initialLearnRate")._mul(frame.getlocal(0).__getattr__("reduce"))._mul(frame.getglobal("int").__call__(frame.getlocal(1)._div(frame.getlocal(0).__getattr__("onEpoch")))))); // Line 38

            frame.setline(39);
            // max clamps from below. With the numbers above at epoch 100, 0.5 - 0.5*0.1*10 = 0.0,
            // and max returns minimumLearnRate, 0.1.
            PyObject maxValue = frame.getglobal("max").__call__(frame.getlocal(2), frame.getlocal(0).__getattr__("minimumLearnRate"));
            frame.f_lasti = -1;
            return maxValue;
        } else {

            frame.setline(41);
            // Reached when onEpoch or reduce is 0, as with the defaults, so the rate stays at its
            // initial value.
            PyObject result = frame.getlocal(0).__getattr__("initialLearnRate");
            frame.f_lasti = -1;
            return result;
        }
    }

    /**
     * Builds the static state shared by every instance. The trailing indices 0-3 given to
     * Py.newCode must match the cases in call_function. The argument counts 5 and 2 match the
     * Python signatures of __init__ and getActualLearnRate.
     */
    public LinearDescendingLearnRate$py(String filename) {
        instance = this;

        String[] names;
        String doc;

        doc = "\n            Returns the actual learn rate for the epoch. This may return the learn rate in function of training epoch\n\n            @author     Alex Sample\n            @param      integer     epoch       The epoch number\n            @return     float       The actual learn rate to be used in network training\n        ";
        getActualLearnRateDoc = PyString.fromInterned(doc);

        doc = "\n        class for SOM learner that linearly descend the learning rate\n\n        @author     Alex Sample\n        @abstract\n    ";
        classDoc = PyString.fromInterned(doc);

        sourcePath = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/som/LinearDescendingLearnRate.py");

        doc = "\n            Init the object\n\n            @author     Alex Sample\n            @param      float   initialLearnRate        The initial learning rate\n            @param      float   reduce                  How mutch the learning rate must be reduced (in percentage of the last learning rate)\n            @param      float   onEpoch                 In which epoch the learning rate must be reduced\n            @param      float   minimumLearnRate        The minimum learn rate to be used\n        ";
        initDoc = PyString.fromInterned(doc);

        defaultMinimumLearnRate = Py.newFloat(0.1);
        zero = Py.newInteger(0);

        names = new String[0];
        moduleCode = Py.newCode(0, names, filename, "<module>", 0, false, false, instance, 0, null, null, 0, 0);

        names = new String[0];
        classCode = Py.newCode(0, names, filename, "LinearDescendingLearnRate", 3, false, false, instance, 1, null, null, 0, 0); // Line 3

        names = new String[] { "self", "initialLearnRate", "reduce", "onEpoch", "minimumLearnRate" };
        initCode = Py.newCode(5, names, filename, "__init__", 12, false, false, instance, 2, null, null, 0, 1); // Line 12

        names = new String[] { "self", "epoch", "learnRate" };
        getActualLearnRateCode = Py.newCode(2, names, filename, "getActualLearnRate", 29, false, false, instance, 3, null, null, 0, 1); // Line 29
    }

    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Routes a code object's index to its body; an unknown index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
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
        Py.runMain(new LinearDescendingLearnRate$py("meldavio/som/LinearDescendingLearnRate$py"), args);
    }
}
