/*
 * Defines, for the Jython runtime, a Python module that imports Chromossome, Population,
 * SimpleCrossover and SimpleRouletChooser and creates an AverageCrossover class derived from
 * SimpleCrossover. The constructor builds one PyCode per body method, each tagged with an index
 * that call_function uses to route execution back into the matching method. Running the module
 * body creates the class, and the class body binds __init__, the rate and chooser accessors, and
 * cross. cross uses four generator bodies to copy both parents' genes, record the first parent's
 * gene classes and average paired gene values, then builds a new Chromossome from those classes
 * and averages. Constants and code objects live in static fields set by the constructor, so a
 * table must be constructed before any body runs.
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
public class AverageCrossover$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor to the most recently built table and passed to every Py.newCode, so
     * each code object calls back into this instance's call_function.
     */
    static AverageCrossover$py instance;

    /**
     * Docstrings are attached to the class, __init__ and cross, and are also read at the start of
     * those bodies.
     */
    static PyString initDoc;
    static PyString classDoc;
    static PyString crossDoc;

    /**
     * A float divisor makes the gene average a float even for integer values: 3 and 4 give 7 / 2.0
     * = 3.5, not 3.
     */
    static PyFloat two;
    static PyString sourcePath;
    /**
     * one and zero are used as indices into the two-element pairs built by zip in cross.
     */
    static PyInteger one;
    static PyInteger zero;
    /**
     * Default for the rate parameter of __init__, fixed here at 0.99.
     */
    static PyFloat defaultRate;

    /**
     * Each code object has its own index from 0 to 11, and the cases in call_function must follow
     * that same numbering.
     */
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode getRateCode;
    static PyCode setRateCode;
    static PyCode getChooserCode;
    static PyCode setChooserCode;
    static PyCode crossCode;
    static PyCode genExpr1Code;
    static PyCode genExpr2Code;
    static PyCode genExpr3Code;
    static PyCode genExpr4Code;
    
    /**
     * Gives the runtime the module-level code, which it runs when the module is imported or
     * started through main.
     */
    public PyCode getMain() {
        return moduleCode;
    }


    /**
     * Runs the module top level: three from-imports, then class creation; the f.setline calls
     * record source positions for tracebacks.
     */
    public PyObject moduleBody(PyFrame f) {
        f.setline(1);
        String[] importChromossome = new String[]{"Chromossome","Population"};
        // importFrom returns the imported objects in the same order as the requested names, so
        // index 0 is Chromossome and index 1 is Population.
        PyObject[] importedZaltano = imp.importFrom("zaltano", importChromossome, f, -1);
        f.setlocal("Chromossome", importedZaltano[0]);
        f.setlocal("Population", importedZaltano[1]);
        importedZaltano =  null;
        f.setline(2);
        String[] importSimpleCrossover = new String[]{"SimpleCrossover"};
        PyObject[] importedCrossover = imp.importFrom("zaltano.operator", importSimpleCrossover, f, -1);
        f.setlocal("SimpleCrossover", importedCrossover[0]);
        importedCrossover =  null;
        f.setline(3);
        String[] importSimpleRouletChooser = new String[]{"SimpleRouletChooser"};
        PyObject[] importedChooser = imp.importFrom("zaltano.choose", importSimpleRouletChooser, f, -1);
        f.setlocal("SimpleRouletChooser", importedChooser[0]);
        importedChooser =  null;
        f.setline(5);
        // SimpleCrossover is looked up by name in the module namespace, so the import above must
        // run first.
        PyObject[] baseClasses = new PyObject[]{f.getname("SimpleCrossover")};
        // makeClass runs classBody through classCode to fill the namespace, then builds the class
        // with SimpleCrossover as its only base.
        PyObject averageCrossoverClass = Py.makeClass("AverageCrossover", baseClasses, classCode);
        f.setlocal("AverageCrossover", averageCrossoverClass);
        baseClasses = null;
        averageCrossoverClass = null;
        
        // Resetting f_lasti marks the frame as finished.
        f.f_lasti = -1;
        return Py.None;
    }


    public PyObject classBody(PyFrame f) {
        // Keeps an existing __module__ entry in the class namespace and falls back to the module's
        // __name__ only when none is present.
        PyObject moduleName = f.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = f.getname("__name__");
        }
        f.setlocal("__module__", moduleName);
        moduleName  = null;
        f.setline(13);
        f.setlocal("__doc__", classDoc);
        f.setline(16);

        // Defaults are evaluated once, here, at class creation, so one SimpleRouletChooser
        // instance is shared by every AverageCrossover built without an explicit chooser.
        PyObject[] initDefaults = new PyObject[]{defaultRate, f.getname("SimpleRouletChooser").__call__()};
        // The two defaults line up from the right with rate and chooser, so self stays required
        // and a bare call uses 0.99 and the shared chooser.
        PyObject init = new PyFunction(f.f_globals, initDefaults, initCode, initDoc);
        f.setlocal("__init__", init);
        initDefaults = null;
        init = null;
        f.setline(31);
        // The four accessors take no defaults and no docstring; each reads or writes one attribute
        // on self.
        PyObject getRate = new PyFunction(f.f_globals, Py.EmptyObjects, getRateCode, (PyObject) null);
        f.setlocal("getRate", getRate);
        getRate = null;
        f.setline(32);
        PyObject setRate = new PyFunction(f.f_globals, Py.EmptyObjects, setRateCode, (PyObject) null);
        f.setlocal("setRate", setRate);
        setRate = null;
        f.setline(33);
        PyObject getChooser = new PyFunction(f.f_globals, Py.EmptyObjects, getChooserCode, (PyObject) null);
        f.setlocal("getChooser", getChooser);
        getChooser = null;
        f.setline(34);
        PyObject setChooser = new PyFunction(f.f_globals, Py.EmptyObjects, setChooserCode, (PyObject) null);
        f.setlocal("setChooser", setChooser);
        setChooser = null;
        f.setline(36);
        PyObject cross = new PyFunction(f.f_globals, Py.EmptyObjects, crossCode, crossDoc);
        f.setlocal("cross", cross);
        cross = null;
        
        // The returned locals become the class dictionary that makeClass builds the class from.
        return f.getf_locals();
    }


    /**
     * Local slots 0, 1 and 2 are self, rate and chooser, in the order of initArgs in the
     * constructor.
     */
    public PyObject initBody(PyFrame f) {
        f.setline(24);
        PyString docString = initDoc;
        f.setline(25);
        // Calls the base initializer unbound, with self passed positionally and rate and chooser
        // passed as the keywords named on the next lines.
        PyObject superMethod = f.getglobal("SimpleCrossover").__getattr__("__init__");
        PyObject[] superArgs = new PyObject[]{f.getlocal(0), f.getlocal(1), f.getlocal(2)};
        // Keyword names apply to the last entries of the argument array, so rate and chooser bind
        // by keyword and self stays positional.
        String[] superKeywords = new String[]{"rate", "chooser"};
        PyObject superCall = superMethod.__call__(superArgs, superKeywords);
        superMethod = null;
        superArgs = null;
        superKeywords = null;
        superCall = null;
        f.setline(26);
        // Stores rate and chooser on self again after the base call, so getRate and getChooser
        // return exactly what was passed here, whatever the base initializer stored under those
        // names.
        PyObject rateValue = f.getlocal(1);
        f.getlocal(0).__setattr__("rate", rateValue);
        rateValue = null;
        f.setline(27);
        PyObject chooserValue = f.getlocal(2);
        f.getlocal(0).__setattr__("chooser", chooserValue);
        chooserValue = null;
        
        f.f_lasti = -1;
        return Py.None;
    }


    /**
     * Returns self.rate as is; this class does no range checking on it.
     */
    public PyObject getRateBody(PyFrame f) {
        f.setline(31);
        PyObject rateAttr = f.getlocal(0).__getattr__("rate");
        f.f_lasti = -1;
        return rateAttr;
    }


    /**
     * Replaces self.rate with the given value, unchecked.
     */
    public PyObject setRateBody(PyFrame f) {
        f.setline(32);
        PyObject rateValue = f.getlocal(1);
        f.getlocal(0).__setattr__("rate", rateValue);
        rateValue = null;
        
        f.f_lasti = -1;
        return Py.None;
    }


    /**
     * Returns the chooser currently stored on self.
     */
    public PyObject getChooserBody(PyFrame f) {
        f.setline(33);
        PyObject chooserAttr = f.getlocal(0).__getattr__("chooser");
        f.f_lasti = -1;
        return chooserAttr;
    }


    /**
     * Replaces the chooser on self with the given object.
     */
    public PyObject setChooserBody(PyFrame f) {
        f.setline(34);
        PyObject chooserValue = f.getlocal(1);
        f.getlocal(0).__setattr__("chooser", chooserValue);
        chooserValue = null;
        
        f.f_lasti = -1;
        return Py.None;
    }


    /**
     * Slots follow crossArgs: 1 and 2 are the parents, 3 c1Genes, 5 c2Genes, 7 genotype, 9 values,
     * 11 the list append, 12 the loop pair.
     */
    public PyObject crossBody(PyFrame f) {
        f.setline(44);
        PyString docString = crossDoc;
        f.setline(45);
        PyObject tupleType = f.getglobal("tuple");
        f.setline(45);

        // c1Genes becomes a tuple with a copy() of each gene of chromossome1, built by passing its
        // gene iterator to the first generator.
        PyObject genExpr = new PyFunction(f.f_globals, Py.EmptyObjects, genExpr1Code, (PyObject) null);
        PyObject genes1 = f.getlocal(1).__getattr__("getGenes").__call__();
        PyObject iter = genes1.__iter__();
        genes1 = null;
        PyObject generatorArg = genExpr.__call__(iter);
        PyObject tupleCall = tupleType.__call__(generatorArg);
        f.setlocal(3, tupleCall);
        genExpr = null;
        generatorArg = null;
        tupleCall = null;
        f.setline(46);
        tupleType = f.getglobal("tuple");
        f.setline(46);

        // c2Genes is built the same way from chromossome2, using the second generator.
        genExpr = new PyFunction(f.f_globals, Py.EmptyObjects, genExpr2Code, (PyObject) null);
        PyObject genes2 = f.getlocal(2).__getattr__("getGenes").__call__();
        iter = genes2.__iter__();
        genes2 = null;
        generatorArg = genExpr.__call__(iter);
        tupleCall = tupleType.__call__(generatorArg);
        f.setlocal(5, tupleCall);
        genExpr = null;
        generatorArg = null;
        tupleCall = null;
        f.setline(47);
        tupleType = f.getglobal("tuple");
        f.setline(47);

        // genotype holds the class of each of chromossome1's genes, read from a fresh getGenes
        // call rather than from the copies.
        genExpr = new PyFunction(f.f_globals, Py.EmptyObjects, genExpr3Code, (PyObject) null);
        PyObject genes3 = f.getlocal(1).__getattr__("getGenes").__call__();
        iter = genes3.__iter__();
        genes3 = null;
        generatorArg = genExpr.__call__(iter);
        tupleCall = tupleType.__call__(generatorArg);
        f.setlocal(7, tupleCall);
        genExpr = null;
        generatorArg = null;
        tupleCall = null;
        f.setline(49);
        tupleType = f.getglobal("tuple");
        f.setline(49);

        // values holds one average per position; zip stops at the shorter parent, so parents with
        // 5 and 3 genes yield only 3 averages.
        genExpr = new PyFunction(f.f_globals, Py.EmptyObjects, genExpr4Code, (PyObject) null);
        PyObject zipCall = f.getglobal("zip").__call__(f.getlocal(3), f.getlocal(5));
        iter = zipCall.__iter__();
        zipCall = null;
        generatorArg = genExpr.__call__(iter);
        tupleCall = tupleType.__call__(generatorArg);
        f.setlocal(9, tupleCall);
        genExpr = null;
        generatorArg = null;
        tupleCall = null;
        f.setline(50);
        PyObject chromosomeClass = f.getglobal("Chromossome");
        // The result list is filled through its append method, which is kept in slot 11 during the
        // loop.
        PyList initList = new PyList();
        f.setlocal(11, initList.__getattr__("append"));

        f.setline(50);
        // Pairs each gene class with an average, so position i becomes genotype[i](values[i]); a
        // parent with no genes leaves the list empty.
        zipCall = f.getglobal("zip").__call__(f.getlocal(7), f.getlocal(9));
        iter = zipCall.__iter__();
        zipCall = null;
        while (true) {
            f.setline(50);
            PyObject geneValuePair = iter.__iternext__();
            if (geneValuePair == null) {
                break;
            }
            f.setlocal(12, geneValuePair);
            f.setline(50);
            // Example: if the first parent's gene at this position is of class G and the values
            // are 2 and 5, the appended gene is G(3.5).
            PyObject geneClass = f.getlocal(12).__getitem__(zero);
            PyObject newGene = geneClass.__call__(f.getlocal(12).__getitem__(one));
            f.getlocal(11).__call__(newGene);
            geneClass = null;
            newGene = null;
            geneValuePair = null;
        }
        iter = null;
        f.setline(50);
        // Deletes the temporary append binding from slot 11 once the list is complete.
        f.dellocal(11);
        // Returns a single Chromossome built from the list of new genes.
        PyObject newChromosome = chromosomeClass.__call__(initList);
        f.f_lasti = -1;
        return newChromosome;
    }


    /**
     * Generator that yields g.copy() for each gene; f_lasti 0 starts it, and 1 resumes after a
     * yield.
     */
    public PyObject genExpr1Body(PyFrame f) {

        PyObject iterator;
        PyObject element;

        switch (f.f_lasti) {
            case 1:
                // Restore iterator and current element from the saved locals
                Object[] savedLocals = f.f_savedlocals;
                iterator = (PyObject)savedLocals[2];
                element = (PyObject)savedLocals[3];
                // A value sent into the generator is discarded, and an exception thrown into it is
                // raised again at this point.
                Object receivedValue = f.getGeneratorInput();
                if (receivedValue instanceof PyException) {
                    throw (PyException)receivedValue;
                }
                PyObject yieldResult = (PyObject)receivedValue;
                break;
            default:
                // Begin iteration over the passed iterator
                f.setline(45);
                // Local slot 0 holds the iterator that crossBody passed in as the generator's only
                // argument.
                iterator = f.getlocal(0).__iter__();
                break;
        }

        for(;;) {
            f.setline(45);
            element = iterator.__iternext__();
            if (element == null) {
                // Iteration complete
                f.f_lasti = -1;
                return Py.None;
            }

            // g is set to the current element
            f.setlocal(1, element);

            f.setline(45);
            // Yield 'g.copy()' -> jump to state 1
            f.setline(45);
            PyObject copyCall = f.getlocal(1).__getattr__("copy").__call__();
            // Setting f_lasti to 1 and saving the iterator and element lets the next call take the
            // resume branch instead of starting over.
            f.f_lasti = 1;
            // Save iterator and element to the saved locals
            Object[] registers = new Object[4];
            registers[2] = iterator;
            registers[3] = element;
            f.f_savedlocals = registers;
            return copyCall;
        }
    }


    /**
     * Same generator as above, used for the second parent's genes; only the recorded source line
     * differs.
     */
    public PyObject genExpr2Body(PyFrame f) {

        PyObject iterator;
        PyObject element;

        switch (f.f_lasti) {
            case 1:
                // Restore iterator and current element from the saved locals
                Object[] savedLocals = f.f_savedlocals;
                iterator = (PyObject)savedLocals[2];
                element = (PyObject)savedLocals[3];
                Object receivedValue = f.getGeneratorInput();
                if (receivedValue instanceof PyException) {
                    throw (PyException)receivedValue;
                }
                PyObject inputValue = (PyObject)receivedValue;
                break;
            default:
                // Begin iteration over the passed iterator
                f.setline(46);
                iterator = f.getlocal(0).__iter__();
                break;
        }

        for(;;) {
            f.setline(46);
            element = iterator.__iternext__();
            if (element == null) {
                // Iteration complete
                f.f_lasti = -1;
                return Py.None;
            }

            // g is set to the current element
            f.setlocal(1, element);

            f.setline(46);
            // Yield 'g.copy()' -> jump to state 1
            f.setline(46);
            PyObject copyCall = f.getlocal(1).__getattr__("copy").__call__();
            f.f_lasti = 1;
            // Save iterator and element to the saved locals
            Object[] registers = new Object[4];
            registers[2] = iterator;
            registers[3] = element;
            f.f_savedlocals = registers;
            return copyCall;
        }
    }


    /**
     * Generator yielding the __class__ of each gene, used to rebuild offspring genes with their
     * parent's gene types.
     */
    public PyObject genExpr3Body(PyFrame f) {

        PyObject iterator;
        PyObject element;

        switch (f.f_lasti) {
            case 1:
                // Restore iterator and current element from the saved locals
                Object[] savedLocals = f.f_savedlocals;
                iterator = (PyObject)savedLocals[2];
                element = (PyObject)savedLocals[3];
                Object receivedValue = f.getGeneratorInput();
                if (receivedValue instanceof PyException) {
                    throw (PyException)receivedValue;
                }
                PyObject inputValue = (PyObject)receivedValue;
                break;
            default:
                // Begin iteration over the passed iterator
                f.setline(47);
                iterator = f.getlocal(0).__iter__();
                break;
        }

        for(;;) {
            f.setline(47);
            element = iterator.__iternext__();
            if (element == null) {
                // Iteration complete
                f.f_lasti = -1;
                return Py.None;
            }

            // x is set to the current element
            f.setlocal(1, element);

            f.setline(47);
            // Yield 'x.__class__' -> jump to state 1
            f.setline(47);
            // Reads the class from the original gene, so the new gene's type follows chromossome1
            // position by position.
            PyObject classRef = f.getlocal(1).__getattr__("__class__");
            f.f_lasti = 1;
            // Save iterator and element to the saved locals
            Object[] registers = new Object[4];
            registers[2] = iterator;
            registers[3] = element;
            f.f_savedlocals = registers;
            return classRef;
        }
    }


    /**
     * Generator over zipped gene pairs that yields the average of each pair's getValue() results.
     */
    public PyObject genExpr4Body(PyFrame f) {

        PyObject iterator;
        PyObject element;

        switch (f.f_lasti) {
            case 1:
                // Restore iterator and current element from the saved locals
                Object[] savedLocals = f.f_savedlocals;
                iterator = (PyObject)savedLocals[2];
                element = (PyObject)savedLocals[3];
                Object receivedValue = f.getGeneratorInput();
                if (receivedValue instanceof PyException) {
                    throw (PyException)receivedValue;
                }
                PyObject inputValue = (PyObject)receivedValue;
                break;
            default:
                // Begin iteration over the passed iterator
                f.setline(49);
                iterator = f.getlocal(0).__iter__();
                break;
        }

        for(;;) {
            f.setline(49);
            element = iterator.__iternext__();
            if (element == null) {
                // Iteration complete
                f.f_lasti = -1;
                return Py.None;
            }

            // x is set to the current element
            f.setlocal(1, element);

            f.setline(49);
            // Yield '(x[0].getValue()+x[1].getValue())/2.0' -> jump to state 1
            f.setline(49);
            PyObject firstValue = f.getlocal(1).__getitem__(zero);
            PyObject firstGetValue = firstValue.__getattr__("getValue");
            PyObject firstValueCall = firstGetValue.__call__();
            PyObject secondValue = f.getlocal(1).__getitem__(one);
            PyObject secondGetValue = secondValue.__getattr__("getValue");
            PyObject secondValueCall = secondGetValue.__call__();
            // Uses Python addition on the two values, so any value types supporting + and division
            // by a float work here.
            PyObject sum = firstValueCall._add(secondValueCall);
            // Example: values 1 and 2 give (1 + 2) / 2.0 = 1.5.
            PyObject result = sum._div(two);
            f.f_lasti = 1;
            // Save iterator and element to the saved locals
            Object[] registers = new Object[4];
            registers[2] = iterator;
            registers[3] = element;
            f.f_savedlocals = registers;
            return result;
        }
    }


    /**
     * Every construction overwrites all static fields, so the latest instance becomes the table
     * that every code object refers to.
     */
    public AverageCrossover$py(String sourceFile) {
        instance = this;
        initDoc = PyString.fromInterned("\n            Build an average crossover operator, spliting genes in the defined position\n\n            @author     Sam Sample\n            @param      integer     position    The position where to split the genes\n            @param      float       rate        The population percentage to cross\n            @param      object      chooser     The PopulationChooser object to choose who to cross\n        ");
        classDoc = PyString.fromInterned("\n        A class to implement an average crossover\n\n        The generated genes' value are the average value\n        between it's father genes' value sum\n\n        @author     Sam Sample\n    ");
        crossDoc = PyString.fromInterned("\n            Returns a new chromossome, mixing genes from both chromossomes\n\n            @author     Sam Sample\n            @param      object      chromossome1    The first father\n            @param      object      chromossome2    The mother :P\n            @return     object      A new population\n        ");
        two = Py.newFloat(2.0);
        sourcePath = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/zaltano/operator/AverageCrossover.py");
        one = Py.newInteger(1);
        zero = Py.newInteger(0);
        // Default rate for __init__.
        defaultRate = Py.newFloat(0.990000);
        // The argument before the two nulls is the index that call_function switches on; module
        // code is 0 and class code is 1.
        moduleCode = Py.newCode(0, new String[]{}, sourceFile, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[]{}, sourceFile, "AverageCrossover", 5, false, false, instance, 1, null, null, 0, 0);
        String[] initArgs = new String[]{"self", "rate", "chooser"};
        initCode = Py.newCode(3, initArgs, sourceFile, "__init__", 16, false, false, instance, 2, null, null, 0, 1);
        String[] getRateArgs = new String[]{"self"};
        getRateCode = Py.newCode(1, getRateArgs, sourceFile, "getRate", 31, false, false, instance, 3, null, null, 0, 1);
        String[] setRateArgs = new String[]{"self", "rate"};
        setRateCode = Py.newCode(2, setRateArgs, sourceFile, "setRate", 32, false, false, instance, 4, null, null, 0, 1);
        String[] getChooserArgs = new String[]{"self"};
        getChooserCode = Py.newCode(1, getChooserArgs, sourceFile, "getChooser", 33, false, false, instance, 5, null, null, 0, 1);
        String[] setChooserArgs = new String[]{"self", "chooser"};
        setChooserCode = Py.newCode(2, setChooserArgs, sourceFile, "setChooser", 34, false, false, instance, 6, null, null, 0, 1);
        // This order fixes the local slot numbers that crossBody reads and writes, so reordering
        // names here would break the f.getlocal and f.setlocal indices there.
        String[] crossArgs = new String[]{"self", "chromossome1", "chromossome2", "c1Genes", "_(45_24)", "c2Genes", "_(46_24)", "genotype", "_(47_25)", "values", "_(49_23)", "_[50_28]", "x"};
        crossCode = Py.newCode(3, crossArgs, sourceFile, "cross", 36, false, false, instance, 7, null, null, 0, 1);
        String[] genExpr1Args = new String[]{"_(x)", "g"};
        // Flag value 33, instead of the 1 given to ordinary functions, marks the four genexpr
        // codes as generators, which is why their bodies resume through f_lasti.
        genExpr1Code = Py.newCode(1, genExpr1Args, sourceFile, "<genexpr>", 45, false, false, instance, 8, null, null, 0, 33);
        String[] genExpr2Args = new String[]{"_(x)", "g"};
        genExpr2Code = Py.newCode(1, genExpr2Args, sourceFile, "<genexpr>", 46, false, false, instance, 9, null, null, 0, 33);
        String[] genExpr3Args = new String[]{"_(x)", "x"};
        genExpr3Code = Py.newCode(1, genExpr3Args, sourceFile, "<genexpr>", 47, false, false, instance, 10, null, null, 0, 33);
        String[] genExpr4Args = new String[]{"_(x)", "x"};
        genExpr4Code = Py.newCode(1, genExpr4Args, sourceFile, "<genexpr>", 49, false, false, instance, 11, null, null, 0, 33);
    }

    /**
     * Runs the module as a program with a new table, using the given name as the source file name.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new AverageCrossover$py("zaltano/operator/AverageCrossover$py"), args);
    }

    /**
     * Routes each index given to Py.newCode to its body method; an unknown index returns null.
     */
    public PyObject call_function(int functionIndex, PyFrame frame, ThreadState ts) {
        switch (functionIndex){
            case 0:
                return moduleBody(frame);
            case 1:
                return classBody(frame);
            case 2:
                return initBody(frame);
            case 3:
                return getRateBody(frame);
            case 4:
                return setRateBody(frame);
            case 5:
                return getChooserBody(frame);
            case 6:
                return setChooserBody(frame);
            case 7:
                return crossBody(frame);
            case 8:
                return genExpr1Body(frame);
            case 9:
                return genExpr2Body(frame);
            case 10:
                return genExpr3Body(frame);
            case 11:
                return genExpr4Body(frame);
            default:
                return null;
        }
    }
}
