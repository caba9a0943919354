/*
 * Jython module that imports PND from jhplot and defines pnd as its subclass, adding only __add__.
 * Running the module body (index 0) builds the class from the class body (index 1), which in turn
 * binds the __add__ function (index 2); call_function maps the three indexes to their methods. In
 * __add__, self is local 0, the right operand x local 1 and the new data set p local 2. The
 * constructor must run first, since it creates the code objects and the docstring the class body
 * reads.
 */
package seldavik;

import org.python.compiler.APIVersion;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39)
public class pnd$py extends PyFunctionTable implements PyRunnable {
    static pnd$py module;
    static PyCode f$0;
    static PyCode pnd$1;
    static PyCode __add__$2;
    static PyString filename;
    static PyString addDoc;

    public PyObject f$0(PyFrame frame, ThreadState ts) {
        frame.setline(1);
        PyObject[] imported = imp.importFrom("jhplot", new String[]{"PND"}, frame, -1);
        frame.setlocal("PND", imported[0]);
        frame.setline(3);
        PyObject[] bases = new PyObject[]{frame.getname("PND")};
        frame.setlocal("pnd", Py.makeClass("pnd", bases, pnd$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: pnd(title) is the PND constructor; only the + operator is added.
     */
    public PyObject pnd$1(PyFrame frame, ThreadState ts) {
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(5);
        // The function gets no default values; addDoc becomes its docstring.
        frame.setlocal("__add__", new PyFunction(frame.f_globals, Py.EmptyObjects, __add__$2, addDoc));
        return frame.getf_locals();
    }

    /**
     * A new pnd with self's title holding self's rows, then x's; neither operand changes.
     */
    public PyObject __add__$2(PyFrame frame, ThreadState ts) {
        frame.setline(7);
        // pnd is looked up in the module globals at call time, so the result is always built from
        // whatever pnd is bound there, even when x is a plain PND; the title is taken only from
        // self.
        frame.setlocal(2, frame.getglobal("pnd").__call__(ts, frame.getlocal(0).__getattr__("getTitle").__call__(ts)));
        frame.setline(8);
        // Adds self first, so its rows come before those of x.
        frame.getlocal(2).__getattr__("add").__call__(ts, frame.getlocal(0));
        frame.setline(9);
        // x is passed straight to add, so any object that add accepts can be the right operand.
        frame.getlocal(2).__getattr__("add").__call__(ts, frame.getlocal(1));
        frame.setline(10);
        PyObject p = frame.getlocal(2);
        frame.f_lasti = -1;
        return p;
    }

    public pnd$py(String __file__) {
        module = this;
        filename = PyString.fromInterned("seldavik/pnd.py");
        addDoc = PyString.fromInterned("a new data set holding the rows of both");
        f$0 = Py.newCode(0, new String[0], __file__, "<module>", 0, false, false, module, 0, null, null, 0, 4096);
        pnd$1 = Py.newCode(0, new String[0], __file__, "pnd", 3, false, false, module, 1, null, null, 0, 4096);
        // Two arguments, self and x; p is the third name and so the local slot 2 used by __add__.
        __add__$2 = Py.newCode(2, new String[]{"self", "x", "p"}, __file__, "__add__", 5, false, false, module, 2, null, null, 0, 4097);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new pnd$py("seldavik/pnd$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(pnd$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame, ts);
            case 1:
                return pnd$1(frame, ts);
            case 2:
                return __add__$2(frame, ts);
            default:
                return null;
        }
    }
}
