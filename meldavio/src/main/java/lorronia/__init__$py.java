/*
 * Holds the module code of the lorronia package: the constructor builds a single code object with
 * index 0, and call_function sends that index to f$0, which returns None at once.
 */
package lorronia;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.ThreadState;

/**
 * The package module of lorronia. Its body is empty: it only makes lorronia a package, and its modules
 * are imported by their own names.
 */
@APIVersion(39)
@MTime(1238861856000L)
public class __init__$py extends PyFunctionTable implements PyRunnable {
   /**
    * Set in the constructor and passed to Py.newCode as the table that later runs index 0.
    */
   static __init__$py self;
   static PyCode f$0;

   public PyCode getMain() {
      return f$0;
   }

   public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
      switch(index) {
      case 0:
         return this.f$0(frame);
      default:
         // Index 0 is the only one registered, so any other index yields null.
         return null;
      }
   }

   public PyObject f$0(PyFrame frame) {
      frame.f_lasti = -1;
      return Py.None;
   }

   public __init__$py(String filename) {
      self = this;
      // The zero argument count and the empty name array mean the module body takes no arguments
      // and has no locals.
      f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
   }

   public static void main(String[] args) throws Exception {
      Py.runMain(new __init__$py("lorronia/__init__$py"), args);
   }

   public static CodeBootstrap getCodeBootstrap() {
      // The bootstrap makes the table through the constructor that takes a filename.
      return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(__init__$py.class);
   }
}
