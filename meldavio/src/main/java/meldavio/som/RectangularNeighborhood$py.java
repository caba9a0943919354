/*
 * Imports Neighborhood and its out-of-bounds exception from the package, then defines
 * RectangularNeighborhood, a Neighborhood subclass for map positions with one or two elements. Its
 * __init__ hands every argument to the base constructor, so map, size, reduce and onEpoch end up
 * as attributes. getNeighbors first shrinks the size according to the epoch. It then walks the
 * distances from 1 upward, asks the map's getCluster for each position at that distance, and
 * groups the results in a dict keyed by distance. As in the base, the constructor builds the code
 * objects whose indexes call_function dispatches on.
 */
package meldavio.som;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
import org.python.core.PyException;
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
public class RectangularNeighborhood$py extends PyFunctionTable implements PyRunnable {   static RectangularNeighborhood$py self;
static PyString initDoc;
static PyString notImplementedMessage;
static PyInteger minusOne;
static PyString sourcePath;
static PyInteger two;
static PyString classDoc;
static PyInteger one;
static PyString getNeighborsDoc;
static PyInteger zero;
static PyCode moduleCode;
static PyCode classCode;
static PyCode initCode;
static PyCode getNeighborsCode;

/**
 * Module body: the import has to run before the class is made, because the base is looked up by
 * the name Neighborhood.
 */
public PyObject f$0(PyFrame frame) {
frame.setline(1);
String[] fromList = new String[]{"Neighborhood", "SOMClusterPositionOutOfBoundsException"};
// Both names come from the meldavio.som package, so that package must expose them before this module
// loads.
PyObject[] imports = imp.importFrom("meldavio.som", fromList, frame, -1);
frame.setlocal("Neighborhood", imports[0]);
frame.setlocal("SOMClusterPositionOutOfBoundsException", imports[1]);
frame.setline(3);
PyObject[] objects = new PyObject[1];
objects[0] = frame.getname("Neighborhood");
frame.setlocal("RectangularNeighborhood", Py.makeClass("RectangularNeighborhood", objects, classCode));
frame.f_lasti = -1;
return Py.None;
}

public PyObject RectangularNeighborhood$1(PyFrame frame) {
PyObject moduleName = frame.f_locals.__finditem__("__module__");
if (moduleName == null) {
moduleName = frame.getname("__name__");
}
frame.setlocal("__module__", moduleName);
frame.setline(9);
frame.setlocal("__doc__", classDoc);
frame.setline(11);
// These are the same defaults as in the base: reduce and onEpoch default to 0, which turns off
// shrinking in getNeighbors.
PyObject[] objects = new PyObject[2];
objects[0] = zero;
objects[1] = zero;
frame.setlocal("__init__", new PyFunction(frame.f_globals, objects, initCode, initDoc));
frame.setline(23);
PyObject[] getNeighborsDefaults = new PyObject[1];
getNeighborsDefaults[0] = minusOne;
frame.setlocal("getNeighbors", new PyFunction(frame.f_globals, getNeighborsDefaults, getNeighborsCode, getNeighborsDoc));
return frame.getf_locals();
}

public PyObject __init__$2(PyFrame frame) {
frame.setline(18);
PyString doc = initDoc;
frame.setline(19);
// Calls the base __init__ through the class, passing self explicitly, followed by the four other
// arguments in order.
PyObject init = frame.getglobal("Neighborhood").__getattr__("__init__");
PyObject[] objects = new PyObject[5];
objects[0] = frame.getlocal(0);
objects[1] = frame.getlocal(1);
objects[2] = frame.getlocal(2);
objects[3] = frame.getlocal(3);
objects[4] = frame.getlocal(4);
init.__call__(objects);
frame.f_lasti = -1;
return Py.None;
}

public PyObject getNeighbors$3(PyFrame frame) {
frame.setline(31);
PyString doc = getNeighborsDoc;
frame.setline(32);
// Shrinking applies only when both onEpoch and reduce are nonzero; testing onEpoch first
// short-circuits, so the division below never runs with onEpoch equal to 0.
PyObject reducing = frame.getlocal(0).__getattr__("onEpoch")._ne(zero);
if (reducing.__nonzero__()) {
reducing = frame.getlocal(0).__getattr__("reduce")._ne(zero);
}
if (reducing.__nonzero__()) {
frame.setline(33);
// actual = size - reduce * int(epoch / onEpoch); for example, size 5, reduce 1, onEpoch 2 and
// epoch 7 give 5 - 1 * 3 = 2, so only distance 1 is searched.
PyObject actualNeighbohoodSize = frame.getlocal(0).__getattr__("size")._sub(frame.getlocal(0).__getattr__("reduce")._mul(frame.getglobal("int").__call__(frame.getlocal(2)._div(frame.getlocal(0).__getattr__("onEpoch")))));
frame.setlocal(3, actualNeighbohoodSize);
} else {
frame.setline(35);
PyObject actualNeighbohoodSize = frame.getlocal(0).__getattr__("size");
frame.setlocal(3, actualNeighbohoodSize);
}
frame.setline(37);
// The shrunk size is computed first, and only then is the position checked; a position whose
// length is neither 1 nor 2 raises NotImplementedError with that length in the message.
PyObject positionLength = frame.getglobal("len").__call__(frame.getlocal(1));
PyObject[] objects = new PyObject[2];
objects[0] = one;
objects[1] = two;
PyObject outOfRange = positionLength._notin(new PyList(objects));
if (outOfRange.__nonzero__()) {
frame.setline(38);
throw Py.makeException(frame.getglobal("NotImplementedError").__call__(notImplementedMessage._mod(frame.getglobal("len").__call__(frame.getlocal(1)))));
}
frame.setline(40);
// The result maps each distance from 1 to actualNeighbohoodSize - 1 to the list of clusters at it.
PyDictionary ret = new PyDictionary(Py.EmptyObjects);
frame.setlocal(4, ret);
frame.setline(41);
PyObject onedimensional = frame.getglobal("len").__call__(frame.getlocal(1))._eq(one);
// One-element position: the neighbours at distance x are the cells position[0] - x and position[0]
// + x, so each list holds at most two clusters, with the lower one first.
if (onedimensional.__nonzero__()) {
frame.setline(42);
PyObject iterator = frame.getglobal("xrange").__call__(one, frame.getlocal(3)).__iter__();
while (true) {
frame.setline(42);
PyObject x = iterator.__iternext__();
if (x == null) {
break;
}
frame.setlocal(5, x);
frame.setline(43);
// The list for x is created before the lookups, so x stays in the dict with an empty list even
// when both cells are off the map.
frame.getlocal(4).__setitem__(frame.getlocal(5), new PyList());
// Any exception while collecting a neighbour is ignored: a position off the map raises
// SOMClusterPositionOutOfBoundsException in getCluster, and that neighbour is skipped.
try {
frame.setline(44);
// getCluster receives a one-element tuple holding the shifted index.
frame.getlocal(4).__getitem__(frame.getlocal(5)).__getattr__("append").__call__(frame.getlocal(0).__getattr__("map").__getattr__("getCluster").__call__(new PyTuple(frame.getlocal(1).__getitem__(zero)._sub(frame.getlocal(5)))));
} catch (Throwable t) {
PyException exception = Py.setException(t, frame);
if (Py.matchException(exception, frame.getglobal("Exception"))) {
frame.setlocal(6, exception.value);
frame.setline(46);
} else {
throw exception;
}
}
try {
frame.setline(48);
frame.getlocal(4).__getitem__(frame.getlocal(5)).__getattr__("append").__call__(frame.getlocal(0).__getattr__("map").__getattr__("getCluster").__call__(new PyTuple(frame.getlocal(1).__getitem__(zero)._add(frame.getlocal(5)))));
} catch (Throwable t) {
PyException exception = Py.setException(t, frame);
if (Py.matchException(exception, frame.getglobal("Exception"))) {
frame.setlocal(6, exception.value);
frame.setline(50);
// Going on to the next x here has the same effect as falling through, since nothing else follows
// in the loop body.
continue;
}
throw exception;
}
}
} else {
frame.setline(52);
PyObject iterator = frame.getglobal("xrange").__call__(one, frame.getlocal(3)).__iter__();
while (true) {
frame.setline(52);
PyObject x = iterator.__iternext__();
if (x == null) {
break;
}
frame.setlocal(5, x);
frame.setline(53);
// The list is created before the scan, so a distance whose ring lies wholly off the map still maps
// to an empty list.
frame.getlocal(4).__setitem__(frame.getlocal(5), new PyList());
frame.setline(54);
// The square of side 2x + 1 centred on position; only its border is at distance x.
PyObject row = frame.getlocal(1).__getitem__(zero);
// xrange(row - x, row + x + 1) includes both ends; for example, row 4 and x 1 give 3, 4 and 5.
PyObject rows = frame.getglobal("xrange").__call__(row._sub(frame.getlocal(5)), row._add(frame.getlocal(5))._add(one)).__iter__();
while (true) {
frame.setline(54);
PyObject i = rows.__iternext__();
if (i == null) {
break;
}
frame.setlocal(8, i);
frame.setline(55);
PyObject column = frame.getlocal(1).__getitem__(one);
PyObject columns = frame.getglobal("xrange").__call__(column._sub(frame.getlocal(5)), column._add(frame.getlocal(5))._add(one)).__iter__();
while (true) {
frame.setline(55);
PyObject j = columns.__iternext__();
if (j == null) {
break;
}
frame.setlocal(9, j);
frame.setline(56);
// dist = max(abs(i - position[0]), abs(j - position[1])), the Chebyshev distance
PyObject abs = frame.getglobal("abs");
frame.setlocal(7, frame.getglobal("max").__call__(abs.__call__(frame.getlocal(8)._sub(frame.getlocal(1).__getitem__(zero))), abs.__call__(frame.getlocal(9)._sub(frame.getlocal(1).__getitem__(one)))));
frame.setline(57);
// Only cells whose dist equals x are kept, so each ring holds 8x cells before the ones off the map
// are dropped: x = 1 keeps the 8 outer cells of the 3 by 3 square, and x = 2 keeps 16 of 25.
if (frame.getlocal(7)._eq(frame.getlocal(5)).__nonzero__()) {
// Cells off the map are skipped as in the 1-element branch.
try {
frame.setline(59);
PyObject[] cellPosition = new PyObject[]{frame.getlocal(8), frame.getlocal(9)};
// Cells are appended row by row, with columns increasing within each row.
frame.getlocal(4).__getitem__(frame.getlocal(5)).__getattr__("append").__call__(frame.getlocal(0).__getattr__("map").__getattr__("getCluster").__call__(new PyTuple(cellPosition)));
} catch (Throwable t) {
PyException exception = Py.setException(t, frame);
if (Py.matchException(exception, frame.getglobal("Exception"))) {
frame.setlocal(6, exception.value);
frame.setline(61);
} else {
throw exception;
}
}
}
}
}
}
}
frame.setline(62);
// When the shrunk size is 1 or less, xrange yields nothing and an empty dict is returned.
PyObject result = frame.getlocal(4);

frame.f_lasti = -1;
return result;
}

public RectangularNeighborhood$py(String __file__) {
super();
self = this;
initDoc = PyString.fromInterned("\n            Neighborhood constructor\n\n            @author     Jane Example\n            @param      object      map     The map object\n            @param      integer     size    The neighborhood size\n        ");
notImplementedMessage = PyString.fromInterned("Retangular %d neighborhood is not implemented yet");
minusOne = Py.newInteger(-1);
sourcePath = PyString.fromInterned("/home/jdoe/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/som/RectangularNeighborhood.py");
two = Py.newInteger(2);
classDoc = PyString.fromInterned("\n        Abstract class to define the neighbohood of a cluster\n\n        @author     Jane Example\n        @abstract\n    ");
one = Py.newInteger(1);
getNeighborsDoc = PyString.fromInterned("\n        \n            @author     Jane Example\n            @abstract\n            @param      tuple   position    The position of the cluster in map\n            @param      integer epoch       The training epoch (to be used when needed to reduce neighborhood in function of epoches)\n            @return     dict    A dict where the index is the distance and the values are the clusters, like {'1': [cluster1, cluster3, cluster5], '2': [cluster2, cluster4, cluster6, cluster8], ... }\n        ");
zero = Py.newInteger(0);
String[] objects = new String[0];
// The indexes 0 to 3 after self match the cases in call_function.
moduleCode = Py.newCode(0, objects, __file__, "<module>", 0, false, false, self, 0, null, null, 0, 0);
classCode = Py.newCode(0, objects, __file__, "RectangularNeighborhood", 3, false, false, self, 1, null, null, 0, 0);
objects = new String[]{"self", "map", "size", "reduce", "onEpoch"};
initCode = Py.newCode(5, objects, __file__, "__init__", 11, false, false, self, 2, null, null, 0, 1);
objects = new String[]{"self", "position", "epoch", "actualNeighbohoodSize", "ret", "x", "e", "dist", "i", "j"};
// The list of local names fixes the slot numbers used by getLocal and setLocal in getNeighbors$3;
// slots 7 to 9 are used only by the 2-element branch.
getNeighborsCode = Py.newCode(3, objects, __file__, "getNeighbors", 23, false, false, self, 3, null, null, 0, 1);
}

public PyCode getMain() {
return moduleCode;
}

public static void main(String[] args) throws Exception {
// Runs the module body as a main program, which needs the meldavio.som package to be importable
// for the import in f$0.
Py.runMain(new RectangularNeighborhood$py("meldavio/som/RectangularNeighborhood$py"), args);
}

// Dispatches to the function body registered under the given index.
public PyObject call_function(int funcId, PyFrame frame, ThreadState ts) {
switch (funcId) {
case 0:
return f$0(frame);
case 1:
return RectangularNeighborhood$1(frame);
case 2:
return __init__$2(frame);
case 3:
return getNeighbors$3(frame);
default:
return null;
}

}
}
