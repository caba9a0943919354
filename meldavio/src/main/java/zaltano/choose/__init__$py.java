/*
 * Runs the package initializer of zaltano.choose: its module body f$0 star-imports the modules
 * RandomChooser and SimpleRouletChooser into the package namespace, in that order.
 */
package zaltano.choose;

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
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238863484000L)
public class __init__$py extends PyFunctionTable implements PyRunnable {
   static __init__$py self;
   static PyString sourcePath;
   static PyCode f$0;

   public PyCode getMain() {
      return f$0;
   }

   /**
    * Index 0 is the only code object here; any other index returns null.
    */
   public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
      switch(index) {
      case 0:
         return this.f$0(frame);
      default:
         return null;
      }
   }

   public PyObject f$0(PyFrame frame) {
      // Each star import binds that module's class here, so that from zaltano.choose import X
      // gives the class rather than the submodule.
      frame.setline(1);
      imp.importAll("RandomChooser", frame);
      frame.setline(2);
      // If both modules export the same name, the binding from this later import wins.
      imp.importAll("SimpleRouletChooser", frame);
      frame.f_lasti = -1;
      return Py.None;
   }

   public __init__$py(String filename) {
      self = this;
      sourcePath = PyString.fromInterned("zaltano/choose/__init__.py");
      // The module body is code object 0 and has no arguments or locals.
      f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
   }

   public static void main(String[] args) throws Exception {
      Py.runMain(new __init__$py("zaltano/choose/__init__$py"), args);
   }

   public static CodeBootstrap getCodeBootstrap() {
      // As in the other modules, the runtime builds this table by reflection through the
      // constructor that takes a filename.
      return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(__init__$py.class);
   }
}
