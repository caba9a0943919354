/*
 * Defines InputLayer, a subclass of Layer whose units are InputNeuron objects, as a Python module
 * held in a PyFunctionTable. Running the body from getMain imports InputNeuron and Layer, then
 * builds the class from a body that installs __init__, setInput and getSkel. The constructor must
 * run before anything else, because it fills the static code objects and doc strings that the
 * other methods read. call_function then sends each code object to its Java method by the index
 * given to Py.newCode.
 */
package meldavio.mlp.layer;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class InputLayer$py extends PyFunctionTable implements PyRunnable {
   /**
    * Points at the latest instance; each construction overwrites every static field, so all
    * instances share one set of code objects.
    */
   static InputLayer$py self;
   static PyString getSkelDoc;
   static PyString initDoc;
   static PyString setInputDoc;
   static PyString sourcePath;
   static PyString classDoc;
   static PyCode f$0;
   static PyCode InputLayer$1;
   static PyCode __init__$2;
   static PyCode setInput$3;
   static PyCode getSkel$4;

   public PyCode getMain() {
      return f$0;
   }

   /**
    * Each index is the one passed to Py.newCode for that code object in the constructor; an
    * unknown index returns null rather than raising.
    */
   public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
      switch(index) {
      case 0:
         return this.f$0(frame);
      case 1:
         return this.InputLayer$1(frame);
      case 2:
         return this.__init__$2(frame);
      case 3:
         return this.setInput$3(frame);
      case 4:
         return this.getSkel$4(frame);
      default:
         return null;
      }
   }

   /**
    * The imports come first because getname looks Layer up when the bases array is built.
    */
   public PyObject f$0(PyFrame frame) {
      frame.setline(1);
      String[] names = new String[]{"InputNeuron"};
      PyObject[] imported = imp.importFrom("meldavio.mlp.neuron", names, frame, -1);
      frame.setlocal("InputNeuron", imported[0]);
      frame.setline(2);
      names = new String[]{"Layer"};
      imported = imp.importFrom("meldavio.mlp.layer", names, frame, -1);
      frame.setlocal("Layer", imported[0]);
      frame.setline(4);
      PyObject[] bases = new PyObject[]{frame.getname("Layer")};
      frame.setlocal("InputLayer", Py.makeClass("InputLayer", bases, InputLayer$1));
      frame.f_lasti = -1;
      return Py.None;
   }

   /**
    * Reuses a __module__ already in the namespace, else takes the module's __name__; the returned
    * locals become the class dictionary for Py.makeClass.
    */
   public PyObject InputLayer$1(PyFrame frame) {
      PyObject module = frame.f_locals.__finditem__("__module__");
      if (module == null) {
         module = frame.getname("__name__");
      }
      frame.setlocal("__module__", module);
      frame.setline(9);
      frame.setlocal("__doc__", classDoc);
      frame.setline(11);
      // Empty defaults, so callers must pass every argument of each method.
      PyObject[] defaults = Py.EmptyObjects;
      PyFunction function = new PyFunction(frame.f_globals, defaults, __init__$2, initDoc);
      frame.setlocal("__init__", function);
      frame.setline(22);
      defaults = Py.EmptyObjects;
      function = new PyFunction(frame.f_globals, defaults, setInput$3, setInputDoc);
      frame.setlocal("setInput", function);
      frame.setline(35);
      defaults = Py.EmptyObjects;
      function = new PyFunction(frame.f_globals, defaults, getSkel$4, getSkelDoc);
      frame.setlocal("getSkel", function);
      return frame.getf_locals();
   }

   /**
    * Slot 0 is self and slot 1 is units, following the name array set in the constructor.
    * Layer.__init__ and self are fetched before any neuron exists, so a missing attribute fails
    * with nothing built. Example: units 3 hands Layer a list of three new InputNeuron objects, and
    * units 0 hands it an empty list.
    */
   public PyObject __init__$2(PyFrame frame) {
      frame.setline(17);
      PyString doc = initDoc;
      frame.setline(18);
      PyObject layerInit = frame.getglobal("Layer").__getattr__("__init__");
      PyObject owner = frame.getlocal(0);
      // Builds [InputNeuron() for i in range(units)] and passes it to Layer.__init__
      PyObject neurons = new PyList();
      // Slot 2 holds the list's bound append during the loop and is deleted before the Layer call
      // so it does not stay in the frame.
      frame.setlocal(2, neurons.__getattr__("append"));
      frame.setline(18);
      PyObject iterator = frame.getglobal("range").__call__(frame.getlocal(1)).__iter__();

      while(true) {
         frame.setline(18);
         PyObject item = iterator.__iternext__();
         // A null from __iternext__ marks the end of the range.
         if (item == null) {
            frame.setline(18);
            frame.dellocal(2);
            layerInit.__call__(owner, neurons);
            frame.f_lasti = -1;
            return Py.None;
         }

         frame.setlocal(3, item);
         frame.setline(18);
         frame.getlocal(2).__call__(frame.getglobal("InputNeuron").__call__());
      }
   }

   /**
    * For each i in range(len(input)) calls self.units[i].setInput(input[i]). Example: input (0.2,
    * 0.7) on a three-unit layer sets units 0 and 1 and leaves unit 2 unchanged; an input longer
    * than the unit list raises once i passes the last unit.
    */
   public PyObject setInput$3(PyFrame frame) {
      frame.setline(29);
      PyString doc = setInputDoc;
      frame.setline(30);
      PyObject iterator = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(1))).__iter__();

      while(true) {
         frame.setline(30);
         PyObject item = iterator.__iternext__();
         if (item == null) {
            frame.f_lasti = -1;
            return Py.None;
         }

         frame.setlocal(2, item);
         frame.setline(31);
         frame.getlocal(0).__getattr__("units").__getitem__(frame.getlocal(2)).__getattr__("setInput").__call__(frame.getlocal(1).__getitem__(frame.getlocal(2)));
      }
   }

   /**
    * Calls the instance's own class with len(self.units), so a three-unit layer yields a new
    * three-unit layer of fresh InputNeuron objects.
    */
   public PyObject getSkel$4(PyFrame frame) {
      frame.setline(38);
      PyString doc = getSkelDoc;
      frame.setline(39);
      PyObject result = frame.getlocal(0).__getattr__("__class__").__call__(frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("units")));
      frame.f_lasti = -1;
      return result;
   }

   /**
    * Each name array fixes the slot order read by getlocal, and the leading count (2, 2, 1) gives
    * how many of those slots are parameters.
    */
   public InputLayer$py(String filename) {
      self = this;
      getSkelDoc = PyString.fromInterned("\n\n        ");
      initDoc = PyString.fromInterned("\n            Build the Layer\n\n            @author     Alex Example\n            @param      integer     units   The number of units in this layer\n        ");
      setInputDoc = PyString.fromInterned("\n            Connect the input tuple to each neuron in this layer\n\n            @author     Alex Example\n            @param      tuple   input   The input to this layer\n            @return     void\n        ");
      sourcePath = PyString.fromInterned("/home/dev/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/layer/InputLayer.py");
      classDoc = PyString.fromInterned("\n        Class to define a Input layer\n\n        @author     Alex Example\n    ");
      String[] varNames = new String[0];
      f$0 = Py.newCode(0, varNames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
      varNames = new String[0];
      InputLayer$1 = Py.newCode(0, varNames, filename, "InputLayer", 4, false, false, self, 1, null, null, 0, 0);
      varNames = new String[]{"self", "units", "_[18_30]", "i"};
      __init__$2 = Py.newCode(2, varNames, filename, "__init__", 11, false, false, self, 2, null, null, 0, 1);
      varNames = new String[]{"self", "input", "i"};
      setInput$3 = Py.newCode(2, varNames, filename, "setInput", 22, false, false, self, 3, null, null, 0, 1);
      varNames = new String[]{"self"};
      getSkel$4 = Py.newCode(1, varNames, filename, "getSkel", 35, false, false, self, 4, null, null, 0, 1);
   }

   /**
    * Runs the module body as a main script.
    */
   public static void main(String[] args) throws Exception {
      Py.runMain(new InputLayer$py("meldavio/mlp/layer/InputLayer$py"), args);
   }
}
