/*
 * Defines a genetic-algorithm crossover class for the Jython runtime. Each Python-level function
 * body is a Java method taking a PyFrame and reading or writing its locals by slot index. The
 * constructor builds the constants and one PyCode per body. Each PyCode carries an index that
 * call_function switches on to reach the matching method. Running the module body imports its
 * dependencies and builds the SimpleCrossover class; operate then pairs chosen chromosomes and
 * calls cross on each pair to build a new Population.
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
public class SimpleCrossover$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor and passed to every PyCode, so the runtime dispatches each function
     * body back through this object's call_function.
     */
    static SimpleCrossover$py instance;

    static PyString sourceFile;
    static PyString operateDoc;
    static PyString classDoc;
    static PyString crossDoc;
    static PyFloat floatTwo;
    static PyInteger intTwo;
    static PyString initDoc;
    /**
     * Holds 0.99 and becomes __init__'s rate default, so a default operator crosses round(0.99 *
     * n) pairs for a population of n.
     */
    static PyFloat defaultRate;

    /**
     * Each code object records its argument count, its local slot names and its dispatch index;
     * the constructor must run before any of them is used.
     */
    static PyCode moduleCode, classCode, initCode, getPositionCode, setPositionCode, getRateCode, setRateCode, getChooserCode, setChooserCode, operateCode, crossCode, c1GenesCopyCode, c2GenesCopyCode;

    /**
     * Runs the module body. The three imports must bind their names before Py.makeClass, because
     * the class base is looked up by name from these frame locals.
     */
    public PyObject f$0(PyFrame f) {
	    f.setline(1);
	    String[] zaltanoNames = new String[2];
	    zaltanoNames[0] = "Chromossome";
	    zaltanoNames[1] = "Population";
           PyObject[] zaltanoObjects = imp.importFrom("zaltano", zaltanoNames, f, -1);
           f.setlocal("Chromossome", zaltanoObjects[0]);
	    f.setlocal("Population", zaltanoObjects[1]);

	    f.setline(2);
           String[] genAlgImport = new String[1];
           genAlgImport[0] = "GeneticOperator";
           PyObject[] genAlgObj = imp.importFrom("zaltano.operator", genAlgImport, f, -1);
           f.setlocal("GeneticOperator", genAlgObj[0]);

	    f.setline(3);
           String[] randChooserImport = new String[1];
           randChooserImport[0] = "RandomChooser";
           PyObject[] chooserObj = imp.importFrom("zaltano.choose", randChooserImport, f, -1);
           f.setlocal("RandomChooser", chooserObj[0]);

	    f.setline(5);
           PyObject[] simpleCrossoverClassBases = new PyObject[1];
           simpleCrossoverClassBases[0] = f.getname("GeneticOperator");
           // Py.makeClass runs classCode, which is SimpleCrossover$1, to fill the class namespace,
           // then creates the class with GeneticOperator as its only base.
           PyObject simpleCrossoverClass = Py.makeClass("SimpleCrossover", simpleCrossoverClassBases, classCode);
           f.setlocal("SimpleCrossover", simpleCrossoverClass);

	    f.f_lasti = -1;
	    return Py.None;
    }

    public PyObject SimpleCrossover$1(PyFrame f) {
           // Keeps a __module__ already present in the namespace and otherwise falls back to the
           // module's __name__.
           PyObject module = f.f_locals.__finditem__("__module__");
           if (module == null) {
               module = f.getname("__name__");
           }
           f.setlocal("__module__", module);
           f.setlocal("__doc__", classDoc);
	    f.setline(10);

	    f.setline(13);
	    PyObject[] args = new PyObject[3];
           args[0] = f.getname("None");
           args[1] = defaultRate;
           // Defaults are evaluated once, here, while the class is built, so every instance
           // created without a chooser argument shares this same RandomChooser object.
           args[2] = f.getname("RandomChooser").__call__();
	    f.setlocal("__init__", new PyFunction(f.f_globals, args, initCode, initDoc));

	    f.setline(29);
	    f.setlocal("getPosition", new PyFunction(f.f_globals, Py.EmptyObjects, getPositionCode, (PyObject) null));

	    f.setline(30);
	    f.setlocal("setPosition", new PyFunction(f.f_globals, Py.EmptyObjects, setPositionCode, (PyObject) null));

	    f.setline(31);
	    f.setlocal("getRate", new PyFunction(f.f_globals, Py.EmptyObjects, getRateCode, (PyObject) null));

	    f.setline(32);
	    f.setlocal("setRate", new PyFunction(f.f_globals, Py.EmptyObjects, setRateCode, (PyObject) null));

	    f.setline(33);
	    f.setlocal("getChooser", new PyFunction(f.f_globals, Py.EmptyObjects, getChooserCode, (PyObject) null));

	    f.setline(34);
	    f.setlocal("setChooser", new PyFunction(f.f_globals, Py.EmptyObjects, setChooserCode, (PyObject) null));

	    f.setline(37);
	    f.setlocal("operate", new PyFunction(f.f_globals, Py.EmptyObjects, operateCode, operateDoc));

	    f.setline(54);
	   f.setlocal("cross", new PyFunction(f.f_globals, Py.EmptyObjects, crossCode, crossDoc));

	    return f.getf_locals();
    }

    public PyObject __init__$2(PyFrame f) {
	    f.setline(21);

	    f.setline(22);
           // Calls the base initializer unbound with self before setting the three attributes, so
           // values it sets under those names are overwritten rather than overwriting these.
           f.getglobal("GeneticOperator").__getattr__("__init__").__call__(f.getlocal(0));
	    f.setline(23);
           // Slots 1 to 3 are position, rate and chooser, in the order given by initNames; by
           // default they are None, 0.99 and the shared chooser.
           f.getlocal(0).__setattr__("position", f.getlocal(1));

	    f.setline(24);
           f.getlocal(0).__setattr__("rate", f.getlocal(2));

	    f.setline(25);
           f.getlocal(0).__setattr__("chooser", f.getlocal(3));
	    f.f_lasti = -1;

	    return Py.None;
    }

    public PyObject getPosition$3(PyFrame f) {
	f.setline(29);
	PyObject position = f.getlocal(0).__getattr__("position");
	f.f_lasti = -1;
	return position;
    }

    public PyObject setPosition$4(PyFrame f) {
	f.setline(30);
	PyObject position = f.getlocal(1);
	f.getlocal(0).__setattr__("position", position);
	f.f_lasti = -1;
	return Py.None;
    }

    public PyObject getRate$5(PyFrame f) {
	f.setline(31);
	PyObject rate = f.getlocal(0).__getattr__("rate");
	f.f_lasti = -1;
	return rate;
    }

    public PyObject setRate$6(PyFrame f) {
	f.setline(32);
	PyObject rate = f.getlocal(1);
	f.getlocal(0).__setattr__("rate", rate);
	f.f_lasti = -1;
	return Py.None;
    }

    public PyObject getChooser$7(PyFrame f) {
	f.setline(33);
	PyObject chooser = f.getlocal(0).__getattr__("chooser");
	f.f_lasti = -1;
	return chooser;
    }

    public PyObject setChooser$8(PyFrame f) {
	f.setline(34);
	PyObject chooser = f.getlocal(1);
	f.getlocal(0).__setattr__("chooser", chooser);
	f.f_lasti = -1;
	return Py.None;
    }

    public PyObject operate$9(PyFrame f) {
	    f.setline(44);

	    // totalNewChromossomes = int(round(len(population) * self.rate))
	    f.setline(45);
        // Computes the number of children to produce, stored in slot 2; for example, 10 members at
        // rate 0.99 give 9.9, which rounds to 10.0 and becomes int 10.
        f.setlocal(2, f.getglobal("int").__call__(f.getglobal("round").__call__(
                f.getglobal("len").__call__(f.getlocal(1))._mul(f.getlocal(0).__getattr__("rate")))));

	    f.setline(46);
	    f.setlocal(3, f.getlocal(1).__getattr__("getChromossomes").__call__());

	    // choosen = [i for i in self.chooser.choose(population, totalNewChromossomes * 2)]
	    f.setline(47);
	    PyObject choosen = new PyList();
	    f.setlocal(5, choosen.__getattr__("append"));
	    f.setline(47);
	    // Asks the chooser for twice that many parents, 20 in the example, and copies whatever
	    // iterable it returns into a list held in slot 4; the chooser must accept (population,
	    // count).
	    PyObject chosenIter = f.getlocal(0).__getattr__("chooser").__getattr__("choose")
	            .__call__(f.getlocal(1), f.getlocal(2)._mul(intTwo)).__iter__();
	    while (true) {
	        f.setline(47);
	        PyObject chosen = chosenIter.__iternext__();
	        if (chosen == null) {
	            break;
	        }
	        f.setlocal(6, chosen);
	        f.setline(47);
	        f.getlocal(5).__call__(f.getlocal(6));
	    }
	    f.setline(47);
	    // Drops the temporary append binding so only the finished list stays in the frame.
	    f.dellocal(5);
	    f.setlocal(4, choosen);

	    // pairs = zip(choosen[:totalNewChromossomes], choosen[totalNewChromossomes:])
	    f.setline(48);
	    // Pairs the first n chosen with the rest. If the chooser returns fewer than 2n, for
	    // example 15 of 20, zip stops at the shorter slice and gives 5 pairs. Extra items beyond
	    // 2n sit unpaired in the second slice.
	    f.setlocal(7, f.getglobal("zip").__call__(
	            f.getlocal(4).__getslice__(null, f.getlocal(2), null),
	            f.getlocal(4).__getslice__(f.getlocal(2), null, null)));

	    // return Population([self.cross(*pair) for pair in pairs])
	    f.setline(50);
	    PyObject populationClass = f.getglobal("Population");
	    PyObject lst = new PyList();
	    f.setlocal(8, lst.__getattr__("append"));
	    f.setline(50);
	    PyObject pairs = f.getlocal(7).__iter__();
	    while (true) {
	        f.setline(50);
	        PyObject pair = pairs.__iternext__();
	        if (pair == null) {
	            break;
	        }
	        f.setlocal(9, pair);
	        f.setline(50);
	        // Unpacks each zip tuple as positional arguments, so cross receives exactly two
	        // chromosomes per call.
	        f.getlocal(8).__call__(f.getlocal(0).__getattr__("cross")
	                ._callextra(Py.EmptyObjects, new String[0], f.getlocal(9), null));
	    }
	    f.setline(50);
	    f.dellocal(8);
	    // The new Population holds only the children; the parents are not carried over.
	    PyObject result = populationClass.__call__(lst);
	    f.f_lasti = -1;
	    return result;
	}

    public PyObject cross$10(PyFrame f) {
	    f.setline(62);

	    // c1Genes = tuple(g.copy() for g in chromossome1.getGenes())
	    f.setline(63);
        PyObject tuple = f.getglobal("tuple");
	    f.setline(63);
	    // Builds the generator from c1GenesCopyCode, feeds it the gene iterator and drains it into
	    // a tuple of copies, so the child shares no gene objects with the first parent.
	    f.setlocal(3, tuple.__call__(new PyFunction(f.f_globals, Py.EmptyObjects, c1GenesCopyCode, (PyObject) null)
	            .__call__(f.getlocal(1).__getattr__("getGenes").__call__().__iter__())));

	    // c2Genes = tuple(g.copy() for g in chromossome2.getGenes())
	    f.setline(64);
        tuple = f.getglobal("tuple");
	    f.setline(64);
	    f.setlocal(5, tuple.__call__(new PyFunction(f.f_globals, Py.EmptyObjects, c2GenesCopyCode, (PyObject) null)
	            .__call__(f.getlocal(2).__getattr__("getGenes").__call__().__iter__())));

	    // position = self.position is not None and self.position or int(len(c1Genes) / 2.0)
	    f.setline(66);
	    // Checks "is not None" first and then the value's truth. A set position of 0 is therefore
	    // falsy and also falls back to the midpoint.
	    PyObject position = f.getlocal(0).__getattr__("position")._isnot(f.getglobal("None"));
	    if (position.__nonzero__()) {
	        position = f.getlocal(0).__getattr__("position");
	    }
	    if (!position.__nonzero__()) {
	        // The midpoint uses float division then truncation; for example, 7 genes give 3.5 and
	        // then 3.
	        position = f.getglobal("int").__call__(f.getglobal("len").__call__(f.getlocal(3))._div(floatTwo));
	    }
	    f.setlocal(7, position);

	   f.setline(68);
	   // Concatenates the first parent's genes before the split with the second's from the split
	   // on; with split 3 and two 7-gene parents, the child gets 3 plus 4 genes.
	   PyObject child = f.getglobal("Chromossome").__call__(
	           f.getlocal(3).__getslice__(null, f.getlocal(7), null)
	           ._add(f.getlocal(5).__getslice__(f.getlocal(7), null, null)));
       f.f_lasti = -1;
	   return child;
	}

    public PyObject f$11(PyFrame f) {
	try {
	    PyObject iterObject;
	    // f_lasti is 1 only after a value has been yielded; in that case the saved iterator is
	    // restored from slot 2 of f_savedlocals instead of calling __iter__ again.
	    switch (f.f_lasti) {
	        case 1: {
	            // resuming after a yield
	            Object[] saved = f.f_savedlocals;
	            iterObject = (PyObject) saved[2];
	            Object input = f.getGeneratorInput();
	            // An exception thrown into the generator from outside is raised here at the resume
	            // point.
	            if (input instanceof PyException) {
	                throw (Throwable) input;
	            }
	            break;
	        }
	        default:
	            f.setline(63);
	            // Local 0 is the iterator passed in by cross.
	            iterObject = f.getlocal(0).__iter__();
	            break;
	    }
	    f.setline(63);
	    // A null from __iternext__ means the gene iterator is exhausted; resetting f_lasti and
	    // returning None ends the generator.
	    PyObject g = iterObject.__iternext__();
	    if (g == null) {
	        f.f_lasti = -1;
	        return Py.None;
	    }
	    f.setlocal(1, g);
	    f.setline(63);
	    f.setline(63);
	    PyObject result = f.getlocal(1).__getattr__("copy").__call__();
	    // Records the resume point and saves the iterator before returning each copy as the
	    // yielded value, so the next call continues with the next gene.
	    f.f_lasti = 1;
	    Object[] saved = new Object[4];
	    saved[2] = iterObject;
	    saved[3] = g;
	    f.f_savedlocals = saved;
	    return result;
	} catch (Throwable t) {
	    throw rethrow(t);
	}
    }

    /**
     * Same generator as f$11, used by cross for the second chromosome's genes.
     */
    public PyObject f$12(PyFrame f) {
	try {
	    PyObject iterObject;
	    switch (f.f_lasti) {
	        case 1: {
	            // resuming after a yield
	            Object[] saved = f.f_savedlocals;
	            iterObject = (PyObject) saved[2];
	            Object input = f.getGeneratorInput();
	            if (input instanceof PyException) {
	                throw (Throwable) input;
	            }
	            break;
	        }
	        default:
	            f.setline(64);
	            iterObject = f.getlocal(0).__iter__();
	            break;
	    }
	    f.setline(64);
	    PyObject g = iterObject.__iternext__();
	    if (g == null) {
	        f.f_lasti = -1;
	        return Py.None;
	    }
	    f.setlocal(1, g);
	    f.setline(64);
	    f.setline(64);
	    PyObject result = f.getlocal(1).__getattr__("copy").__call__();
	    f.f_lasti = 1;
	    Object[] saved = new Object[4];
	    saved[2] = iterObject;
	    saved[3] = g;
	    f.f_savedlocals = saved;
	    return result;
	} catch (Throwable t) {
	    throw rethrow(t);
	}
    }

    /**
     * Builds every shared constant and code object, storing them in static fields, so the most
     * recently created instance's values are the ones all code uses.
     */
    public SimpleCrossover$py(String filename) {

        instance = this;
        sourceFile = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/zaltano/operator/SimpleCrossover.py");

        operateDoc = PyString.fromInterned("\n            Execute the crossovers in the population\n\n            @author     Alex R Sample\n            @param      object      population  The population object\n            @return     object      The new population\n        ");

        classDoc = PyString.fromInterned("\n        A class to implement a single-point crossover operator\n\n        @author     Alex R Sample\n    ");

        crossDoc = PyString.fromInterned("\n            Returns a new chromossome, mixing genes from both chromossomes\n\n            @author     Alex R Sample\n            @param      object      chromossome1    The first father\n            @param      object      chromossome2    The mother :P\n            @return     object      A new population\n        ");

        floatTwo = Py.newFloat(2.0);

        intTwo = Py.newInteger(2);

        initDoc = PyString.fromInterned("\n            Build a simple crossover operator, spliting genes in the defined position\n\n            @author     Alex R Sample\n            @param      integer     position    The position where to split the genes\n            @param      float       rate        The population percentage to cross\n            @param      object      chooser     The PopulationChooser object to choose who to cross\n        ");

        defaultRate = Py.newFloat(0.99);

        moduleCode = Py.newCode(0, new String[] {}, filename, "<module>", 0, false, false, instance, 0, null, null, 0, 0);

        classCode = Py.newCode(0, new String[] {}, filename, "SimpleCrossover", 5, false, false, instance, 1, null, null, 0, 0);

        String[] initNames = {"self", "position", "rate", "chooser"};
        // The four arguments include self; the three defaults bound in the class body fill the
        // last three when omitted.
        initCode = Py.newCode(4, initNames, filename, "__init__", 13, false, false, instance, 2, null, null, 0, 1);

        String[] getPositionNames = {"self"};
        getPositionCode = Py.newCode(1, getPositionNames, filename, "getPosition", 29, false, false, instance, 3, null, null, 0, 1);

        String[] setPositionNames = {"self", "position"};
        setPositionCode = Py.newCode(2, setPositionNames, filename, "setPosition", 30, false, false, instance, 4, null, null, 0, 1);

        String[] getRateNames = {"self"};
        getRateCode = Py.newCode(1, getRateNames, filename, "getRate", 31, false, false, instance, 5, null, null, 0, 1);

        String[] setRateNames = {"self", "rate"};
        setRateCode = Py.newCode(2, setRateNames, filename, "setRate", 32, false, false, instance, 6, null, null, 0, 1);

        String[] getChooserNames = {"self"};
        getChooserCode = Py.newCode(1, getChooserNames, filename, "getChooser", 33, false, false, instance, 7, null, null, 0, 1);

        String[] setChooserNames = {"self", "chooser"};
        setChooserCode = Py.newCode(2, setChooserNames, filename, "setChooser", 34, false, false, instance, 8, null, null, 0, 1);

        // The order of these names fixes the slot indices that operate$9 uses, for example slot 2
        // for the child count and slot 7 for the pairs.
        String[] operateNames = {"self", "population", "totalNewChromossomes", "chromossomes", "choosen", "_[47_19]", "i", "pairs", "_[50_27]", "pair"};
        operateCode = Py.newCode(2, operateNames, filename, "operate", 37, false, false, instance, 9, null, null, 0, 1);

        String[] crossNames = {"self", "chromossome1", "chromossome2", "c1Genes", "_(63_24)", "c2Genes", "_(64_24)", "position"};
        crossCode = Py.newCode(3, crossNames, filename, "cross", 54, false, false, instance, 10, null, null, 0, 1);

        String[] c1GenesCopyNames = {"_(x)", "g"};
        // Generator code for the first gene-copy expression, dispatched to f$11; its single
        // argument is the iterator that cross passes in.
        c1GenesCopyCode = Py.newCode(1, c1GenesCopyNames, filename, "<genexpr>", 63, false, false, instance, 11, null, null, 0, 33);

        String[] c2GenesCopyNames = {"_(x)", "g"};
        c2GenesCopyCode = Py.newCode(1, c2GenesCopyNames, filename, "<genexpr>", 64, false, false, instance, 12, null, null, 0, 33);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
      // Creates the function table and hands it to Py.runMain, which executes moduleCode, that is
      // f$0.
      Py.runMain(new SimpleCrossover$py("zaltano/operator/SimpleCrossover$py"), args);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Each case matches the index given to Py.newCode in the constructor; changing one side
        // without the other runs the wrong body.
        switch(index) {
            case 0:
                return f$0(frame);
            case 1:
                return SimpleCrossover$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return getPosition$3(frame);
            case 4:
                return setPosition$4(frame);
            case 5:
                return getRate$5(frame);
            case 6:
                return setRate$6(frame);
            case 7:
                return getChooser$7(frame);
            case 8:
                return setChooser$8(frame);
            case 9:
                return operate$9(frame);
            case 10:
                return cross$10(frame);
            case 11:
                return f$11(frame);
            case 12:
                return f$12(frame);
            default:
                // Indices outside 0 to 12 belong to no code object here and return null.
                return null;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the original throwable propagates unchanged whether
        // checked or not. The method never returns normally; its return type only lets callers
        // write "throw rethrow(t)".
        throw (T) thrown;
    }
}
