/*
 * Defines a Python class Pattern that holds an input tuple and an optional output tuple, laid out
 * as a Jython function table whose Java methods run each piece of the module. runModule imports
 * DataTypeMissmatch and builds the class, whose body (classBody) binds the constructor, two
 * setters, two getters and __str__ as PyFunctions. Each PyFunction's PyCode carries an index, and
 * the runtime calls back through call_function, which maps that index to the Java method doing the
 * work. The constructor and setters check that values are exactly of tuple type and raise
 * DataTypeMissmatch otherwise; values live on the instance as the name-mangled attributes
 * _Pattern__input and _Pattern__output. The Java constructor must fill the static PyCode fields
 * before getMain or call_function is used.
 */
package meldavio.mlp;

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
import org.python.core.PyTuple;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class Pattern$py extends PyFunctionTable implements PyRunnable {
    /**
     * Instance last constructed; every PyCode below is created with it as its function table, so
     * call_function runs on this object.
     */
    static Pattern$py self;
    /**
     * Interned string constants filled by the static initializer: method docstrings, the two
     * mismatch messages and the __str__ format.
     */
    static PyString docStr$1;
    static PyString msgInputMismatch$2;
    static PyString docSetInput$3;
    static PyString docSetOutput$4;
    static PyString msgOutputMismatch$5;
    static PyString docInit$6;
    static PyString docGetInput$7;
    static PyString docGetOutput$8;
    static PyString formatStr$9;
    static PyString filename$10;
    /**
     * Code objects for the module, class body and each method, created in the constructor; the
     * index given to each matches a case in call_function.
     */
    static PyCode moduleCode$11;
    static PyCode classCode$12;
    static PyCode initCode$13;
    static PyCode setInputCode$14;
    static PyCode getInputCode$15;
    static PyCode setOutputCode$16;
    static PyCode getOutputCode$17;
    static PyCode strCode$18;

    /**
     * Runs the module body: binds DataTypeMissmatch from the meldavio.mlp package into the module
     * namespace, then creates Pattern with object as its only base. Py.makeClass runs
     * classCode$12, which reaches classBody through call_function case 1. The import comes first
     * so the name exists as a global by the time any method raises it.
     */
    public PyObject runModule(PyFrame frame) {
        frame.setline(1);
        String[] names = new String[]{"DataTypeMissmatch"};
        PyObject[] values = imp.importFrom("meldavio.mlp", names, frame, -1);
        PyObject value = values[0];
        frame.setlocal("DataTypeMissmatch", value);
        // Clearing the temporaries only drops Java references; the bindings stay in the frame.
        names = null;
        value = null;
        frame.setline(3);
        values = new PyObject[]{frame.getname("object")};
        value = Py.makeClass("Pattern", values, classCode$12);
        frame.setlocal("Pattern", value);
        names = null;
        value = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Executes the class body in its own frame and returns its locals, which Py.makeClass turns
     * into the class dictionary.
     */
    public PyObject classBody(PyFrame frame) {
        // __module__ keeps a value already in the class namespace and otherwise takes the module's
        // __name__, so the class records which module defined it.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        moduleName = null;
        frame.setline(4);
        // The single default applies to the last parameter, so __init__(self, input) leaves output
        // as None; input has no default and must be passed.
        PyObject[] defaults = new PyObject[]{frame.getname("None")};
        // Each function shares the module globals, which is how the method bodies find type and
        // DataTypeMissmatch at call time.
        PyFunction function = new PyFunction(frame.f_globals, defaults, initCode$13, docInit$6);
        frame.setlocal("__init__", function);
        frame.setline(21);
        // The remaining methods take no defaults, so every argument is required.
        PyObject[] noDefaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, noDefaults, setInputCode$14, docSetInput$3);
        frame.setlocal("setInput", function);
        frame.setline(35);
        noDefaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, noDefaults, getInputCode$15, docGetInput$7);
        frame.setlocal("getInput", function);
        frame.setline(47);
        noDefaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, noDefaults, setOutputCode$16, docSetOutput$4);
        frame.setlocal("setOutput", function);
        frame.setline(61);
        noDefaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, noDefaults, getOutputCode$17, docGetOutput$8);
        frame.setlocal("getOutput", function);
        frame.setline(72);
        noDefaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, noDefaults, strCode$18, docStr$1);
        frame.setlocal("__str__", function);
        return frame.getf_locals();
    }

    /**
     * Constructor body; local 0 is self, 1 is input, 2 is output (None when omitted). Input is
     * checked first, so a call with two bad arguments reports only the input error.
     */
    public PyObject init(PyFrame frame) {
        frame.setline(11);
        // docstring expression statement
        PyObject value = docInit$6;
        frame.setline(12);
        // Compares exact types with type(()), so a tuple subclass or a list is rejected, not only
        // non-sequences; e.g. input [0, 1] fails here.
        value = frame.getglobal("type").__call__(frame.getlocal(1))._ne(frame.getglobal("type").__call__(new PyTuple(Py.EmptyObjects)));
        if (value.__nonzero__()) {
            frame.setline(13);
            // The message gets the offending type through %s, e.g. a list gives "Pattern input
            // must be a tuple. Got <type 'list'>".
            value = frame.getglobal("DataTypeMissmatch").__call__(msgInputMismatch$2._mod(frame.getglobal("type").__call__(frame.getlocal(1))));
            throw Py.makeException(value);
        } else {
            frame.setline(14);
            // The type comparison runs even for None; the guard below is what lets None through.
            value = frame.getglobal("type").__call__(frame.getlocal(2))._ne(frame.getglobal("type").__call__(new PyTuple(Py.EmptyObjects)));
            // an omitted output (None) is accepted
            if (frame.getlocal(2) != Py.None && value.__nonzero__()) {
                frame.setline(15);
                value = frame.getglobal("DataTypeMissmatch").__call__(msgOutputMismatch$5._mod(frame.getglobal("type").__call__(frame.getlocal(2))));
                throw Py.makeException(value);
            } else {
                frame.setline(16);
                // Both values are stored only after both checks pass, so a failed construction
                // sets neither attribute.
                value = frame.getlocal(1);
                // _Pattern__input is the mangled form of a private __input attribute; getInput and
                // __str__ read it back by the same name.
                frame.getlocal(0).__setattr__("_Pattern__input", value);
                value = null;
                frame.setline(17);
                value = frame.getlocal(2);
                frame.getlocal(0).__setattr__("_Pattern__output", value);
                value = null;
                frame.f_lasti = -1;
                return Py.None;
            }
        }
    }

    /**
     * Replaces the stored input after the same exact-tuple check as the constructor; on failure
     * the old input stays in place.
     */
    public PyObject setInput(PyFrame frame) {
        frame.setline(28);
        PyObject value = docSetInput$3;
        frame.setline(29);
        // Unlike the constructor's output check, this setter allows no None: the input must be a
        // tuple.
        value = frame.getglobal("type").__call__(frame.getlocal(1))._ne(frame.getglobal("type").__call__(new PyTuple(Py.EmptyObjects)));
        if (value.__nonzero__()) {
            frame.setline(30);
            value = frame.getglobal("DataTypeMissmatch").__call__(msgInputMismatch$2._mod(frame.getglobal("type").__call__(frame.getlocal(1))));
            throw Py.makeException(value);
        } else {
            frame.setline(31);
            value = frame.getlocal(1);
            frame.getlocal(0).__setattr__("_Pattern__input", value);
            value = null;
            frame.f_lasti = -1;
            return Py.None;
        }
    }

    /**
     * Returns the stored input tuple as last set by the constructor or setInput.
     */
    public PyObject getInput(PyFrame frame) {
        frame.setline(42);
        PyObject value = docGetInput$7;
        frame.setline(43);
        value = frame.getlocal(0).__getattr__("_Pattern__input");
        frame.f_lasti = -1;
        return value;
    }

    /**
     * Replaces the stored output; unlike the constructor it sends None through the type check, so
     * setOutput(None) raises and an output cannot be cleared this way.
     */
    public PyObject setOutput(PyFrame frame) {
        frame.setline(54);
        PyObject value = docSetOutput$4;
        frame.setline(55);
        value = frame.getglobal("type").__call__(frame.getlocal(1))._ne(frame.getglobal("type").__call__(new PyTuple(Py.EmptyObjects)));
        if (value.__nonzero__()) {
            frame.setline(56);
            // Uses the output message, so the error names which side was wrong.
            value = frame.getglobal("DataTypeMissmatch").__call__(msgOutputMismatch$5._mod(frame.getglobal("type").__call__(frame.getlocal(1))));
            throw Py.makeException(value);
        } else {
            frame.setline(57);
            value = frame.getlocal(1);
            frame.getlocal(0).__setattr__("_Pattern__output", value);
            value = null;
            frame.f_lasti = -1;
            return Py.None;
        }
    }

    /**
     * Returns the stored output, which is None if the pattern was built without one and never
     * given one through setOutput.
     */
    public PyObject getOutput(PyFrame frame) {
        frame.setline(68);
        PyObject value = docGetOutput$8;
        frame.setline(69);
        value = frame.getlocal(0).__getattr__("_Pattern__output");
        frame.f_lasti = -1;
        return value;
    }

    /**
     * Backs Pattern's __str__, so str() on a pattern shows both stored tuples.
     */
    public PyObject str(PyFrame frame) {
        frame.setline(74);
        PyObject value = docStr$1;
        frame.setline(75);
        // Each %s gets the str of a whole tuple, e.g. input (0, 1) and output (1,) give
        // "<meldavio.mlp.Pattern object ((0, 1)) ~> ((1,))>"; an unset output shows as "(None)".
        value = formatStr$9._mod(new PyTuple(new PyObject[]{frame.getlocal(0).__getattr__("_Pattern__input"), frame.getlocal(0).__getattr__("_Pattern__output")}));
        frame.f_lasti = -1;
        return value;
    }

    /**
     * Builds the code objects; each Py.newCode gets the argument count and names, the function's
     * name, its starting source position and the index call_function switches on. It also sets
     * self, so the newest instance serves as the function table for all of them.
     */
    public Pattern$py(String filename) {
        self = this;
        String[] moduleArgs = new String[0];
        moduleCode$11 = Py.newCode(0, moduleArgs, filename, "<module>", 0, false, false, self, 0, (String[])null, (String[])null, 0, 0);
        String[] classArgs = new String[0];
        classCode$12 = Py.newCode(0, classArgs, filename, "Pattern", 3, false, false, self, 1, (String[])null, (String[])null, 0, 0);
        String[] initArgs = new String[]{"self", "input", "output"};
        initCode$13 = Py.newCode(3, initArgs, filename, "__init__", 4, false, false, self, 2, (String[])null, (String[])null, 0, 1);
        String[] setInputArgs = new String[]{"self", "input"};
        setInputCode$14 = Py.newCode(2, setInputArgs, filename, "setInput", 21, false, false, self, 3, (String[])null, (String[])null, 0, 1);
        String[] getInputArgs = new String[]{"self"};
        getInputCode$15 = Py.newCode(1, getInputArgs, filename, "getInput", 35, false, false, self, 4, (String[])null, (String[])null, 0, 1);
        String[] setOutputArgs = new String[]{"self", "output"};
        setOutputCode$16 = Py.newCode(2, setOutputArgs, filename, "setOutput", 47, false, false, self, 5, (String[])null, (String[])null, 0, 1);
        String[] getOutputArgs = new String[]{"self"};
        getOutputCode$17 = Py.newCode(1, getOutputArgs, filename, "getOutput", 61, false, false, self, 6, (String[])null, (String[])null, 0, 1);
        String[] strArgs = new String[]{"self"};
        strCode$18 = Py.newCode(1, strArgs, filename, "__str__", 72, false, false, self, 7, (String[])null, (String[])null, 0, 1);
    }

    /**
     * Entry code for the module, used when the runtime imports or runs it.
     */
    public PyCode getMain() {
        return moduleCode$11;
    }

    /**
     * Runs the module as a program through Py.runMain, passing the command-line arguments on.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new Pattern$py("meldavio/mlp/Pattern$py"), args);
    }

    /**
     * Dispatches a code object's index to its body; the numbering must match the indexes given in
     * the constructor. An unknown index yields null rather than a Python value.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return this.runModule(frame);
            case 1:
                return this.classBody(frame);
            case 2:
                return this.init(frame);
            case 3:
                return this.setInput(frame);
            case 4:
                return this.getInput(frame);
            case 5:
                return this.setOutput(frame);
            case 6:
                return this.getOutput(frame);
            case 7:
                return this.str(frame);
            default:
                return null;
        }
    }

    static {
        // Interns the constants once at class load, before any constructor runs; the %s slots in
        // the messages and the format are filled by the % operator in the methods.
        docStr$1 = PyString.fromInterned("\n        ");
        msgInputMismatch$2 = PyString.fromInterned("Pattern input must be a tuple. Got %s");
        formatStr$9 = PyString.fromInterned("<meldavio.mlp.Pattern object (%s) ~> (%s)>");
        docSetInput$3 = PyString.fromInterned("\n            Defines the input pattern\n\n            @author     Jane Example\n            @param      tuple   input   The input from pattern\n            @return     void\n        ");
        docGetOutput$8 = PyString.fromInterned("\n            Returns the output from this pattern\n\n            @author     Jane Example\n            @param      void    void\n            @return     tuple   The output\n        ");
        msgOutputMismatch$5 = PyString.fromInterned("Pattern output must be a tuple. Got %s");
        docInit$6 = PyString.fromInterned("\n            Build a pattern\n\n            @author     Jane Example\n            @param      tuple   input       The input pattern\n            @param      tuple   output      The output from pattern [optional]\n        ");
        docGetInput$7 = PyString.fromInterned("\n            Get the input from this pattern\n\n            @author     Jane Example\n            @param      void    void\n            @return     tuple   The input tuple\n        ");
        docSetOutput$4 = PyString.fromInterned("\n            Defines the output for this pattern\n\n            @author     Jane Example\n            @param      tuple   output  The output for this pattern\n            @return     void\n        ");
        filename$10 = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/Pattern.py");
    }
}
