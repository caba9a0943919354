/*
 * Defines a Python module whose only class, FitnessFunction, extends object and fixes the
 * interface for fitness functions. Its __init__ does nothing. Its evaluate, called with self and a
 * chromossome, always raises NotImplementedError with a fixed message, so every usable fitness
 * function must supply its own evaluate. The constructor builds the docstrings and code objects,
 * and call_function dispatches each code object's index to its Java body.
 */
package zaltano;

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

@APIVersion(39) @MTime(1238863484000L)
public class FitnessFunction$py extends PyFunctionTable implements PyRunnable {
    /**
     * The statics are shared across instances and reassigned each time the constructor runs.
     */
    static FitnessFunction$py self;
    static PyString initDoc;
    static PyString filePath;
    static PyString evaluateDoc;
    static PyString classDoc;
    static PyString notImplementedMessage;
    static PyCode f$0;
    static PyCode FitnessFunction$1;
    static PyCode __init__$2;
    static PyCode evaluate$3;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] objects = new PyObject[1];
        objects[0] = frame.getname("object");
        // The class body FitnessFunction$1 runs once here, and its resulting namespace becomes the
        // class dictionary.
        frame.setlocal("FitnessFunction", Py.makeClass("FitnessFunction", objects, FitnessFunction$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject FitnessFunction$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(7);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        // Neither function gets default values, so __init__ accepts only self and evaluate needs
        // exactly one argument besides self.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$2, initDoc));
        frame.setline(20);
        frame.setlocal("evaluate", new PyFunction(frame.f_globals, Py.EmptyObjects, evaluate$3, evaluateDoc));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(15);
        PyString doc = initDoc;
        frame.setline(16);
        frame.f_lasti = -1;
        return Py.None;
    }

    // Abstract: subclasses must override evaluate
    public PyObject evaluate$3(PyFrame frame) {
        frame.setline(28);
        PyString doc = evaluateDoc;
        frame.setline(29);
        // NotImplementedError is resolved through the module globals and then the builtins, and it
        // is raised with notImplementedMessage. Because the raise is unconditional, evaluate never
        // returns a value.
        throw Py.makeException(frame.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }

    public FitnessFunction$py(String s) {
        self = this;
        initDoc = PyString.fromInterned("\n            Build the Fitness Function\n\n            @author     Alex Example\n            @param      void        void\n        ");
        filePath = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/zaltano/FitnessFunction.py");
        evaluateDoc = PyString.fromInterned("\n            Evaluate a chromossome and returns how adaptated to objective it is\n\n            @abstract\n            @author     Alex Example\n            @param      object      chromossome     The Chromossome to be evaluated\n            @return     float       A floating poing number between 0 and 1\n        ");
        classDoc = PyString.fromInterned("\n        Abstract class that defines the interface for a Fitness Function implementation\n\n        @abstract\n        @author     Alex Example\n    ");
        notImplementedMessage = PyString.fromInterned("You must implement you own evaluation of Fitness Function");
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        FitnessFunction$1 = Py.newCode(0, new String[0], s, "FitnessFunction", 1, false, false, self, 1, null, null, 0, 0);
        String[] ss = new String[1];
        ss[0] = "self";
        // The argument count of 1 means a subclass __init__ that adds parameters must call this
        // one with self alone.
        __init__$2 = Py.newCode(1, ss, s, "__init__", 9, false, false, self, 2, null, null, 0, 1);
        String[] ss2 = new String[2];
        ss2[0] = "self";
        ss2[1] = "chromossome";
        // Slot 1, chromossome, is the value an overriding evaluate receives.
        evaluate$3 = Py.newCode(2, ss2, s, "evaluate", 20, false, false, self, 3, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        // Runs the module through Py.runMain, with the given name passed to the constructor as the
        // filename.
        Py.runMain(new FitnessFunction$py("zaltano/FitnessFunction$py"), ss);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return FitnessFunction$1(frame);
            case 2: return __init__$2(frame);
            case 3: return evaluate$3(frame);
            // An index outside 0 to 3 returns null instead of raising an error.
            default: return null;
        }
    }
}
