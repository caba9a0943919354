/*
 * Defines, for the Jython runtime, a Python base class F1Layer that derives from object and stores
 * m, a, b, d and threshold; its four layer operations only raise NotImplementedError. The
 * constructor fills static fields with the docstring and one PyCode per function, each tagged with
 * the index that call_function switches on. Running the module enters f$0 through getMain, which
 * builds the class with F1Layer$1 as its body. The fields are static, so the constructor must run
 * before any code object is used, and a later instance replaces them for all.
 */
package meldavio.art2;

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

@APIVersion(39)
@MTime(1238861856000L)
public class F1Layer$py extends PyFunctionTable implements PyRunnable {
    /**
     * Table that every code object calls back into; being static, the last constructed instance
     * replaces it.
     */
    static F1Layer$py self;
    /**
     * Passed as the doc argument of the __init__ PyFunction, so it becomes that method's __doc__.
     */
    static PyString initDoc;
    /**
     * Empty string used as the message of each NotImplementedError raised below.
     */
    static PyString notImplementedMessage;
    static PyString sourceFile;
    static PyCode f$0;
    static PyCode f$1;
    static PyCode __init__$2;
    static PyCode clearActivations$3;
    static PyCode getOutput$4;
    static PyCode setP$5;
    static PyCode doFastLearningUpdates$6;
    public F1Layer$py(String path) {
        self = this;
        initDoc = PyString.fromInterned("\n            Build a F1Layer\n\n            @author     Alex Example\n            @param      double      The 'a' ART2 parameter\n            @param      double      The 'b' ART2 parameter\n            @param      double      The 'd' ART2 parameter\n            @param      double      The teta threshold\n        ");
        notImplementedMessage = PyString.fromInterned("");
        sourceFile = PyString.fromInterned("/home/dev/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art2/F1Layer.py");
        // Module body: no arguments, and its index 0 routes to f$0 in call_function.
        f$0 = Py.newCode(0, new String[0], path, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        f$1 = Py.newCode(0, new String[0], path, "F1Layer", 1, false, false, self, 1, null, null, 0, 0);
        // The first argument is the positional count and must match the name array. Here it is six
        // names, self first, so the locals 1 to 5 read in __init__ line up with m, a, b, d and
        // threshold.
        __init__$2 = Py.newCode(6, new String[]{"self", "m", "a", "b", "d", "threshold"}, path, "__init__", 2, false, false, self, 2, null, null, 0, 1);
        clearActivations$3 = Py.newCode(1, new String[]{"self"}, path, "clearActivations", 20, false, false, self, 3, null, null, 0, 1);
        getOutput$4 = Py.newCode(3, new String[]{"self", "input", "f2output"}, path, "getOutput", 23, false, false, self, 4, null, null, 0, 1);
        setP$5 = Py.newCode(2, new String[]{"self", "input"}, path, "setP", 26, false, false, self, 5, null, null, 0, 1);
        // The class body gives f2layer a default of None, so a call passing only self still binds
        // both names.
        doFastLearningUpdates$6 = Py.newCode(2, new String[]{"self", "f2layer"}, path, "doFastLearningUpdates", 29, false, false, self, 6, null, null, 0, 1);
    }
    /**
     * Returns the module body, the entry point that defines the class.
     */
    public PyCode getMain() {
        return f$0;
    }
    public static void main(String[] args) throws Exception {
        // The path string becomes the filename of every code object built in the constructor.
        Py.runMain(new F1Layer$py("meldavio/art2/F1Layer$py"), args);
    }
    public PyObject f$0(PyFrame f) {
        f.setline(1);
        PyObject[] superClasses1 = new PyObject[]{f.getname("object")};
        f.setlocal("F1Layer", Py.makeClass("F1Layer", superClasses1, f$1));
        f.f_lasti = -1;
        return Py.None;
    }
    public PyObject F1Layer$1(PyFrame f) {
        // An existing __module__ entry in the namespace is kept; otherwise the module's __name__
        // is used.
        PyObject __module__ = f.f_locals.__finditem__("__module__");
        if (__module__ == null) {
            __module__ = f.getname("__name__");
        }
        f.setlocal("__module__", __module__);
        f.setline(2);
        // Only __init__ gets a docstring. Py.EmptyObjects means no defaults, so every parameter
        // must be passed.
        f.setlocal("__init__", new PyFunction(f.f_globals, Py.EmptyObjects, __init__$2, initDoc));
        f.setline(20);
        f.setlocal("clearActivations", new PyFunction(f.f_globals, Py.EmptyObjects, clearActivations$3, (PyObject) null));
        f.setline(23);
        f.setlocal("getOutput", new PyFunction(f.f_globals, Py.EmptyObjects, getOutput$4, (PyObject) null));
        f.setline(26);
        f.setlocal("setP", new PyFunction(f.f_globals, Py.EmptyObjects, setP$5, (PyObject) null));
        f.setline(29);
        // None is resolved by name and stored as the default for the last parameter, f2layer.
        PyObject[] doFastLearningUpdates_defaults = new PyObject[]{f.getname("None")};
        f.setlocal("doFastLearningUpdates", new PyFunction(f.f_globals, doFastLearningUpdates_defaults, doFastLearningUpdates$6, (PyObject) null));
        // Returns the namespace, which Py.makeClass turns into the class attributes.
        return f.getf_locals();
    }
    public PyObject __init__$2(PyFrame f) {
        f.setline(11);
        f.setline(12);
        // Local 0 is the instance; locals 1 to 5 are copied in argument order into attributes of
        // the same names, with no type or range checks.
        f.getlocal(0).__setattr__("m", f.getlocal(1));
        f.setline(13);
        f.getlocal(0).__setattr__("a", f.getlocal(2));
        f.setline(14);
        f.getlocal(0).__setattr__("b", f.getlocal(3));
        f.setline(15);
        f.getlocal(0).__setattr__("d", f.getlocal(4));
        f.setline(16);
        f.getlocal(0).__setattr__("threshold", f.getlocal(5));
        f.f_lasti = -1;
        return Py.None;
    }
    // The layer methods are abstract: subclasses have to override them.
    public PyObject clearActivations$3(PyFrame f) {
        f.setline(21);
        // The builtin NotImplementedError is raised with an empty message.
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject getOutput$4(PyFrame f) {
        f.setline(24);
        // NotImplementedError is looked up through globals and then builtins on each call, so a
        // module-level binding of that name would be raised instead.
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject setP$5(PyFrame f) {
        f.setline(27);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    /**
     * Even when f2layer is left at its None default, the call ends in NotImplementedError.
     */
    public PyObject doFastLearningUpdates$6(PyFrame f) {
        f.setline(30);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    /**
     * Maps a code object's index to its method; an index outside 0 to 6 returns null instead of
     * raising.
     */
    public PyObject call_function(int index, PyFrame f, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(f);
            case 1:
                return F1Layer$1(f);
            case 2:
                return __init__$2(f);
            case 3:
                return clearActivations$3(f);
            case 4:
                return getOutput$4(f);
            case 5:
                return setP$5(f);
            case 6:
                return doFastLearningUpdates$6(f);
            default:
                return null;
        }
    }
}
