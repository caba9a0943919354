/*
 * Defines, when its module body runs, a Python class Neighborhood based on object. Its constructor
 * stores a map, a size and two reduction settings on the instance. Its getNeighbors raises
 * NotImplementedError, so subclasses have to supply it. The Java constructor builds one PyCode per
 * function body, each tagged with an index, and call_function maps that index back to the matching
 * Java method. The static fields hold the shared constants and code objects, and each construction
 * of this class reassigns them.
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
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;

@APIVersion(39)
@MTime(1238861856000L)
public class Neighborhood$py extends PyFunctionTable implements PyRunnable {   static Neighborhood$py self;
static PyString methodName;
static PyString getNeighborsDoc;
static PyString classDoc;
static PyString sourcePath;
static PyString initDoc;
/**
 * Default values used by the class body: zero for the last two __init__ parameters and minusOne
 * for the epoch parameter of getNeighbors.
 */
static PyInteger minusOne;
static PyInteger zero;
static PyCode moduleCode;
static PyCode classCode;
static PyCode initCode;
static PyCode getNeighborsCode;

/**
 * Module body: creates the class from classCode with object as its only base and binds it to the
 * name Neighborhood in the module namespace.
 */
public PyObject f$0(PyFrame frame) {
frame.setline(1);
PyObject[] objects = new PyObject[1];
objects[0] = frame.getname("object");
frame.setlocal("Neighborhood", Py.makeClass("Neighborhood", objects, classCode));
frame.f_lasti = -1;
return Py.None;
}

public PyObject Neighborhood$1(PyFrame frame) {
// Keeps a __module__ already present in the class namespace, and otherwise takes the value from
// the module's __name__.
PyObject moduleName = frame.f_locals.__finditem__("__module__");
if (moduleName == null) {
moduleName = frame.getname("__name__");
}
frame.setlocal("__module__", moduleName);
frame.setline(7);
frame.setlocal("__doc__", classDoc);
frame.setline(9);
// The two zero defaults cover the last two parameters, reduce and onEpoch, so callers must pass
// only map and size besides self.
PyObject[] objects = new PyObject[2];
objects[0] = zero;
objects[1] = zero;
frame.setlocal("__init__", new PyFunction(frame.f_globals, objects, initCode, initDoc));
frame.setline(26);
// epoch defaults to -1 when a caller passes only position.
PyObject[] getNeighborsDefaults = new PyObject[1];
getNeighborsDefaults[0] = minusOne;
frame.setlocal("getNeighbors", new PyFunction(frame.f_globals, getNeighborsDefaults, getNeighborsCode, getNeighborsDoc));
// The returned namespace becomes the attribute set of the class built by Py.makeClass.
return frame.getf_locals();
}

/**
 * Local slots 0 to 4 follow the parameter order self, map, size, reduce, onEpoch fixed in
 * initCode, and each argument is stored on self under an attribute of the same name.
 */
public PyObject __init__$2(PyFrame frame) {
frame.setline(18);
PyString doc = initDoc;
frame.setline(19);
PyObject map = frame.getlocal(1);
frame.getlocal(0).__setattr__("map", map);
frame.setline(20);
PyObject size = frame.getlocal(2);
frame.getlocal(0).__setattr__("size", size);
frame.setline(21);
PyObject reduce = frame.getlocal(3);
frame.getlocal(0).__setattr__("reduce", reduce);
frame.setline(22);
PyObject onEpoch = frame.getlocal(4);
frame.getlocal(0).__setattr__("onEpoch", onEpoch);
frame.f_lasti = -1;
return Py.None;
}

/**
 * Abstract: whatever the arguments, it raises NotImplementedError carrying the method's own name,
 * so every usable subclass must override it.
 */
public PyObject getNeighbors$3(PyFrame frame) {
frame.setline(34);
PyString doc = getNeighborsDoc;
frame.setline(35);
throw Py.makeException(frame.getglobal("NotImplementedError").__call__(methodName));
}

public Neighborhood$py(String __file__) {
super();
self = this;
methodName = PyString.fromInterned("getNeighbors");
getNeighborsDoc = PyString.fromInterned("\n        \n            @author     Jane Example\n            @abstract\n            @param      tuple   position    The position of the cluster in map\n            @param      integer epoch       The training epoch (to be used when needed to reduce neighborhood in function of epoches)\n            @return     dict    A dict where the index is the distance and the values are the clusters, like {'1': [cluster1, cluster3, cluster5], '2': [cluster2, cluster4, cluster6, cluster8], ... }\n        ");
classDoc = PyString.fromInterned("\n        Abstract class to define the neighbohood of a cluster\n\n        @author     Jane Example\n        @abstract\n    ");
sourcePath = PyString.fromInterned("/home/jdoe/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/som/Neighborhood.py");
initDoc = PyString.fromInterned("\n            Neighborhood constructor\n\n            @author     Jane Example\n            @param      object      map     The map object\n            @param      integer     size    The neighborhood size\n            @param      integer     reduce  How to reduce the neighborhood with epoches\n            @param      integer     onEpoch Reduce the neighbohood $reduce unites every $onEpoch cycles\n        ");
minusOne = Py.newInteger(-1);
zero = Py.newInteger(0);
String[] objects = new String[0];
// The integer after self in each newCode call is the index that call_function switches on, so the
// two must stay in step; the first integer is the count of declared arguments.
moduleCode = Py.newCode(0, objects, __file__, "<module>", 0, false, false, self, 0, null, null, 0, 0);
classCode = Py.newCode(0, objects, __file__, "Neighborhood", 1, false, false, self, 1, null, null, 0, 0);
objects = new String[]{"self", "map", "size", "reduce", "onEpoch"};
initCode = Py.newCode(5, objects, __file__, "__init__", 9, false, false, self, 2, null, null, 0, 1);
objects = new String[]{"self", "position", "epoch"};
getNeighborsCode = Py.newCode(3, objects, __file__, "getNeighbors", 26, false, false, self, 3, null, null, 0, 1);
}

public PyCode getMain() {
return moduleCode;
}

/**
 * Runs the module body as a main program.
 */
public static void main(String[] args) throws Exception {
Py.runMain(new Neighborhood$py("meldavio/som/Neighborhood$py"), args);
}

// Dispatches to the function body registered under the given index.
public PyObject call_function(int funcId, PyFrame frame, ThreadState ts) {
switch (funcId) {
case 0:
return f$0(frame);
case 1:
return Neighborhood$1(frame);
case 2:
return __init__$2(frame);
case 3:
return getNeighbors$3(frame);
default:
return null;
}

}
}
