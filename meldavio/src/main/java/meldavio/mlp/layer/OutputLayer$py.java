/*
 * Defines OutputLayer, a subclass of Layer whose units are OutputNeuron objects, as a Python
 * module held in a PyFunctionTable. Running the body from getMain imports OutputNeuron and Layer,
 * then builds the class from a body that installs __init__, setBackwardActivations and getSkel.
 * The constructor has to run first, since it fills the static code objects and doc strings the
 * methods read. call_function routes each code object to its Java method by the index given to
 * Py.newCode.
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
public class OutputLayer$py extends PyFunctionTable implements PyRunnable {
   /**
    * Latest instance; every construction overwrites all static fields, so instances share one set
    * of code objects.
    */
   static OutputLayer$py self;
   static PyString setBackwardActivationsDoc;
   static PyString getSkelDoc;
   static PyString initDoc;
   static PyString classDoc;
   static PyString sourcePath;
   static PyCode f$0;
   static PyCode OutputLayer$1;
   static PyCode __init__$2;
   static PyCode setBackwardActivations$3;
   static PyCode getSkel$4;

   public PyCode getMain() {
      return f$0;
   }

   /**
    * Indexes match those given to Py.newCode in the constructor; any other index returns null.
    */
   public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
      switch(index) {
      case 0:
         return this.f$0(frame);
      case 1:
         return this.OutputLayer$1(frame);
      case 2:
         return this.__init__$2(frame);
      case 3:
         return this.setBackwardActivations$3(frame);
      case 4:
         return this.getSkel$4(frame);
      default:
         return null;
      }
   }

   /**
    * Layer must be bound before the bases array is built, which is why both imports run first.
    */
   public PyObject f$0(PyFrame frame) {
      frame.setline(1);
      String[] names = new String[]{"OutputNeuron"};
      PyObject[] imported = imp.importFrom("meldavio.mlp.neuron", names, frame, -1);
      frame.setlocal("OutputNeuron", imported[0]);
      frame.setline(2);
      names = new String[]{"Layer"};
      imported = imp.importFrom("meldavio.mlp.layer", names, frame, -1);
      frame.setlocal("Layer", imported[0]);
      frame.setline(4);
      PyObject[] bases = new PyObject[]{frame.getname("Layer")};
      frame.setlocal("OutputLayer", Py.makeClass("OutputLayer", bases, OutputLayer$1));
      frame.f_lasti = -1;
      return Py.None;
   }

   /**
    * Keeps an existing __module__ or falls back to the module's __name__; the returned locals form
    * the class dictionary.
    */
   public PyObject OutputLayer$1(PyFrame frame) {
      PyObject module = frame.f_locals.__finditem__("__module__");
      if (module == null) {
         module = frame.getname("__name__");
      }
      frame.setlocal("__module__", module);
      frame.setline(9);
      frame.setlocal("__doc__", classDoc);
      frame.setline(11);
      // No defaults, so every parameter of each method must be supplied.
      PyObject[] defaults = Py.EmptyObjects;
      PyFunction function = new PyFunction(frame.f_globals, defaults, __init__$2, initDoc);
      frame.setlocal("__init__", function);
      frame.setline(22);
      defaults = Py.EmptyObjects;
      function = new PyFunction(frame.f_globals, defaults, setBackwardActivations$3, setBackwardActivationsDoc);
      frame.setlocal("setBackwardActivations", function);
      frame.setline(35);
      defaults = Py.EmptyObjects;
      function = new PyFunction(frame.f_globals, defaults, getSkel$4, getSkelDoc);
      frame.setlocal("getSkel", function);
      return frame.getf_locals();
   }

   /**
    * Slot 0 is self and slot 1 is units. Layer.__init__ and self are looked up before the list is
    * filled. Example: units 2 passes Layer a list of two new OutputNeuron objects; units 0 passes
    * an empty list.
    */
   public PyObject __init__$2(PyFrame frame) {
      frame.setline(17);
      PyString doc = initDoc;
      frame.setline(18);
      PyObject layerInit = frame.getglobal("Layer").__getattr__("__init__");
      PyObject owner = frame.getlocal(0);
      // Builds [OutputNeuron() for i in range(units)] and passes it to Layer.__init__
      PyObject neurons = new PyList();
      // The bound append lives in slot 2 only while the list is filled and is deleted before
      // Layer.__init__ runs.
      frame.setlocal(2, neurons.__getattr__("append"));
      frame.setline(18);
      // range(units) needs an integer; any other value raises before a neuron is created.
      PyObject iterator = frame.getglobal("range").__call__(frame.getlocal(1)).__iter__();

      while(true) {
         frame.setline(18);
         PyObject item = iterator.__iternext__();
         if (item == null) {
            frame.setline(18);
            frame.dellocal(2);
            layerInit.__call__(owner, neurons);
            frame.f_lasti = -1;
            return Py.None;
         }

         frame.setlocal(3, item);
         frame.setline(18);
         frame.getlocal(2).__call__(frame.getglobal("OutputNeuron").__call__());
      }
   }

   /**
    * For each i in range(len(self)) calls self[i].setBackwardActivation(values[i]), so self must
    * support len and indexing. Example: with len(self) 2 and values (0.1, 0.4), item 0 gets 0.1
    * and item 1 gets 0.4; values with fewer items than len(self) make values[i] raise, and extra
    * items are ignored.
    */
   public PyObject setBackwardActivations$3(PyFrame frame) {
      frame.setline(29);
      PyString doc = setBackwardActivationsDoc;
      frame.setline(30);
      PyObject iterator = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(0))).__iter__();

      while(true) {
         frame.setline(30);
         PyObject item = iterator.__iternext__();
         if (item == null) {
            frame.f_lasti = -1;
            return Py.None;
         }

         frame.setlocal(2, item);
         frame.setline(31);
         frame.getlocal(0).__getitem__(frame.getlocal(2)).__getattr__("setBackwardActivation").__call__(frame.getlocal(1).__getitem__(frame.getlocal(2)));
      }
   }

   /**
    * Calls the instance's own class with len(self.units), giving a fresh layer of the same size
    * with new OutputNeuron objects.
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
    * Name arrays set the slot order that getlocal reads; the leading count marks how many slots
    * are parameters, 2 for __init__ and setBackwardActivations, 1 for getSkel.
    */
   public OutputLayer$py(String filename) {
      self = this;
      setBackwardActivationsDoc = PyString.fromInterned("\n            Defines the backward activation for each neuron in this layer\n\n            @author     Alex Example\n            @param      tuple   values  The list of backward activation float values\n            @return     void\n        ");
      getSkelDoc = PyString.fromInterned("\n\n        ");
      initDoc = PyString.fromInterned("\n            Build the Layer\n\n            @author     Alex Example\n            @param      integer     units   The number of units in this layer\n        ");
      classDoc = PyString.fromInterned("\n        Class to define a Output layer\n\n        @author     Alex Example\n    ");
      sourcePath = PyString.fromInterned("/home/dev/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/layer/OutputLayer.py");
      String[] varNames = new String[0];
      f$0 = Py.newCode(0, varNames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
      varNames = new String[0];
      OutputLayer$1 = Py.newCode(0, varNames, filename, "OutputLayer", 4, false, false, self, 1, null, null, 0, 0);
      varNames = new String[]{"self", "units", "_[18_30]", "i"};
      __init__$2 = Py.newCode(2, varNames, filename, "__init__", 11, false, false, self, 2, null, null, 0, 1);
      varNames = new String[]{"self", "values", "i"};
      setBackwardActivations$3 = Py.newCode(2, varNames, filename, "setBackwardActivations", 22, false, false, self, 3, null, null, 0, 1);
      varNames = new String[]{"self"};
      getSkel$4 = Py.newCode(1, varNames, filename, "getSkel", 35, false, false, self, 4, null, null, 0, 1);
   }

   /**
    * Runs the module body as a main script.
    */
   public static void main(String[] args) throws Exception {
      Py.runMain(new OutputLayer$py("meldavio/mlp/layer/OutputLayer$py"), args);
   }
}
