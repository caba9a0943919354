/*
 * Defines, on the Jython runtime, a Python class DefaultF2Layer that extends F2Layer and runs a
 * competitive layer over a list of Cluster nodes. The module body f$0 imports its dependencies and
 * builds the class through DefaultF2Layer$1, which binds each method as a PyFunction. Each
 * function's code object is created in the constructor and carries an index that call_function
 * uses to reach the matching Java method. The methods share self.clusters, self.winner and
 * self.debug: selectWinner stores the non-reset node with the largest total input as winner, and
 * resetWinner, doFastLearningUpdates and getOutput then act on that winner. unresetAllNodes clears
 * the winner and every node's reset flag so a new round can start.
 */
package meldavio.art2;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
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
 * Compiled form of the DefaultF2Layer module, an F2Layer built on Clusters.
 */
@APIVersion(39)
@MTime(1238861856000L)
public class DefaultF2Layer$py extends PyFunctionTable implements PyRunnable {
    /**
     * The one instance, assigned by the constructor and passed to every Py.newCode, so each code
     * object dispatches back through this table's call_function.
     */
    static DefaultF2Layer$py self;
    /**
     * Constants built once in the constructor: f2InputsTitle is the heading selectWinner hands to
     * dump, dumpFormat joins a title and a value as "%s ~> %s", one is added to the largest
     * cluster ID in createNode, and zero indexes the first cluster there.
     */
    static PyString f2InputsTitle;
    static PyString fileName;
    static PyInteger one;
    static PyString dumpFormat;
    static PyInteger zero;
    /**
     * One code object per Python function; the index given to Py.newCode for each must match its
     * case label in call_function.
     */
    static PyCode f$0;
    static PyCode DefaultF2Layer$1;
    static PyCode __init__$2;
    static PyCode dump$3;
    static PyCode selectWinner$4;
    static PyCode doFastLearningUpdates$5;
    static PyCode resetWinner$6;
    static PyCode unresetAllNodes$7;
    static PyCode createNode$8;
    static PyCode getOutput$9;
    static PyCode getWinner$10;
    static PyCode setWinner$11;
    static PyCode getNextNotResetedNode$12;
    static PyCode hasNotResetedNode$13;
    static PyCode getNode$14;

    /**
     * Module body: imports F2Layer, Cluster and lorronia.vetmath (bound as vetmath), then builds the
     * DefaultF2Layer class on F2Layer. The names bound here are what the methods later look up as
     * globals.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] imported = imp.importFrom("F2Layer", new String[]{"F2Layer"}, frame, -1);
        frame.setlocal("F2Layer", imported[0]);
        imported = null;
        frame.setline(2);
        imported = imp.importFrom("Cluster", new String[]{"Cluster"}, frame, -1);
        frame.setlocal("Cluster", imported[0]);
        imported = null;
        frame.setline(3);
        PyObject vetmathModule = imp.importOneAs("lorronia.vetmath", frame);
        frame.setlocal("vetmath", vetmathModule);
        vetmathModule = null;
        frame.setline(5);
        // F2Layer is the only base, so attributes not set here, such as m, d and learnRate after
        // __init__, are found through F2Layer.
        PyObject[] bases = new PyObject[]{frame.getname("F2Layer")};
        frame.setlocal("DefaultF2Layer", Py.makeClass("DefaultF2Layer", bases, DefaultF2Layer$1));
        bases = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: takes __module__ from an existing local or else the module's __name__, binds
     * each method in the class namespace, and returns that namespace for Py.makeClass to turn into
     * the class dictionary.
     */
    public PyObject DefaultF2Layer$1(PyFrame frame) {
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);

        frame.setline(7);
        // The single default, True, covers only the last parameter, debug, so callers may omit it
        // and pass just m, d, learnRate and clusters.
        PyObject[] initDefaults = new PyObject[]{frame.getname("True")};
        frame.setlocal("__init__", new PyFunction(frame.f_globals, initDefaults, __init__$2, (PyObject) null));

        frame.setline(14);
        frame.setlocal("dump", new PyFunction(frame.f_globals, Py.EmptyObjects, dump$3, (PyObject) null));

        frame.setline(19);
        frame.setlocal("selectWinner", new PyFunction(frame.f_globals, Py.EmptyObjects, selectWinner$4, (PyObject) null));

        frame.setline(42);
        frame.setlocal("doFastLearningUpdates", new PyFunction(frame.f_globals, Py.EmptyObjects, doFastLearningUpdates$5, (PyObject) null));

        frame.setline(47);
        frame.setlocal("resetWinner", new PyFunction(frame.f_globals, Py.EmptyObjects, resetWinner$6, (PyObject) null));

        frame.setline(52);
        frame.setlocal("unresetAllNodes", new PyFunction(frame.f_globals, Py.EmptyObjects, unresetAllNodes$7, (PyObject) null));

        frame.setline(58);
        frame.setlocal("createNode", new PyFunction(frame.f_globals, Py.EmptyObjects, createNode$8, (PyObject) null));

        frame.setline(66);
        frame.setlocal("getOutput", new PyFunction(frame.f_globals, Py.EmptyObjects, getOutput$9, (PyObject) null));

        frame.setline(74);
        frame.setlocal("getWinner", new PyFunction(frame.f_globals, Py.EmptyObjects, getWinner$10, (PyObject) null));

        frame.setline(79);
        frame.setlocal("setWinner", new PyFunction(frame.f_globals, Py.EmptyObjects, setWinner$11, (PyObject) null));

        frame.setline(83);
        frame.setlocal("getNextNotResetedNode", new PyFunction(frame.f_globals, Py.EmptyObjects, getNextNotResetedNode$12, (PyObject) null));

        frame.setline(91);
        frame.setlocal("hasNotResetedNode", new PyFunction(frame.f_globals, Py.EmptyObjects, hasNotResetedNode$13, (PyObject) null));

        frame.setline(96);
        frame.setlocal("getNode", new PyFunction(frame.f_globals, Py.EmptyObjects, getNode$14, (PyObject) null));

        return frame.getf_locals();
    }

    /**
     * Calls F2Layer.__init__ explicitly with self, m, d and learnRate, then stores the clusters
     * argument, starts winner at None and keeps the debug flag. While winner is None, getOutput
     * falls back to its empty vector.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(8);
        frame.getglobal("F2Layer").__getattr__("__init__").__call__(frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3));
        frame.setline(9);
        PyObject value = frame.getlocal(4);
        frame.getlocal(0).__setattr__("clusters", value);
        value = null;
        frame.setline(10);
        value = frame.getglobal("None");
        frame.getlocal(0).__setattr__("winner", value);
        value = null;
        frame.setline(11);
        value = frame.getlocal(5);
        frame.getlocal(0).__setattr__("debug", value);
        value = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject dump$3(PyFrame frame) {
        frame.setline(15);
        // Output appears only when debug is truthy; for example selectWinner prints its heading
        // followed by the dictionary of totals, joined by " ~> ".
        if (frame.getlocal(0).__getattr__("debug").__nonzero__()) {
            frame.setline(16);
            Py.println(dumpFormat._mod(new PyTuple(new PyObject[] {frame.getlocal(1), frame.getlocal(2)})));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds a dictionary that maps each non-reset node's total input for the given input to that
     * node, then makes the node under the largest key the winner and returns it.
     */
    public PyObject selectWinner$4(PyFrame frame) {
        frame.setline(21);
        PyObject nodesByTotal = new PyDictionary(Py.EmptyObjects);
        frame.setlocal(2, nodesByTotal);
        nodesByTotal = null;
        frame.setline(22);
        // The list is reversed before the scan and reversed back afterwards, so the order of
        // self.clusters after the call is the same as before it. Because a later dictionary update
        // with an equal key overwrites an earlier one, a tie goes to the node nearest the front of
        // the list: with [A, B] both totalling 0.7, B is stored first and then replaced by A.
        frame.getlocal(0).__getattr__("clusters").__getattr__("reverse").__call__();
        frame.setline(23);
        // [tmp.update({node.getTotalInput(input): node}) for node in self.clusters if not node.isReseted()]
        PyObject accum = new PyList().__getattr__("append");
        frame.setlocal(3, accum);
        accum = null;
        frame.setline(23);
        PyObject iterator = frame.getlocal(0).__getattr__("clusters").__iter__();
        while (true) {
            frame.setline(23);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(4, item);
            frame.setline(23);
            // Reset nodes are left out, so a node marked by resetWinner cannot win again until
            // unresetAllNodes runs.
            if (frame.getlocal(4).__getattr__("isReseted").__call__().__not__().__nonzero__()) {
                frame.setline(23);
                frame.getlocal(3).__call__(frame.getlocal(2).__getattr__("update").__call__(new PyDictionary(new PyObject[] {frame.getlocal(4).__getattr__("getTotalInput").__call__(frame.getlocal(1)), frame.getlocal(4)})));
            }
        }
        frame.setline(23);
        frame.dellocal(3);
        frame.setline(24);
        frame.getlocal(0).__getattr__("clusters").__getattr__("reverse").__call__();
        frame.setline(26);
        // When every node is reset or the list is empty, the method returns None and leaves
        // self.winner unchanged.
        if (frame.getglobal("len").__call__(frame.getlocal(2).__getattr__("keys").__call__()).__not__().__nonzero__()) {
            frame.setline(27);
            frame.f_lasti = -1;
            return frame.getglobal("None");
        }
        frame.setline(29);
        frame.getlocal(0).__getattr__("dump").__call__(f2InputsTitle, frame.getlocal(2));
        frame.setline(31);
        // max over the keys picks the largest total; for example {0.2: A, 0.9: B} gives 0.9 and
        // the winner B.
        PyObject value = frame.getglobal("max").__call__(frame.getlocal(2).__getattr__("keys").__call__());
        frame.setlocal(5, value);
        value = null;
        frame.setline(34);
        value = frame.getlocal(2).__getitem__(frame.getlocal(5));
        frame.setlocal(6, value);
        value = null;
        frame.setline(35);
        value = frame.getlocal(6);
        frame.getlocal(0).__setattr__("winner", value);
        value = null;
        frame.setline(37);
        frame.f_lasti = -1;
        return frame.getlocal(0).__getattr__("winner");
    }

    /**
     * Passes the F1 layer's getU() result to the current winner's ajustWeights, so a winner must
     * already be chosen or set.
     */
    public PyObject doFastLearningUpdates$5(PyFrame frame) {
        frame.setline(43);
        frame.getlocal(0).__getattr__("winner").__getattr__("ajustWeights").__call__(frame.getlocal(1).__getattr__("getU").__call__());
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Marks the current winner as reset so selectWinner skips it; winner must not be None when
     * this is called.
     */
    public PyObject resetWinner$6(PyFrame frame) {
        frame.setline(48);
        frame.getlocal(0).__getattr__("winner").__getattr__("setReseted").__call__();
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Drops the winner and calls setReseted(False) on every cluster, so the next selectWinner
     * considers all nodes again.
     */
    public PyObject unresetAllNodes$7(PyFrame frame) {
        frame.setline(53);
        PyObject value = frame.getglobal("None");
        frame.getlocal(0).__setattr__("winner", value);
        value = null;
        frame.setline(54);
        // [x.setReseted(False) for x in self.clusters]
        PyObject accum = new PyList().__getattr__("append");
        frame.setlocal(1, accum);
        accum = null;
        frame.setline(54);
        PyObject iterator = frame.getlocal(0).__getattr__("clusters").__iter__();
        while (true) {
            frame.setline(54);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(2, item);
            frame.setline(54);
            frame.getlocal(1).__call__(frame.getlocal(2).__getattr__("setReseted").__call__(frame.getglobal("False")));
        }
        frame.setline(54);
        frame.dellocal(1);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Creates a Cluster from the layer's m, d and learnRate, a new ID one above the largest
     * existing ID, and the debug flag of the first cluster. It then appends the node and loads
     * inputVector as its top-down weights before returning it.
     */
    public PyObject createNode$8(PyFrame frame) {
        frame.setline(59);

        PyObject clusterClass = frame.getglobal("Cluster");
        // Arguments are gathered in order, so m, d and learnRate are read before the ID list is
        // built.
        PyObject[] clusterArgs = new PyObject[5];
        clusterArgs[0] = frame.getlocal(0).__getattr__("m");
        clusterArgs[1] = frame.getlocal(0).__getattr__("d");
        clusterArgs[2] = frame.getlocal(0).__getattr__("learnRate");
        PyObject maxFunction = frame.getglobal("max");

        // max([i.getID() for i in self.clusters]) + 1
        PyObject idList = new PyList();
        PyObject accum = idList.__getattr__("append");
        frame.setlocal(3, accum);
        accum = null;

        frame.setline(59);
        PyObject iterator = frame.getlocal(0).__getattr__("clusters").__iter__();
        while (true) {
            frame.setline(59);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(4, item);
            frame.setline(59);
            frame.getlocal(3).__call__(frame.getlocal(4).__getattr__("getID").__call__());
        }
        frame.setline(59);
        frame.dellocal(3);

        // For existing IDs 0, 1 and 4 the new ID is 5. An empty clusters list makes max raise
        // here, so at least one cluster must already exist.
        clusterArgs[3] = maxFunction.__call__(idList)._add(one);
        clusterArgs[4] = frame.getlocal(0).__getattr__("clusters").__getitem__(zero).__getattr__("debug");
        frame.setlocal(2, clusterClass.__call__(clusterArgs));
        clusterArgs = null;

        frame.setline(60);
        // The node joins the end of the list, so it ranks last among equal totals in selectWinner
        // and last in getNextNotResetedNode.
        frame.getlocal(0).__getattr__("clusters").__getattr__("append").__call__(frame.getlocal(2));
        frame.setline(61);
        frame.getlocal(2).__getattr__("setTopDownWeights").__call__(frame.getlocal(1));
        frame.setline(62);
        frame.f_lasti = -1;
        return frame.getlocal(2);
    }

    public PyObject getOutput$9(PyFrame frame) {
        frame.setline(67);
        // isReseted is called only when a winner exists, because the second test runs only if the
        // first is true.
        PyObject ifresult = frame.getlocal(0).__getattr__("winner")._isnot(frame.getglobal("None"));
        if (ifresult.__nonzero__()) {
            ifresult = frame.getlocal(0).__getattr__("winner").__getattr__("isReseted").__call__().__not__();
        }
        if (ifresult.__nonzero__()) {
            frame.setline(68);
            // Only a present, non-reset winner supplies the layer's output.
            PyObject result = frame.getlocal(0).__getattr__("winner").__getattr__("getTotalOutput").__call__();
            frame.f_lasti = -1;
            return result;
        }
        else {
            frame.setline(70);
            // Otherwise the output is whatever vetmath.makeEmptyVector builds from self.m, which
            // covers the start, the state after unresetAllNodes, and a reset winner.
            PyObject result = frame.getglobal("vetmath").__getattr__("makeEmptyVector").__call__(frame.getlocal(0).__getattr__("m"));
            frame.f_lasti = -1;
            return result;
        }
    }

    /**
     * Returns the stored winner, which is None before any selection, after unresetAllNodes, or
     * after a selectWinner that left it unset.
     */
    public PyObject getWinner$10(PyFrame frame) {
        frame.setline(75);
        frame.f_lasti = -1;
        return frame.getlocal(0).__getattr__("winner");
    }

    /**
     * Sets the winner directly, with no check that the node belongs to self.clusters or is not
     * reset.
     */
    public PyObject setWinner$11(PyFrame frame) {
        frame.setline(80);
        PyObject value = frame.getlocal(1);
        frame.getlocal(0).__setattr__("winner", value);
        value = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Scans self.clusters in list order and returns the first node whose isReseted() is false;
     * returns None when all are reset or the list is empty.
     */
    public PyObject getNextNotResetedNode$12(PyFrame frame) {
        frame.setline(84);
        PyObject iterator = frame.getlocal(0).__getattr__("clusters").__iter__();
        while (true) {
            frame.setline(84);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(1, item);
            frame.setline(85);
            if (frame.getlocal(1).__getattr__("isReseted").__call__().__not__().__nonzero__()) {
                frame.setline(86);
                frame.f_lasti = -1;
                return frame.getlocal(1);
            }
        }
        frame.setline(87);
        frame.f_lasti = -1;
        return frame.getglobal("None");
    }

    /**
     * True exactly when getNextNotResetedNode finds a node, which costs one scan of the list.
     */
    public PyObject hasNotResetedNode$13(PyFrame frame) {
        frame.setline(92);
        PyObject result = frame.getlocal(0).__getattr__("getNextNotResetedNode").__call__()._isnot(frame.getglobal("None"));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Indexes self.clusters with Python semantics: a negative position counts from the end, and an
     * out-of-range position raises IndexError.
     */
    public PyObject getNode$14(PyFrame frame) {
        frame.setline(97);
        PyObject result = frame.getlocal(0).__getattr__("clusters").__getitem__(frame.getlocal(1));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Assigns the shared static fields, so a later instance replaces the values that every code
     * object and constant refers to.
     */
    public DefaultF2Layer$py(String filename) {
        self = this;

        f2InputsTitle = PyString.fromInterned("\nF2 inputs\n");
        fileName = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art2/DefaultF2Layer.py");
        one = Py.newInteger(1);
        dumpFormat = PyString.fromInterned("%s ~> %s");
        zero = Py.newInteger(0);

        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);

        DefaultF2Layer$1 = Py.newCode(0, new String[0], filename, "DefaultF2Layer", 5, false, false, self, 1, null, null, 0, 0);

        String[] initNames = new String[] {"self", "m", "d", "learnRate", "clusters", "debug"};
        // For each function the count of positional arguments comes first, followed by the local
        // names with those arguments leading, the function's name, its source position, this table
        // and its dispatch index.
        __init__$2 = Py.newCode(6, initNames, filename, "__init__", 7, false, false, self, 2, null, null, 0, 1);

        String[] dumpNames = new String[] {"self", "title", "vector"};
        dump$3 = Py.newCode(3, dumpNames, filename, "dump", 14, false, false, self, 3, null, null, 0, 1);

        // The names in brackets are hidden locals that hold a comprehension's append method; the
        // methods above delete them once the loop ends.
        String[] selectWinnerNames = new String[] {"self", "input", "tmp", "_[23_9]", "node", "biggerInput", "winnerNode"};
        selectWinner$4 = Py.newCode(2, selectWinnerNames, filename, "selectWinner", 19, false, false, self, 4, null, null, 0, 1);

        String[] doFastLearningUpdatesNames = new String[] {"self", "f1"};
        doFastLearningUpdates$5 = Py.newCode(2, doFastLearningUpdatesNames, filename, "doFastLearningUpdates", 42, false, false, self, 5, null, null, 0, 1);

        String[] resetWinnerNames = new String[] {"self"};
        resetWinner$6 = Py.newCode(1, resetWinnerNames, filename, "resetWinner", 47, false, false, self, 6, null, null, 0, 1);

        String[] unresetAllNodesNames = new String[] {"self", "_[54_9]", "x"};
        unresetAllNodes$7 = Py.newCode(1, unresetAllNodesNames, filename, "unresetAllNodes", 52, false, false, self, 7, null, null, 0, 1);

        String[] createNodeNames = new String[] {"self", "inputVector", "c", "_[59_57]", "i"};
        createNode$8 = Py.newCode(2, createNodeNames, filename, "createNode", 58, false, false, self, 8, null, null, 0, 1);

        String[] getOutputNames = new String[] {"self"};
        getOutput$9 = Py.newCode(1, getOutputNames, filename, "getOutput", 66, false, false, self, 9, null, null, 0, 1);

        String[] getWinnerNames = new String[] {"self"};
        getWinner$10 = Py.newCode(1, getWinnerNames, filename, "getWinner", 74, false, false, self, 10, null, null, 0, 1);

        String[] setWinnerNames = new String[] {"self", "winner"};
        setWinner$11 = Py.newCode(2, setWinnerNames, filename, "setWinner", 79, false, false, self, 11, null, null, 0, 1);

        String[] getNextNotResetedNodeNames = new String[] {"self", "i"};
        getNextNotResetedNode$12 = Py.newCode(1, getNextNotResetedNodeNames, filename, "getNextNotResetedNode", 83, false, false, self, 12, null, null, 0, 1);

        String[] hasNotResetedNodeNames = new String[] {"self"};
        hasNotResetedNode$13 = Py.newCode(1, hasNotResetedNodeNames, filename, "hasNotResetedNode", 91, false, false, self, 13, null, null, 0, 1);

        String[] getNodeNames = new String[] {"self", "position"};
        getNode$14 = Py.newCode(2, getNodeNames, filename, "getNode", 96, false, false, self, 14, null, null, 0, 1);
    }

    /**
     * Running the module executes f$0, which imports the dependencies and defines the class.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * Lets the module be launched as a program; Py.runMain executes getMain's code with the given
     * arguments.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new DefaultF2Layer$py("meldavio/art2/DefaultF2Layer$py"), args);
    }

    /**
     * Routes a code object's index to its Java method; an index outside 0 to 14 yields null
     * instead of a result.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index){
            case 0: return this.f$0(frame);
            case 1: return this.DefaultF2Layer$1(frame);
            case 2: return this.__init__$2(frame);
            case 3: return this.dump$3(frame);
            case 4: return this.selectWinner$4(frame);
            case 5: return this.doFastLearningUpdates$5(frame);
            case 6: return this.resetWinner$6(frame);
            case 7: return this.unresetAllNodes$7(frame);
            case 8: return this.createNode$8(frame);
            case 9: return this.getOutput$9(frame);
            case 10: return this.getWinner$10(frame);
            case 11: return this.setWinner$11(frame);
            case 12: return this.getNextNotResetedNode$12(frame);
            case 13: return this.hasNotResetedNode$13(frame);
            case 14: return this.getNode$14(frame);
            default: return null;
        }
    }
}
