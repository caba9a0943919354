/*
 * Jython module that imports P1D from jhplot and defines p1d as a subclass of it with an empty
 * body, so p1d inherits everything P1D offers under a name in this package. The table has two code
 * objects, the module body at index 0 and the class body at index 1, reached through
 * call_function. Because the constructor fills the static code fields, an instance must exist
 * before the module body or getMain is used.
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
import org.python.core.imp;

@APIVersion(39)
public class p1d$py extends PyFunctionTable implements PyRunnable {
    static p1d$py module;
    static PyCode f$0;
    static PyCode p1d$1;
    static PyString filename;

    public PyObject f$0(PyFrame frame, ThreadState ts) {
        frame.setline(1);
        // An ImportError from this lookup stops the body, and p1d is then never bound.
        PyObject[] imported = imp.importFrom("jhplot", new String[]{"P1D"}, frame, -1);
        frame.setlocal("P1D", imported[0]);
        frame.setline(3);
        PyObject[] bases = new PyObject[]{frame.getname("P1D")};
        // The class namespace holds only __module__, since p1d$1 adds nothing else.
        frame.setlocal("p1d", Py.makeClass("p1d", bases, p1d$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject p1d$1(PyFrame frame, ThreadState ts) {
        frame.setlocal("__module__", frame.getname("__name__"));
        return frame.getf_locals();
    }

    public p1d$py(String __file__) {
        module = this;
        filename = PyString.fromInterned("seldavik/p1d.py");
        f$0 = Py.newCode(0, new String[0], __file__, "<module>", 0, false, false, module, 0, null, null, 0, 4096);
        p1d$1 = Py.newCode(0, new String[0], __file__, "p1d", 3, false, false, module, 1, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new p1d$py("seldavik/p1d$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // The runtime uses this to create the module through the one-String constructor.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(p1d$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame, ts);
            case 1:
                return p1d$1(frame, ts);
            default:
                return null;
        }
    }
}
