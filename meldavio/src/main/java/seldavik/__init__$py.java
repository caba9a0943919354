/*
 * Runs the seldavik package module body on the Jython runtime: it binds nine names (ifunc, h1d,
 * p0d, hplot, __init__, japlot, pnd, htable and p1d), each taken from the submodule of the same
 * name with imp.importFrom. The constructor fills the shared static docstring and code object, and
 * getMain hands that code object to the runtime. When the code object runs, the runtime calls
 * call_function with index 0, which dispatches to f$0. The statics are overwritten on every
 * construction, so an instance must exist before f$0 runs.
 */
package seldavik;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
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
@MTime(1241527091000L)
public class __init__$py extends PyFunctionTable implements PyRunnable {
    /**
     * Holds the most recently constructed instance, which Py.newCode receives as the function
     * table that call_function is invoked on.
     */
    static __init__$py self;
    static PyCode f$0;
    static PyString filename;
    static PyString __doc__;

    /**
     * Only index 0 exists, matching the index given to Py.newCode, so any other index yields Java
     * null rather than a Python object.
     */
    public PyObject call_function(int i, PyFrame pyframe, ThreadState threadstate) {
        switch (i) {
            default:
                return null;

            case 0:
                return f$0(pyframe, threadstate);
        }
    }

    // Module body: sets the docstring and pulls in the seldavik submodules
    public PyObject f$0(PyFrame pyframe, ThreadState threadstate) {
        // The docstring becomes a global before any import runs, so it stays set even if a later
        // import raises.
        pyframe.setglobal("__doc__", __doc__);
        pyframe.setline(1);
        PyString doc = __doc__;
        pyframe.setline(4);
        String ifuncNames[] = new String[1];
        ifuncNames[0] = "ifunc";
        // Level -1 lets each name resolve against this package's siblings as well as absolutely;
        // the one-element result array is bound with setlocal, which at module level is the module
        // namespace that importers see.
        PyObject imported[] = imp.importFrom("ifunc", ifuncNames, pyframe, -1);
        pyframe.setlocal("ifunc", imported[0]);
        pyframe.setline(5);
        String h1dNames[] = new String[1];
        h1dNames[0] = "h1d";
        imported = imp.importFrom("h1d", h1dNames, pyframe, -1);
        pyframe.setlocal("h1d", imported[0]);
        pyframe.setline(6);
        String p0dNames[] = new String[1];
        p0dNames[0] = "p0d";
        imported = imp.importFrom("p0d", p0dNames, pyframe, -1);
        pyframe.setlocal("p0d", imported[0]);
        pyframe.setline(7);
        String hplotNames[] = new String[1];
        hplotNames[0] = "hplot";
        imported = imp.importFrom("hplot", hplotNames, pyframe, -1);
        pyframe.setlocal("hplot", imported[0]);
        pyframe.setline(8);
        String initNames[] = new String[1];
        initNames[0] = "__init__";
        imported = imp.importFrom("__init__", initNames, pyframe, -1);
        pyframe.setlocal("__init__", imported[0]);
        pyframe.setline(9);
        String japlotNames[] = new String[1];
        japlotNames[0] = "japlot";
        imported = imp.importFrom("japlot", japlotNames, pyframe, -1);
        pyframe.setlocal("japlot", imported[0]);
        pyframe.setline(10);
        String pndNames[] = new String[1];
        pndNames[0] = "pnd";
        imported = imp.importFrom("pnd", pndNames, pyframe, -1);
        pyframe.setlocal("pnd", imported[0]);
        pyframe.setline(11);
        String htableNames[] = new String[1];
        htableNames[0] = "htable";
        imported = imp.importFrom("htable", htableNames, pyframe, -1);
        pyframe.setlocal("htable", imported[0]);
        pyframe.setline(12);
        String p1dNames[] = new String[1];
        p1dNames[0] = "p1d";
        imported = imp.importFrom("p1d", p1dNames, pyframe, -1);
        pyframe.setlocal("p1d", imported[0]);
        // Resetting f_lasti marks the frame as finished before the module body returns None.
        pyframe.f_lasti = -1;
        return Py.None;
    }

    /**
     * The string s is passed to Py.newCode as the code object's filename; main supplies the
     * package-qualified class path.
     */
    public __init__$py(String s) {
        self = this;
        filename = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/seldavik/seldavik.py");
        __doc__ = PyString
                .fromInterned(" Main seldavik module for jHepWork scripting. @ J.Doe (ANL) ");
        String varnames[] = new String[] {};
        // The module body takes no arguments, hence argcount 0 and the empty varnames; the 0 after
        // self is the index that call_function switches on.
        f$0 = Py.newCode(0, varnames, s, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String args[]) throws Exception {
        // Constructing a fresh instance here fills the statics before Py.runMain executes the
        // module code with the command-line arguments.
        Py.runMain(CodeLoader.createSimpleBootstrap(new __init__$py("seldavik/__init__$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // Lets the runtime build this class reflectively through its single String constructor.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(__init__$py.class);
    }
}
