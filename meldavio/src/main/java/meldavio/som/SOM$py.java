/*
 * Implements a Kohonen-style self-organizing map class named SOM for the Jython runtime. The
 * module body f$0 builds the class by running SOM$1, which binds each method body of this table as
 * a PyFunction, and call_function dispatches on the index stored in each code object. An instance
 * holds map, neighborhood and learnRate objects set by __init__. train runs over the dataset once
 * per cycle, and for each input _SOM__doAjust takes the winner from map.selectWinner, adjusts its
 * weights at the cycle's learn rate, then adjusts every node the neighborhood returns for the
 * winner's position; classify only returns the winner.
 */
package meldavio.som;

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

@APIVersion(39) @MTime(1238861856000L)
public class SOM$py extends PyFunctionTable implements PyRunnable {
    /**
     * The table most recently constructed; every PyCode built in the constructor points at it, so
     * the runtime routes calls back through this object's call_function.
     */
    static SOM$py instance;

    /**
     * Slots 0 to 3 are self, map, neighborhood and learnRate, in the order declared in initCode;
     * the three collaborators are stored as given, with no checks.
     */
    public PyObject __init__$2(PyFrame f) {
        f.setline(16);
        f.setline(17);
        f.getlocal(0).__setattr__("map", f.getlocal(1));
        f.setline(18);
        f.getlocal(0).__setattr__("neighborhood", f.getlocal(2));
        f.setline(19);
        f.getlocal(0).__setattr__("learnRate", f.getlocal(3));
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Slot 1 is dataset and slot 2 is cycles, and the outer loop walks xrange(0, cycles), so
     * cycles of zero or less does nothing; with cycles 3 and two inputs, _SOM__doAjust runs six
     * times with cycle values 0, 0, 1, 1, 2, 2.
     */
    public PyObject train$3(PyFrame f) {
        f.setline(24);
        // zero is the shared PyInteger constant built in the constructor.
        PyObject l_cycles = f.getglobal("xrange").__call__(zero, f.getlocal(2)).__iter__();
        while (true) {
            f.setline(24);
            PyObject l_i = l_cycles.__iternext__();
            if (l_i == null) {
                f.f_lasti = -1;
                return Py.None;
            }
            // The loop counter is kept as slot 3 (i) and is passed as the cycle to every
            // adjustment in this pass.
            f.setlocal(3, l_i);
            f.setline(25);
            // list comprehension; the built list is discarded
            f.setlocal(4, new PyList().__getattr__("append"));
            f.setline(25);
            PyObject l_inputs = f.getlocal(1).__iter__();
            while (true) {
                f.setline(25);
                PyObject l_input = l_inputs.__iternext__();
                if (l_input == null) {
                    f.setline(25);
                    // Once the inputs run out, the temporary append binding is removed and the
                    // next cycle asks dataset for a fresh iterator, so dataset must be iterable
                    // again each cycle; a one-shot iterator would leave later cycles with no
                    // inputs.
                    f.dellocal(4);
                    break;
                }
                f.setlocal(5, l_input);
                f.setline(25);
                // The private method is looked up by its mangled name _SOM__doAjust, as Python
                // name mangling stores a double-underscore method inside class SOM.
                f.getlocal(4).__call__(f.getlocal(0).__getattr__("_SOM__doAjust").__call__(f.getlocal(5), f.getlocal(3)));
            }
        }
    }

    /**
     * Public wrapper that passes input and cycle straight to the private adjustment, so a caller
     * can run one step outside train.
     */
    public PyObject doAjust$4(PyFrame f) {
        f.setline(29);
        f.getlocal(0).__getattr__("_SOM__doAjust").__call__(f.getlocal(1), f.getlocal(2));
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * The winner is chosen first, because its position from map.getClusterPosition and the cycle
     * are what neighborhood.getNeighbors needs; the result is iterated with items(), as a mapping
     * from a key stored in slot 5 to a collection of nodes.
     */
    public PyObject _SOM__doAjust$5(PyFrame f) {
        f.setline(34);
        f.setlocal(3, f.getlocal(0).__getattr__("_SOM__selectWinner").__call__(f.getlocal(1)));
        f.setline(35);
        f.setlocal(4, f.getlocal(0).__getattr__("neighborhood").__getattr__("getNeighbors").__call__(f.getlocal(0).__getattr__("map").__getattr__("getClusterPosition").__call__(f.getlocal(3)), f.getlocal(2)));
        f.setline(37);
        // getActualLearnRate is called here for the winner and again for each neighbor node, each
        // time with the same cycle.
        f.getlocal(3).__getattr__("ajustWeights").__call__(f.getlocal(1), f.getlocal(0).__getattr__("learnRate").__getattr__("getActualLearnRate").__call__(f.getlocal(2)));
        f.setline(39);
        PyObject l_items = f.getlocal(4).__getattr__("items").__call__().__iter__();
        while (true) {
            f.setline(39);
            PyObject l_item = l_items.__iternext__();
            if (l_item == null) {
                f.f_lasti = -1;
                return Py.None;
            }
            // Each item must unpack into exactly two values; any other length raises an error from
            // Py.unpackSequence.
            PyObject[] l_pair = Py.unpackSequence(l_item, 2);
            f.setlocal(5, l_pair[0]);
            f.setlocal(6, l_pair[1]);
            f.setline(40);
            // list comprehension; the built list is discarded
            f.setlocal(7, new PyList().__getattr__("append"));
            f.setline(40);
            PyObject l_nodes = f.getlocal(6).__iter__();
            while (true) {
                f.setline(40);
                PyObject l_node = l_nodes.__iternext__();
                if (l_node == null) {
                    f.setline(40);
                    f.dellocal(7);
                    break;
                }
                f.setlocal(8, l_node);
                f.setline(40);
                f.getlocal(7).__call__(f.getlocal(8).__getattr__("ajustWeights").__call__(f.getlocal(1), f.getlocal(0).__getattr__("learnRate").__getattr__("getActualLearnRate").__call__(f.getlocal(2))));
            }
        }
    }

    /**
     * Delegates to map.selectWinner and returns its result unchanged; both _SOM__doAjust and
     * classify go through this one lookup.
     */
    public PyObject _SOM__selectWinner$6(PyFrame f) {
        f.setline(45);
        PyObject l_winner = f.getlocal(0).__getattr__("map").__getattr__("selectWinner").__call__(f.getlocal(1));
        f.f_lasti = -1;
        return l_winner;
    }

    /**
     * Uses the same winner selection as training but makes no weight adjustment, returning the
     * selected cluster object.
     */
    public PyObject classify$7(PyFrame f) {
        f.setline(50);
        PyObject l_winner = f.getlocal(0).__getattr__("_SOM__selectWinner").__call__(f.getlocal(1));
        f.f_lasti = -1;
        return l_winner;
    }

    /**
     * Runs as the class body; the namespace it fills becomes the class dictionary, with __module__
     * taken from an existing entry or from the module's __name__, and each method sharing the
     * module globals with no default arguments.
     */
    public PyObject SOM$1(PyFrame f) {
    	PyObject l_module = f.f_locals.__finditem__("__module__");
    	if (l_module==null)
    		l_module = f.getname("__name__");
    	f.setlocal("__module__",l_module);
    	f.setlocal("__doc__", classDoc);
        f.setline(6);
        f.setline(8);
        // Only __init__ gets a docstring; the other methods are built with a null doc.
        f.setlocal("__init__", new PyFunction(f.f_globals, Py.EmptyObjects, initCode, initDoc));
        f.setline(23);
        f.setlocal("train", new PyFunction(f.f_globals, Py.EmptyObjects, trainCode, (PyObject) null));
        f.setline(28);
        f.setlocal("doAjust", new PyFunction(f.f_globals, Py.EmptyObjects, doAjustCode, (PyObject) null));
        f.setline(33);
        f.setlocal("_SOM__doAjust", new PyFunction(f.f_globals, Py.EmptyObjects, somDoAjustCode, (PyObject) null));
        f.setline(44);
        f.setlocal("_SOM__selectWinner", new PyFunction(f.f_globals, Py.EmptyObjects, selectWinnerCode, (PyObject) null));
        f.setline(49);
        f.setlocal("classify", new PyFunction(f.f_globals, Py.EmptyObjects, classifyCode, (PyObject) null));
        return f.getf_locals();
    }

    /**
     * Module body: creates class SOM with object as its only base, running classCode (index 1) for
     * the body, and binds it in the module namespace.
     */
    public PyObject f$0(PyFrame f) {
        f.setline(1);
        PyObject[] l_obj = new PyObject[] { f.getname("object") };
        PyObject l_cls = Py.makeClass("SOM", l_obj, classCode);
        f.setlocal("SOM", l_cls);
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills every static string and code object; each Py.newCode gets the argument count, the
     * variable names in slot order and the index that call_function switches on, so trainCode with
     * 3 arguments puts self, dataset and cycles in slots 0 to 2 and i, the comprehension temporary
     * and input in slots 3 to 5.
     */
    public SOM$py(String filename) {
        instance = this;
        initDoc = PyString.fromInterned("\n            Build a new Kohonen's SOM object\n\n            @author     Alex Example\n            @param      object      map             The Map object, with all clusters\n            @param      object      neighborhood    The Neighborhood object\n            @param      object      learnRate       The LearnRate object\n        ");
        classDoc = PyString.fromInterned("\n        Kohonen's Self-Organized Map implementation\n\n        @author     Alex Example\n    ");
        sourcePath = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/som/SOM.py");
        zero = Py.newInteger(0);
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], filename, "SOM", 1, false, false, instance, 1, null, null, 0, 0);
        initCode = Py.newCode(4, new String[] { "self", "map", "neighborhood", "learnRate" }, filename, "__init__", 8, false, false, instance, 2, null, null, 0, 1);
        trainCode = Py.newCode(3, new String[] { "self", "dataset", "cycles", "i", "_[25_13]", "input" }, filename, "train", 23, false, false, instance, 3, null, null, 0, 1);
        doAjustCode = Py.newCode(3, new String[] { "self", "input", "cycle" }, filename, "doAjust", 28, false, false, instance, 4, null, null, 0, 1);
        somDoAjustCode = Py.newCode(3, new String[] { "self", "input", "cycle", "winner", "neighbors", "distance", "nodes", "_[40_13]", "x" }, filename, "_SOM__doAjust", 33, false, false, instance, 5, null, null, 0, 1);
        selectWinnerCode = Py.newCode(2, new String[] { "self", "input" }, filename, "_SOM__selectWinner", 44, false, false, instance, 6, null, null, 0, 1);
        classifyCode = Py.newCode(2, new String[] { "self", "input" }, filename, "classify", 49, false, false, instance, 7, null, null, 0, 1);
    }

    static PyString initDoc;
    static PyString classDoc;
    static PyString sourcePath;
    static PyInteger zero;
    /**
     * Static, so each construction overwrites them for every user of this class.
     */
    static PyCode moduleCode, classCode, initCode, trainCode, doAjustCode, somDoAjustCode, selectWinnerCode, classifyCode;

    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module body through Py.runMain with a fresh table.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new SOM$py("meldavio/som/SOM$py"), args);
    }

    /**
     * Indexes 0 to 7 map to the module body, the class body and the six methods in the order their
     * code objects were numbered; any other index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
        case 0:
            return f$0(frame);
        case 1:
            return SOM$1(frame);
        case 2:
            return __init__$2(frame);
        case 3:
            return train$3(frame);
        case 4:
            return doAjust$4(frame);
        case 5:
            return _SOM__doAjust$5(frame);
        case 6:
            return _SOM__selectWinner$6(frame);
        case 7:
            return classify$7(frame);
        default:
            return null;
        }
    }
}
