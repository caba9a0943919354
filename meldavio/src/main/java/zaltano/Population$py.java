/*
 * Jython module defining Population, a class holding one list of chromossomes in the instance
 * attribute chromossomes, which every method reads or replaces. The constructor and
 * setChromossomes copy what they are given with list(), while getChromossomes, __len__ and
 * __iter__ work on that live list. += extends it with another population's list. sort takes a
 * fitness function with an evaluate method, fills in fitness only where a chromossome's getFitness
 * returns None, then orders the list by getFitness, highest first. Chromossomes must offer
 * getFitness and setFitness. call_function sends indexes 0 to 9 to the module body, class body,
 * seven methods and the sort key.
 */
package zaltano;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;

@APIVersion(39) @MTime(1238863484000L)
public class Population$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set to the newest instance by the constructor and named as the table of every code object.
     */
    static Population$py self;
    static PyString sourcePath;
    static PyString classDoc;
    static PyString sortDoc;
    static PyCode f$0;
    static PyCode Population$1;
    static PyCode __init__$2;
    static PyCode getChromossomes$3;
    static PyCode setChromossomes$4;
    static PyCode __len__$5;
    static PyCode __iter__$6;
    static PyCode __iadd__$7;
    static PyCode sort$8;
    /**
     * The key function handed to list.sort, taking one chromossome and returning its fitness.
     */
    static PyCode f$9;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] objects = new PyObject[] {frame.getname("object")};
        frame.setlocal("Population", Py.makeClass("Population", objects, Population$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject Population$1(PyFrame frame) {
        // An existing __module__ in the namespace is kept; only when none is there is the module's
        // __name__ used.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(2);
        frame.setlocal("__doc__", classDoc);
        frame.setline(6);
        // None of the methods get default values, so every argument must be passed.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$2, (PyObject) null));
        frame.setline(9);
        frame.setlocal("getChromossomes", new PyFunction(frame.f_globals, Py.EmptyObjects, getChromossomes$3, (PyObject) null));
        frame.setline(12);
        frame.setlocal("setChromossomes", new PyFunction(frame.f_globals, Py.EmptyObjects, setChromossomes$4, (PyObject) null));
        frame.setline(15);
        frame.setlocal("__len__", new PyFunction(frame.f_globals, Py.EmptyObjects, __len__$5, (PyObject) null));
        frame.setline(18);
        frame.setlocal("__iter__", new PyFunction(frame.f_globals, Py.EmptyObjects, __iter__$6, (PyObject) null));
        frame.setline(21);
        frame.setlocal("__iadd__", new PyFunction(frame.f_globals, Py.EmptyObjects, __iadd__$7, (PyObject) null));
        frame.setline(25);
        frame.setlocal("sort", new PyFunction(frame.f_globals, Py.EmptyObjects, sort$8, sortDoc));
        return frame.getf_locals();
    }

    /**
     * The population keeps its own copy of the list, so the caller's list is never changed by it.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(7);
        // list() accepts any iterable, so a tuple or another Population works; an empty one gives
        // an empty population, and a non-iterable such as None raises TypeError.
        frame.getlocal(0).__setattr__("chromossomes", frame.getglobal("list").__call__(frame.getlocal(1)));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getChromossomes$3(PyFrame frame) {
        frame.setline(10);
        // Returns the same list object, not a copy, so a caller changing it changes this
        // population.
        PyObject result = frame.getlocal(0).__getattr__("chromossomes");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Replaces the chromossomes of this same population object, which is how the modifiers change a
     * population in place.
     */
    public PyObject setChromossomes$4(PyFrame frame) {
        frame.setline(13);
        frame.getlocal(0).__setattr__("chromossomes", frame.getglobal("list").__call__(frame.getlocal(1)));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject __len__$5(PyFrame frame) {
        frame.setline(16);
        // Counts the list itself, so len(population) follows every extend and set.
        PyObject result = frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("chromossomes"));
        frame.f_lasti = -1;
        return result;
    }

    public PyObject __iter__$6(PyFrame frame) {
        frame.setline(19);
        // Iterates the live list, so a for loop over a population sees its current chromossomes.
        PyObject result = frame.getglobal("iter").__call__(frame.getlocal(0).__getattr__("chromossomes"));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * population += other appends the other population's chromossomes and keeps this object, as
     * Environment.doEvolution builds each generation.
     */
    public PyObject __iadd__$7(PyFrame frame) {
        frame.setline(22);
        // The argument must have getChromossomes, so adding a plain list raises AttributeError;
        // the chromossome objects are shared between both populations, not copied.
        frame.getlocal(0).__getattr__("chromossomes").__getattr__("extend").__call__(frame.getlocal(1).__getattr__("getChromossomes").__call__());
        frame.setline(23);
        PyObject result = frame.getlocal(0);
        frame.f_lasti = -1;
        return result;
    }

    /**
     * The one place where the fitness function is called: only chromossomes whose fitness is None
     * are evaluated, then the list is ordered by fitness, highest first, in place.
     */
    public PyObject sort$8(PyFrame frame) {
        frame.setline(32);
        PyString doc = sortDoc;
        frame.setline(33);
        PyObject iter = frame.getlocal(0).__getattr__("chromossomes").__iter__();
        while (true) {
            frame.setline(33);
            PyObject item;
            if ((item = iter.__iternext__()) == null) {
                break;
            }
            frame.setlocal(2, item);
            frame.setline(34);
            // The test is identity with None, so a fitness of 0 counts as evaluated; with
            // fitnesses None, 3 and 0 only the first is evaluated.
            if (frame.getlocal(2).__getattr__("getFitness").__call__()._is(frame.getglobal("None")).__nonzero__()) {
                frame.setline(35);
                // The value from evaluate is stored on the chromossome, so a later sort does not
                // evaluate it again.
                frame.getlocal(2).__getattr__("setFitness").__call__(frame.getlocal(1).__getattr__("evaluate").__call__(frame.getlocal(2)));
            }
        }
        frame.setline(36);
        // sort(key=lambda c: c.getFitness(), reverse=True); the sort is stable, so equal fitnesses
        // keep their order.
        PyObject[] args = new PyObject[] {new PyFunction(frame.f_globals, Py.EmptyObjects, f$9), frame.getglobal("True")};
        // The keyword names pair with the values in order: the lambda is key and True is reverse.
        // Fitnesses 2, 5, 1 end up as 5, 2, 1.
        frame.getlocal(0).__getattr__("chromossomes").__getattr__("sort").__call__(args, new String[] {"key", "reverse"});
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject f$9(PyFrame frame) {
        frame.setline(36);
        PyObject result = frame.getlocal(0).__getattr__("getFitness").__call__();
        frame.f_lasti = -1;
        return result;
    }

    public Population$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("zaltano/Population.py");
        classDoc = PyString.fromInterned("\n        A population: the chromossomes of one generation\n    ");
        sortDoc = PyString.fromInterned("\n            Evaluate the chromossomes not yet evaluated and order them from the most adapted\n\n            @param      object      fitnessFunction     The FitnessFunction to evaluate with\n            @return     void\n        ");
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        Population$1 = Py.newCode(0, new String[0], s, "Population", 1, false, false, self, 1, null, null, 0, 0);
        // The first argument of newCode is the count of arguments; any names after them are plain
        // locals.
        __init__$2 = Py.newCode(2, new String[] {"self", "chromossomes"}, s, "__init__", 6, false, false, self, 2, null, null, 0, 1);
        getChromossomes$3 = Py.newCode(1, new String[] {"self"}, s, "getChromossomes", 9, false, false, self, 3, null, null, 0, 1);
        setChromossomes$4 = Py.newCode(2, new String[] {"self", "chromossomes"}, s, "setChromossomes", 12, false, false, self, 4, null, null, 0, 1);
        __len__$5 = Py.newCode(1, new String[] {"self"}, s, "__len__", 15, false, false, self, 5, null, null, 0, 1);
        __iter__$6 = Py.newCode(1, new String[] {"self"}, s, "__iter__", 18, false, false, self, 6, null, null, 0, 1);
        __iadd__$7 = Py.newCode(2, new String[] {"self", "population"}, s, "__iadd__", 21, false, false, self, 7, null, null, 0, 1);
        // Slot 2 holds the loop's chromossome.
        sort$8 = Py.newCode(2, new String[] {"self", "fitnessFunction", "c"}, s, "sort", 25, false, false, self, 8, null, null, 0, 1);
        // The lambda's single argument c is local 0, which f$9 reads.
        f$9 = Py.newCode(1, new String[] {"c"}, s, "<lambda>", 36, false, false, self, 9, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        // Runs the module body as a program, using this instance as the code to run.
        Py.runMain(new Population$py("zaltano/Population$py"), ss);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(Population$py.class);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return Population$1(frame);
            case 2: return __init__$2(frame);
            case 3: return getChromossomes$3(frame);
            case 4: return setChromossomes$4(frame);
            case 5: return __len__$5(frame);
            case 6: return __iter__$6(frame);
            case 7: return __iadd__$7(frame);
            case 8: return sort$8(frame);
            case 9: return f$9(frame);
            default: return null;
        }
    }
}
