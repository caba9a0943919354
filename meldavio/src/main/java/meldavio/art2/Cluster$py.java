/*
 * Builds a Python class named Cluster on the Jython runtime. Running the module code imports
 * vetmath and math and creates the class, and the class body binds each method to a PyCode that
 * call_function routes back to a Java method here by index. An instance keeps m, d, learnRate, id,
 * debug, a reseted flag and two weight vectors. getTotalInput weighs an input by bottomUpWeights,
 * getTotalOutput scales topDownWeights by d, and ajustWeights pulls both vectors toward a vector
 * u. While reseted is truthy, output is makeEmptyVector(m) and adjustments are skipped. The
 * constructor must run first, since it fills the static constants and code objects that every
 * method reads.
 */
package meldavio.art2;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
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
 *  Represent a cluster unit in the output layer of a ART 2 network.
 * 
 */
@MTime(1238861856000L)
@APIVersion(39)
public class Cluster$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set to the most recently constructed table. The code objects are registered with it, so
     * their calls come back to that instance's call_function.
     */
    static Cluster$py self;
    /**
     * Title passed to dump after a top-down adjustment, giving lines such as ajusted TopDown ~>
     * (0.54, 0.54).
     */
    static PyString ajustedTopDownMessage;
    /**
     * Message format for a size mismatch, filled with the actual length and then m.
     */
    static PyString sizeMismatchFormat;
    /**
     * Title passed to dump after a bottom-up adjustment.
     */
    static PyString ajustedBottomUpMessage;
    /**
     * Format used by dump: the title, an arrow, then the vector.
     */
    static PyString dumpFormat;
    /**
     * Shared integer constant used as the 1 in both weight formulas and in the bottom-up initial
     * value.
     */
    static PyInteger one;
    static PyString sourcePath;
    /**
     * Start value of every xrange loop in this class.
     */
    static PyInteger zero;
    /**
     * Code objects filled in by the constructor. Each carries the index that call_function
     * switches on, and the class body wraps every one after the first two in a PyFunction.
     */
    static PyCode moduleCode;
    static PyCode classBodyCode;
    static PyCode initCode;
    static PyCode dumpCode;
    static PyCode getTotalOutputCode;
    static PyCode getTotalInputCode;
    static PyCode ajustTopDownCode;
    static PyCode ajustBottomUpCode;
    static PyCode ajustWeightsCode;
    static PyCode isResetedCode;
    static PyCode resetCode;
    static PyCode setResetedCode;
    static PyCode getIDCode;
    static PyCode getBottomUpWeightsCode;
    static PyCode getTopDownWeightsCode;
    static PyCode setTopDownWeightsCode;
    static PyCode setBottomUpWeightsCode;

    /**
     * Binds vetmath and math as module names, then builds Cluster from object with classBodyCode
     * as its body. Method bodies read both imports through getglobal, so these bindings must exist
     * before any method runs.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("vetmath", imp.importOneAs("lorronia.vetmath", frame));
        frame.setline(2);
        frame.setlocal("math", imp.importOne("math", frame));
        frame.setline(4);
        PyObject[] bases = new PyObject[]{frame.getname("object")};
        PyObject clusterClass = Py.makeClass("Cluster", bases, classBodyCode);
        frame.setlocal("Cluster", clusterClass);
        clusterClass = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs with the class namespace as its locals, so each setlocal becomes a class attribute. The
     * returned locals become the dictionary Py.makeClass uses for Cluster.
     */
    public PyObject Cluster$1(PyFrame frame) {
        // Keeps an explicitly set __module__ and falls back to the module's __name__ otherwise.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        module = null;
        frame.setline(6);
        // A default binds to the last parameter, so debug defaults to True and printing stays on
        // unless the caller passes a false value.
        PyObject[] defaults = new PyObject[]{frame.getname("True")};
        PyObject function = new PyFunction(frame.f_globals, defaults, initCode, (PyObject) null);
        frame.setlocal("__init__", function);
        function = null;
        frame.setline(18);
        // The following methods take no defaults, so callers must pass all of their parameters.
        PyObject[] noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, dumpCode, (PyObject) null);
        frame.setlocal("dump", function);
        function = null;
        frame.setline(23);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, getTotalOutputCode, (PyObject) null);
        frame.setlocal("getTotalOutput", function);
        function = null;
        frame.setline(30);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, getTotalInputCode, (PyObject) null);
        frame.setlocal("getTotalInput", function);
        function = null;
        frame.setline(38);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, ajustTopDownCode, (PyObject) null);
        frame.setlocal("ajustTopDown", function);
        function = null;
        frame.setline(45);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, ajustBottomUpCode, (PyObject) null);
        frame.setlocal("ajustBottomUp", function);
        function = null;
        frame.setline(52);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, ajustWeightsCode, (PyObject) null);
        frame.setlocal("ajustWeights", function);
        function = null;
        frame.setline(58);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, isResetedCode, (PyObject) null);
        frame.setlocal("isReseted", function);
        function = null;
        frame.setline(61);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, resetCode, (PyObject) null);
        frame.setlocal("reset", function);
        function = null;
        frame.setline(64);
        // As in __init__, reseted defaults to True, so setReseted() with no argument marks the
        // cluster as reset.
        defaults = new PyObject[]{frame.getname("True")};
        function = new PyFunction(frame.f_globals, defaults, setResetedCode, (PyObject) null);
        frame.setlocal("setReseted", function);
        function = null;
        frame.setline(67);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, getIDCode, (PyObject) null);
        frame.setlocal("getID", function);
        function = null;
        frame.setline(70);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, getBottomUpWeightsCode, (PyObject) null);
        frame.setlocal("getBottomUpWeights", function);
        function = null;
        frame.setline(73);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, getTopDownWeightsCode, (PyObject) null);
        frame.setlocal("getTopDownWeights", function);
        function = null;
        frame.setline(76);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, setTopDownWeightsCode, (PyObject) null);
        frame.setlocal("setTopDownWeights", function);
        function = null;
        frame.setline(79);
        noDefaults = new PyObject[0];
        function = new PyFunction(frame.f_globals, noDefaults, setBottomUpWeightsCode, (PyObject) null);
        frame.setlocal("setBottomUpWeights", function);
        function = null;
        return frame.getf_locals();
    }

    /**
     * Reads parameters by slot in the order of initVarNames, so positional callers pass m, d,
     * learnRate, id, debug. Reordering that array would silently swap these fields.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(7);
        PyObject value = frame.getlocal(1);
        frame.getlocal(0).__setattr__("m", value);
        value = null;
        frame.setline(8);
        value = frame.getlocal(2);
        frame.getlocal(0).__setattr__("d", value);
        value = null;
        frame.setline(9);
        value = frame.getlocal(4);
        frame.getlocal(0).__setattr__("id", value);
        value = null;
        // A new cluster starts not reset, so getTotalOutput and the adjust methods use the weights
        // until reset is called.
        frame.setline(10);
        value = frame.getglobal("False");
        frame.getlocal(0).__setattr__("reseted", value);
        value = null;
        frame.setline(11);
        value = frame.getlocal(3);
        frame.getlocal(0).__setattr__("learnRate", value);
        value = null;
        frame.setline(12);
        value = frame.getlocal(5);
        frame.getlocal(0).__setattr__("debug", value);
        value = null;
        // Top-down weights start as whatever vetmath.makeEmptyVector returns for m. getTotalOutput
        // iterates this vector and ajustTopDown indexes it up to m.
        frame.setline(14);
        value = frame.getglobal("vetmath").__getattr__("makeEmptyVector").__call__(frame.getlocal(0).__getattr__("m"));
        frame.getlocal(0).__setattr__("topDownWeights", value);
        value = null;
        // bottomUpWeights = [1 / ((1 - d) * sqrt(m)) for i in xrange(0, m)]
        frame.setline(15);
        // The list is filled in place and assigned only after the loop ends. It stays a list until
        // ajustBottomUp replaces it with a tuple.
        PyObject weights = new PyList(Py.EmptyObjects);
        // Slot 6 holds the list's bound append method while the loop runs; it is deleted once the
        // loop is done.
        frame.setlocal(6, weights.__getattr__("append"));
        frame.setline(15);
        // __iternext__ returns null when xrange is exhausted, which ends the loop. With m = 0 the
        // list stays empty and sqrt is never called.
        PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("m")).__iter__();

        while(true) {
            frame.setline(15);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.setline(15);
                frame.dellocal(6);
                frame.getlocal(0).__setattr__("bottomUpWeights", weights);
                weights = null;
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(7, item);
            frame.setline(15);
            PyObject append = frame.getlocal(6);
            // Every entry gets the same value because the loop index is not used. For example, m =
            // 4 and d = 0.5 give 1 / (0.5 * 2) = 1.0. d = 1 makes the divisor zero and raises
            // ZeroDivisionError.
            PyObject weight = one._div(one._sub(frame.getlocal(0).__getattr__("d"))._mul(frame.getglobal("math").__getattr__("sqrt").__call__(frame.getlocal(0).__getattr__("m"))));
            append.__call__(weight);
            append = null;
        }
    }

    /**
     * Prints only when debug is truthy, so a cluster built with debug=False stays silent. It
     * returns None either way.
     */
    public PyObject dump$3(PyFrame frame) {
        frame.setline(19);
        if (frame.getlocal(0).__getattr__("debug").__nonzero__()) {
            frame.setline(20);
            // For example, the title ajusted TopDown and the vector (0.54,) print as ajusted
            // TopDown ~> (0.54,).
            PyObject line = dumpFormat._mod(new PyTuple(new PyObject[]{frame.getlocal(1), frame.getlocal(2)}));
            Py.println(line);
            line = null;
        }

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * A reset cluster returns makeEmptyVector(m) instead of its scaled weights. Otherwise the
     * result is a new tuple of d times each top-down weight.
     */
    public PyObject getTotalOutput$4(PyFrame frame) {
        frame.setline(24);
        // isReseted is looked up on the instance and called, so replacing that method also changes
        // which branch is taken here.
        if (frame.getlocal(0).__getattr__("isReseted").__call__().__nonzero__()) {
            frame.setline(25);
            PyObject emptyVector = frame.getglobal("vetmath").__getattr__("makeEmptyVector").__call__(frame.getlocal(0).__getattr__("m"));
            frame.f_lasti = -1;
            return emptyVector;
        } else {
            // tuple([d * x for x in topDownWeights])
            frame.setline(26);
            PyObject tupleType = frame.getglobal("tuple");
            PyObject outputs = new PyList(Py.EmptyObjects);
            frame.setlocal(1, outputs.__getattr__("append"));
            frame.setline(26);
            // Iterates the stored vector itself rather than xrange(m), so that vector's length
            // sets the result length. For example, d = 0.9 and weights (1.0, 0.5) give (0.9,
            // 0.45).
            PyObject iterator = frame.getlocal(0).__getattr__("topDownWeights").__iter__();

            while(true) {
                frame.setline(26);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    frame.setline(26);
                    frame.dellocal(1);
                    iterator = null;
                    // Converts the collected list into a new tuple, which is what callers receive.
                    PyObject result = tupleType.__call__(outputs);
                    frame.f_lasti = -1;
                    return result;
                }

                frame.setlocal(2, item);
                frame.setline(26);
                PyObject append = frame.getlocal(1);
                PyObject output = frame.getlocal(0).__getattr__("d")._mul(frame.getlocal(2));
                append.__call__(output);
                append = null;
            }
        }
    }

    /**
     * Produces a single number, the dot product of input and bottomUpWeights over the first m
     * positions, after the length check.
     */
    public PyObject getTotalInput$5(PyFrame frame) {
        frame.setline(31);
        // The input length must equal m exactly. Otherwise ART2SizeMissmatchException is raised
        // with the actual length and then m, formatted as "%s %s".
        PyObject mismatch = frame.getglobal("len").__call__(frame.getlocal(1))._ne(frame.getlocal(0).__getattr__("m"));
        if (mismatch.__nonzero__()) {
            frame.setline(32);
            // Imported when raised, so importing this module never imports ART2.
            String[] fromlist = new String[]{"ART2SizeMissmatchException"};
            // importFrom returns the requested names in order. Element 0 is the exception class,
            // kept in slot 4 only for this raise.
            frame.setlocal(4, imp.importFrom("ART2", fromlist, frame, -1)[0]);
            PyObject exceptionType = frame.getlocal(4);
            // len(input) is evaluated again for the message. For example, a 3-item input with m =
            // 4 gives the text 3 4.
            PyObject message = sizeMismatchFormat._mod(new PyTuple(new PyObject[]{frame.getglobal("len").__call__(frame.getlocal(1)), frame.getlocal(0).__getattr__("m")}));
            PyObject exception = exceptionType.__call__(message);
            message = null;
            exceptionType = null;
            // Py.makeException wraps the Python exception object in a Java exception that unwinds
            // to the caller.
            throw Py.makeException(exception);
        } else {
            // sum([input[i] * bottomUpWeights[i] for i in xrange(0, m)])
            frame.setline(34);
            PyObject sumFunction = frame.getglobal("sum");
            PyObject products = new PyList(Py.EmptyObjects);
            frame.setlocal(2, products.__getattr__("append"));
            frame.setline(34);
            // Both sequences are indexed from 0 to m - 1. The input already has exactly m items,
            // but a bottomUpWeights vector set shorter than m through setBottomUpWeights makes
            // __getitem__ raise IndexError.
            PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("m")).__iter__();

            while(true) {
                frame.setline(34);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    frame.setline(34);
                    frame.dellocal(2);
                    iterator = null;
                    // For example, input (1, 2) with weights (0.5, 0.25) sums 0.5 + 0.5 = 1.0.
                    // With m = 0 and an empty input, the sum of an empty list is 0.
                    PyObject result = sumFunction.__call__(products);
                    frame.f_lasti = -1;
                    return result;
                }

                frame.setlocal(3, item);
                frame.setline(34);
                PyObject append = frame.getlocal(2);
                PyObject product = frame.getlocal(1).__getitem__(frame.getlocal(3))._mul(frame.getlocal(0).__getattr__("bottomUpWeights").__getitem__(frame.getlocal(3)));
                append.__call__(product);
                append = null;
            }
        }
    }

    /**
     * Pulls each top-down weight toward u[i] / (1 - d) by a step of learnRate * d, since the
     * update equals w + learnRate * d * (u - (1 - d) * w). A reset cluster keeps its weights and
     * prints nothing.
     */
    public PyObject ajustTopDown$6(PyFrame frame) {
        frame.setline(39);
        if (frame.getlocal(0).__getattr__("isReseted").__call__().__not__().__nonzero__()) {
            // w[i] = learnRate * d * u[i] + (1 + learnRate * d * (d - 1)) * w[i]
            frame.setline(40);
            PyObject tupleType = frame.getglobal("tuple");
            PyObject weights = new PyList(Py.EmptyObjects);
            frame.setlocal(2, weights.__getattr__("append"));
            frame.setline(40);
            // Each new weight reads the old topDownWeights[i], because the attribute is replaced
            // only after the loop. u and the stored vector must each hold at least m items.
            PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("m")).__iter__();

            while(true) {
                frame.setline(40);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    frame.setline(40);
                    frame.dellocal(2);
                    iterator = null;
                    // The adjusted vector is stored as a tuple. Changing one element afterwards
                    // means replacing the whole vector, as setTopDownWeights does.
                    PyObject adjusted = tupleType.__call__(weights);
                    frame.getlocal(0).__setattr__("topDownWeights", adjusted);
                    weights = null;
                    frame.setline(41);
                    // dump reads the attribute that was just assigned, so it prints the adjusted
                    // vector.
                    frame.getlocal(0).__getattr__("dump").__call__(ajustedTopDownMessage, frame.getlocal(0).__getattr__("topDownWeights"));
                    break;
                }

                frame.setlocal(3, item);
                frame.setline(40);
                PyObject append = frame.getlocal(2);
                // For example, learnRate 0.6, d 0.9, u[i] 1.0 and old w 0.0 give 0.54 * 1.0 + (1 +
                // 0.54 * -0.1) * 0.0 = 0.54. Repeated steps approach 1.0 / 0.1 = 10.
                PyObject weight = frame.getlocal(0).__getattr__("learnRate")._mul(frame.getlocal(0).__getattr__("d"))._mul(frame.getlocal(1).__getitem__(frame.getlocal(3)))._add(one._add(frame.getlocal(0).__getattr__("learnRate")._mul(frame.getlocal(0).__getattr__("d"))._mul(frame.getlocal(0).__getattr__("d")._sub(one)))._mul(frame.getlocal(0).__getattr__("topDownWeights").__getitem__(frame.getlocal(3))));
                append.__call__(weight);
                append = null;
            }
        }

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Applies the same update and reset guard as ajustTopDown to bottomUpWeights. The first call
     * turns the list built in __init__ into a tuple.
     */
    public PyObject ajustBottomUp$7(PyFrame frame) {
        frame.setline(46);
        if (frame.getlocal(0).__getattr__("isReseted").__call__().__not__().__nonzero__()) {
            // w[i] = learnRate * d * u[i] + (1 + learnRate * d * (d - 1)) * w[i]
            frame.setline(47);
            PyObject tupleType = frame.getglobal("tuple");
            PyObject weights = new PyList(Py.EmptyObjects);
            frame.setlocal(2, weights.__getattr__("append"));
            frame.setline(47);
            PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("m")).__iter__();

            while(true) {
                frame.setline(47);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    frame.setline(47);
                    frame.dellocal(2);
                    iterator = null;
                    // As in ajustTopDown, the old bottomUpWeights[i] values are read throughout
                    // the loop and replaced together here.
                    PyObject adjusted = tupleType.__call__(weights);
                    frame.getlocal(0).__setattr__("bottomUpWeights", adjusted);
                    weights = null;
                    frame.setline(48);
                    // Prints only when debug is truthy. When called from ajustWeights, this line
                    // comes after the top-down one.
                    frame.getlocal(0).__getattr__("dump").__call__(ajustedBottomUpMessage, frame.getlocal(0).__getattr__("bottomUpWeights"));
                    break;
                }

                frame.setlocal(3, item);
                frame.setline(47);
                PyObject append = frame.getlocal(2);
                // For example, starting from __init__ with m = 4 and d = 0.5 (w = 1.0), learnRate
                // 0.2 and u[i] = 0 give 0.1 * 0 + (1 + 0.1 * -0.5) * 1.0 = 0.95.
                PyObject weight = frame.getlocal(0).__getattr__("learnRate")._mul(frame.getlocal(0).__getattr__("d"))._mul(frame.getlocal(1).__getitem__(frame.getlocal(3)))._add(one._add(frame.getlocal(0).__getattr__("learnRate")._mul(frame.getlocal(0).__getattr__("d"))._mul(frame.getlocal(0).__getattr__("d")._sub(one)))._mul(frame.getlocal(0).__getattr__("bottomUpWeights").__getitem__(frame.getlocal(3))));
                append.__call__(weight);
                append = null;
            }
        }

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Feeds the same u to both updates, top-down first. They write separate attributes, so the
     * order only affects the order of the dump lines. Each update checks the reset flag on its
     * own.
     */
    public PyObject ajustWeights$8(PyFrame frame) {
        frame.setline(53);
        frame.getlocal(0).__getattr__("ajustTopDown").__call__(frame.getlocal(1));
        frame.setline(54);
        frame.getlocal(0).__getattr__("ajustBottomUp").__call__(frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the flag exactly as stored. Whatever setReseted received is judged by Python truth
     * in getTotalOutput and in both adjust methods.
     */
    public PyObject isReseted$9(PyFrame frame) {
        frame.setline(59);
        PyObject reseted = frame.getlocal(0).__getattr__("reseted");
        frame.f_lasti = -1;
        return reseted;
    }

    /**
     * Goes through setReseted on the instance rather than writing the attribute directly. In this
     * class, only setReseted with a false value clears the flag again.
     */
    public PyObject reset$10(PyFrame frame) {
        frame.setline(62);
        frame.getlocal(0).__getattr__("setReseted").__call__(frame.getglobal("True"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Stores the value with no check, so any object becomes the flag.
     */
    public PyObject setReseted$11(PyFrame frame) {
        frame.setline(65);
        PyObject reseted = frame.getlocal(1);
        frame.getlocal(0).__setattr__("reseted", reseted);
        reseted = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the id passed to __init__ unchanged.
     */
    public PyObject getID$12(PyFrame frame) {
        frame.setline(68);
        PyObject id = frame.getlocal(0).__getattr__("id");
        frame.f_lasti = -1;
        return id;
    }

    /**
     * Returns the stored vector object: a list before the first bottom-up adjustment and a tuple
     * after it.
     */
    public PyObject getBottomUpWeights$13(PyFrame frame) {
        frame.setline(71);
        PyObject weights = frame.getlocal(0).__getattr__("bottomUpWeights");
        frame.f_lasti = -1;
        return weights;
    }

    /**
     * Returns the stored vector object: makeEmptyVector's result until ajustTopDown first runs,
     * and a tuple after that.
     */
    public PyObject getTopDownWeights$14(PyFrame frame) {
        frame.setline(74);
        PyObject weights = frame.getlocal(0).__getattr__("topDownWeights");
        frame.f_lasti = -1;
        return weights;
    }

    /**
     * Replaces the vector with no length check. getTotalOutput uses its full length, while
     * ajustTopDown reads only its first m items.
     */
    public PyObject setTopDownWeights$15(PyFrame frame) {
        frame.setline(77);
        PyObject weights = frame.getlocal(1);
        frame.getlocal(0).__setattr__("topDownWeights", weights);
        weights = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces the vector with no length check. getTotalInput and ajustBottomUp both index its
     * first m items.
     */
    public PyObject setBottomUpWeights$16(PyFrame frame) {
        frame.setline(80);
        PyObject weights = frame.getlocal(1);
        frame.getlocal(0).__setattr__("bottomUpWeights", weights);
        weights = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills every static constant and code object and points self at this table. Because these are
     * statics, constructing another table replaces them for all users.
     */
    public Cluster$py(String filename) {
        self = this;
        String[] noVarNames = new String[0];
        // Each array lists a code object's locals in slot order, parameters first. The getlocal
        // and setlocal indices in the method bodies depend on these positions; for example, slot 6
        // of __init__ holds the append method and slot 7 the loop index.
        String[] initVarNames = new String[]{"self", "m", "d", "learnRate", "id", "debug", "_[15_32]", "i"};
        String[] dumpVarNames = new String[]{"self", "title", "vector"};
        String[] totalOutputVarNames = new String[]{"self", "_[26_23]", "x"};
        String[] totalInputVarNames = new String[]{"self", "input", "_[34_21]", "i", "ART2SizeMissmatchException"};
        String[] topDownVarNames = new String[]{"self", "u", "_[40_41]", "i"};
        String[] bottomUpVarNames = new String[]{"self", "u", "_[47_42]", "i"};
        String[] ajustWeightsVarNames = new String[]{"self", "u"};
        String[] isResetedVarNames = new String[]{"self"};
        String[] resetVarNames = new String[]{"self"};
        String[] setResetedVarNames = new String[]{"self", "reseted"};
        String[] getIDVarNames = new String[]{"self"};
        String[] getBottomUpVarNames = new String[]{"self"};
        String[] getTopDownVarNames = new String[]{"self"};
        String[] setTopDownVarNames = new String[]{"self", "weights"};
        String[] setBottomUpVarNames = new String[]{"self", "weights"};
        ajustedTopDownMessage = PyString.fromInterned("ajusted TopDown");
        sizeMismatchFormat = PyString.fromInterned("%s %s");
        ajustedBottomUpMessage = PyString.fromInterned("ajusted BottomUp");
        dumpFormat = PyString.fromInterned("%s ~> %s");
        one = Py.newInteger(1);
        sourcePath = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art2/Cluster.py");
        zero = Py.newInteger(0);
        // Each call passes the parameter count, the local names, the name and the index
        // call_function switches on. moduleCode uses index 0 and classBodyCode index 1, matching
        // f$0 and Cluster$1.
        moduleCode = Py.newCode(0, noVarNames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classBodyCode = Py.newCode(0, noVarNames, filename, "Cluster", 4, false, false, self, 1, null, null, 0, 0);
        // Takes six parameters, self through debug, and index 2 routes calls to __init__$2.
        initCode = Py.newCode(6, initVarNames, filename, "__init__", 6, false, false, self, 2, null, null, 0, 1);
        dumpCode = Py.newCode(3, dumpVarNames, filename, "dump", 18, false, false, self, 3, null, null, 0, 1);
        getTotalOutputCode = Py.newCode(1, totalOutputVarNames, filename, "getTotalOutput", 23, false, false, self, 4, null, null, 0, 1);
        // Takes two parameters, self and input. Slot 4 is kept for the exception class imported on
        // the error path.
        getTotalInputCode = Py.newCode(2, totalInputVarNames, filename, "getTotalInput", 30, false, false, self, 5, null, null, 0, 1);
        ajustTopDownCode = Py.newCode(2, topDownVarNames, filename, "ajustTopDown", 38, false, false, self, 6, null, null, 0, 1);
        ajustBottomUpCode = Py.newCode(2, bottomUpVarNames, filename, "ajustBottomUp", 45, false, false, self, 7, null, null, 0, 1);
        ajustWeightsCode = Py.newCode(2, ajustWeightsVarNames, filename, "ajustWeights", 52, false, false, self, 8, null, null, 0, 1);
        isResetedCode = Py.newCode(1, isResetedVarNames, filename, "isReseted", 58, false, false, self, 9, null, null, 0, 1);
        resetCode = Py.newCode(1, resetVarNames, filename, "reset", 61, false, false, self, 10, null, null, 0, 1);
        setResetedCode = Py.newCode(2, setResetedVarNames, filename, "setReseted", 64, false, false, self, 11, null, null, 0, 1);
        getIDCode = Py.newCode(1, getIDVarNames, filename, "getID", 67, false, false, self, 12, null, null, 0, 1);
        getBottomUpWeightsCode = Py.newCode(1, getBottomUpVarNames, filename, "getBottomUpWeights", 70, false, false, self, 13, null, null, 0, 1);
        getTopDownWeightsCode = Py.newCode(1, getTopDownVarNames, filename, "getTopDownWeights", 73, false, false, self, 14, null, null, 0, 1);
        setTopDownWeightsCode = Py.newCode(2, setTopDownVarNames, filename, "setTopDownWeights", 76, false, false, self, 15, null, null, 0, 1);
        setBottomUpWeightsCode = Py.newCode(2, setBottomUpVarNames, filename, "setBottomUpWeights", 79, false, false, self, 16, null, null, 0, 1);
    }

    /**
     * Gives the runtime the module-level code, which runs f$0 to import the dependencies and
     * define Cluster.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module body as a program, which only imports the dependencies and defines Cluster.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new Cluster$py("meldavio/art2/Cluster$py"), args);
    }

    /**
     * Routes a code object's index to its Java body. These indices must match those given to
     * Py.newCode in the constructor, and an unknown index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return this.f$0(frame);
            case 1:
                return this.Cluster$1(frame);
            case 2:
                return this.__init__$2(frame);
            case 3:
                return this.dump$3(frame);
            case 4:
                return this.getTotalOutput$4(frame);
            case 5:
                return this.getTotalInput$5(frame);
            case 6:
                return this.ajustTopDown$6(frame);
            case 7:
                return this.ajustBottomUp$7(frame);
            case 8:
                return this.ajustWeights$8(frame);
            case 9:
                return this.isReseted$9(frame);
            case 10:
                return this.reset$10(frame);
            case 11:
                return this.setReseted$11(frame);
            case 12:
                return this.getID$12(frame);
            case 13:
                return this.getBottomUpWeights$13(frame);
            case 14:
                return this.getTopDownWeights$14(frame);
            case 15:
                return this.setTopDownWeights$15(frame);
            case 16:
                return this.setBottomUpWeights$16(frame);
            default:
                return null;
        }
    }
}
