/*
 * Implements, on the Jython runtime, a Python class whose instances hold a factor c, a vigilance
 * rho in [0, 1], a debug flag and a vector r. The constructor fills static strings, integers and
 * one code object per function body, and call_function maps each code object's index to its Java
 * method. Running the module body binds vetmath and builds the class, whose body creates __init__,
 * dump, triggerReset and setR. triggerReset calls setR to rebuild r from u and p, measures r with
 * vetmath.vectorNorm, and returns True when that norm is below rho. dump prints the intermediate
 * values only when debug is true.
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

@APIVersion(39)
@MTime(1238861856000L)
public class OrientationalSubsys$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor to the instance built last; every code object created there refers to
     * it, which is how call_function is reached.
     */
    static OrientationalSubsys$py self;
    static PyString titleR;
    static PyString sizeMismatchMessage;
    static PyString titleP;
    static PyString rhoRangeMessage;
    static PyString sourceFile;
    static PyString titleRSize;
    static PyString resetTriggeredPrefix;
    static PyString dumpFormat;
    static PyString titleRho;
    static PyString titleU;
    static PyString resetTriggeredSuffix;
    /**
     * Shared constants: zero is the lower rho bound and the start of setR's index range, and one
     * is the upper rho bound.
     */
    static PyInteger one;
    static PyInteger zero;
    /**
     * One code object per function body, each created in the constructor with the index that
     * call_function switches on, so these stay null until an instance exists.
     */
    static PyCode f$0;
    static PyCode OrientationalSubsys$1;
    static PyCode __init__$2;
    static PyCode dump$3;
    static PyCode triggerReset$4;
    static PyCode setR$5;

    /**
     * Module body. It binds lorronia.vetmath under the global name vetmath, which triggerReset and setR
     * look up when they run, and then builds the class with object as its only base.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("vetmath", imp.importOneAs("lorronia.vetmath", frame));
        frame.setline(3);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        frame.setlocal("OrientationalSubsys", Py.makeClass("OrientationalSubsys", bases, OrientationalSubsys$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs once when the class is created and returns its locals, which Py.makeClass turns into
     * the class dictionary. Each function gets the module globals, so vetmath resolves against the
     * module at call time.
     */
    public PyObject OrientationalSubsys$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(5);
        // The single default True belongs to the last parameter, so debug is optional while c, rho
        // and d must be passed.
        PyObject[] initDefaults = new PyObject[1];
        initDefaults[0] = frame.getname("True");
        frame.setlocal("__init__", new PyFunction(frame.f_globals, initDefaults, __init__$2, (PyObject) null));
        frame.setline(18);
        frame.setlocal("dump", new PyFunction(frame.f_globals, Py.EmptyObjects, dump$3, (PyObject) null));
        frame.setline(23);
        frame.setlocal("triggerReset", new PyFunction(frame.f_globals, Py.EmptyObjects, triggerReset$4, (PyObject) null));
        frame.setline(36);
        frame.setlocal("setR", new PyFunction(frame.f_globals, Py.EmptyObjects, setR$5, (PyObject) null));
        return frame.getf_locals();
    }

    /**
     * Locals are indexed by the names declared in the constructor: 1 is c, 2 is rho, 3 is d, 4 is
     * debug and 5 is the exception class.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(6);
        PyObject c = frame.getlocal(1);
        frame.getlocal(0).__setattr__("c", c);
        frame.setline(8);
        // rho must lie within [0, 1]
        PyObject outOfRange = frame.getlocal(2)._lt(zero);
        // The upper test runs only when the lower one is false, and both comparisons are strict,
        // so the bounds are inclusive: rho of 0 or 1 passes, while -0.1 or 1.5 raises.
        if (!outOfRange.__nonzero__()) {
            outOfRange = frame.getlocal(2)._gt(one);
        }
        if (outOfRange.__nonzero__()) {
            frame.setline(9);
            // ART2InvalidIntialization is imported only on this failing path: ART2 imports this
            // module, so a module-level import would find ART2 half built.
            String[] fromlist = new String[]{"ART2InvalidIntialization"};
            frame.setlocal(5, imp.importFrom("ART2", fromlist, frame, -1)[0]);
            throw Py.makeException(frame.getlocal(5).__call__(rhoRangeMessage));
        }
        // rho and debug are stored only after the range check has passed.
        frame.setline(11);
        PyObject rho = frame.getlocal(2);
        frame.getlocal(0).__setattr__("rho", rho);
        frame.setline(12);
        PyObject debug = frame.getlocal(4);
        frame.getlocal(0).__setattr__("debug", debug);
        frame.setline(13);
        // r starts as an empty tuple until setR replaces it.
        PyTuple emptyR = new PyTuple(Py.EmptyObjects);
        frame.getlocal(0).__setattr__("r", emptyR);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Prints title and value through the "%s ~> %s" format when the instance's debug attribute is
     * truthy, and otherwise does nothing. For example, dump("rho", 0.9) prints rho ~> 0.9. setR
     * and triggerReset send all their output through it.
     */
    public PyObject dump$3(PyFrame frame) {
        frame.setline(19);
        if (frame.getlocal(0).__getattr__("debug").__nonzero__()) {
            frame.setline(20);
            PyObject[] formatArgs = new PyObject[2];
            formatArgs[0] = frame.getlocal(1);
            formatArgs[1] = frame.getlocal(2);
            Py.println(dumpFormat._mod(new PyTuple(formatArgs)));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject triggerReset$4(PyFrame frame) {
        frame.setline(24);
        // setR must run first: it raises on mismatched lengths before r is touched, and otherwise
        // replaces r, which the norm below reads.
        frame.getlocal(0).__getattr__("setR").__call__(frame.getlocal(1), frame.getlocal(2));
        frame.setline(26);
        frame.setlocal(3,
                frame.getglobal("vetmath").__getattr__("vectorNorm").__call__(frame.getlocal(0).__getattr__("r")));
        frame.setline(27);
        frame.getlocal(0).__getattr__("dump").__call__(titleRSize, frame.getlocal(3));
        frame.setline(28);
        frame.getlocal(0).__getattr__("dump").__call__(titleRho, frame.getlocal(0).__getattr__("rho"));
        frame.setline(29);
        // a reset is triggered when the norm of r falls below the vigilance rho
        PyObject belowRho = frame.getlocal(3)._lt(frame.getlocal(0).__getattr__("rho"));
        // Worked case: an rSize of 0.8 with rho 0.9 prints the reset banner and returns True,
        // while an rSize equal to rho returns False because the comparison is strict.
        if (belowRho.__nonzero__()) {
            frame.setline(30);
            frame.getlocal(0).__getattr__("dump").__call__(resetTriggeredPrefix, resetTriggeredSuffix);
            frame.setline(31);
            PyObject trueValue = frame.getglobal("True");
            frame.f_lasti = -1;
            return trueValue;
        }
        frame.setline(32);
        PyObject falseValue = frame.getglobal("False");
        frame.f_lasti = -1;
        return falseValue;
    }

    /**
     * u and p must have equal lengths, or ART2SizeMissmatchException is raised before anything is computed
     * or stored. If both are empty, the index loop never runs, no division happens, and r becomes
     * an empty tuple.
     */
    public PyObject setR$5(PyFrame frame) {
        frame.setline(37);
        PyObject lengthsDiffer = frame.getglobal("len").__call__(frame.getlocal(1))
                ._ne(frame.getglobal("len").__call__(frame.getlocal(2)));
        if (lengthsDiffer.__nonzero__()) {
            frame.setline(38);
            String[] fromlist = new String[]{"ART2SizeMissmatchException"};
            frame.setlocal(10, imp.importFrom("ART2", fromlist, frame, -1)[0]);
            throw Py.makeException(frame.getlocal(10).__call__(sizeMismatchMessage));
        }
        frame.setline(40);
        // cp = [c * x for x in p]
        PyObject cpList = new PyList();
        // The bound append is held in a temporary local and deleted once p is exhausted, leaving
        // only cp.
        frame.setlocal(4, cpList.__getattr__("append"));
        frame.setline(40);
        PyObject pIterator = frame.getlocal(2).__iter__();
        while (true) {
            frame.setline(40);
            PyObject x = pIterator.__iternext__();
            if (x == null) {
                frame.setline(40);
                frame.dellocal(4);
                frame.setlocal(3, cpList);
                frame.setline(42);
                // Both norms are computed once, so every element of r shares the denominator uSize
                // + cpSize. If that sum is zero while the vectors are non-empty, the division
                // fails.
                frame.setlocal(6, frame.getglobal("vetmath").__getattr__("vectorNorm").__call__(frame.getlocal(3)));
                frame.setline(43);
                frame.setlocal(7, frame.getglobal("vetmath").__getattr__("vectorNorm").__call__(frame.getlocal(1)));
                frame.setline(45);
                // r = tuple((u[i] + cp[i]) / (uSize + cpSize) for each i)
                PyObject tupleType = frame.getglobal("tuple");
                PyObject rList = new PyList();
                frame.setlocal(8, rList.__getattr__("append"));
                frame.setline(45);
                // Indexing runs over len(p), which equals len(u) after the length check, so u[i]
                // and cp[i] are both in range.
                PyObject indexIterator = frame.getglobal("xrange")
                        .__call__(zero, frame.getglobal("len").__call__(frame.getlocal(2))).__iter__();
                while (true) {
                    frame.setline(45);
                    PyObject i = indexIterator.__iternext__();
                    if (i == null) {
                        frame.setline(45);
                        frame.dellocal(8);
                        // r is assigned only after every element is computed, so an error in the
                        // loop leaves the previous r in place. Worked case: with c = 2, u = (1, 2)
                        // and p = (3, 4), cp is [6, 8]; if vectorNorm gave 5 for u and 10 for cp,
                        // r would be (7/15, 10/15).
                        PyObject r = tupleType.__call__(rList);
                        frame.getlocal(0).__setattr__("r", r);
                        frame.setline(46);
                        frame.getlocal(0).__getattr__("dump").__call__(titleU, frame.getlocal(1));
                        frame.setline(47);
                        frame.getlocal(0).__getattr__("dump").__call__(titleP, frame.getlocal(2));
                        frame.setline(48);
                        frame.getlocal(0).__getattr__("dump").__call__(titleR, frame.getlocal(0).__getattr__("r"));
                        frame.f_lasti = -1;
                        return Py.None;
                    }
                    frame.setlocal(9, i);
                    frame.setline(45);
                    frame.getlocal(8)
                            .__call__(frame.getlocal(1).__getitem__(frame.getlocal(9))
                            ._add(frame.getlocal(3).__getitem__(frame.getlocal(9)))
                            ._div(frame.getlocal(7)._add(frame.getlocal(6))));
                }
            }
            frame.setlocal(5, x);
            frame.setline(40);
            // Each element of p is multiplied by the instance's c, in p's order.
            frame.getlocal(4).__call__(frame.getlocal(0).__getattr__("c")._mul(frame.getlocal(5)));
        }
    }

    /**
     * Fills every static field. It must run before getMain or call_function is used, and each new
     * instance overwrites the statics.
     */
    public OrientationalSubsys$py(String filename) {
        self = this;
        titleR = PyString.fromInterned("r");
        sizeMismatchMessage = PyString.fromInterned("U and P do not have the same length");
        titleP = PyString.fromInterned("p");
        rhoRangeMessage = PyString.fromInterned("Rho must be between 0 and 1");
        sourceFile = PyString.fromInterned("/home/developer/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art2/OrientationalSubsys.py");
        titleRSize = PyString.fromInterned("r-Size");
        resetTriggeredPrefix = PyString.fromInterned("\n\n\n**RESET");
        dumpFormat = PyString.fromInterned("%s ~> %s");
        titleRho = PyString.fromInterned("rho");
        titleU = PyString.fromInterned("u");
        resetTriggeredSuffix = PyString.fromInterned("TRIGGERED **\n\n");
        one = Py.newInteger(1);
        zero = Py.newInteger(0);
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        OrientationalSubsys$1 = Py.newCode(0, new String[0], filename, "OrientationalSubsys", 3, false, false, self, 1,
                null, null, 0, 0);
        String[] initVarNames = new String[6];
        initVarNames[0] = "self";
        initVarNames[1] = "c";
        initVarNames[2] = "rho";
        initVarNames[3] = "d";
        initVarNames[4] = "debug";
        initVarNames[5] = "ART2InvalidIntialization";
        // The argument count of 5 covers self, c, rho, d and debug; the exception name is a plain
        // local.
        __init__$2 = Py.newCode(5, initVarNames, filename, "__init__", 5, false, false, self, 2, null, null, 0, 1);
        String[] dumpVarNames = new String[3];
        dumpVarNames[0] = "self";
        dumpVarNames[1] = "title";
        dumpVarNames[2] = "vector";
        dump$3 = Py.newCode(3, dumpVarNames, filename, "dump", 18, false, false, self, 3, null, null, 0, 1);
        String[] triggerResetVarNames = new String[4];
        triggerResetVarNames[0] = "self";
        triggerResetVarNames[1] = "u";
        triggerResetVarNames[2] = "p";
        triggerResetVarNames[3] = "rSize";
        triggerReset$4 = Py.newCode(3, triggerResetVarNames, filename, "triggerReset", 23, false, false, self, 4, null,
                null, 0, 1);
        String[] setRVarNames = new String[11];
        setRVarNames[0] = "self";
        setRVarNames[1] = "u";
        setRVarNames[2] = "p";
        setRVarNames[3] = "cp";
        setRVarNames[4] = "_[40_14]";
        setRVarNames[5] = "x";
        setRVarNames[6] = "cpSize";
        setRVarNames[7] = "uSize";
        setRVarNames[8] = "_[45_25]";
        setRVarNames[9] = "i";
        setRVarNames[10] = "ART2SizeMissmatchException";
        // Three arguments (self, u, p); the other eight names are locals, including the
        // temporaries used by the two list-building loops.
        setR$5 = Py.newCode(3, setRVarNames, filename, "setR", 36, false, false, self, 5, null, null, 0, 1);
    }

    /**
     * Returns the module body's code, which runs when the module is loaded.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body as a script under the name given to the constructor.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new OrientationalSubsys$py("meldavio/art2/OrientationalSubsys$py"), args);
    }

    /**
     * Each index matches the one passed to Py.newCode for that body; any other index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return OrientationalSubsys$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return dump$3(frame);
            case 4:
                return triggerReset$4(frame);
            case 5:
                return setR$5(frame);
            default:
                return null;
        }
    }
}
