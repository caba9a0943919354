/*
 * Defines F1Layer, a Python class on object whose two methods only raise NotImplementedError. The
 * module body builds the class from classBodyCode, and the class body binds getOutput with one
 * None default and clear with none. call_function maps the indices 0 to 3 set in the constructor
 * to the matching Java bodies, so a call on F1Layer itself ends in the exception.
 */
package meldavio.art1;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;

/**
 * Function table for the F1Layer module, the abstract base of the ART1 F1 layers. ART1 calls only
 * getOutput and clear, and subclasses such as DefaultF1Layer override both.
 */
@APIVersion(39)
@MTime(1238861855000L)
public class F1Layer$py extends PyFunctionTable implements PyRunnable {
    /**
     * Filled by the constructor before any call. call_function relies on these code objects
     * carrying the indices 0 to 3.
     */
    static F1Layer$py self;
    static PyString sourcePath;
    static PyCode moduleCode;
    static PyCode classBodyCode;
    static PyCode getOutputCode;
    static PyCode clearCode;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        // The class body runs here, and the locals it returns become the class namespace.
        frame.setlocal("F1Layer", Py.makeClass("F1Layer", bases, classBodyCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject F1Layer$1(PyFrame frame) {
        // __module__ comes from the class namespace when it is already set there, and otherwise
        // from the module's __name__.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(3);
        // The None default matches DefaultF1Layer.getOutput, so ART1 may pass the input alone.
        PyObject[] defaults = new PyObject[1];
        defaults[0] = frame.getname("None");
        frame.setlocal("getOutput", new PyFunction(frame.f_globals, defaults, getOutputCode, (PyObject) null));
        frame.setline(6);
        // clear takes only self, so it gets the empty defaults array.
        frame.setlocal("clear", new PyFunction(frame.f_globals, Py.EmptyObjects, clearCode, (PyObject) null));
        return frame.getf_locals();
    }

    // Abstract: subclasses must override getOutput
    public PyObject getOutput$2(PyFrame frame) {
        frame.setline(4);
        // Py.makeException wraps the NotImplementedError class as a Java exception, which unwinds
        // to the Python caller.
        throw Py.makeException(frame.getglobal("NotImplementedError"));
    }

    // Abstract: subclasses must override clear
    public PyObject clear$3(PyFrame frame) {
        frame.setline(7);
        // This raises the same way as getOutput, so any caller of clear on the base class gets
        // NotImplementedError.
        throw Py.makeException(frame.getglobal("NotImplementedError"));
    }

    public F1Layer$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("meldavio/art1/F1Layer.py");
        moduleCode = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classBodyCode = Py.newCode(0, new String[0], s, "F1Layer", 1, false, false, self, 1, null, null, 0, 0);
        // getOutput takes three arguments, and F2NodeTopDownWeights, as the last one, is the
        // argument the None default binds to.
        String[] getOutputNames = new String[3];
        getOutputNames[0] = "self";
        getOutputNames[1] = "input";
        getOutputNames[2] = "F2NodeTopDownWeights";
        // Index 2 here must match case 2 in call_function, or a call would reach the wrong body.
        getOutputCode = Py.newCode(3, getOutputNames, s, "getOutput", 3, false, false, self, 2, null, null, 0, 1);
        String[] clearNames = new String[1];
        clearNames[0] = "self";
        // Index 3 must likewise match case 3.
        clearCode = Py.newCode(1, clearNames, s, "clear", 6, false, false, self, 3, null, null, 0, 1);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new F1Layer$py("meldavio/art1/F1Layer$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(F1Layer$py.class);
    }

    /**
     * Cases 0 to 3 match the indices given to Py.newCode. Any other index yields null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return F1Layer$1(frame);
            case 2:
                return getOutput$2(frame);
            case 3:
                return clear$3(frame);
            default:
                return null;
        }
    }
}
