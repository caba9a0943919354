/*
 * Defines, through the Jython runtime, a Python class VerboseMonitor that extends Monitor,
 * imported from meldavio.mlp.monitoring, and overrides monitore to print progress lines. __init__
 * hands the trainer to Monitor's __init__ through super and stores cycles, which defaults to 1.
 * monitore prints the iteration number, the error and the validation-set error whenever the
 * iteration number is a multiple of cycles. Code objects are tagged with ids and reached through
 * call_function, with f$0 as the module body.
 */
package meldavio.mlp.monitoring;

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
import org.python.core.PyTuple;
import org.python.core.imp;

@APIVersion(39) @MTime(1238861856000L)
public class VerboseMonitor$py extends PyFunctionTable implements PyRunnable {
    static VerboseMonitor$py self;
    static PyString DOC_CLASS;
    static PyString SOURCE_PATH;
    static PyString MONITOR_MESSAGE;
    static PyString DOC_MONITORE;
    /**
     * With the default of 1, every iteration is printed, since n % 1 is always 0.
     */
    static PyInteger DEFAULT_CYCLES;
    static PyInteger ZERO;
    static PyString DOC_INIT;
    static PyCode f$0;
    static PyCode VerboseMonitor$1;
    static PyCode __init__$2;
    static PyCode monitore$3;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] names = new String[1];
        names[0] = "Monitor";
        // Level -1 is the Python 2 import mode that tries a relative import before an absolute
        // one; if Monitor cannot be found, an ImportError stops the module body before the class
        // is made.
        PyObject[] imported = imp.importFrom("meldavio.mlp.monitoring", names, frame, -1);
        PyObject monitor = imported[0];
                frame.setlocal("Monitor", monitor);
        frame.setline(3);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("Monitor");
        frame.setlocal("VerboseMonitor", Py.makeClass("VerboseMonitor", bases,
                self.VerboseMonitor$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject VerboseMonitor$1(PyFrame frame) {
        PyObject name = frame.f_locals.__finditem__("__module__");
        if (name == null) {
            name = frame.getname("__name__");
        }
        frame.setlocal("__module__", name);
        frame.setline(8);
        frame.setlocal("__doc__", DOC_CLASS);
        frame.setline(10);
        // The two defaults cover the last two parameters, so VerboseMonitor() gets trainer None
        // and cycles 1.
        PyObject[] defaults = new PyObject[2];
        defaults[0] = frame.getname("None");
        defaults[1] = DEFAULT_CYCLES;
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults,
                self.__init__$2, DOC_INIT));
        frame.setline(23);
        frame.setlocal("monitore", new PyFunction(frame.f_globals, Py.EmptyObjects,
                self.monitore$3, DOC_MONITORE));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(17);
        PyString doc = DOC_INIT;
        frame.setline(18);
        // super(VerboseMonitor, self).__init__(trainer) runs Monitor's __init__, which sets
        // self.trainer; VerboseMonitor is looked up as a global at call time.
        frame.getglobal("super").__call__(frame.getglobal("VerboseMonitor"),
                frame.getlocal(0)).__getattr__("__init__").__call__(frame.getlocal(1));

        frame.setline(19);
        PyObject cycles = frame.getlocal(2);
        // cycles is not checked; with 0, the modulo in monitore raises ZeroDivisionError on the
        // first call.
        frame.getlocal(0).__setattr__("cycles", cycles);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject monitore$3(PyFrame frame) {
        frame.setline(30);
        PyString doc = DOC_MONITORE;
        frame.setline(31);
        // Python modulo is used here, so with cycles 5, iterations 0, 5 and 10 print while 3 and 7
        // do not; getIterationNumber is called again for the message.
        PyObject isReportCycle = frame.getlocal(1).__getattr__("getIterationNumber").__call__()
                ._mod(frame.getlocal(0).__getattr__("cycles"))._eq(ZERO);
        if (isReportCycle.__nonzero__()) {
            frame.setline(32);
            PyObject template = MONITOR_MESSAGE;
            PyObject[] formatArgs = new PyObject[3];
            formatArgs[0] = frame.getlocal(1).__getattr__("getIterationNumber").__call__();
            formatArgs[1] = frame.getlocal(1).__getattr__("getError").__call__();
            formatArgs[2] = frame.getlocal(1).__getattr__("getValidationSetError").__call__();
            // Example: iteration 10, error 0.25 and validation error 0.5 give "Iteration: 10 |
            // Error**2 sum: 0.2500000000 | Validation Error**2 sum: 0.5000000000"; a non-numeric
            // error value makes %f raise TypeError.
            PyObject formattedMessage = template._mod(new PyTuple(formatArgs));
            Py.println(formattedMessage);
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    public VerboseMonitor$py(String filename)
    {
        self = this;
        DOC_CLASS = PyString.fromInterned("\n        A Trainer monitor object\n\n        @author     Jordan Sample\n    ");
        SOURCE_PATH = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/monitoring/VerboseMonitor.py");
        MONITOR_MESSAGE = PyString.fromInterned("Iteration: %d | Error**2 sum: %.10f | Validation Error**2 sum: %.10f");
        DOC_MONITORE = PyString.fromInterned("\n            Monitore this iteration\n\n            @author     Jordan Sample\n            @param      object  iter    The IterInfo object\n            @return     void\n        ");
        DEFAULT_CYCLES = Py.newInteger(1);
        ZERO = Py.newInteger(0);
        DOC_INIT = PyString.fromInterned("\n            Build a trainer monitor\n\n            @author     Jordan Sample\n            @param      object      trainer     The Trainer object to be monitored\n            @param      integer     cycles      Print messages when iteration % cycles == 0\n        ");
        self.f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false,
                false, self, 0, null, null, 0, 0);
        String[] classVarNames = new String[0];
        self.VerboseMonitor$1 = Py.newCode(0, classVarNames, filename, "VerboseMonitor", 3, false,
                false, self, 1, null, null, 0, 0);
        // Locals 0 to 2 map to self, trainer and cycles, the order that __init__ reads through
        // getlocal.
        String[] initVarNames = {"self", "trainer", "cycles"};
        self.__init__$2 = Py.newCode(3, initVarNames, filename, "__init__", 10, false, false,
                self, 2, null, null, 0, 1);
        String[] monitoreVarNames = new String[2];

        monitoreVarNames[0] = "self";
        monitoreVarNames[1] = "iter";
        self.monitore$3 = Py.newCode(2, monitoreVarNames, filename, "monitore", 23, false,
                false, self, 3, null, null, 0, 1);
    }

    public PyCode getMain() {
        return self.f$0;
    }

    public static void main(String args[]) throws Exception {
        Py.runMain(new VerboseMonitor$py("meldavio/mlp/monitoring/VerboseMonitor$py"), args);
    }

    // Runs the code object registered under the given id
    public PyObject call_function(int id, PyFrame frame, ThreadState ts) {
        switch (id) {
        case 0:
            return self.f$0(frame);
        case 1:
            return self.VerboseMonitor$1(frame);
        case 2:
            return self.__init__$2(frame);
        case 3:
            return self.monitore$3(frame);
        default:
            // Unknown ids yield null, not a Python exception.
            return null;
        }
    }
}
