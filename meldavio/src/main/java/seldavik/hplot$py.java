/*
 * Defines hplot, a subclass of the jhplot HPlot canvas that fixes the window size, adds auto for
 * auto-ranging and overloads + to draw data on the canvas. The module body imports HPlot and the
 * h1d wrapper class, then builds hplot from hplot$1, which wraps three code objects. The
 * constructor registers five code objects with indexes 0 to 4, and call_function dispatches on
 * those indexes. __add__ needs the h1d global to recognise wrapped histograms, so the module body
 * must have run before any addition.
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
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39)
public class hplot$py extends PyFunctionTable implements PyRunnable {
    static hplot$py module;
    static PyCode f$0;
    static PyCode hplot$1;
    static PyCode __init__$2;
    static PyCode auto$3;
    static PyCode __add__$4;
    static PyString filename;
    static PyString initDoc;
    static PyString autoDoc;
    static PyString addDoc;
    static PyInteger int800;
    static PyInteger int600;

    public PyObject f$0(PyFrame frame, ThreadState ts) {
        frame.setline(1);
        PyObject[] imported = imp.importFrom("jhplot", new String[]{"HPlot"}, frame, -1);
        frame.setlocal("HPlot", imported[0]);
        frame.setline(2);
        // Brings in the wrapper class so __add__ can unwrap h1d values before drawing.
        imported = imp.importFrom("h1d", new String[]{"h1d"}, frame, -1);
        frame.setlocal("h1d", imported[0]);
        frame.setline(4);
        // With HPlot as base, self.draw and self.setAutoRange resolve on HPlot unless hplot
        // defines them.
        PyObject[] bases = new PyObject[]{frame.getname("HPlot")};
        frame.setlocal("hplot", Py.makeClass("hplot", bases, hplot$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject hplot$1(PyFrame frame, ThreadState ts) {
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(6);
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$2, initDoc));
        frame.setline(10);
        frame.setlocal("auto", new PyFunction(frame.f_globals, Py.EmptyObjects, auto$3, autoDoc));
        frame.setline(14);
        frame.setlocal("__add__", new PyFunction(frame.f_globals, Py.EmptyObjects, __add__$4, addDoc));
        return frame.getf_locals();
    }

    /**
     * Calls the HPlot initialiser with the 800 by 600 size that japlot uses; locals 1 to 3 are
     * title, n1 and n2.
     */
    public PyObject __init__$2(PyFrame frame, ThreadState ts) {
        frame.setline(8);
        // The initialiser is fetched from the class and called with self passed first, because
        // hplot overrides __init__.
        PyObject superInit = frame.getglobal("HPlot").__getattr__("__init__");
        // For example, hplot('Mass', 2, 1) calls HPlot.__init__(self, 'Mass', 800, 600, 2, 1).
        superInit.__call__(ts, new PyObject[]{frame.getlocal(0), frame.getlocal(1), int800, int600, frame.getlocal(2), frame.getlocal(3)});
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject auto$3(PyFrame frame, ThreadState ts) {
        frame.setline(12);
        // Calls setAutoRange with no arguments and returns None.
        frame.getlocal(0).__getattr__("setAutoRange").__call__(ts);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Draws x, an h1d as the H1D it holds in .j, and returns the canvas, so "c1 + h1 + h2" draws
     * both on the same canvas.
     */
    public PyObject __add__$4(PyFrame frame, ThreadState ts) {
        frame.setline(16);
        // Only h1d instances are unwrapped. Anything else, such as a raw H1D, goes to draw
        // unchanged.
        if (frame.getglobal("isinstance").__call__(ts, frame.getlocal(1), frame.getglobal("h1d")).__nonzero__()) {
            frame.setline(17);
            // Rebinding local 1 changes only what is drawn; the caller's h1d object is untouched.
            frame.setlocal(1, frame.getlocal(1).__getattr__("j"));
        }
        frame.setline(18);
        frame.getlocal(0).__getattr__("draw").__call__(ts, frame.getlocal(1));
        frame.setline(19);
        // Unlike h1d.__add__, no copy is made: the canvas itself is drawn on and returned.
        PyObject canvas = frame.getlocal(0);
        frame.f_lasti = -1;
        return canvas;
    }

    public hplot$py(String __file__) {
        module = this;
        filename = PyString.fromInterned("seldavik/hplot.py");
        initDoc = PyString.fromInterned(" build a canvas ");
        autoDoc = PyString.fromInterned("Set autorange");
        addDoc = PyString.fromInterned("draw a data object on the canvas and return the canvas");
        // Passed as the third and fourth HPlot constructor arguments for every hplot.
        int800 = Py.newInteger(800);
        int600 = Py.newInteger(600);
        f$0 = Py.newCode(0, new String[0], __file__, "<module>", 0, false, false, module, 0, null, null, 0, 4096);
        hplot$1 = Py.newCode(0, new String[0], __file__, "hplot", 4, false, false, module, 1, null, null, 0, 4096);
        // Four arguments with dispatch index 2; n1 and n2 follow the size in the HPlot call.
        __init__$2 = Py.newCode(4, new String[]{"self", "title", "n1", "n2"}, __file__, "__init__", 6, false, false, module, 2, null, null, 0, 4097);
        auto$3 = Py.newCode(1, new String[]{"self"}, __file__, "auto", 10, false, false, module, 3, null, null, 0, 4097);
        __add__$4 = Py.newCode(2, new String[]{"self", "x"}, __file__, "__add__", 14, false, false, module, 4, null, null, 0, 4097);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new hplot$py("seldavik/hplot$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(hplot$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indexes 0 to 4 match the constructor's Py.newCode calls; any other index returns null.
        switch (index) {
            case 0:
                return f$0(frame, ts);
            case 1:
                return hplot$1(frame, ts);
            case 2:
                return __init__$2(frame, ts);
            case 3:
                return auto$3(frame, ts);
            case 4:
                return __add__$4(frame, ts);
            default:
                return null;
        }
    }
}
