/*
 * Defines Trainer, a base class holding a network, an optional monitor and a list of stop
 * conditions. __init__ stores the network and monitor, starts an empty stopConditions list and,
 * when a monitor is given, calls its setTrainer with this trainer. setMonitor stores a monitor and
 * calls setTrainer only while the monitor's getTrainer reports some other trainer.
 * addStopCondition appends to the list, and mustStopTraining asks each condition in turn, passing
 * the iteration info to its mustStop. The class has no training loop itself, and getMonitor only
 * reads the stored monitor.
 */
package meldavio.mlp.training;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;

@APIVersion(39)
@MTime(1238861856000L)
public class Trainer$py extends PyFunctionTable implements PyRunnable {
    static Trainer$py self;

    static PyString classDoc, sourcePath;

    static PyCode moduleCode, classCode, initCode, getMonitorCode, setMonitorCode,
        addStopConditionCode, mustStopTrainingCode;

    public Trainer$py(String f) {
        self = this;
        classDoc = PyString.fromInterned(
            "\n        (abstract) A training algorithm for a network, stopped by its\n        stop conditions and reporting to its monitor\n    ");
        sourcePath = PyString.fromInterned("meldavio/mlp/training/Trainer.py");
        moduleCode = Py.newCode(0, new String[0], f, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], f, "Trainer", 1, false, false, self, 1, null, null, 0, 0);
        // network and monitor both default to None, so Trainer() is a valid call and leaves net
        // and monitor as None.
        initCode = Py.newCode(3, new String[] {"self", "network", "monitor"}, f, "__init__", 7, false, false, self, 2, null, null, 0, 1);
        getMonitorCode = Py.newCode(1, new String[] {"self"}, f, "getMonitor", 14, false, false, self, 3, null, null, 0, 1);
        setMonitorCode = Py.newCode(2, new String[] {"self", "monitor"}, f, "setMonitor", 17, false, false, self, 4, null, null, 0, 1);
        addStopConditionCode = Py.newCode(2, new String[] {"self", "condition"}, f, "addStopCondition", 22, false, false, self, 5, null, null, 0, 1);
        // The extra local name condition is the loop variable, held in slot 2 of mustStopTraining.
        mustStopTrainingCode = Py.newCode(2, new String[] {"self", "iterationInfo", "condition"}, f, "mustStopTraining", 25, false, false, self, 6, null, null, 0, 1);
    }

    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        PyObject[] bases = {frame.getname("object")};
        // BackpropagationTrainer calls super(...).__init__, which needs a new-style class.
        frame.setlocal("Trainer", Py.makeClass("Trainer", bases, classCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject Trainer$1(PyFrame frame) {
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(5);
        frame.setlocal("__doc__", classDoc);
        frame.setline(7);
        // getname looks up None when the class body runs, so the defaults are evaluated once and
        // shared by every call.
        PyObject[] defaults = {frame.getname("None"), frame.getname("None")};
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults, initCode, (PyObject) null));
        frame.setline(14);
        frame.setlocal("getMonitor", new PyFunction(frame.f_globals, Py.EmptyObjects, getMonitorCode, (PyObject) null));
        frame.setline(17);
        frame.setlocal("setMonitor", new PyFunction(frame.f_globals, Py.EmptyObjects, setMonitorCode, (PyObject) null));
        frame.setline(22);
        frame.setlocal("addStopCondition", new PyFunction(frame.f_globals, Py.EmptyObjects, addStopConditionCode, (PyObject) null));
        frame.setline(25);
        frame.setlocal("mustStopTraining", new PyFunction(frame.f_globals, Py.EmptyObjects, mustStopTrainingCode, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(8);
        frame.getlocal(0).__setattr__("net", frame.getlocal(1));
        frame.setline(9);
        frame.getlocal(0).__setattr__("monitor", frame.getlocal(2));
        frame.setline(10);
        // Each trainer starts with its own list, so conditions added to one trainer do not appear
        // on another.
        frame.getlocal(0).__setattr__("stopConditions", new PyList(Py.EmptyObjects));
        // The test uses truth rather than an identity check with None, so a monitor object that
        // tests false is not linked here.
        frame.setline(11);
        // A monitor given here is linked back. self.monitor is already set, so the monitor's
        // setTrainer finds itself in place and does not call setMonitor again.
        if (frame.getlocal(2).__nonzero__()) {
            frame.setline(12);
            frame.getlocal(2).__getattr__("setTrainer").__call__(frame.getlocal(0));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getMonitor$3(PyFrame frame) {
        frame.setline(15);
        // Returns None when no monitor was given and setMonitor was never called.
        PyObject result = frame.getlocal(0).__getattr__("monitor");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject setMonitor$4(PyFrame frame) {
        frame.setline(18);
        // The monitor is stored before the check below, so the new monitor is already in place for
        // anything the setTrainer call reads back.
        frame.getlocal(0).__setattr__("monitor", frame.getlocal(1));
        // If the monitor argument is None, it is stored and then the getTrainer lookup on it
        // raises AttributeError.
        frame.setline(19);
        // The mirror of Monitor.setTrainer: each side stores first and calls the other only if
        // that one is not linked yet, so the pair links once and stops.
        if (frame.getlocal(1).__getattr__("getTrainer").__call__()._isnot(frame.getlocal(0)).__nonzero__()) {
            frame.setline(20);
            frame.getlocal(1).__getattr__("setTrainer").__call__(frame.getlocal(0));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject addStopCondition$5(PyFrame frame) {
        frame.setline(23);
        // Duplicates are allowed, so a condition added twice is asked twice per check.
        frame.getlocal(0).__getattr__("stopConditions").__getattr__("append").__call__(frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject mustStopTraining$6(PyFrame frame) {
        frame.setline(26);
        // True as soon as one condition's mustStop is true. With no conditions it is always
        // False, and train runs until one is added.
        PyObject iterator = frame.getlocal(0).__getattr__("stopConditions").__iter__();
        while (true) {
            frame.setline(26);
            // __iternext__ returns Java null at the end of the list, which ends the loop with
            // False.
            PyObject condition = iterator.__iternext__();
            if (condition == null) {
                frame.setline(29);
                frame.f_lasti = -1;
                return Py.False;
            }
            // The condition is stored as local 2 so that the Python-level name condition is bound.
            frame.setlocal(2, condition);
            frame.setline(27);
            // Conditions are asked in the order they were added, and the first true answer ends
            // the loop, so later conditions are not called.
            if (frame.getlocal(2).__getattr__("mustStop").__call__(frame.getlocal(1)).__nonzero__()) {
                frame.setline(28);
                frame.f_lasti = -1;
                return Py.True;
            }
        }
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new Trainer$py("meldavio/mlp/training/Trainer$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(Trainer$py.class);
    }

    /**
     * Indexes 0 to 6 match the constructor's Py.newCode order; any other index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return moduleBody(frame);
            case 1:
                return Trainer$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return getMonitor$3(frame);
            case 4:
                return setMonitor$4(frame);
            case 5:
                return addStopCondition$5(frame);
            case 6:
                return mustStopTraining$6(frame);
            default:
                return null;
        }
    }
}
