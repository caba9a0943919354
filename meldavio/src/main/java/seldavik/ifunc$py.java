/*
 * Jython module whose body defines an empty class named ifunc, with no bases, and binds it under
 * that name in the module namespace. Two code objects live in the table: index 0 runs the module
 * body and index 1 the class body, and call_function maps each index to its Java method. The
 * constructor fills the static code fields, so it has to run before getMain or any code object is
 * used.
 */
package seldavik;

import org.python.compiler.APIVersion;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;

/**
 * Nothing in the collection uses ifunc: the module only binds the name that seldavik imports.
 */
@APIVersion(39)
public class ifunc$py extends PyFunctionTable implements PyRunnable {
    static ifunc$py module;
    static PyCode f$0;
    static PyCode ifunc$1;
    static PyString filename;

    public PyObject f$0(PyFrame frame, ThreadState ts) {
        frame.setline(1);
        // The empty base array gives the class no explicit bases; its namespace comes from running
        // ifunc$1.
        frame.setlocal("ifunc", Py.makeClass("ifunc", Py.EmptyObjects, ifunc$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject ifunc$1(PyFrame frame, ThreadState ts) {
        // Puts the defining module's name into the class namespace, so the class reports the
        // module it came from.
        frame.setlocal("__module__", frame.getname("__name__"));
        return frame.getf_locals();
    }

    public ifunc$py(String __file__) {
        module = this;
        filename = PyString.fromInterned("seldavik/ifunc.py");
        // The index argument 0 ties this code object to case 0 of call_function.
        f$0 = Py.newCode(0, new String[0], __file__, "<module>", 0, false, false, module, 0, null, null, 0, 4096);
        ifunc$1 = Py.newCode(0, new String[0], __file__, "ifunc", 1, false, false, module, 1, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // Runs the module body as a program, with an instance named by its own module path.
        Py.runMain(CodeLoader.createSimpleBootstrap(new ifunc$py("seldavik/ifunc$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(ifunc$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame, ts);
            case 1:
                return ifunc$1(frame, ts);
            default:
                // Indexes other than 0 and 1 have no code object here, so null is returned.
                return null;
        }
    }
}
