/*
 * Wraps a jhplot H1D histogram in a Python class, h1d, whose + and * operators return new h1d
 * objects. Construction forwards title, bin count and range to H1D and keeps the result in
 * attribute j. __add__ and __mul__ each make a shallow copy of self with copy.copy, then replace
 * the copy's j with the result of sum or scale. The module body binds copy and H1D as globals that
 * these methods look up at call time, so it must run before any method is called.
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
public class h1d$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor and handed to each Py.newCode as the table that runs that code.
     */
    static h1d$py module;
    static PyCode f$0;
    static PyCode h1d$1;
    static PyCode __init__$2;
    static PyCode __add__$3;
    static PyCode __mul__$4;
    static PyString filename;
    static PyString initDoc;
    static PyString addDoc;
    static PyString mulDoc;

    /**
     * Each body takes the ThreadState and passes it to every __call__ it makes.
     */
    public PyObject f$0(PyFrame frame, ThreadState ts) {
        frame.setline(1);
        PyObject[] imported = imp.importFrom("copy", new String[]{"copy"}, frame, -1);
        frame.setlocal("copy", imported[0]);
        frame.setline(2);
        imported = imp.importFrom("jhplot", new String[]{"H1D"}, frame, -1);
        frame.setlocal("H1D", imported[0]);
        frame.setline(4);
        // Py.EmptyObjects as the base list gives h1d no explicit base class.
        frame.setlocal("h1d", Py.makeClass("h1d", Py.EmptyObjects, h1d$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject h1d$1(PyFrame frame, ThreadState ts) {
        // __module__ is always set from the module's __name__ here, without checking for an
        // existing value.
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(6);
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$2, initDoc));
        frame.setline(10);
        frame.setlocal("__add__", new PyFunction(frame.f_globals, Py.EmptyObjects, __add__$3, addDoc));
        frame.setline(16);
        frame.setlocal("__mul__", new PyFunction(frame.f_globals, Py.EmptyObjects, __mul__$4, mulDoc));
        return frame.getf_locals();
    }

    /**
     * Locals 1 to 4 are title, bins, min and max; the H1D they build is kept in self.j.
     */
    public PyObject __init__$2(PyFrame frame, ThreadState ts) {
        frame.setline(8);
        PyObject[] args = new PyObject[]{frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4)};
        // For example, h1d('pt', 100, 0.0, 10.0) builds a 100-bin H1D over 0 to 10.
        frame.getlocal(0).__setattr__("j", frame.getglobal("H1D").__call__(ts, args));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * A copy of self holding the bin-wise sum of self.j and x.j; neither operand changes.
     */
    public PyObject __add__$3(PyFrame frame, ThreadState ts) {
        frame.setline(12);
        // copy.copy is shallow, so the copy starts sharing self's j. Replacing j on the copy
        // leaves self.j bound to its old H1D.
        frame.setlocal(2, frame.getglobal("copy").__call__(ts, frame.getlocal(0)));
        frame.setline(13);
        // x must have a j attribute, so adding a plain H1D or a number raises AttributeError.
        PyObject sum = frame.getlocal(0).__getattr__("j").__getattr__("sum").__call__(ts, frame.getlocal(1).__getattr__("j"));
        frame.getlocal(2).__setattr__("j", sum);
        frame.setline(14);
        PyObject h = frame.getlocal(2);
        frame.f_lasti = -1;
        return h;
    }

    /**
     * A copy of self holding self.j with every bin times k.
     */
    public PyObject __mul__$4(PyFrame frame, ThreadState ts) {
        frame.setline(18);
        frame.setlocal(2, frame.getglobal("copy").__call__(ts, frame.getlocal(0)));
        frame.setline(19);
        // Only h * k is handled. There is no __rmul__, so k * h does not reach this method.
        PyObject scaled = frame.getlocal(0).__getattr__("j").__getattr__("scale").__call__(ts, frame.getlocal(1));
        frame.getlocal(2).__setattr__("j", scaled);
        frame.setline(20);
        PyObject h = frame.getlocal(2);
        frame.f_lasti = -1;
        return h;
    }

    public h1d$py(String __file__) {
        module = this;
        filename = PyString.fromInterned("seldavik/h1d.py");
        initDoc = PyString.fromInterned(" build a histogram ");
        addDoc = PyString.fromInterned("sum of two histograms, bin by bin");
        mulDoc = PyString.fromInterned("the histogram scaled by k");
        f$0 = Py.newCode(0, new String[0], __file__, "<module>", 0, false, false, module, 0, null, null, 0, 4096);
        h1d$1 = Py.newCode(0, new String[0], __file__, "h1d", 4, false, false, module, 1, null, null, 0, 4096);
        // Index 2 routes to __init__$2; the argument count of 5 includes self.
        __init__$2 = Py.newCode(5, new String[]{"self", "title", "bins", "min", "max"}, __file__, "__init__", 6, false, false, module, 2, null, null, 0, 4097);
        // Two arguments. h is a third local slot that holds the copy.
        __add__$3 = Py.newCode(2, new String[]{"self", "x", "h"}, __file__, "__add__", 10, false, false, module, 3, null, null, 0, 4097);
        __mul__$4 = Py.newCode(2, new String[]{"self", "k", "h"}, __file__, "__mul__", 16, false, false, module, 4, null, null, 0, 4097);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // main wraps the module code in a simple bootstrap rather than passing the table instance
        // to runMain.
        Py.runMain(CodeLoader.createSimpleBootstrap(new h1d$py("seldavik/h1d$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(h1d$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indexes 0 to 4 match the constructor's Py.newCode calls; any other index returns null.
        switch (index) {
            case 0:
                return f$0(frame, ts);
            case 1:
                return h1d$1(frame, ts);
            case 2:
                return __init__$2(frame, ts);
            case 3:
                return __add__$3(frame, ts);
            case 4:
                return __mul__$4(frame, ts);
            default:
                return null;
        }
    }
}
