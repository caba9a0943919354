/*
 * Defines, for the Jython runtime, a Python class ArithmeticAverageCrossover that extends
 * SimpleCrossover and builds a child chromossome whose gene values are the parents' values
 * averaged with weights from each parent's share of the summed fitness. Running the module body
 * imports the collaborators and creates the class, whose body then installs the constructor, rate
 * and chooser accessors, and cross. Every Python-level function here is a PyCode made in the
 * constructor with an index, and the runtime calls back through call_function with that index to
 * reach the matching Java method. The four generator methods keep their place between resumptions
 * in the frame's f_lasti and f_savedlocals.
 */
package zaltano.operator;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyException;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238863484000L)
public class ArithmeticAverageCrossover$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor and passed to every Py.newCode call as the function table, so the
     * code objects call back into this instance.
     */
    static ArithmeticAverageCrossover$py self;
    static PyString initDoc;
    static PyString classDoc;
    static PyString sourcePath;
    static PyString crossDoc;
    /**
     * Shared index constants used to pick the two halves of each pair that zip produces, in cross
     * and blendGen.
     */
    static PyInteger one;
    static PyInteger zero;
    /**
     * Default rate for the constructor, bound once when the class body runs.
     */
    static PyFloat defaultRate;
    /**
     * Code objects built in the constructor; each carries the index that call_function switches on
     * to run its Java method.
     */
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode getRateCode;
    static PyCode setRateCode;
    static PyCode getChooserCode;
    static PyCode setChooserCode;
    static PyCode crossCode;
    static PyCode firstGenesGenCode;
    static PyCode secondGenesGenCode;
    static PyCode genotypeGenCode;
    static PyCode blendGenCode;

    /**
     * Runs the module body: binds Chromossome, Population, SimpleCrossover and SimpleRouletChooser
     * as module names, then builds the class with SimpleCrossover as its only base and classCode
     * as its body.
     */
    public PyObject module(PyFrame frame) {
        // setline records the current source line so tracebacks point at the right place; each
        // method repeats this before every step.
        frame.setline(1);
        String[] zaltanoNames = new String[2];
        zaltanoNames[0] = "Chromossome";
        zaltanoNames[1] = "Population";
        PyObject[] zaltanoObjects = imp.importFrom("zaltano", zaltanoNames, frame, -1);
        frame.setlocal("Chromossome", zaltanoObjects[0]);
        frame.setlocal("Population", zaltanoObjects[1]);
        frame.setline(2);
        String[] operatorNames = new String[1];
        operatorNames[0] = "SimpleCrossover";
        frame.setlocal("SimpleCrossover", imp.importFrom("zaltano.operator", operatorNames, frame, -1)[0]);
        frame.setline(3);
        String[] chooseNames = new String[1];
        chooseNames[0] = "SimpleRouletChooser";
        frame.setlocal("SimpleRouletChooser", imp.importFrom("zaltano.choose", chooseNames, frame, -1)[0]);
        frame.setline(5);
        PyObject[] bases = new PyObject[]{frame.getname("SimpleCrossover")};
        frame.setlocal("ArithmeticAverageCrossover", Py.makeClass("ArithmeticAverageCrossover", bases, classCode));
        // Setting f_lasti to -1 marks the frame as finished; each function here does this before
        // returning.
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills the class namespace and returns it for Py.makeClass to turn into the class; the
     * functions are bound to the module globals, not to this frame.
     */
    public PyObject classBody(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        // Falls back to the module's __name__ when no __module__ was supplied, so the class
        // reports the module it lives in.
        if (moduleName == null) moduleName = frame.getname("__name__");
        frame.setlocal("__module__", moduleName);
        frame.setline(13);
        frame.setlocal("__doc__", classDoc);
        frame.setline(16);
        // The default chooser is created once, here, so every instance built without a chooser
        // shares that same SimpleRouletChooser object.
        PyObject[] initDefaults = new PyObject[]{defaultRate, frame.getname("SimpleRouletChooser").__call__()};
        frame.setlocal("__init__", new PyFunction(frame.f_globals, initDefaults, initCode, initDoc));
        frame.setline(31);
        frame.setlocal("getRate", new PyFunction(frame.f_globals, Py.EmptyObjects, getRateCode, (PyObject) null));
        frame.setline(32);
        frame.setlocal("setRate", new PyFunction(frame.f_globals, Py.EmptyObjects, setRateCode, (PyObject) null));
        frame.setline(33);
        frame.setlocal("getChooser", new PyFunction(frame.f_globals, Py.EmptyObjects, getChooserCode, (PyObject) null));
        frame.setline(34);
        frame.setlocal("setChooser", new PyFunction(frame.f_globals, Py.EmptyObjects, setChooserCode, (PyObject) null));
        frame.setline(36);
        frame.setlocal("cross", new PyFunction(frame.f_globals, Py.EmptyObjects, crossCode, crossDoc));
        return frame.getf_locals();
    }

    /**
     * Locals 0, 1 and 2 are self, rate and chooser, in the order given by initCode's names.
     */
    public PyObject init(PyFrame frame) {
        frame.setline(24);
        PyString doc = initDoc;
        frame.setline(25);
        PyObject superInit = frame.getglobal("SimpleCrossover").__getattr__("__init__");
        PyObject[] superArgs = new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2)};
        String[] superKeywords = new String[]{"rate", "chooser"};
        // With three arguments and two keyword names, the last two values go in as rate= and
        // chooser=, so the call is SimpleCrossover.__init__(self, rate=rate, chooser=chooser).
        superInit.__call__(superArgs, superKeywords);
        frame.setline(26);
        PyObject rate = frame.getlocal(1);
        // Stores rate and chooser on the instance again after the base constructor, so they hold
        // the values passed here whatever the base class stored.
        frame.getlocal(0).__setattr__("rate", rate);
        frame.setline(27);
        PyObject chooser = frame.getlocal(2);
        frame.getlocal(0).__setattr__("chooser", chooser);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getRate(PyFrame frame) {
        frame.setline(31);
        PyObject rate = frame.getlocal(0).__getattr__("rate");
        frame.f_lasti = -1;
        return rate;
    }

    public PyObject setRate(PyFrame frame) {
        frame.setline(32);
        PyObject rate = frame.getlocal(1);
        frame.getlocal(0).__setattr__("rate", rate);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getChooser(PyFrame frame) {
        frame.setline(33);
        PyObject chooser = frame.getlocal(0).__getattr__("chooser");
        frame.f_lasti = -1;
        return chooser;
    }

    public PyObject setChooser(PyFrame frame) {
        frame.setline(34);
        PyObject chooser = frame.getlocal(1);
        frame.getlocal(0).__setattr__("chooser", chooser);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Locals 1 and 2 are the two parents; the two relative fitness values live in cells 0 and 1
     * rather than plain locals so blendGen can read them through its closure.
     */
    public PyObject cross(PyFrame frame) {
        frame.setline(44);
        PyString doc = crossDoc;
        frame.setline(45);
        PyObject c1Fit = frame.getlocal(1).__getattr__("getFitness").__call__();
        frame.setlocal(3, c1Fit);
        frame.setline(46);
        PyObject c2Fit = frame.getlocal(2).__getattr__("getFitness").__call__();
        frame.setlocal(4, c2Fit);
        frame.setline(47);
        // A zero sum makes the next two divisions raise, so cross fails for two parents whose
        // fitness values add up to zero.
        PyObject sumFit = frame.getlocal(3)._add(frame.getlocal(4));
        frame.setlocal(5, sumFit);
        frame.setline(48);
        // Example: fitness values 3.0 and 1.0 give a sum of 4.0, so c1RelFit is 0.75 and c2RelFit
        // is 0.25; the two always add up to the same whole as the sum divided by itself.
        PyObject c1RelFit = frame.getlocal(3)._div(frame.getlocal(5));
        frame.setderef(0, c1RelFit);
        frame.setline(49);
        PyObject c2RelFit = frame.getlocal(4)._div(frame.getlocal(5));
        frame.setderef(1, c2RelFit);
        frame.setline(51);
        // Each tuple is built by calling a generator function on an iterator over the parent's
        // genes, then draining it; here the values come from copies of the first parent's genes.
        PyObject c1Genes = frame.getglobal("tuple").__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, firstGenesGenCode, (PyObject) null).__call__(frame.getlocal(1).__getattr__("getGenes").__call__().__iter__()));
        frame.setlocal(6, c1Genes);
        frame.setline(52);
        PyObject c2Genes = frame.getglobal("tuple").__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, secondGenesGenCode, (PyObject) null).__call__(frame.getlocal(2).__getattr__("getGenes").__call__().__iter__()));
        frame.setlocal(8, c2Genes);
        frame.setline(53);
        // Keeps the class of each of the first parent's genes, so the child's genes have the same
        // types as the first parent's, position by position.
        PyObject genotype = frame.getglobal("tuple").__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, genotypeGenCode, (PyObject) null).__call__(frame.getlocal(1).__getattr__("getGenes").__call__().__iter__()));
        frame.setlocal(10, genotype);
        frame.setline(55);
        // Hands the two relative-fitness cells to the blending generator as its free variables.
        PyObject[] blendClosure = new PyObject[]{frame.getclosure(0), frame.getclosure(1)};
        // Example: with weights 0.75 and 0.25 and gene values 10 and 2, the blended value is
        // 0.75*10 + 0.25*2 = 8.0. zip stops at the shorter tuple, so the child has only as many
        // genes as the parent with fewer genes.
        PyObject values = frame.getglobal("tuple").__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, blendGenCode, (PyObject) null, blendClosure).__call__(frame.getglobal("zip").__call__(frame.getlocal(6), frame.getlocal(8)).__iter__()));
        frame.setlocal(12, values);
        frame.setline(56);
        PyObject chromossomeClass = frame.getglobal("Chromossome");
        PyObject genes = new PyList();
        // The list's bound append method is held in a temporary local while the loop runs and
        // deleted once it ends.
        frame.setlocal(14, genes.__getattr__("append"));
        frame.setline(56);
        PyObject pairs = frame.getglobal("zip").__call__(frame.getlocal(10), frame.getlocal(12)).__iter__();
        while (true) {
            frame.setline(56);
            PyObject pair = pairs.__iternext__();
            // A null from __iternext__ means the pairs are used up, so the collected gene list is
            // wrapped in a new Chromossome and returned.
            if (pair == null) {
                frame.setline(56);
                frame.dellocal(14);
                PyObject c = chromossomeClass.__call__(genes);
                frame.f_lasti = -1;
                return c;
            }
            frame.setlocal(15, pair);
            frame.setline(56);
            // each new gene is built by calling the first parent's gene class with the blended value
            frame.getlocal(14).__call__(frame.getlocal(15).__getitem__(zero).__call__(frame.getlocal(15).__getitem__(one)));
        }
    }

    /**
     * Yields copy().getValue() for each item of the iterator passed as local 0. On the first call
     * f_lasti is 0 and the default branch makes the iterator; after a yield f_lasti is 1 and the
     * iterator is restored from savedLocals[2].
     */
    public PyObject firstGenesGen(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iterator = (PyObject) savedLocals[2];
                    PyObject item = (PyObject) savedLocals[3];

                    Object generatorInput = frame.getGeneratorInput();
                    // A value sent into the paused generator that is an exception is raised here,
                    // at the point where it was paused.
                    if (generatorInput instanceof PyException) throw (Throwable) generatorInput;
                    PyObject throwYield = (PyObject) generatorInput;
                    break;
                }
                default:
                    frame.setline(51);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }

            frame.setline(51);
            PyObject item = iterator.__iternext__();
            // When the iterator runs out, f_lasti goes to -1 and None is returned, which ends the
            // generator.
            if (item == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, item);

            frame.setline(51);
            PyObject yieldValue = frame.getlocal(1).__getattr__("copy").__call__().__getattr__("getValue").__call__();
            // Saves the iterator and current item in slots 2 and 3 so the next resumption can
            // continue from the following item.
            frame.f_lasti = 1;
            Object[] savedLocals = new Object[4];
            savedLocals[2] = iterator;
            savedLocals[3] = item;
            frame.f_savedlocals = savedLocals;
            return yieldValue;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same resume logic as firstGenesGen, used for the second parent's genes; only the recorded
     * source line differs.
     */
    public PyObject secondGenesGen(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iterator = (PyObject) savedLocals[2];
                    PyObject item = (PyObject) savedLocals[3];

                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) throw (Throwable) generatorInput;
                    PyObject throwYield = (PyObject) generatorInput;
                    break;
                }
                default:
                    frame.setline(52);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }

            frame.setline(52);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, item);

            frame.setline(52);
            PyObject yieldValue = frame.getlocal(1).__getattr__("copy").__call__().__getattr__("getValue").__call__();
            frame.f_lasti = 1;
            Object[] savedLocals = new Object[4];
            savedLocals[2] = iterator;
            savedLocals[3] = item;
            frame.f_savedlocals = savedLocals;
            return yieldValue;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same resume logic as firstGenesGen, but yields each item's __class__ instead of a copied
     * value, without copying the gene.
     */
    public PyObject genotypeGen(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iterator = (PyObject) savedLocals[2];
                    PyObject item = (PyObject) savedLocals[3];

                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) throw (Throwable) generatorInput;
                    PyObject throwYield = (PyObject) generatorInput;
                    break;
                }
                default:
                    frame.setline(53);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }

            frame.setline(53);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, item);

            frame.setline(53);
            PyObject yieldValue = frame.getlocal(1).__getattr__("__class__");
            frame.f_lasti = 1;
            Object[] savedLocals = new Object[4];
            savedLocals[2] = iterator;
            savedLocals[3] = item;
            frame.f_savedlocals = savedLocals;
            return yieldValue;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Gets each (first value, second value) pair from zip and yields c1RelFit * first + c2RelFit *
     * second, reading both weights through the closure cells set up in cross.
     */
    public PyObject blendGen(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iterator = (PyObject) savedLocals[2];
                    PyObject item = (PyObject) savedLocals[3];

                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) throw (Throwable) generatorInput;
                    PyObject throwYield = (PyObject) generatorInput;
                    break;
                }
                default:
                    frame.setline(55);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }

            frame.setline(55);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, item);

            frame.setline(55);
            PyObject yieldValue = frame.getderef(0)._mul(frame.getlocal(1).__getitem__(zero))._add(frame.getderef(1)._mul(frame.getlocal(1).__getitem__(one)));
            frame.f_lasti = 1;
            Object[] savedLocals = new Object[4];
            savedLocals[2] = iterator;
            savedLocals[3] = item;
            frame.f_savedlocals = savedLocals;
            return yieldValue;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills every static field, so making another instance replaces the shared strings, constants
     * and code objects that all instances use.
     */
    public ArithmeticAverageCrossover$py(String filename) {
        this.self = this;
        this.initDoc = PyString.fromInterned("\n            Build an average crossover operator, spliting genes in the defined position\n\n            @author     Sam Example\n            @param      integer     position    The position where to split the genes\n            @param      float       rate        The population percentage to cross\n            @param      object      chooser     The PopulationChooser object to choose who to cross\n        ");
        this.classDoc = PyString.fromInterned("\n        A class to implement an average crossover\n\n        The generated genes' value are the average value\n        between it's father genes' value sum\n\n        @author     Sam Example\n    ");
        this.sourcePath = PyString.fromInterned("/home/developer/work/workspace/jhepwork/jehep/macros/packages/zaltano/operator/ArithmeticAverageCrossover.py");
        this.crossDoc = PyString.fromInterned("\n            Returns a new chromossome, mixing genes from both chromossomes\n\n            @author     Sam Example\n            @param      object      chromossome1    The first father\n            @param      object      chromossome2    The mother :P\n            @return     object      A new population\n        ");
        this.one = Py.newInteger(1);
        this.zero = Py.newInteger(0);
        // The value 0.99 becomes the default rate seen by callers who omit rate.
        this.defaultRate = Py.newFloat(0.99);
        this.moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        String[] names = new String[0];
        this.classCode = Py.newCode(0, names, filename, "ArithmeticAverageCrossover", 5, false, false, self, 1, null, null, 0, 0);
        names = new String[]{"self", "rate", "chooser"};
        // Three arguments, self, rate and chooser, at function index 2; the defaults for rate and
        // chooser are attached later in classBody.
        this.initCode = Py.newCode(3, names, filename, "__init__", 16, false, false, self, 2, null, null, 0, 1);
        names = new String[]{"self"};
        this.getRateCode = Py.newCode(1, names, filename, "getRate", 31, false, false, self, 3, null, null, 0, 1);
        names = new String[]{"self", "rate"};
        this.setRateCode = Py.newCode(2, names, filename, "setRate", 32, false, false, self, 4, null, null, 0, 1);
        names = new String[]{"self"};
        this.getChooserCode = Py.newCode(1, names, filename, "getChooser", 33, false, false, self, 5, null, null, 0, 1);
        names = new String[]{"self", "chooser"};
        this.setChooserCode = Py.newCode(2, names, filename, "setChooser", 34, false, false, self, 6, null, null, 0, 1);
        // Local slots here must match the indexes used in cross: 6 and 8 hold the gene-value
        // tuples, 10 the gene classes, 12 the blended values, 14 the append method and 15 the
        // current pair.
        names = new String[]{"self", "chromossome1", "chromossome2", "c1Fit", "c2Fit", "sumFit", "c1Genes", "_(51_24)", "c2Genes", "_(52_24)", "genotype", "_(53_25)", "values", "_(55_23)", "_[56_28]", "x", "c1RelFit", "c2RelFit"};
        // Declares c1RelFit and c2RelFit as cell variables, which is what lets cross call setderef
        // on them.
        this.crossCode = Py.newCode(3, names, filename, "cross", 36, false, false, self, 7, new String[]{"c1RelFit", "c2RelFit"}, null, 2, 1);
        names = new String[]{"_(x)", "g"};
        this.firstGenesGenCode = Py.newCode(1, names, filename, "<genexpr>", 51, false, false, self, 8, null, null, 0, 33);
        names = new String[]{"_(x)", "g"};
        this.secondGenesGenCode = Py.newCode(1, names, filename, "<genexpr>", 52, false, false, self, 9, null, null, 0, 33);
        names = new String[]{"_(x)", "x"};
        this.genotypeGenCode = Py.newCode(1, names, filename, "<genexpr>", 53, false, false, self, 10, null, null, 0, 33);
        names = new String[]{"_(x)", "x"};
        // Lists the same two names as free variables, matching the closure array that cross passes
        // in when it builds this generator.
        this.blendGenCode = Py.newCode(1, names, filename, "<genexpr>", 55, false, false, self, 11, null, new String[]{"c1RelFit", "c2RelFit"}, 0, 33);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module body as a main program through the Jython runtime, passing the command-line
     * arguments along.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new ArithmeticAverageCrossover$py("zaltano/operator/ArithmeticAverageCrossover$py"), args);
    }

    /**
     * Maps each code object's index to its Java method; the numbers must match the indexes given
     * to Py.newCode in the constructor, and an unknown index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index){
            case 0:
                return this.module(frame);
            case 1:
                return this.classBody(frame);
            case 2:
                return this.init(frame);
            case 3:
                return this.getRate(frame);
            case 4:
                return this.setRate(frame);
            case 5:
                return this.getChooser(frame);
            case 6:
                return this.setChooser(frame);
            case 7:
                return this.cross(frame);
            case 8:
                return this.firstGenesGen(frame);
            case 9:
                return this.secondGenesGen(frame);
            case 10:
                return this.genotypeGen(frame);
            case 11:
                return this.blendGen(frame);
            default:
                return null;
        }
    }

    // Throws any exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave the generator methods, which declare
        // no exceptions, with its type unchanged.
        throw (T) thrown;
    }
}
