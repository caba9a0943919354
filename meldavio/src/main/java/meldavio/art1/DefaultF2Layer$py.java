/*
 * Defines DefaultF2Layer, a Python class on object that keeps a list of Cluster objects and one
 * chosen cluster in its winner attribute. The module body imports Cluster and runs the class body,
 * which binds __init__, clear, selectWinner, updateWinner and resetWinner as methods. updateWinner
 * and resetWinner act only on winner, so each needs a selectWinner that found a cluster first.
 * Reset marks build up over several selectWinner and resetWinner calls and last until clear lifts
 * them all. call_function maps the indices 0 to 6 set in the constructor to these bodies.
 */
package meldavio.art1;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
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
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.imp;

/**
 * Function table for the DefaultF2Layer module: the ART1 F2 layer, a list of art1 Clusters of
 * which selectWinner picks one as the winner that updateWinner and resetWinner act on.
 */
@APIVersion(39)
@MTime(1238861855000L)
public class DefaultF2Layer$py extends PyFunctionTable implements PyRunnable {
    static DefaultF2Layer$py self;
    static PyString sourceFile;
    /**
     * Default for l in __init__, built in the constructor as 2.0.
     */
    static PyFloat defaultL;
    /**
     * Start bound shared by the xrange loops in __init__ and updateWinner.
     */
    static PyInteger zero;
    /**
     * Filled by the constructor. Each carries the index that call_function switches on, from 0 for
     * the module body to 6 for resetWinner.
     */
    static PyCode f$0;
    static PyCode DefaultF2Layer$1;
    static PyCode __init__$2;
    static PyCode clear$3;
    static PyCode selectWinner$4;
    static PyCode updateWinner$5;
    static PyCode resetWinner$6;

    @Override
    public PyObject call_function(int funcId, PyFrame frame, ThreadState ts) {
        switch (funcId) {
        case 0:
            return this.f$0(frame);
        case 1:
            return this.DefaultF2Layer$1(frame);
        case 2:
            return this.__init__$2(frame);
        case 3:
            return this.clear$3(frame);
        case 4:
            return this.selectWinner$4(frame);
        case 5:
            return this.updateWinner$5(frame);
        case 6:
            return this.resetWinner$6(frame);
        // An index that Py.newCode never registered yields null.
        default:
            return null;
        }
    }

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] fromlist = new String[] { "Cluster" };
        // A level of -1 keeps Python 2 import rules, so Cluster is first looked up beside this
        // module and only then as a top-level module.
        PyObject[] imported = imp.importFrom("Cluster", fromlist, frame, -1);
        // Bound as a module global, which __init__ reads through getglobal to build each cluster.
        frame.setlocal("Cluster", imported[0]);
        frame.setline(3);
        PyObject[] bases = new PyObject[] { frame.getname("object") };
        // The class body runs once here, and the locals it returns become the class namespace.
        PyObject layerClass = Py.makeClass("DefaultF2Layer", bases, DefaultF2Layer$1);
        frame.setlocal("DefaultF2Layer", layerClass);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject DefaultF2Layer$1(PyFrame frame) {
        // __module__ comes from the class namespace when it is already set there, and otherwise
        // from the module's __name__.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(5);
        // The one default binds to the last parameter, l, the ART1 learning parameter.
        PyObject[] defaults = new PyObject[] { defaultL };
        PyObject function = new PyFunction(frame.f_globals, defaults, __init__$2, (PyObject) null);
        frame.setlocal("__init__", function);
        frame.setline(10);
        // The other four methods have no defaults, so they share the empty array.
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, clear$3, (PyObject) null);
        frame.setlocal("clear", function);
        frame.setline(15);
        function = new PyFunction(frame.f_globals, defaults, selectWinner$4, (PyObject) null);
        frame.setlocal("selectWinner", function);
        frame.setline(27);
        function = new PyFunction(frame.f_globals, defaults, updateWinner$5, (PyObject) null);
        frame.setlocal("updateWinner", function);
        frame.setline(31);
        function = new PyFunction(frame.f_globals, defaults, resetWinner$6, (PyObject) null);
        frame.setlocal("resetWinner", function);
        return frame.getf_locals();
    }

    /**
     * Slots: 1 n, 2 numberOfClusters, 3 l, 4 append binding, 5 index. The clusters get the IDs 0
     * to numberOfClusters - 1 in list order.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(6);
        // l is stored before the clusters are made and is handed to every later updateWeights
        // call.
        frame.getlocal(0).__setattr__("l", frame.getlocal(3));

        // clusters = [Cluster(n, i) for i in xrange(0, numberOfClusters)]
        frame.setline(7);
        PyObject list = new PyList();
        // Slot 4 holds the list's append only while the loop runs and is deleted after it, so the
        // frame keeps no leftover binding.
        frame.setlocal(4, list.__getattr__("append"));
        frame.setline(7);
        // With numberOfClusters 3 this makes Cluster(n, 0), Cluster(n, 1) and Cluster(n, 2). With
        // 0 or a negative count the list stays empty and selectWinner always returns None.
        PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getlocal(2)).__iter__();
        while (true) {
            frame.setline(7);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(5, item);
            frame.setline(7);
            frame.getlocal(4).__call__(frame.getglobal("Cluster").__call__(frame.getlocal(1), frame.getlocal(5)));
        }
        frame.setline(7);
        frame.dellocal(4);
        frame.getlocal(0).__setattr__("clusters", list);
        frame.setline(8);
        // There is no winner until selectWinner runs.
        frame.getlocal(0).__setattr__("winner", frame.getglobal("None"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Drops the winner and makes every cluster a candidate again, as a new classification needs.
     */
    public PyObject clear$3(PyFrame frame) {
        frame.setline(11);
        // With winner set to None, an updateWinner or resetWinner called without a new
        // selectWinner fails on None instead of acting on the last round's cluster.
        frame.getlocal(0).__setattr__("winner", frame.getglobal("None"));
        frame.setline(12);
        PyObject iterator = frame.getlocal(0).__getattr__("clusters").__iter__();
        while (true) {
            frame.setline(12);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(1, item);
            frame.setline(13);
            // Every cluster, reset or not, is set back to not reset, so the next selectWinner sees
            // all of them as candidates.
            frame.getlocal(1).__getattr__("setReseted").__call__(frame.getglobal("False"));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Stores and returns the cluster that is not reset and has the largest getTotalInput(input).
     * Only a strictly larger total replaces the winner, so the first in list order wins a tie.
     * With every cluster reset the winner is None. Slots: 1 input, 2 biggerInput, 3 node, 4
     * totalInput.
     */
    public PyObject selectWinner$4(PyFrame frame) {
        frame.setline(16);
        // winner is set to None at the start, so a round in which every cluster is reset ends with
        // None rather than the previous winner.
        frame.getlocal(0).__setattr__("winner", frame.getglobal("None"));
        frame.setline(17);
        // biggerInput is compared only after the first candidate has set it, because the
        // winner-is-None test short-circuits before that comparison.
        frame.setlocal(2, frame.getglobal("None"));
        frame.setline(18);
        PyObject iterator = frame.getlocal(0).__getattr__("clusters").__iter__();
        while (true) {
            frame.setline(18);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(3, item);
            frame.setline(19);
            // Reset clusters are skipped before getTotalInput is ever called on them.
            if (frame.getlocal(3).__getattr__("isReseted").__call__().__nonzero__()) {
                frame.setline(20);
                continue;
            }
            frame.setline(21);
            frame.setlocal(4, frame.getlocal(3).__getattr__("getTotalInput").__call__(frame.getlocal(1)));
            frame.setline(22);
            // This is Python's or: the first candidate is taken whatever its total, and later ones
            // need a strictly greater total. For example, totals of 0.4, 0.7 and 0.7 make the
            // second cluster the winner.
            PyObject test = frame.getlocal(0).__getattr__("winner")._is(frame.getglobal("None"));
            if (!test.__nonzero__()) {
                test = frame.getlocal(4)._gt(frame.getlocal(2));
            }
            if (test.__nonzero__()) {
                frame.setline(23);
                frame.getlocal(0).__setattr__("winner", frame.getlocal(3));
                frame.setline(24);
                frame.setlocal(2, frame.getlocal(4));
            }
        }
        frame.setline(25);
        // The winner is returned as well as stored, so a caller can test it for None.
        PyObject winner = frame.getlocal(0).__getattr__("winner");
        frame.f_lasti = -1;
        return winner;
    }

    /**
     * ART1 fast learning: the winner learns the input masked by its own top-down weights, so its
     * top-down weights become the intersection of the patterns it has learnt. Needs a winner.
     * Slots: 1 input, 2 weights, 3 append binding, 4 index.
     */
    public PyObject updateWinner$5(PyFrame frame) {
        frame.setline(28);
        // weights is read once. It must be at least as long as input, because the loop indexes it
        // by input positions.
        frame.setlocal(2, frame.getlocal(0).__getattr__("winner").__getattr__("getTopDownWeights").__call__());

        // winner.updateWeights(tuple([input[i] * weights[i] for i in xrange(0, len(input))]), l)
        frame.setline(29);
        PyObject tuple = frame.getglobal("tuple");
        PyObject list = new PyList();
        frame.setlocal(3, list.__getattr__("append"));
        frame.setline(29);
        // For example, input (1, 0, 1) and weights (1, 1, 0) give the tuple (1, 0, 0).
        PyObject iterator = frame.getglobal("xrange")
                .__call__(zero, frame.getglobal("len").__call__(frame.getlocal(1))).__iter__();
        while (true) {
            frame.setline(29);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(4, item);
            frame.setline(29);
            frame.getlocal(3).__call__(frame.getlocal(1).__getitem__(frame.getlocal(4))
                    ._mul(frame.getlocal(2).__getitem__(frame.getlocal(4))));
        }
        frame.setline(29);
        // The append binding is deleted before the call, which leaves only input, weights and i in
        // the frame.
        frame.dellocal(3);
        // The products go to updateWeights as a tuple, together with the l stored in __init__.
        frame.getlocal(0).__getattr__("winner").__getattr__("updateWeights").__call__(tuple.__call__(list),
                frame.getlocal(0).__getattr__("l"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Marks the winner as reset so the next selectWinner skips it. Needs a winner.
     */
    public PyObject resetWinner$6(PyFrame frame) {
        frame.setline(32);
        // The mark lasts until clear calls setReseted(False) on every cluster.
        frame.getlocal(0).__getattr__("winner").__getattr__("reset").__call__();
        frame.f_lasti = -1;
        return Py.None;
    }

    public DefaultF2Layer$py(String filename) {
        self = this;
        sourceFile = PyString.fromInterned("meldavio/art1/DefaultF2Layer.py");
        defaultL = Py.newFloat(2.0);
        zero = Py.newInteger(0);
        f$0 = Py.newCode(0, new String[] {}, filename, "<module>", 0, false, false, self, 0, null, null, 0,
                0);
        DefaultF2Layer$1 = Py.newCode(0, new String[] {}, filename, "DefaultF2Layer", 3, false, false, self, 1,
                null, null, 0, 0);
        // The first argument of Py.newCode is the argument count, so __init__ takes self, n,
        // numberOfClusters and l, and the remaining names are locals.
        String[] initNames = new String[] { "self", "n", "numberOfClusters", "l", "_[7_24]", "i" };
        // The index after self must match the case in call_function that runs __init__$2.
        __init__$2 = Py.newCode(4, initNames, filename, "__init__", 5, false, false, self, 2, null, null, 0, 1);
        String[] clearNames = new String[] { "self", "node" };
        clear$3 = Py.newCode(1, clearNames, filename, "clear", 10, false, false, self, 3, null, null, 0, 1);
        String[] selectWinnerNames = new String[] { "self", "input", "biggerInput", "node", "totalInput" };
        selectWinner$4 = Py.newCode(2, selectWinnerNames, filename, "selectWinner", 15, false, false, self, 4, null, null,
                0, 1);
        String[] updateWinnerNames = new String[] { "self", "input", "weights", "_[29_34]", "i" };
        updateWinner$5 = Py.newCode(2, updateWinnerNames, filename, "updateWinner", 27, false, false, self, 5, null, null,
                0, 1);
        String[] resetWinnerNames = new String[] { "self" };
        resetWinner$6 = Py.newCode(1, resetWinnerNames, filename, "resetWinner", 31, false, false, self, 6, null, null, 0,
                1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new DefaultF2Layer$py("meldavio/art1/DefaultF2Layer$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(DefaultF2Layer$py.class);
    }
}
