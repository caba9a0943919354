/*
 * Defines a Python module that imports Population from the zaltano package and builds an
 * Environment class on top of object, whose methods evolve a population generation by generation.
 * The constructor fills the static docstrings and code objects, and it must run before any body
 * executes, since f$0 and the class body read those statics. call_function maps each code object's
 * index to its Java body. One doEvolution call applies every pre-modifier to actualPopulation. It
 * then merges the results of every operator into a fresh Population, stores that population and
 * applies every post-modifier to it. getMostAdapted sorts the current population by fitFunction
 * and returns its first chromosome.
 */
package zaltano;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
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

@APIVersion(39) @MTime(1238863484000L)
public class Environment$py extends PyFunctionTable implements PyRunnable {
    /**
     * The static fields are shared by every instance, and each constructor call overwrites them.
     */
    static Environment$py self;
    static PyString initDoc;
    static PyString doEvolutionDoc;
    static PyString getActualPopulationDoc;
    static PyString filePath;
    static PyString getMostAdaptedDoc;
    static PyString classDoc;
    static PyInteger zero;
    static PyCode f$0;
    static PyCode Environment$1;
    static PyCode __init__$2;
    static PyCode doEvolution$3;
    static PyCode getMostAdapted$4;
    static PyCode getActualPopulation$5;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] ss = new String[1];
        ss[0] = "Population";
        // Binds Population as a module global, because doEvolution later looks it up through
        // getglobal.
        frame.setlocal("Population", imp.importFrom("zaltano", ss, frame, -1)[0]);
        frame.setline(3);
        PyObject[] objects = new PyObject[1];
        objects[0] = frame.getname("object");
        // The class body Environment$1 runs first, and its locals become the class dictionary.
        frame.setlocal("Environment", Py.makeClass("Environment", objects, Environment$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject Environment$1(PyFrame frame) {
        // A __module__ already present in the class namespace wins; otherwise the module's
        // __name__ is used.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(8);
        frame.setlocal("__doc__", classDoc);
        frame.setline(10);
        // Default values for preModifiers, operators and postModifiers
        PyObject[] objects = new PyObject[3];
        // These three lists are created once, when the class body runs. Every Environment built
        // without the matching arguments therefore shares the same list objects.
        objects[0] = new PyList(Py.EmptyObjects);
        objects[1] = new PyList(Py.EmptyObjects);
        objects[2] = new PyList(Py.EmptyObjects);
        // The function takes six parameters including self. Only population and fitFunction are
        // required, because the defaults fill the last three.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, objects, __init__$2, initDoc));
        frame.setline(30);
        frame.setlocal("doEvolution", new PyFunction(frame.f_globals, Py.EmptyObjects, doEvolution$3, doEvolutionDoc));
        frame.setline(58);
        frame.setlocal("getMostAdapted", new PyFunction(frame.f_globals, Py.EmptyObjects, getMostAdapted$4, getMostAdaptedDoc));
        frame.setline(71);
        frame.setlocal("getActualPopulation", new PyFunction(frame.f_globals, Py.EmptyObjects, getActualPopulation$5, getActualPopulationDoc));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(20);
        PyString doc = initDoc;
        frame.setline(21);
        frame.getlocal(0).__setattr__("initialPopulation", frame.getlocal(1));
        frame.setline(22);
        // Until doEvolution replaces actualPopulation, both attributes name the same object, so an
        // in-place change made before then is also seen through initialPopulation.
        frame.getlocal(0).__setattr__("actualPopulation", frame.getlocal(1));
        frame.setline(23);
        frame.getlocal(0).__setattr__("fitFunction", frame.getlocal(2));
        frame.setline(24);
        frame.getlocal(0).__setattr__("preModifiers", frame.getlocal(3));
        frame.setline(25);
        frame.getlocal(0).__setattr__("operators", frame.getlocal(4));
        frame.setline(26);
        frame.getlocal(0).__setattr__("postModifiers", frame.getlocal(5));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject doEvolution$3(PyFrame frame) {
        frame.setline(37);
        PyString doc = doEvolutionDoc;
        frame.setline(38);
        // The truthiness test skips the loop for an empty list and also for None, which could not
        // be iterated.
        if (frame.getlocal(0).__getattr__("preModifiers").__nonzero__()) {
            frame.setline(40);
            PyObject iter = frame.getlocal(0).__getattr__("preModifiers").__iter__();
            while (true) {
                frame.setline(40);
                PyObject item;
                if ((item = iter.__iternext__()) == null) {
                    break;
                }
                // Local slot 1 is op, and the operator loop and the post-modifier loop reuse it.
                frame.setlocal(1, item);
                frame.setline(41);
                frame.getlocal(1).__getattr__("modify").__call__(frame.getlocal(0).__getattr__("actualPopulation"));
            }
        }
        frame.setline(44);
        // Local slot 2, finalPopulation, starts as a Population built from an empty list.
        frame.setlocal(2, frame.getglobal("Population").__call__(new PyList(Py.EmptyObjects)));
        frame.setline(45);
        PyObject iter2 = frame.getlocal(0).__getattr__("operators").__iter__();
        while (true) {
            frame.setline(45);
            PyObject item2;
            if ((item2 = iter2.__iternext__()) == null) {
                break;
            }
            frame.setlocal(1, item2);
            frame.setline(46);
            // Every operator receives the same actualPopulation, because the attribute is replaced
            // only after this loop ends. The results are merged with +=, whose meaning Population
            // defines.
            frame.setlocal(2, frame.getlocal(2)._iadd(frame.getlocal(1).__getattr__("operate").__call__(frame.getlocal(0).__getattr__("actualPopulation"))));
        }
        frame.setline(47);
        // With an empty operators list, the new generation is the empty Population. Unlike the
        // modifier lists, operators gets no truthiness guard, so None raises a TypeError when
        // iterated.
        frame.getlocal(0).__setattr__("actualPopulation", frame.getlocal(2));
        frame.setline(49);
        // Post-modifiers act on the new generation, not on the one the operators read.
        if (frame.getlocal(0).__getattr__("postModifiers").__nonzero__()) {
            frame.setline(51);
            PyObject iter3 = frame.getlocal(0).__getattr__("postModifiers").__iter__();
            while (true) {
                frame.setline(51);
                PyObject item3;
                if ((item3 = iter3.__iternext__()) == null) {
                    break;
                }
                frame.setlocal(1, item3);
                frame.setline(52);
                frame.getlocal(1).__getattr__("modify").__call__(frame.getlocal(0).__getattr__("actualPopulation"));
            }
        }
        frame.setline(54);
        PyObject result = frame.getlocal(0).__getattr__("actualPopulation");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject getMostAdapted$4(PyFrame frame) {
        frame.setline(65);
        PyString doc = getMostAdaptedDoc;
        frame.setline(66);
        // Sorting reorders actualPopulation itself, so calling this method changes the order that
        // later callers see.
        frame.getlocal(0).__getattr__("actualPopulation").__getattr__("sort").__call__(frame.getlocal(0).__getattr__("fitFunction"));
        frame.setline(67);
        // Returns the element at index zero of getChromossomes() after the sort. The cached zero
        // integer serves as that index.
        PyObject result = frame.getlocal(0).__getattr__("actualPopulation").__getattr__("getChromossomes").__call__().__getitem__(zero);
        frame.f_lasti = -1;
        return result;
    }

    public PyObject getActualPopulation$5(PyFrame frame) {
        frame.setline(78);
        PyString doc = getActualPopulationDoc;
        frame.setline(79);
        PyObject result = frame.getlocal(0).__getattr__("actualPopulation");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * The argument s becomes the filename of every code object. The ninth argument of each newCode
     * call is the index that call_function switches on, so the two must stay in step.
     */
    public Environment$py(String s) {
        self = this;
        initDoc = PyString.fromInterned("\n            Build the environment\n            \n            @author     Alex Example\n            @param      object  population      The initial population\n            @param      object  fitFunction     The fitness function to eval individuals\n            @param      list    preOperators    The list of operators to apply before building next generations\n            @param      list    operators       The genetic operators in to build next generations\n            @param      list    operators       The genetic operators to apply after building next generation\n        ");
        doEvolutionDoc = PyString.fromInterned("\n            Do an evolution in actual population, returning the new Population\n\n            @author     Alex Example\n            @param      void        void\n            @return     object      The new Population\n        ");
        getActualPopulationDoc = PyString.fromInterned("\n            Returns the actual Population of environment\n\n            @author     Alex Example\n            @param      void        void\n            @return     object      The Population object\n        ");
        filePath = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/zaltano/Environment.py");
        getMostAdaptedDoc = PyString.fromInterned("\n            Returns the most adapted individual in actual population\n\n            @author     Alex Example\n            @param      void    void\n            @return     object  The most adapted chromossome\n        ");
        classDoc = PyString.fromInterned("\n        A genetic environemt\n\n        @author     Alex Example\n    ");
        zero = Py.newInteger(0);
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        Environment$1 = Py.newCode(0, new String[0], s, "Environment", 3, false, false, self, 1, null, null, 0, 0);
        String[] ss = new String[6];
        ss[0] = "self";
        ss[1] = "population";
        ss[2] = "fitFunction";
        ss[3] = "preModifiers";
        ss[4] = "operators";
        ss[5] = "postModifiers";
        // The order of the names fixes the local slots, so getlocal(1) is population and
        // getlocal(5) is postModifiers in __init__$2.
        __init__$2 = Py.newCode(6, ss, s, "__init__", 10, false, false, self, 2, null, null, 0, 1);
        String[] ss2 = new String[3];
        ss2[0] = "self";
        ss2[1] = "op";
        ss2[2] = "finalPopulation";
        // The function takes one argument, self, and the other two names are plain locals at slots
        // 1 and 2.
        doEvolution$3 = Py.newCode(1, ss2, s, "doEvolution", 30, false, false, self, 3, null, null, 0, 1);
        String[] ss3 = new String[1];
        ss3[0] = "self";
        getMostAdapted$4 = Py.newCode(1, ss3, s, "getMostAdapted", 58, false, false, self, 4, null, null, 0, 1);
        String[] ss4 = new String[1];
        ss4[0] = "self";
        getActualPopulation$5 = Py.newCode(1, ss4, s, "getActualPopulation", 71, false, false, self, 5, null, null, 0, 1);
    }

    /**
     * Py.runMain executes this module-level code.
     */
    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        Py.runMain(new Environment$py("zaltano/Environment$py"), ss);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return Environment$1(frame);
            case 2: return __init__$2(frame);
            case 3: return doEvolution$3(frame);
            case 4: return getMostAdapted$4(frame);
            case 5: return getActualPopulation$5(frame);
            // An index with no matching body yields null.
            default: return null;
        }
    }
}
