/*
 * Defines the Python class Map. Map flattens a nested list or tuple of Cluster objects into the
 * dictionary hashMap, keyed by position tuples. It then looks clusters up by position, looks
 * positions up by cluster, and picks the cluster with the smallest total input. The constructor
 * creates one code object per Python body, and call_function maps their indices 0-6 to the Java
 * methods. __init__ stores the clusters, creates an empty hashMap and immediately calls
 * buildDictMapping. getCluster, getClusterPosition and selectWinner then read only that
 * dictionary.
 */
package meldavio.som;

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

@APIVersion(39)
@MTime(1238861856000L)
public class Map$py extends PyFunctionTable implements PyRunnable {
    static Map$py instance;
    static PyString getClusterDoc;
    static PyString initDoc;
    static PyString selectWinnerDoc;
    static PyString sourcePath;
    /**
     * Format string for the exception raised by getCluster, filled with str(position).
     */
    static PyString outOfBoundsMessage;
    /**
     * Integer 0, used as the xrange start and as the index of the element that decides a level's
     * nesting.
     */
    static PyInteger zero;
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode buildDictMappingCode;
    static PyCode getClusterCode;
    static PyCode getClusterPositionCode;
    static PyCode selectWinnerCode;

    /**
     * Module body. It imports Cluster and the out-of-bounds exception into module scope before
     * building the class, because the methods look both up as globals each time they run.
     */
    public PyObject runModule(PyFrame frame) {
        frame.setline(1);
        String[] fromList = new String[2];
        fromList[0] = "Cluster";
        fromList[1] = "SOMClusterPositionOutOfBoundsException";
        PyObject[] imported = imp.importFrom("meldavio.som", fromList, frame, -1);
        frame.setlocal("Cluster", imported[0]); // Line 1
        frame.setlocal("SOMClusterPositionOutOfBoundsException", imported[1]);

        frame.setline(3);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        frame.setlocal("Map", Py.makeClass("Map", bases, classCode)); // Line 3

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body. It installs the five methods; the returned locals become the class namespace.
     */
    public PyObject classBody(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName); // Line 3

        frame.setline(5);
        PyFunction initFunction = new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, initDoc);
        frame.setlocal("__init__", initFunction); // Line 5

        frame.setline(18);
        // Defaults for buildDictMapping are clusters=None and deep=(). The bare call from __init__
        // therefore starts at the top of self.clusters with an empty position prefix.
        PyObject[] deepDefaults = new PyObject[2];
        deepDefaults[0] = frame.getname("None");
        deepDefaults[1] = new PyTuple(Py.EmptyObjects);
        PyFunction buildDictMappingFunction = new PyFunction(frame.f_globals, deepDefaults, buildDictMappingCode, (PyObject) null);
        frame.setlocal("buildDictMapping", buildDictMappingFunction); // Line 18

        frame.setline(35);
        PyFunction getClusterFunction = new PyFunction(frame.f_globals, Py.EmptyObjects, getClusterCode, getClusterDoc);
        frame.setlocal("getCluster", getClusterFunction); // Line 35

        frame.setline(51);
        PyFunction getClusterPositionFunction = new PyFunction(frame.f_globals, Py.EmptyObjects, getClusterPositionCode, (PyObject) null);
        frame.setlocal("getClusterPosition", getClusterPositionFunction); // Line 51

        frame.setline(58);
        // The clusters parameter of selectWinner defaults to None.
        PyObject[] selectWinnerDefaults = new PyObject[1];
        selectWinnerDefaults[0] = frame.getname("None");
        PyFunction selectWinnerFunction = new PyFunction(frame.f_globals, selectWinnerDefaults, selectWinnerCode, selectWinnerDoc);
        frame.setlocal("selectWinner", selectWinnerFunction); // Line 58

        return frame.getf_locals();
    }

    public PyObject __init__(PyFrame frame) {
        frame.setline(11);
        PyString doc = initDoc;
        frame.setline(12);
        PyObject clustersArg = frame.getlocal(1);
        frame.getlocal(0).__setattr__("clusters", clustersArg); // Line 12
        clustersArg = null;

        frame.setline(13);
        // hashMap must exist before buildDictMapping runs, because the leaf levels write into it
        // directly.
        PyDictionary hashMap = new PyDictionary(Py.EmptyObjects);
        frame.getlocal(0).__setattr__("hashMap", hashMap); // Line 13
        hashMap = null;

        frame.setline(14);
        // The return value is discarded; the mapping stays in self.hashMap.
        frame.getlocal(0).__getattr__("buildDictMapping").__call__();

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Walks the nesting recursively. For [(c1,c2,c3),(c4,c5,c6)], the top level finds a tuple at
     * [0] and recurses with deep (0,) and then (1,). Those levels find Clusters and store
     * (0,0)->c1 through (1,2)->c6. Only a leaf level returns hashMap; a level that recurses
     * returns None.
     */
    public PyObject buildDictMapping(PyFrame frame) {
        frame.setline(19);
        PyObject condition = frame.getlocal(1)._is(frame.getglobal("None"));
        if (condition.__nonzero__()) {
            frame.setline(20);
            PyObject clusters = frame.getlocal(0).__getattr__("clusters");
            frame.setlocal(1, clusters); // Line 20
            clusters = null;
        }

        frame.setline(22);
        // A single Cluster passed in stores nothing and just returns its position prefix.
        condition = frame.getglobal("isinstance").__call__(frame.getlocal(1), frame.getglobal("Cluster"));
        if (condition.__nonzero__()) {
            frame.setline(23);
            PyObject currentPosition = frame.getlocal(2);
            frame.f_lasti = -1;
            return currentPosition;
        }

        frame.setline(25);
        // Only element [0] decides the level. If it is a Cluster, every element is stored as a
        // leaf; otherwise every element is recursed into. An empty list raises IndexError here.
        condition = frame.getglobal("isinstance").__call__(frame.getlocal(1).__getitem__(zero), frame.getglobal("Cluster"));
        if (condition.__nonzero__()) {
            frame.setline(26);
            PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getglobal("len").__call__(frame.getlocal(1))).__iter__();

            while (true) {
                frame.setline(26);
                PyObject x = iterator.__iternext__();
                if (x == null) {
                    break;
                }

                frame.setlocal(3, x); // Line 26

                // position = tuple([x for x in deep] + [i])
                frame.setline(27);
                PyObject tuple = frame.getglobal("tuple");
                PyList positionList = new PyList(Py.EmptyObjects);
                // Slot 5 holds the new list's bound append for the comprehension that copies deep.
                // It is deleted once the copy is complete.
                frame.setlocal(5, positionList.__getattr__("append"));

                frame.setline(27);
                PyObject deepIterator = frame.getlocal(2).__iter__();

                while (true) {
                    frame.setline(27);
                    PyObject item = deepIterator.__iternext__();
                    if (item == null) {
                        break;
                    }

                    frame.setlocal(6, item); // Line 27

                    frame.setline(27);
                    frame.getlocal(5).__call__(frame.getlocal(6));
                }

                frame.setline(27);
                frame.dellocal(5);

                PyObject[] midPositionItems = new PyObject[1];
                midPositionItems[0] = frame.getlocal(3);
                // position is deep plus (i,); for example, deep (1,) and i 2 give (1, 2).
                frame.setlocal(4, tuple.__call__(positionList._add(new PyList(midPositionItems))));
                tuple = null;

                frame.setline(28);
                PyObject cluster = frame.getlocal(1).__getitem__(frame.getlocal(3));
                // A position that is already present is overwritten with the later cluster.
                frame.getlocal(0).__getattr__("hashMap").__setitem__(frame.getlocal(4), cluster);
                cluster = null;
            }

            frame.setline(29);
            PyObject hashMap = frame.getlocal(0).__getattr__("hashMap");
            frame.f_lasti = -1;
            return hashMap;

        } else {
            frame.setline(32);
            PyObject iterator = frame.getglobal("xrange").__call__(zero, frame.getglobal("len").__call__(frame.getlocal(1))).__iter__();

            while (true) {
                frame.setline(32);
                PyObject x = iterator.__iternext__();
                if (x == null) {
                    frame.f_lasti = -1;
                    return Py.None;
                }

                frame.setlocal(3, x); // Line 32

                // self.buildDictMapping(clusters[i], tuple([x for x in deep] + [i]))
                frame.setline(33);
                // Each child gets the prefix extended by its own index, so the key length equals
                // the child's nesting depth.
                PyObject dictMappingFunction = frame.getlocal(0).__getattr__("buildDictMapping");
                PyObject subClusters = frame.getlocal(1).__getitem__(frame.getlocal(3));
                PyObject tuple = frame.getglobal("tuple");
                PyList positionList = new PyList(Py.EmptyObjects);
                frame.setlocal(7, positionList.__getattr__("append"));

                frame.setline(33);
                PyObject deepIterator = frame.getlocal(2).__iter__();

                while (true) {
                    frame.setline(33);
                    PyObject item = deepIterator.__iternext__();
                    if (item == null) {
                        break;
                    }

                    frame.setlocal(6, item); // Line 33

                    frame.setline(33);
                    frame.getlocal(7).__call__(frame.getlocal(6));
                }

                frame.setline(33);
                frame.dellocal(7);

                PyObject[] midPositionItems = new PyObject[1];
                midPositionItems[0] = frame.getlocal(3);

                PyObject[] finalArgs = new PyObject[2];
                finalArgs[0] = subClusters;
                finalArgs[1] = tuple.__call__(positionList._add(new PyList(midPositionItems)));
                // The recursive call's result is dropped. This branch returns None once xrange is
                // exhausted.
                dictMappingFunction.__call__(finalArgs);
                finalArgs = null;
            }
        }
    }

    /**
     * Looks up the cluster stored under a position tuple built by buildDictMapping.
     */
    public PyObject getCluster(PyFrame frame) {
        frame.setline(42);
        PyString doc = getClusterDoc;
        frame.setline(43);
        // has_key is checked first, so a missing key raises the module's own exception instead of
        // KeyError. For example, (5, 5) gives the message "(5, 5) is out of bounds".
        PyObject condition = frame.getlocal(0).__getattr__("hashMap").__getattr__("has_key").__call__(frame.getlocal(1)).__not__();
        if (condition.__nonzero__()) {
            frame.setline(44);
            PyObject outOfBounds = frame.getglobal("SOMClusterPositionOutOfBoundsException");
            PyObject formattedMessage = outOfBoundsMessage._mod(frame.getglobal("str").__call__(frame.getlocal(1)));
            throw Py.makeException(outOfBounds.__call__(formattedMessage));
        }

        frame.setline(45);
        PyObject result = frame.getlocal(0).__getattr__("hashMap").__getitem__(frame.getlocal(1));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Reverse lookup. It scans hashMap items linearly, compares each value with ==, and returns
     * the first matching key, or None if nothing matches. If one cluster is stored under several
     * keys, the key returned depends on dictionary order.
     */
    public PyObject getClusterPosition(PyFrame frame) {
        frame.setline(52);
        PyObject iterator = frame.getlocal(0).__getattr__("hashMap").__getattr__("items").__call__().__iter__();

        while (true) {
            frame.setline(52);
            PyObject x = iterator.__iternext__();
            if (x == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            PyObject[] unpacked = Py.unpackSequence(x, 2); // Line 52
            frame.setlocal(2, unpacked[0]);
            frame.setlocal(3, unpacked[1]);

            frame.setline(53);
            PyObject condition = frame.getlocal(1)._eq(frame.getlocal(3));

            if (condition.__nonzero__()) {
                frame.setline(54);
                PyObject foundPosition = frame.getlocal(2);
                frame.f_lasti = -1;
                return foundPosition;
            }
        }
    }

    /**
     * Slots 3-5 hold minInput, selectedCluster and clusterInput. All three start as None, so an
     * empty hashMap yields None.
     */
    public PyObject selectWinner(PyFrame frame) {
        frame.setline(66);
        PyString doc = selectWinnerDoc;
        frame.setline(99);
        frame.setlocal(3, frame.getglobal("None")); // Line 99
        frame.setline(100);
        frame.setlocal(4, frame.getglobal("None")); // Line 100
        frame.setline(101);
        frame.setlocal(5, frame.getglobal("None")); // Line 101

        frame.setline(102);
        PyObject iterator = frame.getlocal(0).__getattr__("hashMap").__getattr__("items").__call__().__iter__();

        while (true) {
            frame.setline(102);
            PyObject x = iterator.__iternext__();
            if (x == null) {
                break;
            }
            PyObject[] unpacked = Py.unpackSequence(x, 2); // Line 102
            frame.setlocal(6, unpacked[0]);
            frame.setlocal(7, unpacked[1]);

            frame.setline(103);
            // Each cluster's score is its getTotalInput(input); the lowest score wins.
            PyObject clusterInput = frame.getlocal(7).__getattr__("getTotalInput").__call__(frame.getlocal(1));
            frame.setlocal(5, clusterInput); // Line 103

            frame.setline(105);
            // The first cluster seen is always taken, because minInput is still None. After that
            // only a strictly smaller score replaces it, so ties keep whichever cluster dictionary
            // order produced first.
            PyObject condition = frame.getlocal(3)._is(frame.getglobal("None"));
            if (!condition.__nonzero__()) {
                condition = frame.getlocal(5)._lt(frame.getlocal(3));
            }

            if (condition.__nonzero__()) {
                frame.setline(106);
                frame.setlocal(4, frame.getlocal(7)); // Line 106

                frame.setline(107);
                frame.setlocal(3, frame.getlocal(5)); // Line 107
            }
        }

        frame.setline(109);
        PyObject result = frame.getlocal(4);
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Builds the docstrings, constants and code objects shared by every instance. Each code
     * object's trailing index must match its case in call_function.
     */
    public Map$py(String filename) {
        instance = this;

        String[] names;
        String doc;

        doc = "\n            Returns the cluster at a defined position\n\n            @author     Alex Sample\n            @param      tuple   position        The coordinates of the desired cluster in map, like (0,3)\n            @return     object  The cluster at the given position\n        ";
        getClusterDoc = PyString.fromInterned(doc);

        doc = "\n            Build the map\n\n            @author     Alex Sample\n            @param      list    Clusters        The list of tuples of clusters, like [ (Cluster1, Cluster2, Cluster3), (Cluster4, Cluster5, Cluster6) ]\n        ";
        initDoc = PyString.fromInterned(doc);

        doc = "\n            Select a winner cluster in the map\n\n            @author     Alex Sample\n            @param      tuple       input       The input vector\n            @param      mixed       clusters    The list of clusters where to search the winner one\n            @return     Cluster     The winner of competition\n        ";
        selectWinnerDoc = PyString.fromInterned(doc);

        sourcePath = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/som/Map.py");
        outOfBoundsMessage = PyString.fromInterned("%s is out of bounds");
        zero = Py.newInteger(0);

        names = new String[0];
        moduleCode = Py.newCode(0, names, filename, "<module>", 0, false, false, instance, 0, null, null, 0, 0);

        names = new String[0];
        classCode = Py.newCode(0, names, filename, "Map", 3, false, false, instance, 1, null, null, 0, 0); // Line 3

        names = new String[] { "self", "clusters" };
        initCode = Py.newCode(2, names, filename, "__init__", 5, false, false, instance, 2, null, null, 0, 1); // Line 5

        // Argument count 3 covers self, clusters and deep; the remaining names are local slots for
        // the loop index, the position and the comprehension temporaries.
        names = new String[] { "self", "clusters", "deep", "i", "position", "_[27_34]", "x", "_[33_54]" };
        buildDictMappingCode = Py.newCode(3, names, filename, "buildDictMapping", 18, false, false, instance, 3, null, null, 0, 1); // Line 18

        names = new String[] { "self", "position" };
        getClusterCode = Py.newCode(2, names, filename, "getCluster", 35, false, false, instance, 4, null, null, 0, 1); // Line 35

        names = new String[] { "self", "cluster", "position", "node" };
        getClusterPositionCode = Py.newCode(2, names, filename, "getClusterPosition", 51, false, false, instance, 5, null, null, 0, 1); // Line 51

        // Argument count 3 covers self, input and clusters; the other five names are locals of the
        // search loop.
        names = new String[] { "self", "input", "clusters", "minInput", "selectedCluster", "clusterInput", "position", "cluster" };
        selectWinnerCode = Py.newCode(3, names, filename, "selectWinner", 58, false, false, instance, 6, null, null, 0, 1); // Line 58
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new Map$py("meldavio/som/Map$py"), args);
    }

    /**
     * Routes a code object's index to its body; an unknown index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return runModule(frame);
            case 1:
                return classBody(frame);
            case 2:
                return __init__(frame);
            case 3:
                return buildDictMapping(frame);
            case 4:
                return getCluster(frame);
            case 5:
                return getClusterPosition(frame);
            case 6:
                return selectWinner(frame);
            default:
                return null;
        }
    }
}
