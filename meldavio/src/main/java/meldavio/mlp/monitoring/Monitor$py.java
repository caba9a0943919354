/*
 * Builds, through the Jython runtime, a Python class Monitor derived from object, with an
 * __init__, an abstract monitore, and a getter and setter for the trainer. The constructor fills
 * the shared static strings and creates one PyCode per body, each tagged with an integer id.
 * Jython passes that id back to call_function, which runs the matching Java method. getMain hands
 * out f$0, whose run creates the class from Monitor$1. setTrainer keeps a two-way link by also
 * registering this monitor on the trainer.
 */
package meldavio.mlp.monitoring;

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

@APIVersion(39) @MTime(1238861856000L)
public class Monitor$py extends PyFunctionTable implements PyRunnable {
    /**
     * Holds the last constructed instance; every field is static, so a second construction
     * overwrites them all, and the method bodies reach their code objects through this reference.
     */
    static Monitor$py self;
    static PyString DOC_GET_TRAINER;
    static PyString SOURCE_PATH;
    static PyString MSG_SUFFIX;
    static PyString DOC_SET_TRAINER;
    static PyString DOC_INIT;
    static PyString DOC_MONITORE;
    /**
     * MSG_PREFIX and MSG_SUFFIX are joined into the NotImplementedError message raised by
     * monitore.
     */
    static PyString MSG_PREFIX;
    static PyString DOC_CLASS;
    /**
     * Code objects stay null until the constructor runs; each one carries the id that
     * call_function switches on.
     */
    static PyCode f$0;
    static PyCode Monitor$1;
    static PyCode __init__$2;
    static PyCode monitore$3;
    static PyCode setTrainer$4;
    static PyCode getTrainer$5;

    /**
     * Looks up object by name at run time and binds the new class under "Monitor" in the module
     * namespace.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        frame.setlocal("Monitor", Py.makeClass("Monitor", bases,
                self.Monitor$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject Monitor$1(PyFrame frame) {
        // The class reports the module it was defined in: __module__ comes from the class locals
        // if already there, else from the module's __name__.
        PyObject name = frame.f_locals.__finditem__("__module__");
        if (name == null) {
            name = frame.getname("__name__");
        }
        frame.setlocal("__module__", name);
        frame.setline(6);
        frame.setlocal("__doc__", DOC_CLASS);
        frame.setline(8);
        // Defaults fill the trailing parameters, so this single None makes trainer optional and
        // Monitor() leaves self.trainer as None.
        PyObject[] defaults = new PyObject[1];
        defaults[0] = frame.getname("None");
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults,
                self.__init__$2, DOC_INIT));
        frame.setline(19);
        // No defaults here, so monitore must be called with an iteration argument.
        frame.setlocal("monitore", new PyFunction(frame.f_globals, Py.EmptyObjects,
                self.monitore$3, DOC_MONITORE));
        frame.setline(32);
        frame.setlocal("setTrainer", new PyFunction(frame.f_globals, Py.EmptyObjects,
                self.setTrainer$4, DOC_SET_TRAINER));
        frame.setline(46);
        frame.setlocal("getTrainer", new PyFunction(frame.f_globals, Py.EmptyObjects,
                self.getTrainer$5, DOC_GET_TRAINER));
        // The returned locals dictionary becomes the class namespace that Py.makeClass uses.
        return frame.getf_locals();
    }

    /**
     * Local 0 is self and local 1 is trainer, in the order of initVarNames; the trainer is stored
     * as given, None included, and the trainer itself is not told about this monitor.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(14);
        PyString doc = DOC_INIT;
        frame.setline(15);
        PyObject trainer = frame.getlocal(1);
        frame.getlocal(0).__setattr__("trainer", trainer);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * The iteration argument (local 1) is never read before the exception.
     */
    public PyObject monitore$3(PyFrame frame) {
        frame.setline(26);
        PyString doc = DOC_MONITORE;
        frame.setline(27);
        // Calling monitore on the base class always raises NotImplementedError, so every subclass
        // has to override it; the message is the two string halves joined.
        throw Py.makeException(
                frame.getglobal("NotImplementedError").__call__(
                        MSG_PREFIX._add(MSG_SUFFIX)));
    }

    /**
     * Stores the trainer first, then asks it for its monitor. If the trainer holds anything other
     * than this very object, this monitor is passed to setMonitor. Passing None raises
     * AttributeError on getMonitor, but only after self.trainer has already been set to None.
     */
    public PyObject setTrainer$4(PyFrame frame) {
        frame.setline(39);
        PyString doc = DOC_SET_TRAINER;
        frame.setline(40);
        PyObject trainer = frame.getlocal(1);
        frame.getlocal(0).__setattr__("trainer", trainer);
        frame.setline(41);
        // _isnot compares identity, not equality, so an equal but distinct monitor still gets
        // replaced; once the trainer holds self, a repeated call makes no further call.
        PyObject needsUpdate = frame.getlocal(0).__getattr__("trainer").__getattr__("getMonitor").__call__()._isnot(frame.getlocal(0));
        if (needsUpdate.__nonzero__()) {
            frame.setline(42);
            frame.getlocal(0).__getattr__("trainer").__getattr__("setMonitor").__call__(
                    frame.getlocal(0));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Raises AttributeError if neither __init__ nor setTrainer ever set the attribute on this
     * instance.
     */
    public PyObject getTrainer$5(PyFrame frame) {
        frame.setline(53);
        PyString doc = DOC_GET_TRAINER;
        frame.setline(54);
        PyObject trainer = frame.getlocal(0).__getattr__("trainer");
        frame.f_lasti = -1;
        return trainer;
    }

    public Monitor$py(String filename)
    {
        self = this;
        DOC_GET_TRAINER = PyString.fromInterned("\n            Retursn the trainer object\n\n            @author     Jordan Sample\n            @param      void    void\n            @return     object  The trainer object\n        ");
        SOURCE_PATH = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/monitoring/Monitor.py");
        MSG_SUFFIX = PyString.fromInterned("of the Monitor subclasses");
        DOC_SET_TRAINER = PyString.fromInterned("\n            Defines the trainer\n\n            @author     Jordan Sample\n            @param      object  trainer     The trainer object\n            @return     void\n        ");
        DOC_INIT = PyString.fromInterned("\n            Build a trainer monitor\n\n            @author     Jordan Sample\n            @param      object  trainer     The Trainer object to be monitored\n        ");
        DOC_MONITORE = PyString.fromInterned("\n            (abstract) Monitore this iteration\n\n            @author     Jordan Sample\n            @param      object  iteration   The IterInfo object\n            @return     void\n        ");
        MSG_PREFIX = PyString.fromInterned("This method must be implemented in one ");
        DOC_CLASS = PyString.fromInterned("\n        (abstract) A Trainer monitor object\n\n        @author     Jordan Sample\n    ");
        // Py.newCode takes the argument count, local names, the file name, the display name, the
        // first source line, the varargs and keyword flags, and then the id that call_function
        // dispatches on; here that id is 0.
        self.f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false,
                false, self, 0, null, null, 0, 0);
        String[] classVarNames = new String[0];
        self.Monitor$1 = Py.newCode(0, classVarNames, filename, "Monitor", 1, false, false,
                self, 1, null, null, 0, 0);
        String[] initVarNames = {"self", "trainer"};
        // An argument count of 2 with names self and trainer maps a call's arguments onto frame
        // locals 0 and 1.
        self.__init__$2 = Py.newCode(2, initVarNames, filename, "__init__", 8, false, false,
                self, 2, null, null, 0, 1);
        String[] monitoreVarNames = new String[2];

        monitoreVarNames[0] = "self";
        monitoreVarNames[1] = "iteration";
        self.monitore$3 = Py.newCode(2, monitoreVarNames, filename, "monitore", 19, false,
                false, self, 3, null, null, 0, 1);
        String[] setTrainerVarNames = {"self", "trainer"};
        self.setTrainer$4 = Py.newCode(2, setTrainerVarNames, filename, "setTrainer", 32, false,
                false, self, 4, null, null, 0, 1);
        String[] getTrainerVarNames = {"self"};
        self.getTrainer$5 = Py.newCode(1, getTrainerVarNames, filename, "getTrainer", 46, false,
                false, self, 5, null, null, 0, 1);
    }

    /**
     * Returns the module-body code, which Jython runs when the module is loaded or executed.
     */
    public PyCode getMain() {
        return self.f$0;
    }

    public static void main(String args[]) throws Exception {
        // Runs the module body as a script; the string given is used as the file name of every
        // code object.
        Py.runMain(new Monitor$py("meldavio/mlp/monitoring/Monitor$py"), args);
    }

    // Runs the code object registered under the given id
    public PyObject call_function(int id, PyFrame frame, ThreadState ts) {
        switch (id) {
        case 0:
            return self.f$0(frame);
        case 1:
            return self.Monitor$1(frame);
        case 2:
            return self.__init__$2(frame);
        case 3:
            return self.monitore$3(frame);
        case 4:
            return self.setTrainer$4(frame);
        case 5:
            return self.getTrainer$5(frame);
        default:
            // Unknown ids yield null, not a Python exception.
            return null;
        }
    }
}
