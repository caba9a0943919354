/*
 * Defines, through Jython's runtime, a Python module whose one class keeps a fraction of a
 * population for the next generation. Running the module body imports Population, GeneticOperator
 * and SimpleRouletChooser, then builds PopulationKeeper from the class body, which wraps each
 * method body as a PyFunction. The constructor must run first, because it fills the static
 * strings, float and code objects that every body reads. Each code object carries an index that
 * the runtime hands back to call_function to reach the matching Java method.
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

/**
 * A class to keep individuals from a generation to the next
 */
@APIVersion(39)
@MTime(1238863484000L)
public class PopulationKeeper$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor and passed into every code object, so calls on those objects are
     * routed back through this table's call_function.
     */
    static PopulationKeeper$py self;
    static PyString operateDoc;
    static PyString classDoc;
    static PyString sourcePath;
    static PyString initDoc;
    /**
     * Default for the rate parameter of __init__: 0.1, so one tenth of the population is kept.
     */
    static PyFloat defaultRate;
    static PyCode f$0;
    static PyCode initBody;
    static PyCode getRateBody;
    static PyCode setRateBody;
    static PyCode getChooserBody;
    static PyCode setChooserBody;
    static PyCode operateBody;
    static PyCode classBody;

    /**
     * Binds the three imported names as module locals, then builds the class with GeneticOperator
     * as its only base; classBody must already be set by the constructor.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        frame.setlocal("Population", imp.importFrom("zaltano", new String[]{"Population"}, frame, -1)[0]);
        frame.setline(2);
        frame.setlocal("GeneticOperator",
                imp.importFrom("zaltano.operator", new String[]{"GeneticOperator"}, frame, -1)[0]);
        frame.setline(3);
        frame.setlocal("SimpleRouletChooser",
                imp.importFrom("zaltano.choose", new String[]{"SimpleRouletChooser"}, frame, -1)[0]);
        frame.setline(5);
        PyObject[] bases = new PyObject[]{frame.getname("GeneticOperator")};
        frame.setlocal("PopulationKeeper", Py.makeClass("PopulationKeeper", bases, classBody));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Keeps any existing __module__ or falls back to the module's __name__, sets the docstring,
     * and binds each method; the returned locals become the class dictionary.
     */
    public PyObject PopulationKeeper$1(PyFrame frame) {
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setlocal("__doc__", classDoc);
        // docstring
        frame.setline(10);

        frame.setline(12);
        // These defaults are evaluated once, when the class is built, so every instance created
        // without a chooser shares this single SimpleRouletChooser object.
        PyObject[] initDefaults = new PyObject[]{
                defaultRate,
                frame.getname("SimpleRouletChooser").__call__()};
        frame.setlocal("__init__", new PyFunction(frame.f_globals, initDefaults, initBody, initDoc));

        frame.setline(26);
        // The accessors take no defaults and carry no docstring.
        frame.setlocal("getRate", new PyFunction(frame.f_globals, Py.EmptyObjects, getRateBody, (PyObject) null));
        frame.setline(27);
        frame.setlocal("setRate", new PyFunction(frame.f_globals, Py.EmptyObjects, setRateBody, (PyObject) null));
        frame.setline(28);
        frame.setlocal("getChooser",
                new PyFunction(frame.f_globals, Py.EmptyObjects, getChooserBody, (PyObject) null));
        frame.setline(29);
        frame.setlocal("setChooser",
                new PyFunction(frame.f_globals, Py.EmptyObjects, setChooserBody, (PyObject) null));

        frame.setline(32);
        frame.setlocal("operate", new PyFunction(frame.f_globals, Py.EmptyObjects, operateBody, operateDoc));
        return frame.getf_locals();
    }

    /**
     * Locals 0, 1 and 2 are self, rate and chooser, matching the names given to initBody. The
     * GeneticOperator initializer runs first, so any rate or chooser it sets is replaced by the
     * values stored below.
     */
    public PyObject __init__$2(PyFrame frame) {
        // docstring
        frame.setline(19);

        frame.setline(20);
        frame.getglobal("super").__call__(frame.getglobal("PopulationKeeper"), frame.getlocal(0))
                .__getattr__("__init__").__call__();

        frame.setline(21);
        // Stored as given, with no range check; operate treats it as the fraction of the
        // population to keep.
        frame.getlocal(0).__setattr__("rate", frame.getlocal(1));

        frame.setline(22);
        frame.getlocal(0).__setattr__("chooser", frame.getlocal(2));

        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getRate$3(PyFrame frame) {
        frame.setline(26);
        PyObject rate = frame.getlocal(0).__getattr__("rate");
        frame.f_lasti = -1;
        return rate;
    }

    /**
     * Like setChooser, this replaces the attribute and returns None, and the next operate call
     * uses the new value.
     */
    public PyObject setRate$4(PyFrame frame) {
        frame.setline(27);
        frame.getlocal(0).__setattr__("rate", frame.getlocal(1));

        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getChooser$5(PyFrame frame) {
        frame.setline(28);
        PyObject chooser = frame.getlocal(0).__getattr__("chooser");
        frame.f_lasti = -1;
        return chooser;
    }

    public PyObject setChooser$6(PyFrame frame) {
        frame.setline(29);
        frame.getlocal(0).__setattr__("chooser", frame.getlocal(1));

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Local 1 is the population and local 2 the count num. An empty population or a rate of 0
     * gives num 0.
     */
    public PyObject operate$7(PyFrame frame) {
        // docstring
        frame.setline(39);

        // num = int(round(len(population) * self.rate))
        frame.setline(40);
        // The length times rate is rounded and then made an int: for 47 individuals at rate 0.1,
        // 4.7 rounds to 5.0, so num is 5.
        frame.setlocal(2, frame.getglobal("int").__call__(
                frame.getglobal("round").__call__(
                        frame.getglobal("len").__call__(frame.getlocal(1))._mul(
                                frame.getlocal(0).__getattr__("rate")))));

        frame.setline(41);
        // The chooser gets the population and num, and whatever choose returns becomes operate's
        // result.
        PyObject chosen = frame.getlocal(0).__getattr__("chooser").__getattr__("choose").__call__(
                frame.getlocal(1), frame.getlocal(2));
        frame.f_lasti = -1;
        return chosen;
    }

    /**
     * Building a table replaces every static field, and fileName becomes each code object's file
     * name. The first newCode argument is the argument count and the integer after self is the
     * call_function index. operateBody lists three names but takes two arguments, because num is a
     * plain local.
     */
    public PopulationKeeper$py(String fileName) {
        self = this;
        operateDoc = PyString.fromInterned("\n            Execute the genetic operation in a given population\n\n            @author     Jane Doe\n            @param      object      population      The Population\n            @return     void\n        ");
        classDoc = PyString.fromInterned("\n        A class to keep individuals from a generation to the next\n\n        @author     Jane Doe\n    ");
        sourcePath = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/zaltano/operator/PopulationKeeper.py");
        initDoc = PyString.fromInterned("\n            Build the genetic operator\n\n            @author     Jane Doe\n            @param      float   rate        The percentage rate to keep\n            @param      object  chooser     The choosing method\n        ");
        defaultRate = Py.newFloat(0.1);
        f$0 = Py.newCode(0, new String[0], fileName, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classBody = Py.newCode(0, new String[0], fileName, "PopulationKeeper", 5, false, false, self, 1, null, null,
                0, 0);
        initBody = Py.newCode(3, new String[]{"self", "rate", "chooser"}, fileName, "__init__", 12, false, false,
                self, 2, null, null, 0, 1);
        getRateBody = Py.newCode(1, new String[]{"self"}, fileName, "getRate", 26, false, false, self, 3, null,
                null, 0, 1);
        setRateBody = Py.newCode(2, new String[]{"self", "rate"}, fileName, "setRate", 27, false, false, self, 4,
                null, null, 0, 1);
        getChooserBody = Py.newCode(1, new String[]{"self"}, fileName, "getChooser", 28, false, false, self, 5,
                null, null, 0, 1);
        setChooserBody = Py.newCode(2, new String[]{"self", "chooser"}, fileName, "setChooser", 29, false, false,
                self, 6, null, null, 0, 1);
        operateBody = Py.newCode(2, new String[]{"self", "population", "num"}, fileName, "operate", 32, false,
                false, self, 7, null, null, 0, 1);
    }

    /**
     * Returns the module body code, which the runtime runs to define the module.
     */
    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // Runs the module body as a script through Py.runMain.
        Py.runMain(new PopulationKeeper$py("zaltano/operator/PopulationKeeper$py"), args);
    }

    /**
     * Maps the index stored in each code object to its Java method; any index outside 0 to 7
     * returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return this.f$0(frame);
            case 1:
                return this.PopulationKeeper$1(frame);
            case 2:
                return this.__init__$2(frame);
            case 3:
                return this.getRate$3(frame);
            case 4:
                return this.setRate$4(frame);
            case 5:
                return this.getChooser$5(frame);
            case 6:
                return this.setChooser$6(frame);
            case 7:
                return this.operate$7(frame);
            default:
                return null;
        }
    }

}
