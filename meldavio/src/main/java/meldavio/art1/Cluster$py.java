/*
 * Implements an ART1 cluster as a Python class held in a Jython function table: the module body
 * imports its helpers and builds the class Cluster, and the class body binds one PyFunction per
 * method. Each PyFunction holds a PyCode whose index routes calls back through call_function to
 * the matching Java method. A cluster keeps its size n, its ID, a reseted flag, and two weight
 * vectors: top-down weights starting at 1.0 and bottom-up weights starting at 1.0 / (1 + n).
 * getTotalInput scores an input against the bottom-up weights, and updateWeights replaces the
 * top-down weights and then recomputes the bottom-up ones. The constructor must run before any
 * dispatch, because it fills every static PyCode and constant that the method bodies read.
 */
package meldavio.art1;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861855000L)
public class Cluster$py extends PyFunctionTable implements PyRunnable {
    /**
     * Latest instance; each PyCode is created with it as its function table, so calls through
     * those codes land in call_function on this object.
     */
    static Cluster$py self;
    /**
     * Format string filled with (len(input), n) by both size checks, e.g. a 2-element input to a
     * 3-wide cluster gives "Wrong input vector size (2. Expecting 3)".
     */
    static PyString sizeMismatchMessage;
    static PyString sourceFile;
    static PyString initDoc;
    static PyInteger one;
    /**
     * Float 1.0 keeps the weight arithmetic in floating point; with the integer one, 1 / (1 + 3)
     * would floor to 0 under Python 2 division instead of giving 0.25.
     */
    static PyFloat oneFloat;
    static PyInteger zero;
    /**
     * Each PyCode below is tied to the case of the same index in call_function.
     */
    static PyCode f$0;
    static PyCode Cluster$1;
    static PyCode __init__$2;
    static PyCode getTotalInput$3;
    static PyCode updateWeights$4;
    static PyCode updateTopDownWeights$5;
    static PyCode updateBottomUpWeights$6;
    static PyCode isReseted$7;
    static PyCode setReseted$8;
    static PyCode reset$9;
    static PyCode getTopDownWeights$10;
    static PyCode getBottomUpWeights$11;
    static PyCode getID$12;

    @Override
    public PyObject call_function(int funcId, PyFrame frame, ThreadState ts) {
        switch (funcId) {
        case 0:
            return this.f$0(frame);
        case 1:
            return this.Cluster$1(frame);
        case 2:
            return this.__init__$2(frame);
        case 3:
            return this.getTotalInput$3(frame);
        case 4:
            return this.updateWeights$4(frame);
        case 5:
            return this.updateTopDownWeights$5(frame);
        case 6:
            return this.updateBottomUpWeights$6(frame);
        case 7:
            return this.isReseted$7(frame);
        case 8:
            return this.setReseted$8(frame);
        case 9:
            return this.reset$9(frame);
        case 10:
            return this.getTopDownWeights$10(frame);
        case 11:
            return this.getBottomUpWeights$11(frame);
        case 12:
            return this.getID$12(frame);
        default:
            return null;
        }
    }

    /**
     * Module body: ART1SizeMissmatch is bound before the class is built, so methods find it as a
     * global when they raise it.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("vetmath", imp.importOneAs("lorronia.vetmath", frame));
        frame.setline(2);
        frame.setlocal("math", imp.importOne("math", frame));
        frame.setline(3);
        String[] fromlist = new String[] { "ART1SizeMissmatch" };
        PyObject[] imported = imp.importFrom("ART1", fromlist, frame, -1);
        frame.setlocal("ART1SizeMissmatch", imported[0]);
        frame.setline(5);
        PyObject[] bases = new PyObject[] { frame.getname("object") };
        // Py.makeClass runs the Cluster$1 body to collect the class namespace, with object as the
        // only base.
        PyObject clusterClass = Py.makeClass("Cluster", bases, Cluster$1);
        frame.setlocal("Cluster", clusterClass);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: takes __module__ from the namespace or falls back to the module __name__, then
     * binds every method against the module globals; the returned locals become the class dict.
     */
    public PyObject Cluster$1(PyFrame frame) {
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(6);
        PyObject[] defaults = Py.EmptyObjects;
        // Only __init__ carries a docstring; every other method gets null.
        PyObject function = new PyFunction(frame.f_globals, defaults, __init__$2, initDoc);
        frame.setlocal("__init__", function);
        frame.setline(22);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, getTotalInput$3, (PyObject) null);
        frame.setlocal("getTotalInput", function);
        frame.setline(30);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, updateWeights$4, (PyObject) null);
        frame.setlocal("updateWeights", function);
        frame.setline(36);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, updateTopDownWeights$5, (PyObject) null);
        frame.setlocal("updateTopDownWeights", function);
        frame.setline(41);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, updateBottomUpWeights$6, (PyObject) null);
        frame.setlocal("updateBottomUpWeights", function);
        frame.setline(51);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, isReseted$7, (PyObject) null);
        frame.setlocal("isReseted", function);
        frame.setline(56);
        // The default for setReseted is looked up once, when the class is built, so a call without
        // an argument sets True.
        PyObject[] setResetedDefaults = new PyObject[] { frame.getname("True") };
        function = new PyFunction(frame.f_globals, setResetedDefaults, setReseted$8, (PyObject) null);
        frame.setlocal("setReseted", function);
        frame.setline(61);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, reset$9, (PyObject) null);
        frame.setlocal("reset", function);
        frame.setline(66);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, getTopDownWeights$10, (PyObject) null);
        frame.setlocal("getTopDownWeights", function);
        frame.setline(71);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, getBottomUpWeights$11, (PyObject) null);
        frame.setlocal("getBottomUpWeights", function);
        frame.setline(76);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, getID$12, (PyObject) null);
        frame.setlocal("getID", function);
        return frame.getf_locals();
    }

    /**
     * Arguments arrive in slots 0 to 2 (self, n, clusterID). Slots 3 and 5 hold the bound append
     * of each comprehension's temporary list, and slot 4 holds the loop variable i. The flag
     * starts False.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(13);
        PyString docString = initDoc;
        frame.setline(14);
        frame.getlocal(0).__setattr__("reseted", frame.getglobal("False"));
        frame.setline(15);
        frame.getlocal(0).__setattr__("ID", frame.getlocal(2));
        frame.setline(16);
        frame.getlocal(0).__setattr__("n", frame.getlocal(1));

        // topDownWeights = tuple([1.0 for i in xrange(0, n)])
        frame.setline(17);
        PyObject tuple = frame.getglobal("tuple");
        PyObject list = new PyList();
        frame.setlocal(3, list.__getattr__("append"));
        frame.setline(17);
        // xrange(0, n) drives the loop, so n of zero or less yields an empty weight tuple.
        PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(1)).__iter__();
        while (true) {
            frame.setline(17);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(4, item);
            frame.setline(17);
            frame.getlocal(3).__call__(oneFloat);
        }
        frame.setline(17);
        // Drops the temporary append from the frame once the comprehension ends.
        frame.dellocal(3);
        // Stored as a tuple, so the weights change only when the attribute is reassigned.
        frame.getlocal(0).__setattr__("topDownWeights", tuple.__call__(list));

        // bottomUpWeights = tuple([1.0 / (1 + n) for i in xrange(0, n)])
        frame.setline(18);
        tuple = frame.getglobal("tuple");
        list = new PyList();
        frame.setlocal(5, list.__getattr__("append"));
        frame.setline(18);
        iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(1)).__iter__();
        while (true) {
            frame.setline(18);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(4, item);
            frame.setline(18);
            // Each entry is 1.0 / (1 + n), the same for every position: for n = 3 the tuple is
            // (0.25, 0.25, 0.25).
            frame.getlocal(5).__call__(oneFloat._div(one._add(frame.getlocal(1))));
        }
        frame.setline(18);
        frame.dellocal(5);
        frame.getlocal(0).__setattr__("bottomUpWeights", tuple.__call__(list));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Rejects an input whose length differs from n, then returns the dot product of the bottom-up
     * weights with the input. For a fresh 3-wide cluster and input (1, 0, 1): 0.25 + 0 + 0.25 =
     * 0.5. Any indexable input whose items multiply with floats works.
     */
    public PyObject getTotalInput$3(PyFrame frame) {
        frame.setline(23);
        PyObject test = frame.getglobal("len").__call__(frame.getlocal(1))._ne(frame.getlocal(0).__getattr__("n"));
        if (test.__nonzero__()) {
            frame.setline(24);
            throw Py.makeException(frame.getglobal("ART1SizeMissmatch").__call__(sizeMismatchMessage._mod(
                    new PyTuple(new PyObject[] {
                    frame.getglobal("len").__call__(frame.getlocal(1)),
                    frame.getlocal(0).__getattr__("n") }))));
        }

        // sum([bottomUpWeights[i] * input[i] for i in xrange(0, n)])
        frame.setline(26);
        PyObject sum = frame.getglobal("sum");
        PyObject list = new PyList();
        frame.setlocal(2, list.__getattr__("append"));
        frame.setline(26);
        // Loops over n, not over len(input); the equality check above makes the two the same.
        PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("n")).__iter__();
        while (true) {
            frame.setline(26);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(3, item);
            frame.setline(26);
            frame.getlocal(2).__call__(frame.getlocal(0).__getattr__("bottomUpWeights").__getitem__(
                    frame.getlocal(3))._mul(frame.getlocal(1).__getitem__(frame.getlocal(3))));
        }
        frame.setline(26);
        frame.dellocal(2);
        // sum of an empty list is 0, so a cluster with n of zero returns 0 for an empty input.
        PyObject total = sum.__call__(list);
        frame.f_lasti = -1;
        return total;
    }

    /**
     * Arguments are (self, input, l). Top-down weights are replaced first, with no size check. A
     * wrong-length input therefore updates topDownWeights before updateBottomUpWeights raises, and
     * leaves bottomUpWeights unchanged.
     */
    public PyObject updateWeights$4(PyFrame frame) {
        frame.setline(31);
        frame.getlocal(0).__getattr__("updateTopDownWeights").__call__(frame.getlocal(1));
        frame.setline(32);
        frame.getlocal(0).__getattr__("updateBottomUpWeights").__call__(frame.getlocal(1),
                frame.getlocal(2));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject updateTopDownWeights$5(PyFrame frame) {
        frame.setline(37);
        // Stores the given object itself, with no tuple conversion and no length check.
        frame.getlocal(0).__setattr__("topDownWeights", frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Recomputes each bottom-up weight as l * input[i] / (l - 1.0 + sum(input)), after the same
     * size check as getTotalInput.
     */
    public PyObject updateBottomUpWeights$6(PyFrame frame) {
        frame.setline(42);
        PyObject test = frame.getglobal("len").__call__(frame.getlocal(1))._ne(frame.getlocal(0).__getattr__("n"));
        if (test.__nonzero__()) {
            frame.setline(43);
            throw Py.makeException(frame.getglobal("ART1SizeMissmatch").__call__(sizeMismatchMessage._mod(
                    new PyTuple(new PyObject[] {
                    frame.getglobal("len").__call__(frame.getlocal(1)),
                    frame.getlocal(0).__getattr__("n") }))));
        }
        frame.setline(45);
        // inputNorm in slot 3 is computed once and shared by every element of the comprehension.
        frame.setlocal(3, frame.getglobal("sum").__call__(frame.getlocal(1)));

        // bottomUpWeights = tuple([l * input[i] / (l - 1.0 + inputNorm) for i in xrange(0, n)])
        frame.setline(47);
        PyObject tuple = frame.getglobal("tuple");
        PyObject list = new PyList();
        frame.setlocal(4, list.__getattr__("append"));
        frame.setline(47);
        PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("n")).__iter__();
        while (true) {
            frame.setline(47);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(5, item);
            frame.setline(47);
            // Example with l = 2 and input (1, 0, 1): norm 2, denominator 2 - 1.0 + 2 = 3.0,
            // weights (0.667, 0.0, 0.667). With l = 1 and an all-zero input the denominator is
            // 0.0, and the float division raises ZeroDivisionError.
            frame.getlocal(4).__call__(frame.getlocal(2)._mul(frame.getlocal(1).__getitem__(frame.getlocal(5)))
                    ._div(frame.getlocal(2)._sub(oneFloat)._add(frame.getlocal(3))));
        }
        frame.setline(47);
        frame.dellocal(4);
        // Replaces the weights only after every element has been computed, so a failure partway
        // through keeps the old tuple.
        frame.getlocal(0).__setattr__("bottomUpWeights", tuple.__call__(list));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject isReseted$7(PyFrame frame) {
        frame.setline(52);
        PyObject reseted = frame.getlocal(0).__getattr__("reseted");
        frame.f_lasti = -1;
        return reseted;
    }

    /**
     * Stores whatever value is passed, not only booleans; the class body supplies True as the
     * default.
     */
    public PyObject setReseted$8(PyFrame frame) {
        frame.setline(57);
        frame.getlocal(0).__setattr__("reseted", frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject reset$9(PyFrame frame) {
        frame.setline(62);
        // Goes through attribute lookup, so an override of setReseted on a subclass or instance
        // takes effect here.
        frame.getlocal(0).__getattr__("setReseted").__call__(frame.getglobal("True"));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getTopDownWeights$10(PyFrame frame) {
        frame.setline(67);
        // Returns the stored object directly; after updateTopDownWeights this is the caller's own
        // input object.
        PyObject weights = frame.getlocal(0).__getattr__("topDownWeights");
        frame.f_lasti = -1;
        return weights;
    }

    public PyObject getBottomUpWeights$11(PyFrame frame) {
        frame.setline(72);
        PyObject weights = frame.getlocal(0).__getattr__("bottomUpWeights");
        frame.f_lasti = -1;
        return weights;
    }

    public PyObject getID$12(PyFrame frame) {
        frame.setline(77);
        PyObject id = frame.getlocal(0).__getattr__("ID");
        frame.f_lasti = -1;
        return id;
    }

    /**
     * Fills every static constant and PyCode. Each later instance overwrites them, together with
     * self.
     */
    public Cluster$py(String filename) {
        self = this;
        sizeMismatchMessage = PyString.fromInterned("Wrong input vector size (%s. Expecting %s)");
        sourceFile = PyString.fromInterned(
                "/home/developer/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art1/Cluster.py");
        initDoc = PyString.fromInterned(
                "\n            Build a cluster\n\n            @author     Jane Doe\n            @param      integer     n           The dimension of input vector\n            @param      mixed       clusterID   The cluster identification\n        ");
        one = Py.newInteger(1);
        oneFloat = Py.newFloat(1.0);
        zero = Py.newInteger(0);
        f$0 = Py.newCode(0, new String[] {}, filename, "<module>", 0, false, false, self, 0, null, null, 0,
                0);
        Cluster$1 = Py.newCode(0, new String[] {}, filename, "Cluster", 5, false, false, self, 1, null, null, 0,
                0);
        // The order of these names fixes the slot numbers that the method bodies pass to getlocal
        // and setlocal; the argument count 3 covers the first three.
        String[] initNames = new String[] { "self", "n", "clusterID", "_[17_38]", "i", "_[18_39]" };
        __init__$2 = Py.newCode(3, initNames, filename, "__init__", 6, false, false, self, 2, null, null, 0, 1);
        String[] getTotalInputNames = new String[] { "self", "input", "_[26_21]", "i" };
        getTotalInput$3 = Py
                .newCode(2, getTotalInputNames, filename, "getTotalInput", 22, false, false, self, 3, null, null, 0,
                        1);
        // Argument count 3 matches self, input, l; updateWeights passes input and l on unchanged.
        String[] updateWeightsNames = new String[] { "self", "input", "l" };
        updateWeights$4 = Py
                .newCode(3, updateWeightsNames, filename, "updateWeights", 30, false, false, self, 4, null, null, 0,
                        1);
        String[] updateTopDownWeightsNames = new String[] { "self", "input" };
        updateTopDownWeights$5 = Py.newCode(2, updateTopDownWeightsNames, filename, "updateTopDownWeights", 36, false,
                false, self, 5, null, null, 0, 1);
        // Slot 2 is l, slot 3 is inputNorm, slot 4 is the comprehension append, and slot 5 is i,
        // matching the indexes used in updateBottomUpWeights.
        String[] updateBottomUpWeightsNames = new String[] { "self", "input", "l", "inputNorm", "_[47_39]", "i" };
        updateBottomUpWeights$6 = Py.newCode(3, updateBottomUpWeightsNames, filename, "updateBottomUpWeights", 41, false,
                false, self, 6, null, null, 0, 1);
        String[] isResetedNames = new String[] { "self" };
        isReseted$7 = Py.newCode(1, isResetedNames, filename, "isReseted", 51, false, false, self, 7, null, null, 0, 1);
        String[] setResetedNames = new String[] { "self", "reseted" };
        setReseted$8 = Py.newCode(2, setResetedNames, filename, "setReseted", 56, false, false, self, 8, null, null, 0,
                1);
        String[] resetNames = new String[] { "self" };
        reset$9 = Py.newCode(1, resetNames, filename, "reset", 61, false, false, self, 9, null, null, 0, 1);
        String[] getTopDownWeightsNames = new String[] { "self" };
        getTopDownWeights$10 = Py.newCode(1, getTopDownWeightsNames, filename, "getTopDownWeights", 66, false, false, self, 10,
                null, null, 0, 1);
        String[] getBottomUpWeightsNames = new String[] { "self" };
        getBottomUpWeights$11 = Py.newCode(1, getBottomUpWeightsNames, filename, "getBottomUpWeights", 71, false, false, self, 11,
                null, null, 0, 1);
        String[] getIDNames = new String[] { "self" };
        getID$12 = Py.newCode(1, getIDNames, filename, "getID", 76, false, false, self, 12, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body, which defines the Cluster class.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new Cluster$py("meldavio/art1/Cluster$py"), args);
    }
}
