/*
 * Jython module that, when its body runs, creates an empty Python class named htable with no bases
 * and binds it in the module namespace. The function table holds two code objects: index 0 is the
 * module body and index 1 the class body, and call_function sends each index to its Java method.
 * The constructor must run first, since it fills the static fields that getMain and the module
 * body read.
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
 * Nothing in the collection uses htable: the module only binds the name that seldavik imports.
 */
@APIVersion(39)
public class htable$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor to the newest instance; the code objects name it as their function
     * table, so calling them comes back into this class.
     */
    static htable$py module;
    static PyCode f$0;
    static PyCode htable$1;
    static PyString filename;

    public PyObject f$0(PyFrame frame, ThreadState ts) {
        frame.setline(1);
        // makeClass runs the class body code object to build the namespace, then creates the class
        // from it with an empty base tuple.
        frame.setlocal("htable", Py.makeClass("htable", Py.EmptyObjects, htable$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject htable$1(PyFrame frame, ThreadState ts) {
        frame.setlocal("__module__", frame.getname("__name__"));
        return frame.getf_locals();
    }

    public htable$py(String __file__) {
        module = this;
        filename = PyString.fromInterned("seldavik/htable.py");
        f$0 = Py.newCode(0, new String[0], __file__, "<module>", 0, false, false, module, 0, null, null, 0, 4096);
        // Takes no arguments; its index 1 routes to htable$1 through call_function.
        htable$1 = Py.newCode(0, new String[0], __file__, "htable", 1, false, false, module, 1, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new htable$py("seldavik/htable$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // Lets the runtime build the module by calling the one-String constructor reflectively
        // with a file name.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(htable$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame, ts);
            case 1:
                return htable$1(frame, ts);
            default:
                return null;
        }
    }
}
