/*
 * Defines, for the Jython runtime, a DefaultF1Layer class derived from F1Layer that turns an input
 * vector into an output vector through six activation vectors u, w, x, v, p and q stored on the
 * instance. getOutput first checks the input length against the F2 output length and resets the
 * vectors. It then runs a first pass of setters and a second pass in which each step reads what
 * the earlier steps left on the instance, and returns p. doFastLearningUpdates reruns the
 * second-pass steps in a fixed order, alternating with a callback into the F2 layer and a
 * winner-based update of p. Each step prints its vector through dump when debug is set, and
 * call_function routes each code index back to the Java method holding that body.
 */
package meldavio.art2;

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

/**
 * Compiled Jython module defining the DefaultF1Layer class, the F1 layer of an
 * ART 2 network built on top of F1Layer.
 */
@APIVersion(39)
@MTime(1238861856000L)
public class DefaultF1Layer$py extends PyFunctionTable implements PyRunnable {
    /**
     * Holds the most recently constructed table; the constructor assigns it and passes it to every
     * Py.newCode, so each code object calls back into this instance through call_function.
     */
    static DefaultF1Layer$py self;

    /**
     * Labels printed by dump ahead of each vector, one per setter, with an "again" variant for the
     * second-pass setters; DUMP_FORMAT joins a label and a vector, and DOC_STRING becomes the
     * docstring of __init__ and getOutput.
     */
    static final PyString P_AGAIN_LABEL, V_AGAIN_LABEL, U_AGAIN_LABEL, DOC_STRING, X_LABEL, DUMP_FORMAT, W_LABEL, V_LABEL, U_LABEL, Q_AGAIN_LABEL, X_AGAIN_LABEL;

    /**
     * SIZE_MISMATCH_MESSAGE is the text passed to the exception that getOutput raises when its two
     * arguments differ in length.
     */
    static final PyString Q_LABEL, P_LABEL, SOURCE_PATH, SIZE_MISMATCH_MESSAGE;

    /**
     * ZERO starts every xrange and indexes the first element of each zip pair in setVAgain; ONE
     * indexes the second element of that pair.
     */
    static final PyInteger ONE, ZERO;

    static final PyString W_AGAIN_LABEL;

    /**
     * Passed under the keyword e to each vetmath.normalize call, in setX, setXAgain, setUAgain and
     * setQAgain.
     */
    static final PyFloat NORM_EPSILON;

    /**
     * Code objects for the module body, the class body and each method, 23 in all; the constructor
     * fills them and call_function maps the same indices back to the Java bodies.
     */
    static PyCode f$0, DefaultF1Layer$1, __init__$2, clearActivations$3, getOutput$4, initUnits$5, dump$6, setW$7, setWAgain$8, setX$9, setXAgain$10, setV$11, setVAgain$12, setU$13, setUAgain$14, setP$15, setPAgain$16, setPWithWinnerNode$17, setQ$18, setQAgain$19, getU$20, getP$21, doFastLearningUpdates$22;

    static {
        P_AGAIN_LABEL = PyString.fromInterned("p again");
        W_AGAIN_LABEL = PyString.fromInterned("w again");
        V_AGAIN_LABEL = PyString.fromInterned("v again");
        DOC_STRING = PyString.fromInterned("\n\n        ");
        X_LABEL = PyString.fromInterned("x");
        DUMP_FORMAT = PyString.fromInterned("%s ~> %s");
        W_LABEL = PyString.fromInterned("w");
        V_LABEL = PyString.fromInterned("v");
        U_LABEL = PyString.fromInterned("u");
        U_AGAIN_LABEL = PyString.fromInterned("u again");
        Q_AGAIN_LABEL = PyString.fromInterned("q again");
        X_AGAIN_LABEL = PyString.fromInterned("x again");
        Q_LABEL = PyString.fromInterned("q");
        P_LABEL = PyString.fromInterned("p");
        SOURCE_PATH = PyString.fromInterned("/home/user/project/meldavio/art2/DefaultF1Layer.py");
        SIZE_MISMATCH_MESSAGE = PyString.fromInterned("Inputs to F1 Layer have not same dimensions");
        NORM_EPSILON = Py.newFloat(1e-11);
        ONE = Py.newInteger(1);
        ZERO = Py.newInteger(0);
    }

    /**
     * Each Py.newCode pairs a name and its variable names with an index that must match the case
     * call_function uses for it; the first number is the argument count, and names after the
     * arguments are frame locals such as comprehension slots and loop indices.
     */
    public DefaultF1Layer$py(String filename) {
        self = this;
        String[] argNames;

        // Index 0 is the module body and index 1 the class body; neither takes arguments.
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);

        DefaultF1Layer$1 = Py.newCode(0, new String[0], filename, "DefaultF1Layer", 5, false, false, self, 1, null, null, 0, 0);

        argNames = new String[]{"self", "m", "a", "b", "d", "threshold", "fastLearningCycles", "debug"};
        // Eight positional arguments including self; only the last, debug, receives a default,
        // which the class body supplies.
        __init__$2 = Py.newCode(8, argNames, filename, "__init__", 7, false, false, self, 2, null, null, 0, 1);

        argNames = new String[]{"self"};
        clearActivations$3 = Py.newCode(1, argNames, filename, "clearActivations", 18, false, false, self, 3, null, null, 0, 1);

        argNames = new String[]{"self", "input", "f2output"};
        getOutput$4 = Py.newCode(3, argNames, filename, "getOutput", 29, false, false, self, 4, null, null, 0, 1);

        argNames = new String[]{"self", "emptyVector"};
        initUnits$5 = Py.newCode(1, argNames, filename, "initUnits", 57, false, false, self, 5, null, null, 0, 1);

        argNames = new String[]{"self", "title", "vector"};
        dump$6 = Py.newCode(3, argNames, filename, "dump", 68, false, false, self, 6, null, null, 0, 1);

        argNames = new String[]{"self"};
        setW$7 = Py.newCode(1, argNames, filename, "setW", 72, false, false, self, 7, null, null, 0, 1);

        // The bracketed name is the slot that holds the list's append method while the
        // comprehension runs, and i is its loop index; setVAgain, setU and setPWithWinnerNode use
        // the same layout.
        argNames = new String[]{"self", "_[77_24]", "i"};
        setWAgain$8 = Py.newCode(1, argNames, filename, "setWAgain", 76, false, false, self, 8, null, null, 0, 1);

        argNames = new String[]{"self"};
        setX$9 = Py.newCode(1, argNames, filename, "setX", 80, false, false, self, 9, null, null, 0, 1);

        argNames = new String[]{"self"};
        setXAgain$10 = Py.newCode(1, argNames, filename, "setXAgain", 84, false, false, self, 10, null, null, 0, 1);

        argNames = new String[]{"self"};
        setV$11 = Py.newCode(1, argNames, filename, "setV", 88, false, false, self, 11, null, null, 0, 1);

        argNames = new String[]{"self", "fX", "fQ", "_[95_24]", "x"};
        setVAgain$12 = Py.newCode(1, argNames, filename, "setVAgain", 92, false, false, self, 12, null, null, 0, 1);

        argNames = new String[]{"self", "_[99_25]", "i"};
        setU$13 = Py.newCode(1, argNames, filename, "setU", 98, false, false, self, 13, null, null, 0, 1);

        argNames = new String[]{"self"};
        setUAgain$14 = Py.newCode(1, argNames, filename, "setUAgain", 102, false, false, self, 14, null, null, 0, 1);

        argNames = new String[]{"self"};
        setP$15 = Py.newCode(1, argNames, filename, "setP", 106, false, false, self, 15, null, null, 0, 1);

        argNames = new String[]{"self"};
        setPAgain$16 = Py.newCode(1, argNames, filename, "setPAgain", 110, false, false, self, 16, null, null, 0, 1);

        argNames = new String[]{"self", "winnerNode", "winnerTopDownW", "_[116_24]", "i"};
        setPWithWinnerNode$17 = Py.newCode(2, argNames, filename, "setPWithWinnerNode", 114, false, false, self, 17, null, null, 0, 1);

        argNames = new String[]{"self"};
        setQ$18 = Py.newCode(1, argNames, filename, "setQ", 119, false, false, self, 18, null, null, 0, 1);

        argNames = new String[]{"self"};
        setQAgain$19 = Py.newCode(1, argNames, filename, "setQAgain", 123, false, false, self, 19, null, null, 0, 1);

        argNames = new String[]{"self"};
        getU$20 = Py.newCode(1, argNames, filename, "getU", 127, false, false, self, 20, null, null, 0, 1);

        argNames = new String[]{"self"};
        getP$21 = Py.newCode(1, argNames, filename, "getP", 130, false, false, self, 21, null, null, 0, 1);

        argNames = new String[]{"self", "f2", "i"};
        doFastLearningUpdates$22 = Py.newCode(2, argNames, filename, "doFastLearningUpdates", 133, false, false, self, 22, null, null, 0, 1);
    }

    /**
     * Returns the module body, which Py.runMain executes to import the dependencies and build the
     * class.
     */
    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // Runs the module body as a script, passing the command-line arguments through.
        Py.runMain(new DefaultF1Layer$py("meldavio/art2/DefaultF1Layer$py"), args);
    }

    /**
     * Routes a code index to its Java body; the case labels must stay aligned with the indices
     * given to Py.newCode in the constructor, and an unknown index yields Java null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return DefaultF1Layer$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return clearActivations$3(frame);
            case 4:
                return getOutput$4(frame);
            case 5:
                return initUnits$5(frame);
            case 6:
                return dump$6(frame);
            case 7:
                return setW$7(frame);
            case 8:
                return setWAgain$8(frame);
            case 9:
                return setX$9(frame);
            case 10:
                return setXAgain$10(frame);
            case 11:
                return setV$11(frame);
            case 12:
                return setVAgain$12(frame);
            case 13:
                return setU$13(frame);
            case 14:
                return setUAgain$14(frame);
            case 15:
                return setP$15(frame);
            case 16:
                return setPAgain$16(frame);
            case 17:
                return setPWithWinnerNode$17(frame);
            case 18:
                return setQ$18(frame);
            case 19:
                return setQAgain$19(frame);
            case 20:
                return getU$20(frame);
            case 21:
                return getP$21(frame);
            case 22:
                return doFastLearningUpdates$22(frame);
            default:
                return null;
        }
    }

    /**
     * lorronia.vetmath is bound under the name vetmath. Every vector helper in the methods is looked up
     * through that global.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("vetmath", imp.importOneAs("lorronia.vetmath", frame));
        frame.setline(2);
        String[] importNames = new String[]{"F1Layer"};
        // importFrom returns an array of the requested names, so element 0 is the F1Layer class;
        // the class body uses it as the base, and __init__ finds the superclass initializer
        // through this global.
        frame.setlocal("F1Layer", imp.importFrom("F1Layer", importNames, frame, -1)[0]);
        frame.setline(3);
        importNames = new String[]{"ART2SizeMissmatchException"};
        // The exception type getOutput raises when the input and the F2 output differ in length.
        frame.setlocal("ART2SizeMissmatchException", imp.importFrom("ART2", importNames, frame, -1)[0]);
        frame.setline(5);
        PyObject[] bases = new PyObject[]{frame.getname("F1Layer")};
        // Py.makeClass runs the class body at index 1 and builds the class from the namespace it
        // returns, with F1Layer as the only base.
        frame.setlocal("DefaultF1Layer", Py.makeClass("DefaultF1Layer", bases, DefaultF1Layer$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Keeps an existing __module__ entry and otherwise falls back to the module's __name__, then
     * binds each method as a function over the module globals, so names such as vetmath and
     * F1Layer resolve when the methods run.
     */
    public PyObject DefaultF1Layer$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(7);
        // A single default applies to the last parameter, so debug defaults to True and every
        // other argument of __init__ must be passed by the caller.
        PyObject[] initDefaults = new PyObject[]{frame.getname("True")};
        frame.setlocal("__init__", new PyFunction(frame.f_globals, initDefaults, __init__$2, DOC_STRING));
        frame.setline(18);
        frame.setlocal("clearActivations", new PyFunction(frame.f_globals, Py.EmptyObjects, clearActivations$3, (PyObject) null));
        frame.setline(29);
        frame.setlocal("getOutput", new PyFunction(frame.f_globals, Py.EmptyObjects, getOutput$4, DOC_STRING));
        frame.setline(57);
        frame.setlocal("initUnits", new PyFunction(frame.f_globals, Py.EmptyObjects, initUnits$5, (PyObject) null));
        frame.setline(68);
        frame.setlocal("dump", new PyFunction(frame.f_globals, Py.EmptyObjects, dump$6, (PyObject) null));
        frame.setline(72);
        frame.setlocal("setW", new PyFunction(frame.f_globals, Py.EmptyObjects, setW$7, (PyObject) null));
        frame.setline(76);
        frame.setlocal("setWAgain", new PyFunction(frame.f_globals, Py.EmptyObjects, setWAgain$8, (PyObject) null));
        frame.setline(80);
        frame.setlocal("setX", new PyFunction(frame.f_globals, Py.EmptyObjects, setX$9, (PyObject) null));
        frame.setline(84);
        frame.setlocal("setXAgain", new PyFunction(frame.f_globals, Py.EmptyObjects, setXAgain$10, (PyObject) null));
        frame.setline(88);
        frame.setlocal("setV", new PyFunction(frame.f_globals, Py.EmptyObjects, setV$11, (PyObject) null));
        frame.setline(92);
        frame.setlocal("setVAgain", new PyFunction(frame.f_globals, Py.EmptyObjects, setVAgain$12, (PyObject) null));
        frame.setline(98);
        frame.setlocal("setU", new PyFunction(frame.f_globals, Py.EmptyObjects, setU$13, (PyObject) null));
        frame.setline(102);
        frame.setlocal("setUAgain", new PyFunction(frame.f_globals, Py.EmptyObjects, setUAgain$14, (PyObject) null));
        frame.setline(106);
        frame.setlocal("setP", new PyFunction(frame.f_globals, Py.EmptyObjects, setP$15, (PyObject) null));
        frame.setline(110);
        frame.setlocal("setPAgain", new PyFunction(frame.f_globals, Py.EmptyObjects, setPAgain$16, (PyObject) null));
        frame.setline(114);
        frame.setlocal("setPWithWinnerNode", new PyFunction(frame.f_globals, Py.EmptyObjects, setPWithWinnerNode$17, (PyObject) null));
        frame.setline(119);
        frame.setlocal("setQ", new PyFunction(frame.f_globals, Py.EmptyObjects, setQ$18, (PyObject) null));
        frame.setline(123);
        frame.setlocal("setQAgain", new PyFunction(frame.f_globals, Py.EmptyObjects, setQAgain$19, (PyObject) null));
        frame.setline(127);
        frame.setlocal("getU", new PyFunction(frame.f_globals, Py.EmptyObjects, getU$20, (PyObject) null));
        frame.setline(130);
        frame.setlocal("getP", new PyFunction(frame.f_globals, Py.EmptyObjects, getP$21, (PyObject) null));
        frame.setline(133);
        frame.setlocal("doFastLearningUpdates", new PyFunction(frame.f_globals, Py.EmptyObjects, doFastLearningUpdates$22, (PyObject) null));
        // The returned locals dictionary becomes the class namespace.
        return frame.getf_locals();
    }

    /**
     * Forwards self and the next five arguments to F1Layer.__init__, keeps debug and
     * fastLearningCycles on the instance, and ends by resetting the activation vectors, so each of
     * them exists as an empty list from construction on.
     */
    public PyObject __init__$2(PyFrame frame) {
        // line 10 is the docstring
        frame.setline(10);
        frame.setline(11);
        PyObject superInit = frame.getglobal("F1Layer").__getattr__("__init__");
        // Locals 0 to 5 are self, m, a, b, d and threshold; fastLearningCycles (local 6) and debug
        // (local 7) are not forwarded.
        PyObject[] superArgs = new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4), frame.getlocal(5)};
        superInit.__call__(superArgs);
        frame.setline(12);
        frame.getlocal(0).__setattr__("debug", frame.getlocal(7));
        frame.setline(13);
        frame.getlocal(0).__setattr__("fastLearningCycles", frame.getlocal(6));
        frame.setline(14);
        // Runs after the superclass initializer, so any value set earlier under these attribute
        // names is replaced by an empty list.
        frame.getlocal(0).__getattr__("clearActivations").__call__();
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Resets input and all six activation vectors to fresh empty lists; until getOutput runs
     * again, getU and getP return empty lists.
     */
    public PyObject clearActivations$3(PyFrame frame) {
        frame.setline(19);
        frame.getlocal(0).__setattr__("input", new PyList(Py.EmptyObjects));
        frame.setline(20);
        frame.getlocal(0).__setattr__("p", new PyList(Py.EmptyObjects));
        frame.setline(21);
        frame.getlocal(0).__setattr__("q", new PyList(Py.EmptyObjects));
        frame.setline(22);
        frame.getlocal(0).__setattr__("u", new PyList(Py.EmptyObjects));
        frame.setline(23);
        frame.getlocal(0).__setattr__("v", new PyList(Py.EmptyObjects));
        frame.setline(24);
        frame.getlocal(0).__setattr__("w", new PyList(Py.EmptyObjects));
        frame.setline(25);
        frame.getlocal(0).__setattr__("x", new PyList(Py.EmptyObjects));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Stores the input, runs a first and a second pass of setters over the instance vectors, and
     * returns p; both passes overwrite everything a previous call left behind.
     */
    public PyObject getOutput$4(PyFrame frame) {
        // line 32 is the docstring
        frame.setline(32);
        frame.setline(33);
        // Only lengths are compared: a 4-element input with a 3-element f2output raises before any
        // attribute changes, so the previous activations survive the failure.
        PyObject sizesDiffer = frame.getglobal("len").__call__(frame.getlocal(1))
                ._ne(frame.getglobal("len").__call__(frame.getlocal(2)));
        if (sizesDiffer.__nonzero__()) {
            frame.setline(34);
            throw Py.makeException(frame.getglobal("ART2SizeMissmatchException").__call__(SIZE_MISMATCH_MESSAGE));
        }
        frame.setline(37);
        // The input object is stored, not copied; setW later takes a slice of it, and setU, setX
        // and setWAgain read it directly.
        frame.getlocal(0).__setattr__("input", frame.getlocal(1));
        frame.setline(38);
        // Gives all six vectors a starting value built from self.m before the first pass
        // overwrites them.
        frame.getlocal(0).__getattr__("initUnits").__call__();
        frame.setline(40);
        // First pass: u becomes zeros as long as the input, w a copy of the input, q and p vectors
        // from self.m, x the normalized input and v the thresholded x; setX must precede setV
        // because v is derived from x.
        frame.getlocal(0).__getattr__("setU").__call__();
        frame.setline(41);
        frame.getlocal(0).__getattr__("setW").__call__();
        frame.setline(42);
        frame.getlocal(0).__getattr__("setQ").__call__();
        frame.setline(43);
        frame.getlocal(0).__getattr__("setX").__call__();
        frame.setline(44);
        frame.getlocal(0).__getattr__("setP").__call__();
        frame.setline(45);
        frame.getlocal(0).__getattr__("setV").__call__();
        frame.setline(47);
        // Second pass, order-dependent: u is normalized v, w uses that u, p copies u, x normalizes
        // the new w, q normalizes the new p, and v combines thresholded x and q. Moving setPAgain
        // after setQAgain, or setXAgain before setWAgain, would feed stale vectors into the later
        // steps.
        frame.getlocal(0).__getattr__("setUAgain").__call__();
        frame.setline(48);
        frame.getlocal(0).__getattr__("setWAgain").__call__();
        frame.setline(49);
        frame.getlocal(0).__getattr__("setPAgain").__call__();
        frame.setline(50);
        frame.getlocal(0).__getattr__("setXAgain").__call__();
        frame.setline(51);
        frame.getlocal(0).__getattr__("setQAgain").__call__();
        frame.setline(52);
        frame.getlocal(0).__getattr__("setVAgain").__call__();
        frame.setline(54);
        // Returns the very object held in self.p, which setPAgain took as a slice of u.
        PyObject output = frame.getlocal(0).__getattr__("p");
        frame.f_lasti = -1;
        return output;
    }

    /**
     * Calls makeEmptyVector once with self.m and gives each attribute its own full slice of the
     * result, so when the result is a list the six attributes do not share one list object.
     */
    public PyObject initUnits$5(PyFrame frame) {
        frame.setline(58);
        frame.setlocal(1, frame.getglobal("vetmath").__getattr__("makeEmptyVector").__call__(frame.getlocal(0).__getattr__("m")));
        frame.setline(59);
        frame.getlocal(0).__setattr__("p", frame.getlocal(1).__getslice__(null, null, null));
        frame.setline(60);
        frame.getlocal(0).__setattr__("q", frame.getlocal(1).__getslice__(null, null, null));
        frame.setline(61);
        frame.getlocal(0).__setattr__("u", frame.getlocal(1).__getslice__(null, null, null));
        frame.setline(62);
        frame.getlocal(0).__setattr__("v", frame.getlocal(1).__getslice__(null, null, null));
        frame.setline(63);
        frame.getlocal(0).__setattr__("w", frame.getlocal(1).__getslice__(null, null, null));
        frame.setline(64);
        frame.getlocal(0).__setattr__("x", frame.getlocal(1).__getslice__(null, null, null));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject dump$6(PyFrame frame) {
        frame.setline(69);
        // debug comes from __init__, where it defaults to True, so printing is on unless the
        // caller turns it off.
        if (frame.getlocal(0).__getattr__("debug").__nonzero__()) {
            frame.setline(70);
            // Wrapping label and vector in a tuple keeps the % operator from spreading a tuple
            // vector over the two placeholders; dump("w", (1, 2)) prints "w ~> (1, 2)".
            PyObject message = DUMP_FORMAT._mod(new PyTuple(new PyObject[]{frame.getlocal(1), frame.getlocal(2)}));
            Py.println(message);
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject setW$7(PyFrame frame) {
        frame.setline(73);
        // Copies the stored input into w by full slice, giving a sequence of the same type as the
        // input.
        frame.getlocal(0).__setattr__("w", frame.getlocal(0).__getattr__("input").__getslice__(null, null, null));
        frame.setline(74);
        frame.getlocal(0).__getattr__("dump").__call__(W_LABEL, frame.getlocal(0).__getattr__("w"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds w as a tuple holding, per index of the input, the input value plus a times the
     * matching u value; for input (1.0, 2.0), u (0.5, 0.0) and a = 10 the result is (6.0, 2.0). u
     * must be at least as long as the input, and an empty input gives an empty tuple.
     */
    public PyObject setWAgain$8(PyFrame frame) {
        frame.setline(77);
        PyObject tupleFunction = frame.getglobal("tuple");
        PyObject collected = new PyList();
        // local 1 holds the list's append method while the comprehension runs
        frame.setlocal(1, collected.__getattr__("append"));
        frame.setline(77);
        PyObject indexIterator = frame.getglobal("xrange")
                .__call__(ZERO, frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("input"))).__iter__();

        while (true) {
            frame.setline(77);
            PyObject index = indexIterator.__iternext__();
            // A null from __iternext__ means the index range is exhausted; only then is the
            // temporary append binding removed and the collected values frozen into a tuple.
            if (index == null) {
                frame.setline(77);
                frame.dellocal(1);
                // w is replaced by a tuple, so later steps receive an immutable sequence.
                frame.getlocal(0).__setattr__("w", tupleFunction.__call__(collected));
                frame.setline(78);
                frame.getlocal(0).__getattr__("dump").__call__(W_AGAIN_LABEL, frame.getlocal(0).__getattr__("w"));
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(2, index);
            frame.setline(77);
            // w[i] = input[i] + a * u[i]
            PyObject inputValue = frame.getlocal(0).__getattr__("input").__getitem__(frame.getlocal(2));
            PyObject feedback = frame.getlocal(0).__getattr__("a")._mul(frame.getlocal(0).__getattr__("u").__getitem__(frame.getlocal(2)));
            frame.getlocal(1).__call__(inputValue._add(feedback));
        }
    }

    /**
     * x is vetmath.normalize applied to the raw input; the keywords array names the last entry of
     * normalizeArgs, so NORM_EPSILON is passed as e and the input positionally.
     */
    public PyObject setX$9(PyFrame frame) {
        frame.setline(81);
        PyObject normalize = frame.getglobal("vetmath").__getattr__("normalize");
        PyObject[] normalizeArgs = new PyObject[]{frame.getlocal(0).__getattr__("input"), NORM_EPSILON};
        String[] keywords = new String[]{"e"};
        frame.getlocal(0).__setattr__("x", normalize.__call__(normalizeArgs, keywords));
        frame.setline(82);
        frame.getlocal(0).__getattr__("dump").__call__(X_LABEL, frame.getlocal(0).__getattr__("x"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Same normalization as setX but on w, so it must run after setWAgain to see the current w.
     */
    public PyObject setXAgain$10(PyFrame frame) {
        frame.setline(85);
        PyObject normalize = frame.getglobal("vetmath").__getattr__("normalize");
        PyObject[] normalizeArgs = new PyObject[]{frame.getlocal(0).__getattr__("w"), NORM_EPSILON};
        String[] keywords = new String[]{"e"};
        frame.getlocal(0).__setattr__("x", normalize.__call__(normalizeArgs, keywords));
        frame.setline(86);
        frame.getlocal(0).__getattr__("dump").__call__(X_AGAIN_LABEL, frame.getlocal(0).__getattr__("x"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * v is vetmath.applyThreshold of x with self.threshold, so setX must run before it in the
     * first pass.
     */
    public PyObject setV$11(PyFrame frame) {
        frame.setline(89);
        PyObject thresholded = frame.getglobal("vetmath").__getattr__("applyThreshold").__call__(frame.getlocal(0).__getattr__("x"), frame.getlocal(0).__getattr__("threshold"));
        frame.getlocal(0).__setattr__("v", thresholded);
        frame.setline(90);
        frame.getlocal(0).__getattr__("dump").__call__(V_LABEL, frame.getlocal(0).__getattr__("v"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Thresholds both x and q with self.threshold and combines them pairwise; for thresholded x
     * (0.3, 0.0), thresholded q (0.1, 0.2) and b = 10 the tuple is (1.3, 2.0). zip stops at the
     * shorter vector, so unequal lengths shorten v rather than raising.
     */
    public PyObject setVAgain$12(PyFrame frame) {
        frame.setline(93);
        frame.setlocal(1, frame.getglobal("vetmath").__getattr__("applyThreshold").__call__(frame.getlocal(0).__getattr__("x"), frame.getlocal(0).__getattr__("threshold")));
        frame.setline(94);
        frame.setlocal(2, frame.getglobal("vetmath").__getattr__("applyThreshold").__call__(frame.getlocal(0).__getattr__("q"), frame.getlocal(0).__getattr__("threshold")));
        frame.setline(95);
        PyObject tupleFunction = frame.getglobal("tuple");
        PyObject collected = new PyList();
        frame.setlocal(3, collected.__getattr__("append"));
        frame.setline(95);
        // Each pair holds the thresholded x value at index 0 and the thresholded q value at index
        // 1.
        PyObject pairIterator = frame.getglobal("zip").__call__(frame.getlocal(1), frame.getlocal(2)).__iter__();

        while (true) {
            frame.setline(95);
            PyObject pair = pairIterator.__iternext__();
            if (pair == null) {
                frame.setline(95);
                frame.dellocal(3);
                frame.getlocal(0).__setattr__("v", tupleFunction.__call__(collected));
                frame.setline(96);
                frame.getlocal(0).__getattr__("dump").__call__(V_AGAIN_LABEL, frame.getlocal(0).__getattr__("v"));
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(4, pair);
            frame.setline(95);
            // v[i] = fX[i] + b * fQ[i]
            frame.getlocal(3).__call__(frame.getlocal(4).__getitem__(ZERO)._add(frame.getlocal(0).__getattr__("b")._mul(frame.getlocal(4).__getitem__(ONE))));
        }
    }

    /**
     * Builds u as a tuple of integer zeros, one per input element and independent of self.m; an
     * input of length 3 gives (0, 0, 0).
     */
    public PyObject setU$13(PyFrame frame) {
        frame.setline(99);
        PyObject tupleFunction = frame.getglobal("tuple");
        PyObject collected = new PyList();
        frame.setlocal(1, collected.__getattr__("append"));
        frame.setline(99);
        PyObject indexIterator = frame.getglobal("xrange").__call__(ZERO, frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("input"))).__iter__();

        while (true) {
            frame.setline(99);
            PyObject index = indexIterator.__iternext__();
            if (index == null) {
                frame.setline(99);
                frame.dellocal(1);
                frame.getlocal(0).__setattr__("u", tupleFunction.__call__(collected));
                frame.setline(100);
                frame.getlocal(0).__getattr__("dump").__call__(U_LABEL, frame.getlocal(0).__getattr__("u"));
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(2, index);
            frame.setline(99);
            // Appends a zero per index; the index only counts iterations.
            frame.getlocal(1).__call__(ZERO);
        }
    }

    /**
     * u becomes normalized v, so it needs v from setV or setVAgain; getOutput runs it first in the
     * second pass, and doFastLearningUpdates runs it right after the F2 callback.
     */
    public PyObject setUAgain$14(PyFrame frame) {
        frame.setline(103);
        PyObject normalize = frame.getglobal("vetmath").__getattr__("normalize");
        PyObject[] normalizeArgs = new PyObject[]{frame.getlocal(0).__getattr__("v"), NORM_EPSILON};
        String[] keywords = new String[]{"e"};
        frame.getlocal(0).__setattr__("u", normalize.__call__(normalizeArgs, keywords));
        frame.setline(104);
        frame.getlocal(0).__getattr__("dump").__call__(U_AGAIN_LABEL, frame.getlocal(0).__getattr__("u"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * p becomes a fresh vector from makeEmptyVector(self.m), replacing the slice initUnits
     * assigned.
     */
    public PyObject setP$15(PyFrame frame) {
        frame.setline(107);
        PyObject emptyVector = frame.getglobal("vetmath").__getattr__("makeEmptyVector").__call__(frame.getlocal(0).__getattr__("m"));
        frame.getlocal(0).__setattr__("p", emptyVector);
        frame.setline(108);
        frame.getlocal(0).__getattr__("dump").__call__(P_LABEL, frame.getlocal(0).__getattr__("p"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * p takes a full slice of u; this is the value getOutput returns, and setQAgain normalizes it
     * next.
     */
    public PyObject setPAgain$16(PyFrame frame) {
        frame.setline(111);
        frame.getlocal(0).__setattr__("p", frame.getlocal(0).__getattr__("u").__getslice__(null, null, null));
        frame.setline(112);
        frame.getlocal(0).__getattr__("dump").__call__(P_AGAIN_LABEL, frame.getlocal(0).__getattr__("p"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Asks the winner node for its top-down weights and builds p as a tuple adding d times each
     * weight to the matching u value; for u (0.6, 0.8), d = 0.9 and weights (1.0, 0.0) the result
     * is (1.5, 0.8). The loop length comes from the weights, so u must be at least as long; it
     * dumps under the same label as setPAgain.
     */
    public PyObject setPWithWinnerNode$17(PyFrame frame) {
        frame.setline(115);
        frame.setlocal(2, frame.getlocal(1).__getattr__("getTopDownWeights").__call__());
        frame.setline(116);
        PyObject tupleFunction = frame.getglobal("tuple");
        PyObject collected = new PyList();
        frame.setlocal(3, collected.__getattr__("append"));
        frame.setline(116);
        PyObject indexIterator = frame.getglobal("xrange").__call__(ZERO, frame.getglobal("len").__call__(frame.getlocal(2))).__iter__();

        while (true) {
            frame.setline(116);
            PyObject index = indexIterator.__iternext__();
            if (index == null) {
                frame.setline(116);
                frame.dellocal(3);
                frame.getlocal(0).__setattr__("p", tupleFunction.__call__(collected));
                frame.setline(117);
                frame.getlocal(0).__getattr__("dump").__call__(P_AGAIN_LABEL, frame.getlocal(0).__getattr__("p"));
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(4, index);
            frame.setline(116);
            // p[i] = u[i] + d * winnerTopDownW[i]
            PyObject unitValue = frame.getlocal(0).__getattr__("u").__getitem__(frame.getlocal(4));
            PyObject weighted = frame.getlocal(0).__getattr__("d")._mul(frame.getlocal(2).__getitem__(frame.getlocal(4)));
            frame.getlocal(3).__call__(unitValue._add(weighted));
        }
    }

    /**
     * q becomes a new vector from makeEmptyVector(self.m); in the first pass it is not derived
     * from p.
     */
    public PyObject setQ$18(PyFrame frame) {
        frame.setline(120);
        PyObject emptyVector = frame.getglobal("vetmath").__getattr__("makeEmptyVector").__call__(frame.getlocal(0).__getattr__("m"));
        frame.getlocal(0).__setattr__("q", emptyVector);
        frame.setline(121);
        frame.getlocal(0).__getattr__("dump").__call__(Q_LABEL, frame.getlocal(0).__getattr__("q"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * q is normalized p, so it must follow setPAgain or setPWithWinnerNode to pick up the current
     * p.
     */
    public PyObject setQAgain$19(PyFrame frame) {
        frame.setline(124);
        PyObject normalize = frame.getglobal("vetmath").__getattr__("normalize");
        PyObject[] normalizeArgs = new PyObject[]{frame.getlocal(0).__getattr__("p"), NORM_EPSILON};
        String[] keywords = new String[]{"e"};
        frame.getlocal(0).__setattr__("q", normalize.__call__(normalizeArgs, keywords));
        frame.setline(125);
        frame.getlocal(0).__getattr__("dump").__call__(Q_AGAIN_LABEL, frame.getlocal(0).__getattr__("q"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the stored u object itself, not a copy.
     */
    public PyObject getU$20(PyFrame frame) {
        frame.setline(128);
        PyObject units = frame.getlocal(0).__getattr__("u");
        frame.f_lasti = -1;
        return units;
    }

    /**
     * Returns the stored p object itself, the same value getOutput returns.
     */
    public PyObject getP$21(PyFrame frame) {
        frame.setline(131);
        PyObject output = frame.getlocal(0).__getattr__("p");
        frame.f_lasti = -1;
        return output;
    }

    /**
     * Takes the F2 layer f2; first refreshes w, x, q and v from the current u and p, then repeats
     * a cycle fastLearningCycles times that lets f2 update itself with this layer, recomputes u
     * and w, derives p from f2's winner, and then recomputes x, q and v.
     */
    public PyObject doFastLearningUpdates$22(PyFrame frame) {
        frame.setline(134);
        frame.getlocal(0).__getattr__("setWAgain").__call__();
        frame.setline(135);
        frame.getlocal(0).__getattr__("setXAgain").__call__();
        frame.setline(136);
        frame.getlocal(0).__getattr__("setQAgain").__call__();
        frame.setline(137);
        frame.getlocal(0).__getattr__("setVAgain").__call__();
        frame.setline(138);
        // xrange(0, 3) runs the cycle for 0, 1 and 2; a count of zero or less runs it no times,
        // leaving only the four opening updates.
        PyObject cycleIterator = frame.getglobal("xrange").__call__(ZERO, frame.getlocal(0).__getattr__("fastLearningCycles")).__iter__();

        while (true) {
            frame.setline(138);
            PyObject cycle = cycleIterator.__iternext__();
            if (cycle == null) {
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(2, cycle);
            frame.setline(139);
            // f2 receives this layer itself and runs its own update before getWinner is asked for
            // the winner node further down the cycle.
            frame.getlocal(1).__getattr__("doFastLearningUpdates").__call__(frame.getlocal(0));
            frame.setline(140);
            // u is recomputed from the v left by the opening setVAgain on the first cycle and by
            // the previous cycle's setVAgain afterwards.
            frame.getlocal(0).__getattr__("setUAgain").__call__();
            frame.setline(141);
            frame.getlocal(0).__getattr__("setWAgain").__call__();
            frame.setline(142);
            // getWinner is queried on every cycle, and its top-down weights plus the new u define
            // p, in place of the plain copy of u that setPAgain makes.
            frame.getlocal(0).__getattr__("setPWithWinnerNode").__call__(frame.getlocal(1).__getattr__("getWinner").__call__());
            frame.setline(143);
            frame.getlocal(0).__getattr__("setXAgain").__call__();
            frame.setline(144);
            frame.getlocal(0).__getattr__("setQAgain").__call__();
            frame.setline(145);
            frame.getlocal(0).__getattr__("setVAgain").__call__();
        }
    }
}
