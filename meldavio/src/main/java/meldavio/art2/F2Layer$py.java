/*
 * Defines, for the Jython runtime, a Python base class F2Layer that derives from object and stores
 * m, d and learnRate. It declares ten layer operations, each of which raises NotImplementedError,
 * so a subclass has to supply them. The constructor fills static fields with one PyCode per
 * function, and each PyCode carries the index that call_function switches on to reach the matching
 * Java method. Running the module enters f$0 through getMain, which builds the class with
 * F2Layer$1 as its body, and that body wraps each code object in a PyFunction. The static fields
 * are shared by all instances and must be set by the constructor before any code object runs.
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
public class F2Layer$py extends PyFunctionTable implements PyRunnable {
    /**
     * Table that the code objects call back into; being static, the last constructed instance
     * replaces it for every user.
     */
    static F2Layer$py self;
    static PyString sourceFile;
    /**
     * Empty string used as the message of each NotImplementedError raised below.
     */
    static PyString notImplementedMessage;
    static PyCode f$0;
    static PyCode f$1;
    static PyCode __init__$2;
    static PyCode selectWinner$3;
    static PyCode doFastLearningUpdates$4;
    static PyCode resetWinner$5;
    static PyCode unresetAllNodes$6;
    static PyCode createNode$7;
    static PyCode getOutput$8;
    static PyCode getWinner$9;
    static PyCode hasNotResetedNode$10;
    static PyCode getNextNotResetedNode$11;
    static PyCode getNode$12;
    public F2Layer$py(String path) {
        self = this;
        sourceFile = PyString.fromInterned("/home/dev/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art2/F2Layer.py");
        notImplementedMessage = PyString.fromInterned("");
        // Module body: argument count 0, and index 0 routes to f$0.
        f$0 = Py.newCode(0, new String[0], path, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        f$1 = Py.newCode(0, new String[0], path, "F2Layer", 1, false, false, self, 1, null, null, 0, 0);
        // Four positional names with self first, matching locals 0 to 3 read in __init__; index 2
        // routes to __init__$2.
        __init__$2 = Py.newCode(4, new String[]{"self", "m", "d", "learnRate"}, path, "__init__", 3, false, false, self, 2, null, null, 0, 1);
        selectWinner$3 = Py.newCode(2, new String[]{"self", "input"}, path, "selectWinner", 8, false, false, self, 3, null, null, 0, 1);
        // Here the second parameter is f1 and has no default, unlike F1Layer's
        // doFastLearningUpdates, so callers must always pass it.
        doFastLearningUpdates$4 = Py.newCode(2, new String[]{"self", "f1"}, path, "doFastLearningUpdates", 11, false, false, self, 4, null, null, 0, 1);
        // resetWinner, unresetAllNodes, getOutput, getWinner, hasNotResetedNode and
        // getNextNotResetedNode take only self.
        resetWinner$5 = Py.newCode(1, new String[]{"self"}, path, "resetWinner", 14, false, false, self, 5, null, null, 0, 1);
        unresetAllNodes$6 = Py.newCode(1, new String[]{"self"}, path, "unresetAllNodes", 17, false, false, self, 6, null, null, 0, 1);
        createNode$7 = Py.newCode(2, new String[]{"self", "node"}, path, "createNode", 20, false, false, self, 7, null, null, 0, 1);
        getOutput$8 = Py.newCode(1, new String[]{"self"}, path, "getOutput", 23, false, false, self, 8, null, null, 0, 1);
        getWinner$9 = Py.newCode(1, new String[]{"self"}, path, "getWinner", 26, false, false, self, 9, null, null, 0, 1);
        hasNotResetedNode$10 = Py.newCode(1, new String[]{"self"}, path, "hasNotResetedNode", 29, false, false, self, 10, null, null, 0, 1);
        getNextNotResetedNode$11 = Py.newCode(1, new String[]{"self"}, path, "getNextNotResetedNode", 32, false, false, self, 11, null, null, 0, 1);
        // The integer after self runs from 0 to 12 without gaps and matches the cases in
        // call_function, so adding or renumbering a function means changing both places.
        getNode$12 = Py.newCode(2, new String[]{"self", "position"}, path, "getNode", 35, false, false, self, 12, null, null, 0, 1);
    }
    /**
     * Returns the module body, the entry point that defines the class.
     */
    public PyCode getMain() {
        return f$0;
    }
    public static void main(String[] args) throws Exception {
        // The string passed here becomes the filename of every code object built in the
        // constructor.
        Py.runMain(new F2Layer$py("meldavio/art2/F2Layer$py"), args);
    }
    public PyObject f$0(PyFrame f) {
        f.setline(1);
        // The base class is the builtin object, resolved by name in the module frame.
        PyObject[] superClasses1 = new PyObject[]{f.getname("object")};
        f.setlocal("F2Layer", Py.makeClass("F2Layer", superClasses1, f$1));
        f.f_lasti = -1;
        return Py.None;
    }
    public PyObject F2Layer$1(PyFrame f) {
        // An existing __module__ entry in the namespace is kept; otherwise the module's __name__
        // is used.
        PyObject __module__ = f.f_locals.__finditem__("__module__");
        if (__module__ == null) {
            __module__ = f.getname("__name__");
        }
        f.setlocal("__module__", __module__);
        f.setline(3);
        // Each PyFunction gets the module globals, no defaults and no docstring, so every
        // parameter is required.
        f.setlocal("__init__", new PyFunction(f.f_globals, Py.EmptyObjects, __init__$2, (PyObject) null));
        f.setline(8);
        f.setlocal("selectWinner", new PyFunction(f.f_globals, Py.EmptyObjects, selectWinner$3, (PyObject) null));
        f.setline(11);
        f.setlocal("doFastLearningUpdates", new PyFunction(f.f_globals, Py.EmptyObjects, doFastLearningUpdates$4, (PyObject) null));
        f.setline(14);
        f.setlocal("resetWinner", new PyFunction(f.f_globals, Py.EmptyObjects, resetWinner$5, (PyObject) null));
        f.setline(17);
        f.setlocal("unresetAllNodes", new PyFunction(f.f_globals, Py.EmptyObjects, unresetAllNodes$6, (PyObject) null));
        f.setline(20);
        f.setlocal("createNode", new PyFunction(f.f_globals, Py.EmptyObjects, createNode$7, (PyObject) null));
        f.setline(23);
        f.setlocal("getOutput", new PyFunction(f.f_globals, Py.EmptyObjects, getOutput$8, (PyObject) null));
        f.setline(26);
        f.setlocal("getWinner", new PyFunction(f.f_globals, Py.EmptyObjects, getWinner$9, (PyObject) null));
        f.setline(29);
        f.setlocal("hasNotResetedNode", new PyFunction(f.f_globals, Py.EmptyObjects, hasNotResetedNode$10, (PyObject) null));
        f.setline(32);
        f.setlocal("getNextNotResetedNode", new PyFunction(f.f_globals, Py.EmptyObjects, getNextNotResetedNode$11, (PyObject) null));
        f.setline(35);
        f.setlocal("getNode", new PyFunction(f.f_globals, Py.EmptyObjects, getNode$12, (PyObject) null));
        // Returns the namespace, which Py.makeClass turns into the class attributes.
        return f.getf_locals();
    }
    public PyObject __init__$2(PyFrame f) {
        f.setline(4);
        // Local 0 is the instance; locals 1 to 3 are stored as m, d and learnRate with no type or
        // range checks.
        f.getlocal(0).__setattr__("m", f.getlocal(1));
        f.setline(5);
        f.getlocal(0).__setattr__("d", f.getlocal(2));
        f.setline(6);
        f.getlocal(0).__setattr__("learnRate", f.getlocal(3));
        f.f_lasti = -1;
        return Py.None;
    }
    // The layer methods are abstract: subclasses have to override them.
    public PyObject selectWinner$3(PyFrame f) {
        f.setline(9);
        // The builtin NotImplementedError is raised, and the message is an empty string.
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject doFastLearningUpdates$4(PyFrame f) {
        f.setline(12);
        // NotImplementedError is resolved through globals and then builtins on each call, so a
        // module-level binding of that name would be raised instead.
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject resetWinner$5(PyFrame f) {
        f.setline(15);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject unresetAllNodes$6(PyFrame f) {
        f.setline(18);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject createNode$7(PyFrame f) {
        f.setline(21);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject getOutput$8(PyFrame f) {
        f.setline(24);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    /**
     * Like the other query methods, getWinner raises rather than returning a value until a
     * subclass overrides it.
     */
    public PyObject getWinner$9(PyFrame f) {
        f.setline(27);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject hasNotResetedNode$10(PyFrame f) {
        f.setline(30);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    public PyObject getNextNotResetedNode$11(PyFrame f) {
        f.setline(33);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    /**
     * The position argument is bound but never read before the raise.
     */
    public PyObject getNode$12(PyFrame f) {
        f.setline(36);
        throw Py.makeException(f.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }
    /**
     * Maps an index from 0 to 12 to its method; any other index returns null rather than raising.
     */
    public PyObject call_function(int index, PyFrame f, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(f);
            case 1:
                return F2Layer$1(f);
            case 2:
                return __init__$2(f);
            case 3:
                return selectWinner$3(f);
            case 4:
                return doFastLearningUpdates$4(f);
            case 5:
                return resetWinner$5(f);
            case 6:
                return unresetAllNodes$6(f);
            case 7:
                return createNode$7(f);
            case 8:
                return getOutput$8(f);
            case 9:
                return getWinner$9(f);
            case 10:
                return hasNotResetedNode$10(f);
            case 11:
                return getNextNotResetedNode$11(f);
            case 12:
                return getNode$12(f);
            default:
                return null;
        }
    }
}
