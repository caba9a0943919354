/*
 * Defines the Cluster class of a self-organising map. Each cluster holds an ID, an input dimension
 * n and a weight vector. It can pass its element-wise difference from an input to
 * vetmath.vectorNorm, and it can move its weights toward an input by a learning rate. The module
 * body imports vetmath and then builds the class by running the class body, which wraps each
 * method's code object in a PyFunction. The constructor creates every code object with an index
 * that call_function dispatches on, so it must run before any body is invoked. getTotalInput and
 * ajustWeights both read n and weights, so __init__ has to set them first.
 */
package meldavio.som;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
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
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class Cluster$py extends PyFunctionTable implements PyRunnable {
    static Cluster$py self;
    static PyString sourceFile;
    static PyString classDoc;
    static PyString initDoc;
    static PyString getTotalInputDoc;
    static PyString ajustWeightsDoc;
    /**
     * Shared constant 0, used as the start argument to xrange in both loops.
     */
    static PyInteger zero;
    static PyCode f$0;
    static PyCode Cluster$1;
    static PyCode __init__$2;
    static PyCode getTotalInput$3;
    static PyCode ajustWeights$4;
    static PyCode getWeights$5;
    static PyCode getID$6;

    @Override
    public PyObject call_function(int funcId, PyFrame frame, ThreadState ts) {
        // Each case matches the index given to Py.newCode in the constructor. An unknown index
        // returns null rather than raising.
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
            return this.ajustWeights$4(frame);
        case 5:
            return this.getWeights$5(frame);
        case 6:
            return this.getID$6(frame);
        default:
            return null;
        }
    }

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] fromlist = new String[] { "vetmath" };
        // Binds vetmath as a module global. The method bodies look it up with getglobal when they
        // are called, not when the class is built.
        frame.setlocal("vetmath", imp.importFrom("lorronia", fromlist, frame, -1)[0]);
        frame.setline(3);
        PyObject[] bases = new PyObject[] { frame.getname("object") };
        // makeClass runs the Cluster$1 body to collect the class namespace, with object as the
        // only base.
        PyObject clusterClass = Py.makeClass("Cluster", bases, Cluster$1);
        frame.setlocal("Cluster", clusterClass);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject Cluster$1(PyFrame frame) {
        // A __module__ already present in the class namespace is kept. The module's __name__ is
        // used only when none is present.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setlocal("__doc__", classDoc);
        frame.setline(10);
        // No method has default arguments, so one empty array serves all five functions.
        PyObject[] defaults = Py.EmptyObjects;
        // Each PyFunction captures the module globals, which is how the method bodies reach
        // vetmath, xrange and tuple.
        PyObject function = new PyFunction(frame.f_globals, defaults, __init__$2, initDoc);
        frame.setlocal("__init__", function);
        frame.setline(22);
        function = new PyFunction(frame.f_globals, defaults, getTotalInput$3, getTotalInputDoc);
        frame.setlocal("getTotalInput", function);
        frame.setline(32);
        function = new PyFunction(frame.f_globals, defaults, ajustWeights$4, ajustWeightsDoc);
        frame.setlocal("ajustWeights", function);
        frame.setline(42);
        function = new PyFunction(frame.f_globals, defaults, getWeights$5, (PyObject) null);
        frame.setlocal("getWeights", function);
        frame.setline(45);
        function = new PyFunction(frame.f_globals, defaults, getID$6, (PyObject) null);
        frame.setlocal("getID", function);
        // The returned locals mapping becomes the class dictionary.
        return frame.getf_locals();
    }

    /**
     * The start weights are n random numbers in [0.0, 1.0), so inputs are expected in that range.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(17);
        PyString docString = initDoc;
        frame.setline(18);
        // Local 0 is self, 1 is n and 2 is clusterID, in the order of the initLocals names.
        frame.getlocal(0).__setattr__("ID", frame.getlocal(2));
        frame.setline(19);
        frame.getlocal(0).__setattr__("n", frame.getlocal(1));
        frame.setline(20);
        // Every later loop indexes weights from 0 to n-1, so this vector must hold at least n
        // entries.
        frame.getlocal(0).__setattr__("weights", frame.getglobal("vetmath").__getattr__("makeRandomVector")
                .__call__(frame.getlocal(1)));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Map.selectWinner takes the cluster with the lowest value, so the winner is the nearest one.
     */
    public PyObject getTotalInput$3(PyFrame frame) {
        frame.setline(29);
        PyString docString = getTotalInputDoc;

        // vetmath.vectorNorm([input[i] - weights[i] for i in xrange(0, n)])
        frame.setline(30);
        // vectorNorm is looked up before the list is built, following left-to-right evaluation of
        // the call.
        PyObject vectorNorm = frame.getglobal("vetmath").__getattr__("vectorNorm");
        PyObject list = new PyList();
        // The list's append method is kept in slot 2 for the loop and deleted after it, so the
        // temporary does not stay on as a local.
        frame.setlocal(2, list.__getattr__("append"));
        frame.setline(30);
        // The range comes from self.n, not from the input's length. An input shorter than n raises
        // on indexing, and a longer one has its extra entries ignored.
        PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("n")).__iter__();
        while (true) {
            frame.setline(30);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(3, item);
            frame.setline(30);
            // Appends input[i] - weights[i]. For example, input (0.5, 0.9) with weights (0.2, 0.5)
            // gives [0.3, 0.4], whose Euclidean norm is 0.5.
            frame.getlocal(2).__call__(frame.getlocal(1).__getitem__(frame.getlocal(3))._sub(
                    frame.getlocal(0).__getattr__("weights").__getitem__(frame.getlocal(3))));
        }
        frame.setline(30);
        frame.dellocal(2);
        PyObject distance = vectorNorm.__call__(list);
        frame.f_lasti = -1;
        return distance;
    }

    public PyObject ajustWeights$4(PyFrame frame) {
        frame.setline(39);
        PyString docString = ajustWeightsDoc;

        // weights = tuple([weights[i] + rate * (input[i] - weights[i]) for i in xrange(0, n)])
        frame.setline(40);
        PyObject tuple = frame.getglobal("tuple");
        PyObject list = new PyList();
        frame.setlocal(3, list.__getattr__("append"));
        frame.setline(40);
        // Loops over the same 0 to n-1 range as getTotalInput. Slot 4 holds the index and slot 3
        // the append binding.
        PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(0).__getattr__("n")).__iter__();
        while (true) {
            frame.setline(40);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(4, item);
            frame.setline(40);
            // Each weight moves the fraction rate of the way to the input: 0.2 with input 1.0 and
            // rate 0.5 gives 0.6.
            PyObject weight = frame.getlocal(0).__getattr__("weights").__getitem__(frame.getlocal(4));
            // A rate of 0 leaves every weight unchanged, and a rate of 1 copies the input exactly.
            frame.getlocal(3).__call__(weight._add(frame.getlocal(2)._mul(
                    frame.getlocal(1).__getitem__(frame.getlocal(4))._sub(weight))));
        }
        frame.setline(40);
        frame.dellocal(3);
        // A new tuple replaces the weights attribute. The object previously returned by getWeights
        // is not changed in place by this method.
        frame.getlocal(0).__setattr__("weights", tuple.__call__(list));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getWeights$5(PyFrame frame) {
        frame.setline(43);
        // Returns the stored weights object itself, not a copy.
        PyObject weights = frame.getlocal(0).__getattr__("weights");
        frame.f_lasti = -1;
        return weights;
    }

    public PyObject getID$6(PyFrame frame) {
        frame.setline(46);
        PyObject id = frame.getlocal(0).__getattr__("ID");
        frame.f_lasti = -1;
        return id;
    }

    public Cluster$py(String filename) {
        self = this;
        sourceFile = PyString.fromInterned("meldavio/som/Cluster.py");
        classDoc = PyString.fromInterned(
                "\n        A cluster (cell) of the self-organized map\n\n        @author     Alex Sample\n    ");
        initDoc = PyString.fromInterned(
                "\n            Build a cluster with random weights\n\n            @author     Alex Sample\n            @param      integer     n           The dimension of input vector\n            @param      mixed       clusterID   The cluster identification\n        ");
        getTotalInputDoc = PyString.fromInterned(
                "\n            Returns the euclidean distance between the input vector and the cluster weights\n\n            @author     Alex Sample\n            @param      tuple       input       The input vector\n            @return     float       The distance\n        ");
        ajustWeightsDoc = PyString.fromInterned(
                "\n            Move the cluster weights towards the input vector\n\n            @author     Alex Sample\n            @param      tuple       input       The input vector\n            @param      float       rate        The learn rate\n        ");
        zero = Py.newInteger(0);
        f$0 = Py.newCode(0, new String[] {}, filename, "<module>", 0, false, false, self, 0, null, null, 0,
                0);
        // Index 1 ties this class-body code to Cluster$1 in call_function.
        Cluster$1 = Py.newCode(0, new String[] {}, filename, "Cluster", 3, false, false, self, 1, null, null, 0,
                0);
        String[] initLocals = new String[] { "self", "n", "clusterID" };
        // Three arguments (self, n, clusterID), with dispatch index 2.
        __init__$2 = Py.newCode(3, initLocals, filename, "__init__", 10, false, false, self, 2, null, null, 0, 1);
        // Slots: 1 input, 2 append binding, 3 index.
        String[] getTotalInputLocals = new String[] { "self", "input", "_[30_35]", "i" };
        // Two arguments, self and input. The other two names are locals of the difference loop.
        getTotalInput$3 = Py.newCode(2, getTotalInputLocals, filename, "getTotalInput", 22, false, false, self, 3, null,
                null, 0, 1);
        // Slots: 1 input, 2 rate, 3 append binding, 4 index.
        String[] ajustWeightsLocals = new String[] { "self", "input", "rate", "_[40_29]", "i" };
        // Three arguments: self, input and rate.
        ajustWeights$4 = Py.newCode(3, ajustWeightsLocals, filename, "ajustWeights", 32, false, false, self, 4, null,
                null, 0, 1);
        String[] getWeightsLocals = new String[] { "self" };
        getWeights$5 = Py.newCode(1, getWeightsLocals, filename, "getWeights", 42, false, false, self, 5, null, null, 0,
                1);
        String[] getIDLocals = new String[] { "self" };
        getID$6 = Py.newCode(1, getIDLocals, filename, "getID", 45, false, false, self, 6, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // Running the class directly executes the module body, which only imports vetmath and
        // defines Cluster.
        Py.runMain(new Cluster$py("meldavio/som/Cluster$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(Cluster$py.class);
    }
}
