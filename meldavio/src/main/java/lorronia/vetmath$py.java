/*
 * Provides small vector helpers as Python module functions built on the Jython runtime: a
 * Euclidean norm, normalization, thresholding, a zero vector, and random vectors and matrices. The
 * constructor builds every constant and PyCode object. Each PyCode carries an index that
 * call_function maps to one of the $-suffixed methods. Running the module body f$0 imports math
 * and binds each function by name in the module globals. Functions reach each other and math
 * through those globals at call time, so the module body must run before any of them is called.
 */
package lorronia;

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
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class vetmath$py extends PyFunctionTable implements PyRunnable {

    /**
     * Set by each constructor call, so it holds the latest instance; every PyCode is built with it
     * as the function table whose call_function runs the code.
     */
    static vetmath$py self;
    /**
     * Code object with index 0, which getMain returns and which dispatches to the module body f$0.
     */
    static PyCode moduleCode;
    static PyString vectorNormDoc;
    /**
     * Exponent passed to math.pow in vectorNorm.
     */
    static PyInteger two;
    /**
     * Default max for makeRandomVector and makeRandomMatrix.
     */
    static PyFloat one;
    static PyCode vectorNormCode;
    static PyCode normalizeCode;
    static PyCode makeEmptyVectorCode;
    static PyCode makeRandomVectorCode;
    static PyCode makeRandomMatrixCode;
    static PyCode applyThresholdCode;
    static PyString normalizeDoc;
    /**
     * Default for normalize's e and for min in the random builders.
     */
    static PyFloat zero;
    /**
     * Start of the xrange in makeEmptyVector, the fill value there, and the replacement value in
     * applyThreshold.
     */
    static PyInteger zeroInt;
    static PyString applyThresholdDoc;
    static PyString emptyVectorDoc;
    static PyString randomVectorDoc;
    static PyString randomMatrixDoc;
    static PyString sourcePath;

    /**
     * Slot 0 is vector, slot 1 holds the bound append of the squares list and slot 2 the loop
     * item, matching the names given to vectorNormCode. sqrt and sum are fetched once before the
     * loop. Example: (3, 4) gives squares 9.0 and 16.0, sum 25.0 and result 5.0; an empty vector
     * gives sqrt(0) = 0.0.
     */
    public PyObject vectorNorm$1(PyFrame frame) {
        frame.setline(11);
        PyString doc = vectorNormDoc;
        frame.setline(12);
        PyObject sqrt = frame.getglobal("math").__getattr__("sqrt");
        PyObject sum = frame.getglobal("sum");
        PyObject squares = new PyList();
        frame.setlocal(1, squares.__getattr__("append"));
        frame.setline(12);
        PyObject iterator = frame.getlocal(0).__iter__();

        // List comprehension: collects the square of every component
        PyObject item;
        do {
            frame.setline(12);
            // A null from __iternext__ means the iterator is exhausted; the temporary append slot
            // is removed before the result is built from the squares list.
            if ((item = iterator.__iternext__()) == null) {
                frame.setline(12);
                frame.dellocal(1);
                PyObject result = sqrt.__call__(sum.__call__(squares));
                frame.f_lasti = -1;
                return result;
            }

            frame.setlocal(2, item);
            frame.setline(12);
            // math.pow returns a float, so each square is a float even for integer components.
            frame.getlocal(1).__call__(frame.getglobal("math").__getattr__("pow").__call__(frame.getlocal(2), two));
        } while (true);
    }

    /**
     * Slot 1 is e, which f$0 defaults to 0.0, and slot 2 holds the norm, computed once before the
     * loop. Each item is divided by norm + e. Example: vector (3, 4) with e 0 gives norm 5.0 and
     * (0.6, 0.8); with e 1 it gives (0.5, 0.666...).
     */
    public PyObject normalize$2(PyFrame frame) {
        frame.setline(24);
        PyString doc = normalizeDoc;
        frame.setline(25);
        // vectorNorm is resolved in module globals at call time, so the module body must already
        // have bound it.
        PyObject norm = frame.getglobal("vectorNorm").__call__(frame.getlocal(0));
        frame.setlocal(2, norm);
        frame.setline(26);
        PyObject tuple = frame.getglobal("tuple");
        PyObject normalized = new PyList();
        frame.setlocal(3, normalized.__getattr__("append"));
        frame.setline(26);
        PyObject iterator = frame.getlocal(0).__iter__();

        PyObject item;
        do {
            frame.setline(26);
            if ((item = iterator.__iternext__()) == null) {
                frame.setline(26);
                frame.dellocal(3);
                PyObject result = tuple.__call__(normalized);
                frame.f_lasti = -1;
                return result;
            }

            frame.setlocal(4, item);
            frame.setline(26);
            frame.getlocal(3).__call__(frame.getlocal(4)._div(frame.getlocal(2)._add(frame.getlocal(1))));
        } while (true);
    }

    /**
     * For each item, the comparison result is kept when false and replaced by the item when true;
     * any falsy value left after that becomes integer 0. The comparison is strict, so an item
     * equal to the threshold yields 0. Example: (0.2, 0.5, 0.7) with threshold 0.5 gives (0, 0,
     * 0.7).
     */
    public PyObject applyThreshold$3(PyFrame frame) {
        frame.setline(42);
        PyString doc = applyThresholdDoc;
        frame.setline(43);
        PyObject tuple = frame.getglobal("tuple");
        PyObject result = new PyList();
        frame.setlocal(2, result.__getattr__("append"));
        frame.setline(43);
        PyObject iterator = frame.getlocal(0).__iter__();

        PyObject item;
        do {
            frame.setline(43);
            if ((item = iterator.__iternext__()) == null) {
                frame.setline(43);
                frame.dellocal(2);
                PyObject thresholded = tuple.__call__(result);
                frame.f_lasti = -1;
                return thresholded;
            }

            frame.setlocal(3, item);
            frame.setline(43);
            PyObject append = frame.getlocal(2);
            // "i > threshold and i or 0"
            PyObject value = frame.getlocal(3)._gt(frame.getlocal(1));
            if (value.__nonzero__()) {
                value = frame.getlocal(3);
            }

            // Reached with either the false comparison result or the item itself. An item above
            // the threshold that is itself falsy, such as 0 with a negative threshold, also
            // becomes 0.
            if (!value.__nonzero__()) {
                value = zeroInt;
            }

            append.__call__(value);
        } while (true);
    }

    /**
     * Builds a tuple of size integer zeros by iterating xrange(0, size). Size 3 gives (0, 0, 0);
     * size 0 or a negative size gives an empty tuple.
     */
    public PyObject makeEmptyVector$4(PyFrame frame) {
        frame.setline(54);
        PyString doc = emptyVectorDoc;
        frame.setline(55);
        PyObject tuple = frame.getglobal("tuple");
        PyObject result = new PyList();
        frame.setlocal(1, result.__getattr__("append"));
        frame.setline(55);
        PyObject iterator = frame.getglobal("xrange").__call__(zeroInt, frame.getlocal(0)).__iter__();

        PyObject item;
        do {
            frame.setline(55);
            if ((item = iterator.__iternext__()) == null) {
                frame.setline(55);
                frame.dellocal(1);
                PyObject vector = tuple.__call__(result);
                frame.f_lasti = -1;
                return vector;
            }

            frame.setlocal(2, item);
            frame.setline(55);
            frame.getlocal(1).__call__(zeroInt);
        } while (true);
    }

    /**
     * random is imported on every call and bound to local slot 3. Each of the size components is
     * min + random() * (max - min). Because random() lies in [0, 1), values lie in [min, max) when
     * min < max. Example: min 2.0, max 4.0 and random() 0.25 give 2.5. Omitted bounds default to
     * 0.0 and 1.0.
     */
    public PyObject makeRandomVector$5(PyFrame frame) {
        frame.setline(67);
        PyString doc = randomVectorDoc;
        frame.setline(68);
        PyObject randomModule = imp.importOne("random", frame);
        frame.setlocal(3, randomModule);
        frame.setline(69);
        PyObject tuple = frame.getglobal("tuple");
        PyObject result = new PyList();
        frame.setlocal(4, result.__getattr__("append"));
        frame.setline(69);
        PyObject iterator = frame.getglobal("range").__call__(frame.getlocal(0)).__iter__();

        PyObject item;
        do {
            frame.setline(69);
            if ((item = iterator.__iternext__()) == null) {
                frame.setline(69);
                frame.dellocal(4);
                PyObject vector = tuple.__call__(result);
                frame.f_lasti = -1;
                return vector;
            }

            frame.setlocal(5, item);
            frame.setline(69);
            // min + random() * (max - min)
            frame.getlocal(4).__call__(frame.getlocal(1)._add(frame.getlocal(3).__getattr__("random").__call__()._mul(frame.getlocal(2)._sub(frame.getlocal(1)))));
        } while (true);
    }

    public PyObject makeRandomMatrix$6(PyFrame frame) {
        frame.setline(83);
        PyString doc = randomMatrixDoc;
        frame.setline(84);
        frame.setlocal(4, new PyList(Py.EmptyObjects));
        frame.setline(85);
        PyObject iterator = frame.getglobal("range").__call__(frame.getlocal(0)).__iter__();

        PyObject line;
        do {
            frame.setline(85);
            if ((line = iterator.__iternext__()) == null) {
                frame.setline(87);
                PyObject matrix = frame.getglobal("tuple").__call__(frame.getlocal(4));
                frame.f_lasti = -1;
                return matrix;
            }

            frame.setlocal(5, line);
            frame.setline(86);
            frame.getlocal(4).__getattr__("append").__call__(frame.getglobal("makeRandomVector").__call__(frame.getlocal(1), frame.getlocal(2), frame.getlocal(3)));
        } while (true);
    }

    /**
     * Builds all constants and code objects before the module body can run. In each Py.newCode,
     * the first argument is the parameter count and the names array fixes the local slot numbers
     * used by getlocal and setlocal. The fifth argument matches the setline before that function's
     * definition in f$0, and the integer after self is the index call_function dispatches on.
     */
    public vetmath$py(String filename) {
        self = this;
        randomMatrixDoc = PyString.fromInterned("\n        Build a random matrix\n\n        @author     Sam Example\n        @param      integer     lines   The number of lines in the matrix\n        @param      integer     columns The number of clumns in each line of the matrix\n        @param      float       min     The minimum random number\n        @param      float       max     The maximum random number\n        @return     tuple       A tuple of tuples representing the matrix\n    ");
        emptyVectorDoc = PyString.fromInterned("\n        Build and returns a vector (list) with all index equals to zero\n\n        @author     Sam Example\n        @param      integer     size        The vector size (number of dimensions)\n        @return     list        The empty vector\n    ");
        randomVectorDoc = PyString.fromInterned("\n        Build a random vector with random indexes\n\n        @author     Sam Example\n        @param      integer     size    The vector size\n        @param      float       min     The minimum random number\n        @param      float       max     The maximum random number\n    ");
        sourcePath = PyString.fromInterned("/home/builder/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/lorronia/vetmath.py");
        vectorNormDoc = PyString.fromInterned("\n        Get the euclidean norm for the input vector\n        \n        @author       Sam Example\n        @param        tuple     vector      The vector\n        @return       The vector norm\n    ");
        two = Py.newInteger(2);
        one = Py.newFloat(1.0);
        normalizeDoc = PyString.fromInterned("\n        Returns the input vector divided by it's norm\n\n        @author     Sam Example\n        @param      tuple       vector  The vector\n        @param      float       e       Set this parameter to a small value to avoid zero-division\n        @return     A list with the normalized vector\n    ");
        zero = Py.newFloat(0.0);
        zeroInt = Py.newInteger(0);
        applyThresholdDoc = PyString.fromInterned("\n        Apply a threshold for every vector index\n\n        This function will return, for each index i\n            vector[i]       It vector[i] >= threshold\n            0               If vector[i] < threshold\n\n        @author     Sam Example\n        @param      list        vector      The vector\n        @param      float       threashold  The threshold to be applyed\n        @return     A list with the f(vector)\n    ");
        // Index 0, with no parameters or local names, dispatches to f$0.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        String[] varNames = new String[]{"vector", "_[12_26]", "i"};
        vectorNormCode = Py.newCode(1, varNames, filename, "vectorNorm", 4, false, false, self, 1, null, null, 0, 1);
        varNames = new String[]{"vector", "e", "norm", "_[26_18]", "i"};
        normalizeCode = Py.newCode(2, varNames, filename, "normalize", 16, false, false, self, 2, null, null, 0, 1);
        varNames = new String[]{"vector", "threshold", "_[43_18]", "i"};
        applyThresholdCode = Py.newCode(2, varNames, filename, "applyThreshold", 30, false, false, self, 3, null, null, 0, 1);
        varNames = new String[]{"size", "_[55_18]", "i"};
        makeEmptyVectorCode = Py.newCode(1, varNames, filename, "makeEmptyVector", 47, false, false, self, 4, null, null, 0, 1);
        varNames = new String[]{"size", "min", "max", "random", "_[69_18]", "i"};
        makeRandomVectorCode = Py.newCode(3, varNames, filename, "makeRandomVector", 59, false, false, self, 5, null, null, 0, 1);
        // Slot 4 is the matrix list and slot 5 the loop variable; there is no comprehension slot
        // because this function appends through an explicit loop.
        varNames = new String[]{"lines", "columns", "min", "max", "matrix", "l"};
        makeRandomMatrixCode = Py.newCode(4, varNames, filename, "makeRandomMatrix", 73, false, false, self, 6, null, null, 0, 1);
    }

    /**
     * Running this code executes f$0 through call_function index 0.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module body as a script; the filename passed here becomes the filename of every
     * code object built in the constructor.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new vetmath$py("lorronia/vetmath$py"), args);
    }

    /**
     * Maps each PyCode index set in the constructor to its method. The frame already holds the
     * arguments in the slots named by that code's variable list, and any other index yields null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return this.f$0(frame);
            case 1:
                return this.vectorNorm$1(frame);
            case 2:
                return this.normalize$2(frame);
            case 3:
                return this.applyThreshold$3(frame);
            case 4:
                return this.makeEmptyVector$4(frame);
            case 5:
                return this.makeRandomVector$5(frame);
            case 6:
                return this.makeRandomMatrix$6(frame);
            default:
                return null;
        }
    }

    // Module body: imports math and binds the module-level functions
    public PyObject f$0(PyFrame frame) {
        // math is bound first because vectorNorm looks it up as a global each time it is called.
        frame.setline(1);
        PyObject mathModule = imp.importOne("math", frame);
        frame.setlocal("math", mathModule);
        frame.setline(4);
        PyObject[] noDefaults = Py.EmptyObjects;
        PyFunction function = new PyFunction(frame.f_globals, noDefaults, vectorNormCode, vectorNormDoc);
        frame.setlocal("vectorNorm", function);
        frame.setline(16);
        // Defaults fill trailing parameters, so normalize's e becomes 0.0 when omitted.
        PyObject[] defaults = new PyObject[]{zero};
        function = new PyFunction(frame.f_globals, defaults, normalizeCode, normalizeDoc);
        frame.setlocal("normalize", function);
        frame.setline(30);
        noDefaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, noDefaults, applyThresholdCode, applyThresholdDoc);
        frame.setlocal("applyThreshold", function);
        frame.setline(47);
        noDefaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, noDefaults, makeEmptyVectorCode, emptyVectorDoc);
        frame.setlocal("makeEmptyVector", function);
        frame.setline(59);
        // min and max default to 0.0 and 1.0; makeRandomMatrix gets the same pair below, so
        // omitted bounds reach makeRandomVector with the same values.
        defaults = new PyObject[]{zero, one};
        function = new PyFunction(frame.f_globals, defaults, makeRandomVectorCode, randomVectorDoc);
        frame.setlocal("makeRandomVector", function);
        frame.setline(73);
        defaults = new PyObject[]{zero, one};
        function = new PyFunction(frame.f_globals, defaults, makeRandomMatrixCode, randomMatrixDoc);
        frame.setlocal("makeRandomMatrix", function);
        frame.f_lasti = -1;
        // Like any Python module body, it returns None; callers use the bound functions.
        return Py.None;
    }
}
