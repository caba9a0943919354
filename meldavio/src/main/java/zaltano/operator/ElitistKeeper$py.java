/*
 * Builds a genetic operator that carries a fixed share of a population into a new Population. The
 * constructor builds one code object per body and fills the shared static fields. getMain hands
 * the module body to the runtime, which imports Population and GeneticOperator and then creates
 * the class. call_function routes each code object's index back to its Java method. An instance
 * stores its rate, and operate cuts the population's chromosome list down to that share and wraps
 * the result in a new Population.
 */
package zaltano.operator;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39) @MTime(1238863484000L)
public class ElitistKeeper$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor and passed into every code object, so calls on them come back to this
     * instance's call_function; a second construction overwrites it and all the static fields
     * below.
     */
    static ElitistKeeper$py self;
    static PyCode f$0;
    static PyCode ElitistKeeper$1;
    static PyCode __init__$2;
    static PyCode operate$3;
    static PyString operateDoc;
    static PyString classDoc;
    static PyString sourcePath;
    static PyString initDoc;
    static PyFloat defaultRate;

    /**
     * Module body: imports Population and GeneticOperator and defines the
     * ElitistKeeper class.
     */
    public PyObject f$0(PyFrame frame) {

        frame.setline(1);

        String[] new_fromlist = new String[] {"Population"};
        // Brings Population into module scope; operate looks it up as a global when it wraps the
        // kept chromosomes.
        PyObject[] new_imports = imp.importFrom("zaltano", new_fromlist, frame, -1);
        frame.setlocal("Population", new_imports[0]);

        frame.setline(2);

        new_fromlist = new String[] {"GeneticOperator"};
        new_imports = imp.importFrom("zaltano.operator", new_fromlist, frame, -1);
        frame.setlocal("GeneticOperator", new_imports[0]);

        frame.setline(4);

        // With GeneticOperator as the only base, any operate not defined here would raise
        // NotImplementedError; the operate built in the class body overrides it.
        PyObject[] new_bases = new PyObject[] {frame.getname("GeneticOperator")};
        PyObject new_class = Py.makeClass("ElitistKeeper", new_bases, ElitistKeeper$1);
        frame.setlocal("ElitistKeeper", new_class);

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body of ElitistKeeper: defines __init__ and operate.
     */
    public PyObject ElitistKeeper$1(PyFrame frame) {

        // Keeps a __module__ already in the class namespace and falls back to the module's
        // __name__ only when none is set.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) moduleName = frame.getname("__name__");
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", classDoc);

        // class docstring
        frame.setline(9);

        frame.setline(11);

        // The single default binds to the last parameter, so ElitistKeeper() gets a rate of 0.01.
        PyObject[] new_defaults = new PyObject[] {defaultRate};
        PyFunction __init__ = new PyFunction(frame.f_globals, new_defaults, __init__$2, initDoc);
        frame.setlocal("__init__", __init__);

        frame.setline(23);

        PyFunction operate = new PyFunction(frame.f_globals, Py.EmptyObjects, operate$3, operateDoc);
        frame.setlocal("operate", operate);

        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {

        // method docstring
        frame.setline(17);

        frame.setline(18);

        // Local 0 is self and local 1 is rate, matching the name array given in the constructor;
        // the base initializer runs first and only then is rate stored on the instance.
        PyObject value = frame.getglobal("super").__call__(frame.getglobal("ElitistKeeper"), frame.getlocal(0));
        PyObject superInit = value.__getattr__("__init__");
        superInit.__call__();
        frame.setline(19);
        value = frame.getlocal(1);
        frame.getlocal(0).__setattr__("rate", value);

        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject operate$3(PyFrame frame) {

        // method docstring
        frame.setline(30);

        frame.setline(31);

        // toKeep = int(round(len(population) * self.rate))
        PyObject value = frame.getglobal("int").__call__(frame.getglobal("round").__call__(frame.getglobal("len").__call__(frame.getlocal(1))._mul(frame.getlocal(0).__getattr__("rate"))));
        // With 120 chromosomes at rate 0.01 the product is 1.2, which rounds to 1.0 and becomes 1;
        // with 40 chromosomes it is 0.4, so nothing is kept.
        frame.setlocal(2, value);

        frame.setline(32);

        // A slice with no start keeps the leading chromosomes in their current order, so which
        // ones survive depends on how getChromossomes orders them; a count above the length keeps
        // them all.
        value = frame.getglobal("Population").__call__(frame.getlocal(1).__getattr__("getChromossomes").__call__().__getslice__(null, frame.getlocal(2), null));
        frame.f_lasti = -1;
        return value;
    }

    public ElitistKeeper$py(java.lang.String inFilename) {
        self = this;

        String[] names = new String[] {"self", "population", "toKeep"};
        // The first argument is the positional argument count including self, and the number after
        // self is the index call_function switches on: operate 3, __init__ 2, class body 1, module
        // body 0.
        operate$3 = Py.newCode(2, names, inFilename, "operate", 23, false, false, self, 3, null, null, 0, 1);

        names = new String[] {"self", "rate"};
        __init__$2 = Py.newCode(2, names, inFilename, "__init__", 11, false, false, self, 2, null, null, 0, 1);

        names = new String[] {};
        ElitistKeeper$1 = Py.newCode(0, names, inFilename, "ElitistKeeper", 4, false, false, self, 1, null, null, 0, 0);

        names = new String[] {};
        f$0 = Py.newCode(0, names, inFilename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        operateDoc = PyString.fromInterned("\n            Execute the genetic operation in a given population\n\n            @author     Alex Doe\n            @param      object      population      The Population\n            @return     void\n        ");
        classDoc = PyString.fromInterned("\n        A class to keep to next generation the best individuals\n\n        @author     Alex Doe\n    ");
        sourcePath = PyString.fromInterned("/home/jdoe/work/workspace/jhepwork/jehep/macros/packages/zaltano/operator/ElitistKeeper.py");
        initDoc = PyString.fromInterned("\n            Build the genetic operator\n\n            @author     Alex Doe\n            @param      float   rate    The percentage rate of best individuals to keep\n        ");
        // Becomes the default for rate when the class body builds __init__.
        defaultRate = Py.newFloat(0.01);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // Running this as a program only executes the module body, which imports and defines the
        // class.
        Py.runMain(new ElitistKeeper$py("zaltano/operator/ElitistKeeper$py"), args);
    }

    /**
     * Dispatches a function-table index to the matching code body.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Index values come from the code objects built in the constructor; any other index
        // returns null instead of raising.
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return ElitistKeeper$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return operate$3(frame);
            default:
                return null;
        }
    }

}
