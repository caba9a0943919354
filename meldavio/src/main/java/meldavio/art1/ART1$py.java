/*
 * Builds, through the Jython runtime, a Python module that defines class ART1 and two exception
 * classes, ART1Exception and its subclass ART1SizeMissmatch. The constructor creates one code
 * object per Python body and gives each an index; when the runtime runs a code object it calls
 * call_function with that index, which routes to the matching method. The module body creates the
 * three classes in order, and the ART1 class body binds __init__ and classify. classify runs a
 * search loop between the objects stored as f1, f2 and orientSys.
 */
package meldavio.art1;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;

@APIVersion(39)
@MTime(1238861855000L)
public class ART1$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor; every code object is registered against this instance so its calls
     * come back through call_function.
     */
    static ART1$py module;
    static PyString sourcePath;
    /**
     * These fields are static, so building a second instance replaces the code objects that every
     * existing instance shares.
     */
    static PyCode moduleCode;
    static PyCode art1ClassCode;
    static PyCode initCode;
    static PyCode classifyCode;
    static PyCode art1ExceptionClassCode;
    static PyCode art1SizeMissmatchClassCode;

    /**
     * The classes must be made in this order, because ART1SizeMissmatch looks up its base by the
     * name ART1Exception, which exists only after the previous step.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(3);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        frame.setlocal("ART1", Py.makeClass("ART1", bases, art1ClassCode));
        frame.setline(39);
        PyObject[] exceptionBases = new PyObject[1];
        exceptionBases[0] = frame.getname("Exception");
        frame.setlocal("ART1Exception", Py.makeClass("ART1Exception", exceptionBases, art1ExceptionClassCode));
        frame.setline(42);
        PyObject[] mismatchBases = new PyObject[1];
        mismatchBases[0] = frame.getname("ART1Exception");
        frame.setlocal("ART1SizeMissmatch", Py.makeClass("ART1SizeMissmatch", mismatchBases, art1SizeMissmatchClassCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Shared class-body pattern: __module__ keeps an existing local if present, otherwise takes
     * the module's __name__; the returned locals become the class namespace for Py.makeClass.
     */
    public PyObject ART1$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(4);
        // Both functions get the module globals and no default values, so every argument must be
        // passed.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, (PyObject) null));
        frame.setline(11);
        frame.setlocal("classify", new PyFunction(frame.f_globals, Py.EmptyObjects, classifyCode, (PyObject) null));
        return frame.getf_locals();
    }

    /**
     * Stores the three positional arguments after self as attributes without checking them;
     * classify later depends on their methods.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(5);
        PyObject f1 = frame.getlocal(1);
        frame.getlocal(0).__setattr__("f1", f1);
        frame.setline(6);
        PyObject f2 = frame.getlocal(2);
        frame.getlocal(0).__setattr__("f2", f2);
        frame.setline(7);
        PyObject orientSys = frame.getlocal(3);
        frame.getlocal(0).__setattr__("orientSys", orientSys);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Locals are 0 self, 1 input, 2 f1Output, 3 winner; the loop re-reads the global True on each
     * pass.
     */
    public PyObject classify$3(PyFrame frame) {
        frame.setline(13);
        frame.getlocal(0).__getattr__("f1").__getattr__("clear").__call__();
        frame.setline(14);
        frame.getlocal(0).__getattr__("f2").__getattr__("clear").__call__();
        frame.setline(16);
        // The first f1 output uses the input alone; later passes also pass the current winner's
        // top-down weights.
        frame.setlocal(2, frame.getlocal(0).__getattr__("f1").__getattr__("getOutput").__call__(frame.getlocal(1)));
        while (true) {
            frame.setline(18);
            if (!frame.getglobal("True").__nonzero__()) {
                break;
            }
            frame.setline(19);
            frame.setlocal(3, frame.getlocal(0).__getattr__("f2").__getattr__("selectWinner").__call__(frame.getlocal(2)));
            frame.setline(20);
            // When f2 offers no candidate, the loop ends and classify returns None.
            PyObject isNone = frame.getlocal(3)._is(frame.getglobal("None"));
            if (isNone.__nonzero__()) {
                break;
            }
            frame.setline(23);
            frame.setlocal(2, frame.getlocal(0).__getattr__("f1").__getattr__("getOutput").__call__(frame.getlocal(1), frame.getlocal(3).__getattr__("getTopDownWeights").__call__()));
            frame.setline(26);
            // A falsy triggerReset result accepts the winner: f2 updates it with the input and it
            // is returned. A truthy result resets it and the loop picks again, using the f1Output
            // just computed. For example, if candidate A is rejected, resetWinner runs and
            // selectWinner is called for a new candidate. The loop ends only when selectWinner
            // returns None or a candidate is accepted.
            if (frame.getlocal(0).__getattr__("orientSys").__getattr__("triggerReset").__call__(frame.getlocal(1), frame.getlocal(2)).__not__().__nonzero__()) {
                frame.setline(27);
                frame.getlocal(0).__getattr__("f2").__getattr__("updateWinner").__call__(frame.getlocal(1));
                break;
            }
            frame.setline(30);
            frame.getlocal(0).__getattr__("f2").__getattr__("resetWinner").__call__();
        }
        frame.setline(33);
        PyObject winner = frame.getlocal(3);
        frame.f_lasti = -1;
        return winner;
    }

    /**
     * Both exception bodies only set __module__ and add no members of their own.
     */
    public PyObject ART1Exception$4(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(40);
        return frame.getf_locals();
    }

    public PyObject ART1SizeMissmatch$5(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(43);
        return frame.getf_locals();
    }

    /**
     * s is the filename stored in every code object; the indices passed here (0 to 5) must match
     * the cases in call_function.
     */
    public ART1$py(String s) {
        module = this;
        sourcePath = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art1/ART1.py");
        moduleCode = Py.newCode(0, new String[0], s, "<module>", 0, false, false, module, 0, null, null, 0, 0);
        art1ClassCode = Py.newCode(0, new String[0], s, "ART1", 3, false, false, module, 1, null, null, 0, 0);
        String[] initArgNames = new String[4];
        initArgNames[0] = "self";
        initArgNames[1] = "f1";
        initArgNames[2] = "f2";
        initArgNames[3] = "orientSys";
        initCode = Py.newCode(4, initArgNames, s, "__init__", 4, false, false, module, 2, null, null, 0, 1);
        String[] classifyArgNames = new String[4];
        classifyArgNames[0] = "self";
        classifyArgNames[1] = "input";
        classifyArgNames[2] = "f1Output";
        classifyArgNames[3] = "winner";
        // The argument count is 2 (self, input); f1Output and winner follow as plain locals in the
        // name list.
        classifyCode = Py.newCode(2, classifyArgNames, s, "classify", 11, false, false, module, 3, null, null, 0, 1);
        art1ExceptionClassCode = Py.newCode(0, new String[0], s, "ART1Exception", 39, false, false, module, 4, null, null, 0, 0);
        art1SizeMissmatchClassCode = Py.newCode(0, new String[0], s, "ART1SizeMissmatch", 42, false, false, module, 5, null, null, 0, 0);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new ART1$py("meldavio/art1/ART1$py"), args);
    }

    /**
     * Maps a code object's index to its body; any other index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return ART1$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return classify$3(frame);
            case 4:
                return ART1Exception$4(frame);
            case 5:
                return ART1SizeMissmatch$5(frame);
            default:
                return null;
        }
    }
}
