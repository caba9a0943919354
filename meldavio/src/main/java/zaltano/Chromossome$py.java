/*
 * Defines a Chromossome class that holds a genes value and a cached fitness, for the Jython
 * runtime. The module body imports random and builds the class, whose body binds each method of
 * this table, wrapping getRandomInstance as a classmethod. getRandomInstance asks each genotype
 * for a random instance and wraps the results in a tuple. mutate has one randomly chosen gene
 * mutate itself and clears fitness to None, so a caller must compute it again and store it with
 * setFitness before getFitness returns a value again. call_function dispatches on the index each
 * code object carries.
 */
package zaltano;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.imp;

@APIVersion(39) @MTime(1238863484000L)
public class Chromossome$py extends PyFunctionTable implements PyRunnable {
    /**
     * The table most recently constructed; each PyCode refers to it, so calls come back through
     * call_function.
     */
    static Chromossome$py instance;

    /**
     * Stores genes as passed and starts fitness at None, meaning not yet evaluated; called with no
     * argument, genes falls back to the empty tuple bound as the default in the class body.
     */
    public PyObject __init__$2(PyFrame f) {
        f.setline(17);
        f.setline(18);
        f.getlocal(0).__setattr__("genes", f.getlocal(1));
        f.setline(19);
        f.getlocal(0).__setattr__("fitness", f.getglobal("None"));
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the stored genes attribute itself.
     */
    public PyObject getGenes$3(PyFrame f) {
        f.setline(30);
        f.setline(31);
        PyObject l_genes = f.getlocal(0).__getattr__("genes");
        f.f_lasti = -1;
        return l_genes;
    }

    /**
     * Slot 0 is cls and slot 1 genotypes; the new object is built through the global name
     * Chromossome, not cls. For genotypes (A, B) the genes are (A.getRandomInstance(),
     * B.getRandomInstance()), in that order; an empty genotypes gives genes ().
     */
    public PyObject getRandomInstance$4(PyFrame f) {
        f.setline(47);
        f.setline(48);
        // The global tuple is looked up before iteration begins and applied to the finished list.
        PyObject l_tuple = f.getglobal("tuple");
        PyObject l_list = new PyList();
        f.setlocal(3, l_list.__getattr__("append"));
        f.setline(48);
        PyObject l_genotypes = f.getlocal(1).__iter__();
        while (true) {
            f.setline(48);
            PyObject l_genotype = l_genotypes.__iternext__();
            if (l_genotype == null) {
                f.setline(48);
                f.dellocal(3);
                // After the last genotype the temporary append binding is dropped and slot 2
                // (genes) receives the tuple built from the list.
                f.setlocal(2, l_tuple.__call__(l_list));
                f.setline(49);
                PyObject l_chromossome = f.getglobal("Chromossome").__call__(f.getlocal(2));
                f.f_lasti = -1;
                return l_chromossome;
            }
            f.setlocal(4, l_genotype);
            f.setline(48);
            f.getlocal(3).__call__(f.getlocal(4).__getattr__("getRandomInstance").__call__());
        }
    }

    /**
     * random.choice picks one gene from genes and that gene mutates in place; an empty genes makes
     * random.choice raise before fitness is touched.
     */
    public PyObject mutate$5(PyFrame f) {
        f.setline(60);
        f.setline(61);
        f.getglobal("random").__getattr__("choice").__call__(f.getlocal(0).__getattr__("genes")).__getattr__("mutate").__call__();
        f.setline(62);
        // The cached fitness no longer matches the changed gene, so it is reset to None.
        f.getlocal(0).__setattr__("fitness", f.getglobal("None"));
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the cached value, which is None until setFitness runs and again after each mutate.
     */
    public PyObject getFitness$6(PyFrame f) {
        f.setline(73);
        f.setline(74);
        PyObject l_fitness = f.getlocal(0).__getattr__("fitness");
        f.f_lasti = -1;
        return l_fitness;
    }

    /**
     * Stores whatever is passed, with no validation; a later mutate discards it.
     */
    public PyObject setFitness$7(PyFrame f) {
        f.setline(85);
        f.setline(86);
        f.getlocal(0).__setattr__("fitness", f.getlocal(1));
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs as the class body; the namespace it fills becomes the class dictionary, with __module__
     * taken from an existing entry or from the module's __name__.
     */
    public PyObject Chromossome$1(PyFrame f) {
    	PyObject l_module = f.f_locals.__finditem__("__module__");
    	if (l_module==null)
    		l_module = f.getname("__name__");
    	f.setlocal("__module__",l_module);
    	f.setlocal("__doc__", classDoc);
        f.setline(8);
        f.setline(11);
        // default value for genes: an empty tuple
        PyObject[] l_obj = new PyObject[] { new PyTuple(Py.EmptyObjects) };
        f.setlocal("__init__", new PyFunction(f.f_globals, l_obj, initCode, initDoc));
        f.setline(23);
        f.setlocal("getGenes", new PyFunction(f.f_globals, Py.EmptyObjects, getGenesCode, getGenesDoc));
        f.setline(35);
        f.setlocal("getRandomInstance", new PyFunction(f.f_globals, Py.EmptyObjects, getRandomInstanceCode, getRandomInstanceDoc));
        // Rebinding the name replaces the plain function with a classmethod, so the first argument
        // is the class, matching the cls slot in getRandomInstanceCode.
        f.setlocal("getRandomInstance", f.getname("classmethod").__call__(f.getname("getRandomInstance")));
        f.setline(53);
        f.setlocal("mutate", new PyFunction(f.f_globals, Py.EmptyObjects, mutateCode, mutateDoc));
        f.setline(66);
        f.setlocal("getFitness", new PyFunction(f.f_globals, Py.EmptyObjects, getFitnessCode, getFitnessDoc));
        f.setline(78);
        f.setlocal("setFitness", new PyFunction(f.f_globals, Py.EmptyObjects, setFitnessCode, setFitnessDoc));
        f.setline(99);
        PyString l_repr = reprSourceDoc;
        return f.getf_locals();
    }

    /**
     * Binds random in the module namespace, where mutate finds it through getglobal at call time,
     * then builds class Chromossome with object as its base.
     */
    public PyObject f$0(PyFrame f) {
        f.setline(1);
        f.setlocal("random", imp.importOne("random", f));
        f.setline(3);
        PyObject[] l_obj = new PyObject[] { f.getname("object") };
        f.setlocal("Chromossome", Py.makeClass("Chromossome", l_obj, classCode));
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills every docstring and code object; getRandomInstanceCode declares 2 arguments, cls and
     * genotypes, so genes, the comprehension temporary and x take slots 2 to 4, matching the
     * getlocal indexes used there.
     */
    public Chromossome$py(String f) {
        instance = this;
        getFitnessDoc = PyString.fromInterned("\n            Returns the actual fitness for this chromossome\n\n            @author     Alex Example\n            @param      void    void\n            @return     float   The actual fitness\n        ");
        classDoc = PyString.fromInterned("\n        A class representing a chromossome (a collection of genes)\n\n        @author     Alex Example\n    ");
        mutateDoc = PyString.fromInterned("\n            Generates a mutation in a random gene in this chromossome\n\n            @author     Alex Example\n            @param      void        void\n            @return     void\n        ");
        getRandomInstanceDoc = PyString.fromInterned("\n            Build a random chromossome based on the genotypes tuple.\n\n            Examples:   To build a random chromossome with the genotype (Boolean, Boolean, Integer, Decimal),\n                        use a list of respectives Gene objects. In other words, you will do a call like this:\n                            x = Chromossome.getRandomInstance( (BooleanGene, BooleanGene, IntegerGene, DecimalGene) )\n\n            @author     Alex Example\n            @param      list        genotypes       The genotypes list\n            @return     object      A Chromossome object\n        ");
        setFitnessDoc = PyString.fromInterned("\n            Defines the actual fitness for this chromossome\n\n            @author     Alex Example\n            @param      float   fitness     The fitness\n            @return     void\n        ");
        getGenesDoc = PyString.fromInterned("\n            Returns the genes of this chromossome\n\n            @author     Alex Example\n            @param      void        void\n            @return     tuple       The tuple of genes\n        ");
        sourcePath = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/zaltano/Chromossome.py");
        reprSourceDoc = PyString.fromInterned("\n    def __repr__(self):\n        \"\"\"\n            The representation of a chromossome\n\n            @author     Alex Example\n            @param      void        void\n            @return     string      The string representation\n        \"\"\"\n        return '<Chromossome %s>' % str(self.genes)\n    ");
        initDoc = PyString.fromInterned("\n            Build the Chromossome based on genes\n\n            @author     Alex Example\n            @param      tuple       genes       The tuple of genes\n        ");
        // The module and class bodies take no arguments.
        moduleCode = Py.newCode(0, new String[0], f, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], f, "Chromossome", 3, false, false, instance, 1, null, null, 0, 0);
        initCode = Py.newCode(2, new String[] { "self", "genes" }, f, "__init__", 11, false, false, instance, 2, null, null, 0, 1);
        getGenesCode = Py.newCode(1, new String[] { "self" }, f, "getGenes", 23, false, false, instance, 3, null, null, 0, 1);
        getRandomInstanceCode = Py.newCode(2, new String[] { "cls", "genotypes", "genes", "_[48_23]", "x" }, f, "getRandomInstance", 35, false, false, instance, 4, null, null, 0, 1);
        mutateCode = Py.newCode(1, new String[] { "self" }, f, "mutate", 53, false, false, instance, 5, null, null, 0, 1);
        getFitnessCode = Py.newCode(1, new String[] { "self" }, f, "getFitness", 66, false, false, instance, 6, null, null, 0, 1);
        setFitnessCode = Py.newCode(2, new String[] { "self", "fitness" }, f, "setFitness", 78, false, false, instance, 7, null, null, 0, 1);
    }

    static PyString getFitnessDoc;
    static PyString classDoc;
    static PyString mutateDoc;
    static PyString getRandomInstanceDoc;
    static PyString setFitnessDoc;
    static PyString getGenesDoc;
    static PyString sourcePath;
    static PyString reprSourceDoc;
    static PyString initDoc;
    /**
     * Static, so each construction overwrites them for every user of this class.
     */
    static PyCode moduleCode, classCode, initCode, getGenesCode, getRandomInstanceCode, mutateCode, getFitnessCode, setFitnessCode;

    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module body through Py.runMain with a fresh table.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new Chromossome$py("zaltano/Chromossome$py"), args);
    }

    /**
     * Indexes 0 to 7 map to the module body, the class body and the six methods; any other index
     * returns null.
     */
    public PyObject call_function(int index, PyFrame f, ThreadState ts) {
        switch (index) {
        case 0:
            return f$0(f);
        case 1:
            return Chromossome$1(f);
        case 2:
            return __init__$2(f);
        case 3:
            return getGenes$3(f);
        case 4:
            return getRandomInstance$4(f);
        case 5:
            return mutate$5(f);
        case 6:
            return getFitness$6(f);
        case 7:
            return setFitness$7(f);
        default:
            return null;
        }
    }
}
